/*
 * Holds one catch-up programme entry: channel details, programme text, start and end values and a
 * stream id, linked to a connection by connectionId. It travels between Android components as a
 * Parcelable. writeToParcel writes the sixteen fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order. Getters and setters
 * expose every field, with connectionId exposed under the UserPlaylistPrimaryKey name.
 */
package com.dorvobex.iptv.player.models;

import android.os.Parcel;
import android.os.Parcelable;

public class CatchupShowModel extends BaseModel implements Parcelable {

    /**
     * Accessed through getUserPlaylistPrimaryKey and setUserPlaylistPrimaryKey; there is no
     * accessor under its own name.
     */
    public long connectionId;
    public String id;
    public String epg_id;
    public String programTitle;
    public String lang;
    public String start;
    public String end;
    public String description;
    public String channel_id;
    public String channel_name;
    public String channel_icon;
    /**
     * Timestamps are kept as strings and are not parsed anywhere in this class.
     */
    public String start_timestamp;
    public String stop_timestamp;
    public String stream_id;
    /**
     * Plain ints copied and parcelled as they are, with no range checks here.
     */
    public int now_playing;
    public int has_archive;

    /**
     * Leaves every string null and both ints 0, so callers fill fields through setters.
     */
    public CatchupShowModel() {
    }

    /**
     * Reads must mirror writeToParcel exactly: one long, thirteen strings, then two ints. Adding,
     * removing or reordering a field on only one side shifts every later read, so each field
     * receives its neighbour's value.
     */
    public CatchupShowModel(Parcel in) {
        connectionId = in.readLong();
        id = in.readString();
        epg_id = in.readString();
        programTitle = in.readString();
        lang = in.readString();
        start = in.readString();
        end = in.readString();
        description = in.readString();
        channel_id = in.readString();
        channel_name = in.readString();
        channel_icon = in.readString();
        start_timestamp = in.readString();
        stop_timestamp = in.readString();
        stream_id = in.readString();
        now_playing = in.readInt();
        has_archive = in.readInt();
    }

    /**
     * Android finds this static CREATOR by name to rebuild instances from a parcel, and newArray
     * supplies typed arrays of the given size.
     */
    public static final Creator<CatchupShowModel> CREATOR = new Creator<CatchupShowModel>() {
        @Override
        public CatchupShowModel createFromParcel(Parcel in) {
            return new CatchupShowModel(in);
        }

        @Override
        public CatchupShowModel[] newArray(int size) {
            return new CatchupShowModel[size];
        }
    };

    public String getChannel_icon() {
        return channel_icon;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public String getChannel_name() {
        return channel_name;
    }

    public String getDescription() {
        return description;
    }

    public String getEnd() {
        return end;
    }

    public String getEpg_id() {
        return epg_id;
    }

    public int getHas_archive() {
        return has_archive;
    }

    public String getId() {
        return id;
    }

    public String getLang() {
        return lang;
    }

    public int getNow_playing() {
        return now_playing;
    }

    public String getProgramTitle() {
        return programTitle;
    }

    public String getStart() {
        return start;
    }

    public String getStart_timestamp() {
        return start_timestamp;
    }

    public String getStop_timestamp() {
        return stop_timestamp;
    }

    public String getStream_id() {
        return stream_id;
    }

    /**
     * Returns connectionId, the same value written first into the parcel.
     */
    public long getUserPlaylistPrimaryKey() {
        return connectionId;
    }

    public void setChannel_icon(String channel_icon) {
        this.channel_icon = channel_icon;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public void setChannel_name(String channel_name) {
        this.channel_name = channel_name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public void setEpg_id(String epg_id) {
        this.epg_id = epg_id;
    }

    public void setHas_archive(int has_archive) {
        this.has_archive = has_archive;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setNow_playing(int now_playing) {
        this.now_playing = now_playing;
    }

    public void setProgramTitle(String programTitle) {
        this.programTitle = programTitle;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setStart_timestamp(String start_timestamp) {
        this.start_timestamp = start_timestamp;
    }

    public void setStop_timestamp(String stop_timestamp) {
        this.stop_timestamp = stop_timestamp;
    }

    public void setStream_id(String stream_id) {
        this.stream_id = stream_id;
    }

    /**
     * Sets connectionId, so a value set here appears under connectionId in toString and in the
     * parcel.
     */
    public void setUserPlaylistPrimaryKey(long connectionId) {
        this.connectionId = connectionId;
    }

    @Override
    public String toString() {
        // Lists every field, with unset strings printed as null and quoted string values wrapped
        // in single quotes.
        return "CatchupShowModel{" +
                "connectionId=" + connectionId +
                ", id='" + id + '\'' +
                ", epg_id='" + epg_id + '\'' +
                ", programTitle='" + programTitle + '\'' +
                ", lang='" + lang + '\'' +
                ", start='" + start + '\'' +
                ", end='" + end + '\'' +
                ", description='" + description + '\'' +
                ", channel_id='" + channel_id + '\'' +
                ", channel_name='" + channel_name + '\'' +
                ", channel_icon='" + channel_icon + '\'' +
                ", start_timestamp='" + start_timestamp + '\'' +
                ", stop_timestamp='" + stop_timestamp + '\'' +
                ", stream_id='" + stream_id + '\'' +
                ", now_playing=" + now_playing +
                ", has_archive=" + has_archive +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written first as a long to match the readLong that opens the Parcel constructor.
        dest.writeLong(connectionId);
        // writeString accepts null and readString returns it as null, so unset string fields
        // survive the round trip.
        dest.writeString(id);
        dest.writeString(epg_id);
        dest.writeString(programTitle);
        dest.writeString(lang);
        dest.writeString(start);
        dest.writeString(end);
        dest.writeString(description);
        dest.writeString(channel_id);
        dest.writeString(channel_name);
        dest.writeString(channel_icon);
        dest.writeString(start_timestamp);
        dest.writeString(stop_timestamp);
        dest.writeString(stream_id);
        // The two ints go last, matching the final two readInt calls.
        dest.writeInt(now_playing);
        dest.writeInt(has_archive);
    }
}
