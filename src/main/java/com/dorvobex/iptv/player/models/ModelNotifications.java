package com.dorvobex.iptv.player.models;

/** A notice from the backend (Gson): its title and message for the dashboards' ticker, and whether to push it or pop it up. */
public class ModelNotifications {

    private String title;
    private String msg;
    private String push;
    private String popup;

    public String getTitle() {
        return title;
    }

    public String getMsg() {
        return msg;
    }

    public String getPush() {
        return push;
    }

    public String getPopup() {
        return popup;
    }
}
