/*
 * Models the details of one series as a name plus two flat lists, seasons and episodes, each entry
 * a nested Parcelable so the whole tree can pass between components in one Parcel. episodesList
 * holds every episode in a single list whatever its season, and each Episodes carries its own
 * season field. Every value except watched is a String, even counts, numbers and durations, so
 * sorting or arithmetic needs parsing first. Each class reads its Parcel in exactly the order it
 * writes it.
 */
package com.dorvobex.iptv.player.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/** A series as get_series_info answers it: its seasons and its episodes. */
public class SeriesInfoModel extends BaseModel {
    public String name;
    /**
     * Either list may be null. writeTypedList writes a null list as a marker and
     * createTypedArrayList turns that marker back into null, so a null list survives the round
     * trip instead of becoming empty.
     */
    public ArrayList<Seasons> seasonList;
    public ArrayList<Episodes> episodesList;

    /**
     * The no-argument constructor leaves both lists null until they are set, so code that iterates
     * getSeasonList() or getEpisodesList() must check for null first.
     */
    public SeriesInfoModel() {
    }

    /**
     * Reads name, then the season list, then the episode list, mirroring writeToParcel. Each list
     * is rebuilt with the nested type's CREATOR, so changing an element type here without changing
     * the writer corrupts every later read.
     */
    protected SeriesInfoModel(Parcel in) {
        name = in.readString();
        seasonList = in.createTypedArrayList(Seasons.CREATOR);
        episodesList = in.createTypedArrayList(Episodes.CREATOR);
    }

    /**
     * Android looks up CREATOR to rebuild a SeriesInfoModel from a Parcel; newArray only allocates
     * an array of nulls for the framework to fill.
     */
    public static final Creator<SeriesInfoModel> CREATOR = new Creator<SeriesInfoModel>() {
        @Override
        public SeriesInfoModel createFromParcel(Parcel in) {
            return new SeriesInfoModel(in);
        }

        @Override
        public SeriesInfoModel[] newArray(int size) {
            return new SeriesInfoModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        // writeTypedList writes each element through its own writeToParcel with no per-element
        // class name. That is why the reader must name Seasons.CREATOR and Episodes.CREATOR
        // explicitly.
        dest.writeTypedList(seasonList);
        dest.writeTypedList(episodesList);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<Seasons> getSeasonList() {
        return seasonList;
    }

    public void setSeasonList(ArrayList<Seasons> seasonList) {
        this.seasonList = seasonList;
    }

    public ArrayList<Episodes> getEpisodesList() {
        return episodesList;
    }

    public void setEpisodesList(ArrayList<Episodes> episodesList) {
        this.episodesList = episodesList;
    }

    /** One season of the series. */
    public static class Seasons extends BaseModel {
        public String id;
        public String name;
        /**
         * season_number and episode_count are strings, and as text "10" sorts before "2", so
         * ordering seasons needs parsing to integers first.
         */
        public String season_number;
        public String episode_count;
        public String air_date;
        public String overview;
        public String cover;
        public String cover_big;

        public Seasons() {
        }

        /**
         * Reads eight strings in the fixed order id, name, season_number, episode_count, air_date,
         * overview, cover, cover_big, the same order writeToParcel uses. A new field must be added
         * at the same position on both sides.
         */
        protected Seasons(Parcel in) {
            id = in.readString();
            name = in.readString();
            season_number = in.readString();
            episode_count = in.readString();
            air_date = in.readString();
            overview = in.readString();
            cover = in.readString();
            cover_big = in.readString();
        }

        /**
         * SeriesInfoModel's parcel constructor passes Seasons.CREATOR to createTypedArrayList, so
         * renaming or removing it breaks reading the outer model too.
         */
        public static final Creator<Seasons> CREATOR = new Creator<Seasons>() {
            @Override
            public Seasons createFromParcel(Parcel in) {
                return new Seasons(in);
            }

            @Override
            public Seasons[] newArray(int size) {
                return new Seasons[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(name);
            dest.writeString(season_number);
            dest.writeString(episode_count);
            dest.writeString(air_date);
            dest.writeString(overview);
            dest.writeString(cover);
            dest.writeString(cover_big);
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSeason_number() {
            return season_number;
        }

        public void setSeason_number(String season_number) {
            this.season_number = season_number;
        }

        public String getEpisode_count() {
            return episode_count;
        }

        public void setEpisode_count(String episode_count) {
            this.episode_count = episode_count;
        }

        public String getAir_date() {
            return air_date;
        }

        public void setAir_date(String air_date) {
            this.air_date = air_date;
        }

        public String getOverview() {
            return overview;
        }

        public void setOverview(String overview) {
            this.overview = overview;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getCover_big() {
            return cover_big;
        }

        public void setCover_big(String cover_big) {
            this.cover_big = cover_big;
        }
    }

    /** One episode of the series; watched is set from the watched-episode history. */
    public static class Episodes extends BaseModel {
        public String id;
        public String series_id;
        public String series_name;
        public String category_id;
        public String episode_num;
        public String title;
        public String name;
        public String season;
        public String container_extension;
        /**
         * custom_sid, added, direct_source and the other text fields are stored as given, with no
         * trimming or validation. writeString keeps null and an empty string distinct, so both
         * survive parceling as different values.
         */
        public String custom_sid;
        public String added;
        public String direct_source;
        public String movie_image;
        public String plot;
        public String releasedate;
        public String rating;
        public String duration_secs;
        public String duration;
        public String bitrate;
        /**
         * watched is the only non-String field and starts false on construction. It is written
         * last as one byte, 1 or 0, and any nonzero byte reads back as true.
         */
        public boolean watched;

        public Episodes() {
        }

        /**
         * Reads nineteen strings and then the watched byte, in writeToParcel's order. If the
         * writer gained an extra string right after movie_image but this reader did not, that
         * string would land in plot, plot's text in releasedate, and so on down the list.
         */
        protected Episodes(Parcel in) {
            id = in.readString();
            series_id = in.readString();
            series_name = in.readString();
            category_id = in.readString();
            episode_num = in.readString();
            title = in.readString();
            name = in.readString();
            season = in.readString();
            container_extension = in.readString();
            custom_sid = in.readString();
            added = in.readString();
            direct_source = in.readString();
            movie_image = in.readString();
            plot = in.readString();
            releasedate = in.readString();
            rating = in.readString();
            duration_secs = in.readString();
            duration = in.readString();
            bitrate = in.readString();
            watched = in.readByte() != 0;
        }

        /**
         * Does the same job for Episodes: it rebuilds each element of episodesList when a
         * SeriesInfoModel is unparceled.
         */
        public static final Creator<Episodes> CREATOR = new Creator<Episodes>() {
            @Override
            public Episodes createFromParcel(Parcel in) {
                return new Episodes(in);
            }

            @Override
            public Episodes[] newArray(int size) {
                return new Episodes[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(series_id);
            dest.writeString(series_name);
            dest.writeString(category_id);
            dest.writeString(episode_num);
            dest.writeString(title);
            dest.writeString(name);
            dest.writeString(season);
            dest.writeString(container_extension);
            dest.writeString(custom_sid);
            dest.writeString(added);
            dest.writeString(direct_source);
            dest.writeString(movie_image);
            dest.writeString(plot);
            dest.writeString(releasedate);
            dest.writeString(rating);
            dest.writeString(duration_secs);
            dest.writeString(duration);
            dest.writeString(bitrate);
            // The byte stays after bitrate to match the reader's final readByte. Moving it earlier
            // without moving the read makes the reader take a byte where it expects a string.
            dest.writeByte((byte) (watched ? 1 : 0));
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSeries_id() {
            return series_id;
        }

        public void setSeries_id(String series_id) {
            this.series_id = series_id;
        }

        public String getSeries_name() {
            return series_name;
        }

        public void setSeries_name(String series_name) {
            this.series_name = series_name;
        }

        public String getCategory_id() {
            return category_id;
        }

        public void setCategory_id(String category_id) {
            this.category_id = category_id;
        }

        public String getEpisode_num() {
            return episode_num;
        }

        public void setEpisode_num(String episode_num) {
            this.episode_num = episode_num;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSeason() {
            return season;
        }

        public void setSeason(String season) {
            this.season = season;
        }

        public String getContainer_extension() {
            return container_extension;
        }

        public void setContainer_extension(String container_extension) {
            this.container_extension = container_extension;
        }

        public String getCustom_sid() {
            return custom_sid;
        }

        public void setCustom_sid(String custom_sid) {
            this.custom_sid = custom_sid;
        }

        public String getAdded() {
            return added;
        }

        public void setAdded(String added) {
            this.added = added;
        }

        public String getDirect_source() {
            return direct_source;
        }

        public void setDirect_source(String direct_source) {
            this.direct_source = direct_source;
        }

        public String getMovie_image() {
            return movie_image;
        }

        public void setMovie_image(String movie_image) {
            this.movie_image = movie_image;
        }

        public String getPlot() {
            return plot;
        }

        public void setPlot(String plot) {
            this.plot = plot;
        }

        public String getReleasedate() {
            return releasedate;
        }

        public void setReleasedate(String releasedate) {
            this.releasedate = releasedate;
        }

        public String getRating() {
            return rating;
        }

        public void setRating(String rating) {
            this.rating = rating;
        }

        public String getDuration_secs() {
            return duration_secs;
        }

        public void setDuration_secs(String duration_secs) {
            this.duration_secs = duration_secs;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getBitrate() {
            return bitrate;
        }

        public void setBitrate(String bitrate) {
            this.bitrate = bitrate;
        }

        public boolean isWatched() {
            return watched;
        }

        /**
         * setWatched changes only this object, so a copy that was parceled before the change keeps
         * the old value.
         */
        public void setWatched(boolean watched) {
            this.watched = watched;
        }
    }
}
