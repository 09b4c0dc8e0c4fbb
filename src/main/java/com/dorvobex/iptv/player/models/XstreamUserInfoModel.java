/*
 * Stores one account-status record of a connection as a row of XstreamUserInfoModel, with getters
 * and setters over public columns. Rows hang off a connection through connection_id and go away
 * with it through the cascading foreign key. Every status value, counts included, is held as text.
 */
package com.dorvobex.iptv.player.models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.PrimaryKey;

import static androidx.room.ForeignKey.CASCADE;

/**
 * connection_id has no unique index, so nothing at table level stops two info rows for the same
 * connection. The foreign key only requires that the connection uid exists, and CASCADE removes
 * these rows when that connection is deleted.
 */
@Entity(tableName = "XstreamUserInfoModel",
        foreignKeys = @ForeignKey(entity = ConnectionInfoModel.class,
                parentColumns = "uid", childColumns = "connection_id", onDelete = CASCADE))
public class XstreamUserInfoModel {
    /**
     * SQLite assigns this when a row is inserted with uid 0.
     */
    @PrimaryKey(autoGenerate = true)
    public long uid;
    @ColumnInfo(name = "connection_id")
    public long connection_id;
    @ColumnInfo(name = "user_name")
    public String user_name;
    @ColumnInfo(name = "account_status")
    public String account_status;
    @ColumnInfo(name = "expiry_date")
    public String expiry_date;
    /**
     * is_trial, active_connection and max_connection are Strings, so a caller comparing counts
     * must parse them first. A null or non-numeric value makes Integer.parseInt throw
     * NumberFormatException.
     */
    @ColumnInfo(name = "is_trial")
    public String is_trial;
    @ColumnInfo(name = "active_connection")
    public String active_connection;
    @ColumnInfo(name = "created_at")
    public String created_at;
    @ColumnInfo(name = "max_connection")
    public String max_connection;
    @ColumnInfo(name = "timezone")
    public String timezone;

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

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getAccount_status() {
        return account_status;
    }

    public void setAccount_status(String account_status) {
        this.account_status = account_status;
    }

    public String getExpiry_date() {
        return expiry_date;
    }

    public void setExpiry_date(String expiry_date) {
        this.expiry_date = expiry_date;
    }

    public String getIs_trial() {
        return is_trial;
    }

    public void setIs_trial(String is_trial) {
        this.is_trial = is_trial;
    }

    public String getActive_connection() {
        return active_connection;
    }

    public void setActive_connection(String active_connection) {
        this.active_connection = active_connection;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getMax_connection() {
        return max_connection;
    }

    public void setMax_connection(String max_connection) {
        this.max_connection = max_connection;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }
}
