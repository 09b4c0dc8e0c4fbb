/*
 * Room entity storing one text value per row in table ResponseModelFordb, column
 * responseModelFordb, with a generated long key.
 */
package com.dorvobex.iptv.player.models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "ResponseModelFordb")
public class ResponseModelFordb {
    /**
     * A uid of 0 counts as unset, so Room assigns the next value on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public long uid;
    @ColumnInfo(name = "responseModelFordb")
    public String responseModelFordb;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getResponseModelFordb() {
        return responseModelFordb;
    }

    public void setResponseModelFordb(String responseModelFordb) {
        this.responseModelFordb = responseModelFordb;
    }
}
