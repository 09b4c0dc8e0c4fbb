/*
 * Room entity recording a stream id, stream type and timedate string against a connection. The
 * foreign key ties each row to a ConnectionInfoModel uid, and CASCADE removes a connection's
 * history rows when that connection row is deleted.
 */
package com.dorvobex.iptv.player.models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.PrimaryKey;

import static androidx.room.ForeignKey.CASCADE;

@Entity(tableName = "HistoryModel",
        foreignKeys = @ForeignKey(entity = ConnectionInfoModel.class,
                parentColumns = "uid", childColumns = "connection_id", onDelete = CASCADE))
public class HistoryModel {

    @PrimaryKey(autoGenerate = true)
    public long uid;

    @ColumnInfo(name = "connection_id")
    public long connection_id;
    @ColumnInfo(name = "stream_id")
    public String stream_id;
    /**
     * Kept as free text, so ordering rows by it in SQL sorts by string, not by time, unless the
     * text format happens to sort the same way.
     */
    @ColumnInfo(name = "timedate")
    public String timedate;
    @ColumnInfo(name = "stream_type")
    public String stream_type;

    public long getConnection_id() {
        return connection_id;
    }

    public String getStream_id() {
        return stream_id;
    }

    public String getStream_type() {
        return stream_type;
    }

    public String getTimedate() {
        return timedate;
    }

    public long getUid() {
        return uid;
    }

    public void setConnection_id(long connection_id) {
        this.connection_id = connection_id;
    }

    public void setStream_id(String stream_id) {
        this.stream_id = stream_id;
    }

    public void setStream_type(String stream_type) {
        this.stream_type = stream_type;
    }

    public void setTimedate(String timedate) {
        this.timedate = timedate;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
