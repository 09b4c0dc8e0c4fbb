package com.dorvobex.iptv.player.models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Unlike the VOD table, it declares no foreign key, so deleting a connection does not by itself
 * remove these rows, and connection_id is not checked against any connection.
 */
@Entity(tableName = "WatchedEpisodeHistoryModel")
public class WatchedEpisodeHistoryModel {
    @PrimaryKey(autoGenerate = true)
    public long uid;
    @ColumnInfo(name = "connection_id")
    public long connection_id;
    @ColumnInfo(name = "stream_id")
    public String stream_id;
    @ColumnInfo(name = "stream_type")
    public String stream_type;
    /**
     * timedate is kept as free text; Room applies no date type to it, so sorting by this column
     * sorts the strings.
     */
    @ColumnInfo(name = "timedate")
    public String timedate;
    @ColumnInfo(name = "episodename")
    public String episodename;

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

    public String getStream_id() {
        return stream_id;
    }

    public void setStream_id(String stream_id) {
        this.stream_id = stream_id;
    }

    public String getStream_type() {
        return stream_type;
    }

    public void setStream_type(String stream_type) {
        this.stream_type = stream_type;
    }

    public String getTimedate() {
        return timedate;
    }

    public void setTimedate(String timedate) {
        this.timedate = timedate;
    }

    public String getEpisodename() {
        return episodename;
    }

    public void setEpisodename(String episodename) {
        this.episodename = episodename;
    }
}
