/*
 * Room entity for table PrivateMenuModel, with one row per extra app entry: an icon, a name, a
 * package, an address and a status, all kept as text. Rows are identified only by uid, so nothing
 * here stops two rows from holding the same package.
 */
package com.dorvobex.iptv.player.models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "PrivateMenuModel")
public class PrivateMenuModel {
    /**
     * With autoGenerate, a uid of 0 on insert counts as unset and Room assigns the next id, so a
     * new row must leave uid at its default. Setting an id that is already used makes the insert
     * hit the existing row's key.
     */
    @PrimaryKey(autoGenerate = true)
    public long uid;
    @ColumnInfo(name = "addition_app_icon")
    public String addition_app_icon;
    @ColumnInfo(name = "addition_app_name")
    public String addition_app_name;
    @ColumnInfo(name = "addition_app_pkg")
    public String addition_app_pkg;
    @ColumnInfo(name = "addition_app_url")
    public String addition_app_url;
    @ColumnInfo(name = "addition_app_status")
    public String addition_app_status;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getAddition_app_icon() {
        return addition_app_icon;
    }

    public void setAddition_app_icon(String addition_app_icon) {
        this.addition_app_icon = addition_app_icon;
    }

    public String getAddition_app_name() {
        return addition_app_name;
    }

    public void setAddition_app_name(String addition_app_name) {
        this.addition_app_name = addition_app_name;
    }

    public String getAddition_app_pkg() {
        return addition_app_pkg;
    }

    public void setAddition_app_pkg(String addition_app_pkg) {
        this.addition_app_pkg = addition_app_pkg;
    }

    public String getAddition_app_url() {
        return addition_app_url;
    }

    public void setAddition_app_url(String addition_app_url) {
        this.addition_app_url = addition_app_url;
    }

    public String getAddition_app_status() {
        return addition_app_status;
    }

    public void setAddition_app_status(String addition_app_status) {
        this.addition_app_status = addition_app_status;
    }
}
