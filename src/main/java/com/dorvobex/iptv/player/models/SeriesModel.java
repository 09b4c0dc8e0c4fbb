/*
 * Room entity and Parcelable for one series in a connection's catalogue: ids, category,
 * descriptive text, ratings, artwork, and per-user flags such as favourite and parental_control.
 * Each row belongs to a ConnectionInfoModel through connection_id, and the CASCADE rule removes a
 * connection's series when that connection row is deleted. The Parcel form includes uid and
 * connection_id, so an object passed between screens still identifies its database row. The read
 * order in the Parcel constructor and the write order in writeToParcel must stay identical.
 */
package com.dorvobex.iptv.player.models;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.PrimaryKey;

import static androidx.room.ForeignKey.CASCADE;

/**
 * Because of the foreign key, inserting a row whose connection_id matches no ConnectionInfoModel
 * uid fails with a constraint error. The connection must be saved first and its generated uid
 * copied into connection_id.
 */
@Entity(tableName = "SeriesModel",
        foreignKeys = @ForeignKey(entity = ConnectionInfoModel.class,
                parentColumns = "uid", childColumns = "connection_id", onDelete = CASCADE))
public class SeriesModel extends BaseModel implements Parcelable {
    /**
     * CREATOR sits above the fields but works the same way: Android calls it to rebuild a
     * SeriesModel through the public Parcel constructor.
     */
    public static final Creator<SeriesModel> CREATOR = new Creator<SeriesModel>() {
        @Override
        public SeriesModel createFromParcel(Parcel in) {
            return new SeriesModel(in);
        }

        @Override
        public SeriesModel[] newArray(int size) {
            return new SeriesModel[size];
        }
    };

    @PrimaryKey(autoGenerate = true)
    public long uid;
    @ColumnInfo(name = "connection_id")
    public long connection_id;
    @ColumnInfo(name = "category_id")
    public String category_id;
    @ColumnInfo(name = "category_name")
    public String category_name;
    @ColumnInfo(name = "num")
    public long num;
    @ColumnInfo(name = "name")
    public String name;
    @ColumnInfo(name = "series_id")
    public String series_id;
    @ColumnInfo(name = "stream_icon")
    public String stream_icon;
    @ColumnInfo(name = "plot")
    public String plot;
    @ColumnInfo(name = "cast")
    public String cast;
    @ColumnInfo(name = "director")
    public String director;
    @ColumnInfo(name = "genre")
    public String genre;
    @ColumnInfo(name = "releaseDate")
    public String releaseDate;
    @ColumnInfo(name = "last_modified")
    public String last_modified;
    @ColumnInfo(name = "rating")
    public int rating;
    @ColumnInfo(name = "rating_5based")
    public int rating_5based;
    /**
     * The field is backdrop_path but the column is backdrop_image. Hand-written queries must use
     * backdrop_image, while Room maps the field itself.
     */
    @ColumnInfo(name = "backdrop_image")
    public String backdrop_path;
    @ColumnInfo(name = "youtube_trailer")
    public String youtube_trailer;
    @ColumnInfo(name = "episode_run_time")
    public String episode_run_time;
    /**
     * parental_control, favourite and archive are booleans that Room stores as the integers 0 or 1
     * and that the Parcel stores as one byte each.
     */
    @ColumnInfo(name = "parental_control")
    public boolean parental_control;
    @ColumnInfo(name = "favourite")
    public boolean favourite;
    @ColumnInfo(name = "channel_count_per_group")
    public int channel_count_per_group;
    @ColumnInfo(name = "epg_channel_id")
    public String epg_channel_id;
    @ColumnInfo(name = "user_agent")
    public String user_agent;
    @ColumnInfo(name = "default_category_index")
    public int default_category_index;
    @ColumnInfo(name = "archive")
    public boolean archive;

    /**
     * Gives Room and callers an empty object to fill field by field; every field starts at its
     * Java default of 0, false or null.
     */
    public SeriesModel() {
    }

    /**
     * This constructor is public, unlike PlayerModel's protected one, but it still expects a
     * Parcel written by writeToParcel. A Parcel laid out any other way misaligns every field.
     */
    public SeriesModel(Parcel in) {
        // Each read must meet a write of the same kind. For example, reading rating with
        // readString where writeToParcel wrote an int would misread everything after it.
        uid = in.readLong();
        connection_id = in.readLong();
        category_id = in.readString();
        category_name = in.readString();
        num = in.readLong();
        name = in.readString();
        series_id = in.readString();
        stream_icon = in.readString();
        plot = in.readString();
        cast = in.readString();
        director = in.readString();
        genre = in.readString();
        releaseDate = in.readString();
        last_modified = in.readString();
        rating = in.readInt();
        rating_5based = in.readInt();
        backdrop_path = in.readString();
        youtube_trailer = in.readString();
        episode_run_time = in.readString();
        // A boolean comes back true for any nonzero byte, and writeToParcel only ever writes 1 or
        // 0.
        parental_control = in.readByte() != 0;
        favourite = in.readByte() != 0;
        channel_count_per_group = in.readInt();
        epg_channel_id = in.readString();
        user_agent = in.readString();
        default_category_index = in.readInt();
        archive = in.readByte() != 0;
    }

    /**
     * Returns 0 because nothing written is a file descriptor; every Parcelable in these models
     * does the same.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getConnection_id() {
        return connection_id;
    }

    public void setConnection_id(long connection_id) {
        this.connection_id = connection_id;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public long getNum() {
        return num;
    }

    public void setNum(long num) {
        this.num = num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSeries_id() {
        return series_id;
    }

    public void setSeries_id(String series_id) {
        this.series_id = series_id;
    }

    public String getStream_icon() {
        return stream_icon;
    }

    public void setStream_icon(String stream_icon) {
        this.stream_icon = stream_icon;
    }

    public String getPlot() {
        return plot;
    }

    public void setPlot(String plot) {
        this.plot = plot;
    }

    public String getCast() {
        return cast;
    }

    public void setCast(String cast) {
        this.cast = cast;
    }

    public String getDirector() {
        return director;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public String getLast_modified() {
        return last_modified;
    }

    public void setLast_modified(String last_modified) {
        this.last_modified = last_modified;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public int getRating_5based() {
        return rating_5based;
    }

    public void setRating_5based(int rating_5based) {
        this.rating_5based = rating_5based;
    }

    public String getBackdrop_path() {
        return backdrop_path;
    }

    public void setBackdrop_path(String backdrop_path) {
        this.backdrop_path = backdrop_path;
    }

    public String getYoutube_trailer() {
        return youtube_trailer;
    }

    public void setYoutube_trailer(String youtube_trailer) {
        this.youtube_trailer = youtube_trailer;
    }

    public String getEpisode_run_time() {
        return episode_run_time;
    }

    public void setEpisode_run_time(String episode_run_time) {
        this.episode_run_time = episode_run_time;
    }

    public boolean isParental_control() {
        return parental_control;
    }

    public void setParental_control(boolean parental_control) {
        this.parental_control = parental_control;
    }

    public boolean isFavourite() {
        return favourite;
    }

    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }

    public int getChannel_count_per_group() {
        return channel_count_per_group;
    }

    public void setChannel_count_per_group(int channel_count_per_group) {
        this.channel_count_per_group = channel_count_per_group;
    }

    public String getEpg_channel_id() {
        return epg_channel_id;
    }

    public void setEpg_channel_id(String epg_channel_id) {
        this.epg_channel_id = epg_channel_id;
    }

    public String getUser_agent() {
        return user_agent;
    }

    public void setUser_agent(String user_agent) {
        this.user_agent = user_agent;
    }

    public int getDefault_category_index() {
        return default_category_index;
    }

    public void setDefault_category_index(int default_category_index) {
        this.default_category_index = default_category_index;
    }

    public boolean isArchive() {
        return archive;
    }

    public void setArchive(boolean archive) {
        this.archive = archive;
    }

    /**
     * Mirrors the Parcel constructor line for line: two longs, two strings, num as a long, nine
     * strings, two ints, three strings, two flag bytes, an int, two strings, an int, and a final
     * byte for archive. A new column needs a matching write here and a read there at the same
     * position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(uid);
        dest.writeLong(connection_id);
        dest.writeString(category_id);
        dest.writeString(category_name);
        dest.writeLong(num);
        dest.writeString(name);
        dest.writeString(series_id);
        dest.writeString(stream_icon);
        dest.writeString(plot);
        dest.writeString(cast);
        dest.writeString(director);
        dest.writeString(genre);
        dest.writeString(releaseDate);
        dest.writeString(last_modified);
        dest.writeInt(rating);
        dest.writeInt(rating_5based);
        dest.writeString(backdrop_path);
        dest.writeString(youtube_trailer);
        dest.writeString(episode_run_time);
        dest.writeByte((byte) (parental_control ? 1 : 0));
        dest.writeByte((byte) (favourite ? 1 : 0));
        dest.writeInt(channel_count_per_group);
        dest.writeString(epg_channel_id);
        dest.writeString(user_agent);
        dest.writeInt(default_category_index);
        dest.writeByte((byte) (archive ? 1 : 0));
    }
}
