/*
 * Stores one saved connection as a row of the Room table ConnectionInfoModel and carries it
 * between Android components as a Parcelable. The fields are public and also reached through plain
 * getters and setters. The Parcel constructor and writeToParcel copy every field in one fixed
 * order, so they must change together. Objects made with the no-argument constructor start
 * last_live_updated_time at -1, while the Parcel constructor takes whatever value was written.
 */
package com.dorvobex.iptv.player.models;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Each ColumnInfo name equals its field name: renaming only the Java field keeps the schema, but
 * changing a ColumnInfo name changes the table and needs a Room migration.
 */
@Entity(tableName = "ConnectionInfoModel")
public class ConnectionInfoModel implements Parcelable {
    /**
     * Required by Parcelable; Android uses it to rebuild single objects and typed arrays when
     * reading a Parcel.
     */
    public static final Creator<ConnectionInfoModel> CREATOR = new Creator<ConnectionInfoModel>() {
        @Override
        public ConnectionInfoModel createFromParcel(Parcel in) {
            return new ConnectionInfoModel(in);
        }

        @Override
        public ConnectionInfoModel[] newArray(int size) {
            // The array comes back with null elements, which the Parcel reading code fills in.
            return new ConnectionInfoModel[size];
        }
    };

    /**
     * With autoGenerate, Room treats a uid of 0 as unset and assigns the next key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public long uid;
    @ColumnInfo(name = "friendly_name")
    public String friendly_name;
    @ColumnInfo(name = "type")
    public String type;
    @ColumnInfo(name = "online")
    public boolean online;
    @ColumnInfo(name = "domain_url")
    public String domain_url;
    @ColumnInfo(name = "epg_url")
    public String epg_url;
    @ColumnInfo(name = "vod_url")
    public String vod_url;
    @ColumnInfo(name = "username")
    public String username;
    @ColumnInfo(name = "password")
    public String password;
    @ColumnInfo(name = "epg_mode")
    public String epg_mode;
    @ColumnInfo(name = "expire_date")
    public long expire_date;
    @ColumnInfo(name = "epg_offset")
    public String epg_offset;
    @ColumnInfo(name = "group_channel_numbering")
    public String group_channel_numbering;
    /**
     * -1 is the only non-zero default among the time fields, so a fresh object can be told apart
     * from one whose live time was set to 0.
     */
    @ColumnInfo(name = "last_live_updated_time")
    public long last_live_updated_time = -1;
    @ColumnInfo(name = "last_vod_updated_time")
    public long last_vod_updated_time;
    @ColumnInfo(name = "last_series_updated_time")
    public long last_series_updated_time;
    @ColumnInfo(name = "last_login")
    public boolean last_login;
    @ColumnInfo(name = "user_agent")
    public String user_agent;

    /**
     * Lets Room create an instance and fill the public fields.
     */
    public ConnectionInfoModel() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. Any field added, removed or moved must
     * change in both places, or every later field is read from the wrong position.
     */
    public ConnectionInfoModel(Parcel in) {
        uid = in.readLong();
        friendly_name = in.readString();
        type = in.readString();
        // A boolean travels as one byte, 1 for true and 0 for false; any non-zero byte reads back
        // as true.
        online = in.readByte() != 0;
        domain_url = in.readString();
        epg_url = in.readString();
        vod_url = in.readString();
        username = in.readString();
        password = in.readString();
        epg_mode = in.readString();
        expire_date = in.readLong();
        epg_offset = in.readString();
        group_channel_numbering = in.readString();
        last_live_updated_time = in.readLong();
        last_vod_updated_time = in.readLong();
        last_series_updated_time = in.readLong();
        last_login = in.readByte() != 0;
        user_agent = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 says the parcel holds no special objects such as file descriptors.
        return 0;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getFriendly_name() {
        return friendly_name;
    }

    public void setFriendly_name(String friendly_name) {
        this.friendly_name = friendly_name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public String getDomain_url() {
        return domain_url;
    }

    public void setDomain_url(String domain_url) {
        this.domain_url = domain_url;
    }

    public String getEpg_url() {
        return epg_url;
    }

    public void setEpg_url(String epg_url) {
        this.epg_url = epg_url;
    }

    public String getVod_url() {
        return vod_url;
    }

    public void setVod_url(String vod_url) {
        this.vod_url = vod_url;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getEpg_mode() {
        return epg_mode;
    }

    public void setEpg_mode(String epg_mode) {
        this.epg_mode = epg_mode;
    }

    public long getExpire_date() {
        return expire_date;
    }

    public void setExpire_date(long expire_date) {
        this.expire_date = expire_date;
    }

    public String getEpg_offset() {
        return epg_offset;
    }

    public void setEpg_offset(String epg_offset) {
        this.epg_offset = epg_offset;
    }

    public String getGroup_channel_numbering() {
        return group_channel_numbering;
    }

    public void setGroup_channel_numbering(String group_channel_numbering) {
        this.group_channel_numbering = group_channel_numbering;
    }

    public long getLast_live_updated_time() {
        return last_live_updated_time;
    }

    public void setLast_live_updated_time(long last_live_updated_time) {
        this.last_live_updated_time = last_live_updated_time;
    }

    public long getLast_vod_updated_time() {
        return last_vod_updated_time;
    }

    public void setLast_vod_updated_time(long last_vod_updated_time) {
        this.last_vod_updated_time = last_vod_updated_time;
    }

    public long getLast_series_updated_time() {
        return last_series_updated_time;
    }

    public void setLast_series_updated_time(long last_series_updated_time) {
        this.last_series_updated_time = last_series_updated_time;
    }

    public boolean isLast_login() {
        return last_login;
    }

    public void setLast_login(boolean last_login) {
        this.last_login = last_login;
    }

    public String getUser_agent() {
        return user_agent;
    }

    public void setUser_agent(String user_agent) {
        this.user_agent = user_agent;
    }

    /**
     * Mirrors the order of the Parcel constructor; null strings are carried through by writeString
     * and readString.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(uid);
        dest.writeString(friendly_name);
        dest.writeString(type);
        dest.writeByte((byte) (online ? 1 : 0));
        dest.writeString(domain_url);
        dest.writeString(epg_url);
        dest.writeString(vod_url);
        dest.writeString(username);
        dest.writeString(password);
        dest.writeString(epg_mode);
        dest.writeLong(expire_date);
        dest.writeString(epg_offset);
        dest.writeString(group_channel_numbering);
        dest.writeLong(last_live_updated_time);
        dest.writeLong(last_vod_updated_time);
        dest.writeLong(last_series_updated_time);
        // Same byte encoding as online, read back by the matching readByte in the constructor.
        dest.writeByte((byte) (last_login ? 1 : 0));
        dest.writeString(user_agent);
    }
}
