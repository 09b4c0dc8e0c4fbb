package app.defaults;

public class AppConstants {

    /** Whether the live category list shows the categories put in the archive alongside the others. */
    public static boolean archiveEnabled = false;

    // req_tag values: SettingsFragmentActivity picks its page by these (one name per page)
    public static final String REQ_TAG_ACCOUNT = "account_info";
    public static final String REQ_TAG_VPN = "vpn";
    public static final String REQ_TAG_PREMIUM = "upgrade_premium";
    public static final String REQ_TAG_APP_LIST = "app_list";
    public static final String REQ_TAG_LOCK_APP_LIST = "locked_app_list";
    public static final String REQ_TAG_REFRESH_DATA = "refresh_data";
    public static final String PLUGIN_SETTINGS = "plugin_settings";
    public static final String PARENTAL_CONTROL_REQUEST = "parental_control";
    public static final String ABOUT_US = "about_us";
    public static final String STREAM_FORMAT = "stream_format";
    public static final String PLAYER_SELECTION = "player_selection";
    public static final String EXTERNAL_PLAYER = "external_player";
    public static final String TIME_FORMAT = "time_format";
    public static final String CLEAR_CACHE = "clear_cache";
    public static final String CHANGE_LANGUAGE = "change_language";
    public static final String PRIVACY_POLICY = "privacy_policy";
    public static final String SUPPORT_US = "support_us";
    public static final String CHECK_UPDATE = "check_update";
    public static final String SHARE_SCREEN = "share_screen";
    public static final String SPEED_TEST = "speed_test";
    public static final String DEVICE_TYPE = "device_type";
    public static final String LIVE_CHAT = "live_chat";

    // players: the internal player's name where a player package is expected
    public static final String PLAYER_INTERNAL = "Internal Player";
    public static final String PLAYER_EXTERNAL = "External Player";

    // time zone and stream format defaults
    public static final String DEFAULT_TIMEZONE = "GMT";
    public static final String DEFAULT_FORMAT = "Default";

    /** Whether the category screen shows only the 24/7 categories (set by the dashboard's 24/7 tile). */
    public static boolean is247 = false;
}
