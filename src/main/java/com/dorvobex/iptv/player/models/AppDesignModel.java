/*
 * Room entity for the AppDesignModel table, holding a type, a urls string, a media type and raw
 * bytes, with plain getters and setters.
 */
package com.dorvobex.iptv.player.models;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "AppDesignModel")
public class AppDesignModel {

    /**
     * With autoGenerate, inserting a row whose uid is 0 lets the database assign the next id.
     */
    @PrimaryKey(autoGenerate = true)
    public long uid;
    public String type;
    public String urls;
    public String media_type;
    /**
     * Stored by Room as a blob column alongside the text fields.
     */
    public byte[] byteArray;

    public byte[] getByteArray() {
        return byteArray;
    }

    public String getMedia_type() {
        return media_type;
    }

    public String getType() {
        return type;
    }

    public long getUid() {
        return uid;
    }

    public String getUrls() {
        return urls;
    }

    public void setByteArray(byte[] byteArray) {
        this.byteArray = byteArray;
    }

    public void setMedia_type(String media_type) {
        this.media_type = media_type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setUrls(String urls) {
        this.urls = urls;
    }
}
