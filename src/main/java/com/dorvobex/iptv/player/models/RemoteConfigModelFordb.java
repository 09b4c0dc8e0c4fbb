/*
 * Room entity storing one text value per row in table RemoteConfigModelFordb, column remoteconfig,
 * keyed by a generated uid.
 */
package com.dorvobex.iptv.player.models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "RemoteConfigModelFordb")
public class RemoteConfigModelFordb {
    /**
     * Left at 0, the uid is assigned by Room on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public long uid;
    @ColumnInfo(name = "remoteconfig")
    public String remoteconfig;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getRemoteconfig() {
        return remoteconfig;
    }

    public void setRemoteconfig(String remoteconfig) {
        this.remoteconfig = remoteconfig;
    }
}
