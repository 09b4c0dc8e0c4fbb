package com.dorvobex.iptv.player.models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "NotificationidstoreModel")
public class NotificationidstoreModel {
    @PrimaryKey(autoGenerate = true)
    public long uid;
    /**
     * No unique index is declared on this column, so the same id can be stored in more than one
     * row.
     */
    @ColumnInfo(name = "notificationid")
    public long notificationid;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getNotificationid() {
        return notificationid;
    }

    public void setNotificationid(long notificationid) {
        this.notificationid = notificationid;
    }
}
