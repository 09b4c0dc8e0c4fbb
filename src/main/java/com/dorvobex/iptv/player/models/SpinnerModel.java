package com.dorvobex.iptv.player.models;

/** One time zone row of the time-format settings' spinner: its id and its GMT offset. */
public class SpinnerModel {

    public String gmtName;
    public String gmttime;

    public String getGmtName() {
        return gmtName;
    }

    public void setGmtName(String gmtName) {
        this.gmtName = gmtName;
    }

    public String getGmttime() {
        return gmttime;
    }

    public void setGmttime(String gmttime) {
        this.gmttime = gmttime;
    }
}
