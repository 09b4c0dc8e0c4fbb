/*
 * Keeps one plugin entry per row of the PluginsModel table, exposed through public columns with
 * matching getters and setters. It has no foreign key to connections.
 */
package com.dorvobex.iptv.player.models.plugins;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "PluginsModel")
public class PluginsModel {
    /**
     * The key is named ids rather than uid, so queries written against the other tables' uid
     * column do not fit here. SQLite assigns it when a row is inserted with ids 0.
     */
    @PrimaryKey(autoGenerate = true)
    public long ids;
    @ColumnInfo(name = "name")
    public String name;
    /**
     * A boxed Long, so the column accepts null and getVersion can return null; unboxing that null
     * into a long throws NullPointerException.
     */
    @ColumnInfo(name = "version")
    public Long version;
    @ColumnInfo(name = "playstore_url")
    public String playstore_url;
    @ColumnInfo(name = "apk_url")
    public String apk_url;
    /**
     * Room stores this as an INTEGER of 0 or 1.
     */
    @ColumnInfo(name = "status")
    public boolean status;
    @ColumnInfo(name = "pkg_name")
    public String pkg_name;

    public long getIds() {
        return ids;
    }

    public void setIds(long ids) {
        this.ids = ids;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getVersion() {
        return version;
    }

    public void setVersion(Long version) {
        this.version = version;
    }

    public String getPlaystore_url() {
        return playstore_url;
    }

    public void setPlaystore_url(String playstore_url) {
        this.playstore_url = playstore_url;
    }

    public String getApk_url() {
        return apk_url;
    }

    public void setApk_url(String apk_url) {
        this.apk_url = apk_url;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getPkg_name() {
        return pkg_name;
    }

    public void setPkg_name(String pkg_name) {
        this.pkg_name = pkg_name;
    }
}
