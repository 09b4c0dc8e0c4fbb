/*
 * Room entity for table RecordingScheduleModel: one planned recording of a show on a channel. It
 * holds the recording window as two long values, the source url and package, a status string and
 * the path to record to. Unlike SeriesModel, connection_id carries no foreign key here. Deleting a
 * connection therefore leaves its schedule rows in place, and nothing checks that the id exists.
 */
package com.dorvobex.iptv.player.models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "RecordingScheduleModel")
public class RecordingScheduleModel {
    @PrimaryKey(autoGenerate = true)
    public long uid;
    @ColumnInfo(name = "connection_id")
    public long connection_id;
    @ColumnInfo(name = "showName")
    public String showName;
    @ColumnInfo(name = "channelName")
    public String channelName;
    /**
     * startTime and endTime are plain longs with no check that endTime comes after startTime, so
     * code that reads a schedule must handle an empty or reversed window itself.
     */
    @ColumnInfo(name = "startTime")
    public long startTime;
    @ColumnInfo(name = "endTime")
    public long endTime;
    /**
     * status is free text, so any set of states or transitions over it is kept by its callers, not
     * by this entity.
     */
    @ColumnInfo(name = "status")
    public String status;
    @ColumnInfo(name = "url")
    public String url;
    @ColumnInfo(name = "pkgname")
    public String pkgname;
    @ColumnInfo(name = "recordpath")
    public String recordpath;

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

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPkgname() {
        return pkgname;
    }

    public void setPkgname(String pkgname) {
        this.pkgname = pkgname;
    }

    public String getRecordpath() {
        return recordpath;
    }

    public void setRecordpath(String recordpath) {
        this.recordpath = recordpath;
    }
}
