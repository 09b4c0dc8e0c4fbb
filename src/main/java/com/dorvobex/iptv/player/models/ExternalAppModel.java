/*
 * Room entity for one row of the ExternalAppModel table, holding an app's package name and display
 * name plus an isadded marker, read and written through plain getters and setters.
 */
package com.dorvobex.iptv.player.models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "ExternalAppModel")

public class ExternalAppModel {

    @PrimaryKey(autoGenerate = true)
    public long uid;

    @ColumnInfo(name = "player_package_name")
    public String player_package_name;
    @ColumnInfo(name = "player_name")
    public String player_name;
    /**
     * Kept as a String column rather than a boolean, so callers compare text values when reading
     * it.
     */
    @ColumnInfo(name = "isadded")
    public String isadded;

    public String getIsadded() {
        return isadded;
    }

    public String getPlayer_name() {
        return player_name;
    }

    public String getPlayer_package_name() {
        return player_package_name;
    }

    public long getUid() {
        return uid;
    }

    public void setIsadded(String isadded) {
        this.isadded = isadded;
    }

    public void setPlayer_name(String player_name) {
        this.player_name = player_name;
    }

    public void setPlayer_package_name(String player_package_name) {
        this.player_package_name = player_package_name;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
