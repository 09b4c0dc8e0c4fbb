/*
 * Stores one programme-guide entry for a connection as a Room row and carries it between Android
 * components as a Parcelable. The Room columns come from the annotated public fields. The selected
 * flag is kept out of the table but still travels through the parcel. The Parcel constructor reads
 * fields in exactly the order writeToParcel writes them, so the two must change together.
 * isCurrent compares the stored start and end times against the device clock.
 */
package com.dorvobex.iptv.player.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * onDelete = 5 is the numeric value of Room's ForeignKey.CASCADE, so deleting a
 * ConnectionInfoModel row also deletes the EPG rows whose connection_id points at its uid.
 */
@Entity(tableName = "EPGModel",
        foreignKeys = @ForeignKey(entity = ConnectionInfoModel.class,
                parentColumns = "uid", childColumns = "connection_id", onDelete = 5))
public class EPGModel implements Parcelable {

    /**
     * Android rebuilds instances through this creator; newArray only allocates an array of nulls.
     */
    public static final Creator<EPGModel> CREATOR = new Creator<EPGModel>() {
        @Override
        public EPGModel createFromParcel(Parcel in) {
            return new EPGModel(in);
        }

        @Override
        public EPGModel[] newArray(int size) {
            return new EPGModel[size];
        }
    };
    @PrimaryKey(autoGenerate = true)
    public long uid;

    @ColumnInfo(name = "connection_id")
    public long connection_id;
    @ColumnInfo(name = "programme_title")
    public String programme_title;
    @ColumnInfo(name = "programme_desc")
    public String programme_desc;
    @ColumnInfo(name = "epg_channel_id")
    public String epg_channel_id;
    @ColumnInfo(name = "start_time")
    public long start_time;
    @ColumnInfo(name = "end_time")
    public long end_time;

    /**
     * Not a column, so a row loaded from the database starts with selected false; only parceling
     * carries a true value across.
     */
    @Ignore
    public boolean selected;

    public EPGModel() {
    }

    /**
     * Reads in the same sequence writeToParcel writes. Reordering or adding a field in only one of
     * the two shifts every later value.
     */
    public EPGModel(Parcel in) {
        uid = in.readLong();
        connection_id = in.readLong();
        programme_title = in.readString();
        programme_desc = in.readString();
        epg_channel_id = in.readString();
        start_time = in.readLong();
        end_time = in.readLong();
        selected = in.readByte() != 0;
    }

    public long getConnection_id() {
        return connection_id;
    }

    public long getEnd_time() {
        return end_time;
    }

    public String getEpg_channel_id() {
        return epg_channel_id;
    }

    public String getProgramme_desc() {
        return programme_desc;
    }

    public String getProgramme_title() {
        return programme_title;
    }

    public long getStart_time() {
        return start_time;
    }

    public long getUid() {
        return uid;
    }

    /**
     * Both bounds are inclusive and are compared with System.currentTimeMillis, so the result only
     * makes sense when the times are epoch milliseconds. For example, with start 1000 and end
     * 2000, it gives true at now 1000 and now 2000, and false at 2001.
     */
    public boolean isCurrent() {
        long now = System.currentTimeMillis();

        return now >= start_time && now <= end_time;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setConnection_id(long connection_id) {
        this.connection_id = connection_id;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public void setEpg_channel_id(String epg_channel_id) {
        this.epg_channel_id = epg_channel_id;
    }

    public void setProgramme_desc(String programme_desc) {
        this.programme_desc = programme_desc;
    }

    public void setProgramme_title(String programme_title) {
        this.programme_title = programme_title;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        return "EPGModel{" +
                "uid=" + uid +
                ", connection_id=" + connection_id +
                ", programme_title='" + programme_title + '\'' +
                ", programme_desc='" + programme_desc + '\'' +
                ", epg_channel_id='" + epg_channel_id + '\'' +
                ", start_time=" + start_time +
                ", end_time=" + end_time +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(uid);
        dest.writeLong(connection_id);
        dest.writeString(programme_title);
        dest.writeString(programme_desc);
        dest.writeString(epg_channel_id);
        dest.writeLong(start_time);
        dest.writeLong(end_time);
        dest.writeByte((byte) (selected ? 1 : 0));
    }
}
