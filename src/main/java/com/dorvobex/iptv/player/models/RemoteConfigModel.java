/*
 * Holds the remote configuration as one object: feature switches as booleans, endpoints, support
 * contacts, mail settings and list-service addresses as strings, background images and DNS entries
 * as collections, and the newest offered version. Because the JSON keys are the field names,
 * renaming any field here silently stops it from being filled. No field has an initializer, so an
 * object built without a given key holds false, null or 0 for it. Only is_subscribed, showAds and
 * is_private_access_on have setters, so those three are the values other code can change after
 * loading.
 */
package com.dorvobex.iptv.player.models;

/** The app's remote config, read as JSON from the backend by SplashActivity; keys are the field names. */
public class RemoteConfigModel {

    /** Endpoints of the online account, read directly by the login screens. */
    public String onlineLogin;
    /**
     * onlineRegister is also public and has no getter; every field below it is private and reached
     * only through its getter.
     */
    public String onlineRegister;

    /**
     * app_mode and theme_default_layout are plain strings whose allowed values are not checked
     * here, so a null or unexpected value reaches callers unchanged.
     */
    private String app_mode;
    private String theme_default_layout;
    /**
     * Unlike most flags, this one can be overwritten through setIs_subscribed, so its value later
     * on may differ from what the JSON said.
     */
    private boolean is_subscribed;
    private boolean sub_in_app_status;
    private String sub_product_id;
    private boolean showAds;
    private boolean is_private_access_on;
    private boolean private_menu;
    private boolean showWIFI;
    private boolean showSettings;
    private boolean showAppList;
    private boolean show_device_type;
    private boolean is_remote_support;
    private boolean default_play;
    private boolean recent_play;
    private boolean dashbord_ticker;
    private boolean remind_me;
    private boolean cloudcatchup;
    private boolean cloudTimeShift;
    private boolean background_mannual_change;
    private boolean background_auto_change;
    /**
     * This is a Set, so repeated background images in the JSON collapse to one entry and the type
     * promises no order. dnsArray below is a list and keeps both order and duplicates.
     */
    private java.util.Set<String> imageBackArray;
    private java.util.ArrayList<String> dnsArray;
    private String about_name;
    private String chat_url;
    private String web_privacy_policy;
    private String support_email;
    private String support_whatsapp;
    private String support_telegram;
    private String support_skype;
    private String cloud_recent_fav;
    private String cloud_recent_fav_url;
    private String movie_show_request;
    private String movie_show_request_to_email;
    private String channel_reporting;
    private String channel_reporting_to_email;
    private String channel_report_email_subject;
    private String check_ip;
    private String ip_stack_key;
    private String smtp_server;
    /**
     * The port and the other mail settings are strings, so a caller must parse the port before
     * using it and must handle a null or non-numeric value.
     */
    private String smtp_port;
    private String smtp_username;
    private String smtp_pass;
    private String smtp_from_email;
    /**
     * This is held as a string, not a boolean, so callers compare its text rather than testing it
     * as a flag.
     */
    private String isp2penabled;
    private String onlineGetList;
    private String onlineAddXstreamList;
    private String onlineDeleteListItem;
    /** The newest app version the backend offers (versionCode), and where its apk is. */
    private int version_code;
    private String apk_url;

    public String getApp_mode() {
        return app_mode;
    }

    public String getTheme_default_layout() {
        return theme_default_layout;
    }

    /**
     * Getter names are the field name with is or get in front, hence isIs_subscribed and
     * isIs_private_access_on, while getSub_in_app_status, getDashbord_ticker and getRemind_me use
     * get for a boolean. Search by these exact names when tracing a flag.
     */
    public boolean isIs_subscribed() {
        return is_subscribed;
    }

    public void setIs_subscribed(boolean is_subscribed) {
        this.is_subscribed = is_subscribed;
    }

    public boolean getSub_in_app_status() {
        return sub_in_app_status;
    }

    public String getSub_product_id() {
        return sub_product_id;
    }

    public boolean isShowAds() {
        return showAds;
    }

    public void setShowAds(boolean showAds) {
        this.showAds = showAds;
    }

    public boolean isIs_private_access_on() {
        return is_private_access_on;
    }

    public void setIs_private_access_on(boolean is_private_access_on) {
        this.is_private_access_on = is_private_access_on;
    }

    public boolean isPrivate_menu() {
        return private_menu;
    }

    public boolean isShowWIFI() {
        return showWIFI;
    }

    public boolean isShowSettings() {
        return showSettings;
    }

    public boolean isShowAppList() {
        return showAppList;
    }

    public boolean isShow_device_type() {
        return show_device_type;
    }

    public boolean isIs_remote_support() {
        return is_remote_support;
    }

    public boolean isDefault_play() {
        return default_play;
    }

    public boolean isRecent_play() {
        return recent_play;
    }

    public boolean getDashbord_ticker() {
        return dashbord_ticker;
    }

    public boolean getRemind_me() {
        return remind_me;
    }

    public boolean isCloudcatchup() {
        return cloudcatchup;
    }

    public boolean isCloudTimeShift() {
        return cloudTimeShift;
    }

    public boolean isBackground_mannual_change() {
        return background_mannual_change;
    }

    public boolean isBackground_auto_change() {
        return background_auto_change;
    }

    public java.util.Set<String> getImageBackArray() {
        return imageBackArray;
    }

    public java.util.ArrayList<String> getDnsArray() {
        return dnsArray;
    }

    public String getAbout_name() {
        return about_name;
    }

    public String getChat_url() {
        return chat_url;
    }

    public String getWeb_privacy_policy() {
        return web_privacy_policy;
    }

    public String getSupport_email() {
        return support_email;
    }

    public String getSupport_whatsapp() {
        return support_whatsapp;
    }

    public String getSupport_telegram() {
        return support_telegram;
    }

    public String getSupport_skype() {
        return support_skype;
    }

    public String getCloud_recent_fav() {
        return cloud_recent_fav;
    }

    public String getCloud_recent_fav_url() {
        return cloud_recent_fav_url;
    }

    public String getMovie_show_request() {
        return movie_show_request;
    }

    public String getMovie_show_request_to_email() {
        return movie_show_request_to_email;
    }

    public String getChannel_reporting() {
        return channel_reporting;
    }

    public String getChannel_reporting_to_email() {
        return channel_reporting_to_email;
    }

    public String getChannel_report_email_subject() {
        return channel_report_email_subject;
    }

    public String getCheck_ip() {
        return check_ip;
    }

    public String getIp_stack_key() {
        return ip_stack_key;
    }

    public String getSmtp_server() {
        return smtp_server;
    }

    public String getSmtp_port() {
        return smtp_port;
    }

    public String getSmtp_username() {
        return smtp_username;
    }

    public String getSmtp_pass() {
        return smtp_pass;
    }

    public String getSmtp_from_email() {
        return smtp_from_email;
    }

    public String getIsp2penabled() {
        return isp2penabled;
    }

    public String getOnlineGetList() {
        return onlineGetList;
    }

    public String getOnlineAddXstreamList() {
        return onlineAddXstreamList;
    }

    public String getOnlineDeleteListItem() {
        return onlineDeleteListItem;
    }

    public int getVersion_code() {
        return version_code;
    }

    public String getApk_url() {
        return apk_url;
    }
}
