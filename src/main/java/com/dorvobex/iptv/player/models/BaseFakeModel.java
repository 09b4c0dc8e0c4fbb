package com.dorvobex.iptv.player.models;

/** A section marker in a list of sections (the reminder list's ongoing/today/tomorrow/later/past). */
public class BaseFakeModel {
    public int type;

    public BaseFakeModel(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
