package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.maxconnect.iptv.player.R;
import com.dorvobex.iptv.player.models.OnlineUserModel;
import com.dorvobex.iptv.player.models.RemoteConfigModel;

import app.data.dao.AppDatabase;

/** The app's settings, one name each, kept in one SharedPreferences file; the remote config is kept by the database. */
public class PrefManager {

    private static final String PREF_NAME = "iptv_prefs";
    private static final String KEY_SHOW_DOWNLOAD_SPEED = "show_download_speed";
    private static final String KEY_PLUGIN_ALERT_SHOWN = "plugin_alert_shown";
    private static final String KEY_CURRENT_RECORDINGS = "current_recordings";
    private static final String KEY_SHOW_LIVE_ARCHIVE = "show_live_archive";
    private static final String KEY_SHOW_MOVIE_ARCHIVE = "show_movie_archive";
    private static final String KEY_SHOW_SERIES_ARCHIVE = "show_series_archive";
    private static final String KEY_SHOW_EPG_ARCHIVE = "show_epg_archive";
    private static final String KEY_SHOW_CATCH_UP_ARCHIVE = "show_catch_up_archive";
    private static final String KEY_SORT_LIVE_CATEGORIES = "sort_live_categories";
    private static final String KEY_SORT_MOVIE_CATEGORIES = "sort_movie_categories";
    private static final String KEY_SORT_SERIES_CATEGORIES = "sort_series_categories";
    private static final String KEY_SORT_EPG_CATEGORIES = "sort_epg_categories";
    private static final String KEY_SORT_CATCHUP_CATEGORIES = "sort_catchup_categories";
    private static final String KEY_NOTIFICATION_JSON = "notification_json";
    private static final String KEY_RECORDING_PATH = "recording_path";
    private static final String KEY_FAVOURITES_ONLY_VOD = "favourites_only_vod";
    private static final String KEY_FAVOURITES_ONLY_SERIES = "favourites_only_series";
    private static final String KEY_EXTERNAL_STORAGE_URL = "external_storage_url";
    private static final String KEY_BACKEND_URL = "backend_url";
    private static final String KEY_LANGUAGE_CODE = "language_code";
    private static final String KEY_LANGUAGE_SELECTED = "language_selected";
    private static final String KEY_AUTO_START = "auto_start";
    private static final String KEY_TV_LAYOUT = "tv_layout";
    private static final String KEY_PERMISSION_ASKED = "permission_asked";
    private static final String KEY_SHOW_HIDDEN_LIVE = "show_hidden_live";
    private static final String KEY_AUTO_UPDATE_CHANNEL = "auto_update_channel";
    private static final String KEY_AUTO_UPDATE_EPG = "auto_update_epg";
    private static final String KEY_AUTO_UPDATE_MOVIES = "auto_update_movies";
    private static final String KEY_AUTO_UPDATE_SHOWS = "auto_update_shows";
    private static final String KEY_AUTO_BACKGROUND = "auto_background";
    private static final String KEY_BACKGROUND_URL = "background_url";
    private static final String KEY_PARENTAL_PASSWORD = "parental_password";
    private static final String KEY_P2P_ENABLED = "p2p_enabled";
    private static final String KEY_P2P_CONFIGURED = "p2p_configured";
    private static final String KEY_P2P_DOWNLOAD_BYTES = "p2p_download_bytes";
    private static final String KEY_P2P_UPLOAD_BYTES = "p2p_upload_bytes";
    private static final String KEY_HTTP_DOWNLOAD_BYTES = "http_download_bytes";
    private static final String KEY_STREAM_MODE = "stream_mode";
    private static final String KEY_CATCHUP_XSTREAM = "catchup_xstream";
    private static final String KEY_SHOW_CHANNELS_WITH_EPG_ONLY = "show_channels_with_epg_only";
    private static final String KEY_SHOW_ALL_CHANNELS = "show_all_channels";
    private static final String KEY_TIME_FORMAT = "time_format";
    private static final String KEY_TIMEZONE = "timezone";
    private static final String KEY_STREAM_FORMAT = "stream_format";
    private static final String KEY_SELECTED_PLAYER = "selected_player";
    private static final String KEY_MOVIE_PLAYER = "movie_player";
    private static final String KEY_EPISODE_PLAYER = "episode_player";

    private static final String KEY_LOGGED_IN = "logged_in";
    private static final String KEY_LOGIN_SHOWN = "login_shown";
    private static final String KEY_ONLINE_USER = "online_user";
    private static final String KEY_USERNAME_CUSTOM = "username_custom";
    private static final String KEY_PASSWORD_CUSTOM = "password_custom";
    private static final String KEY_USERNAME_XTREAM = "username_xtream";
    private static final String KEY_PASSWORD_XTREAM = "password_xtream";
    private static final String KEY_EPG_UPDATE_DATE = "epg_update_date";

    private final Context context;
    private final SharedPreferences prefs;
    private RemoteConfigModel remoteConfig;

    public PrefManager(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /** Base URL of the app's backend, which serves the remote config and the online-account endpoints. */
    public String getBackendUrl() {
        return prefs.getString(KEY_BACKEND_URL, context.getString(R.string.backend_url));
    }

    public void setBackendUrl(String url) {
        prefs.edit().putString(KEY_BACKEND_URL, url).apply();
    }

    public RemoteConfigModel getRemoteConfig() {
        if (remoteConfig == null) {
            String json = AppDatabase.getInstance(context).getRemoteConfigJson();
            if (json != null) remoteConfig = new Gson().fromJson(json, RemoteConfigModel.class);
        }
        return remoteConfig;
    }

    public void setRemoteConfig(RemoteConfigModel config) {
        remoteConfig = config;
        AppDatabase.getInstance(context).saveRemoteConfigJson(new Gson().toJson(config));
    }

    /** The product the app is built as; the dashboards and the language slide pick their login by it. */
    public String getAppType() {
        return context.getString(R.string.app_type);
    }

    public String getLanguageCode() {
        return prefs.getString(KEY_LANGUAGE_CODE, "en");
    }

    public void setLanguageCode(String code) {
        prefs.edit().putString(KEY_LANGUAGE_CODE, code).apply();
    }

    public boolean isLanguageSelected() {
        return prefs.getBoolean(KEY_LANGUAGE_SELECTED, false);
    }

    public void setLanguageSelected(boolean selected) {
        prefs.edit().putBoolean(KEY_LANGUAGE_SELECTED, selected).apply();
    }

    public boolean isAutoStart() {
        return prefs.getBoolean(KEY_AUTO_START, false);
    }

    public void setAutoStart(boolean autoStart) {
        prefs.edit().putBoolean(KEY_AUTO_START, autoStart).apply();
    }

    public boolean isTvLayout(boolean defaultValue) {
        return prefs.getBoolean(KEY_TV_LAYOUT, defaultValue);
    }

    public void setTvLayout(boolean tvLayout) {
        prefs.edit().putBoolean(KEY_TV_LAYOUT, tvLayout).apply();
    }

    public void setPermissionAsked(boolean asked) {
        prefs.edit().putBoolean(KEY_PERMISSION_ASKED, asked).apply();
    }

    public boolean isAutoUpdateChannel() {
        return prefs.getBoolean(KEY_AUTO_UPDATE_CHANNEL, false);
    }

    public void setAutoUpdateChannel(boolean autoUpdate) {
        prefs.edit().putBoolean(KEY_AUTO_UPDATE_CHANNEL, autoUpdate).apply();
    }

    public boolean isAutoUpdateEpg() {
        return prefs.getBoolean(KEY_AUTO_UPDATE_EPG, false);
    }

    public void setAutoUpdateEpg(boolean autoUpdate) {
        prefs.edit().putBoolean(KEY_AUTO_UPDATE_EPG, autoUpdate).apply();
    }

    public boolean isAutoUpdateMovies() {
        return prefs.getBoolean(KEY_AUTO_UPDATE_MOVIES, false);
    }

    public void setAutoUpdateMovies(boolean autoUpdate) {
        prefs.edit().putBoolean(KEY_AUTO_UPDATE_MOVIES, autoUpdate).apply();
    }

    public boolean isAutoUpdateShows() {
        return prefs.getBoolean(KEY_AUTO_UPDATE_SHOWS, false);
    }

    public void setAutoUpdateShows(boolean autoUpdate) {
        prefs.edit().putBoolean(KEY_AUTO_UPDATE_SHOWS, autoUpdate).apply();
    }

    /** Whether the dashboards change their background picture by themselves (else the one picked in the settings). */
    public boolean isAutoBackground() {
        return prefs.getBoolean(KEY_AUTO_BACKGROUND, true);
    }

    public void setAutoBackground(boolean autoBackground) {
        prefs.edit().putBoolean(KEY_AUTO_BACKGROUND, autoBackground).apply();
    }

    public String getBackgroundUrl() {
        return prefs.getString(KEY_BACKGROUND_URL, null);
    }

    public void setBackgroundUrl(String url) {
        prefs.edit().putString(KEY_BACKGROUND_URL, url).apply();
    }

    /** The parental-control PIN; null until one is set. */
    public String getParentalPassword() {
        return prefs.getString(KEY_PARENTAL_PASSWORD, null);
    }

    public void setParentalPassword(String password) {
        prefs.edit().putString(KEY_PARENTAL_PASSWORD, password).apply();
    }

    /** Whether the remote config turns the P2P stream on by default. */
    public boolean getP2pSettingDefault() {
        RemoteConfigModel config = getRemoteConfig();
        return config != null && "true".equalsIgnoreCase(config.getIsp2penabled());
    }

    public boolean isP2pEnabled() {
        return prefs.getBoolean(KEY_P2P_ENABLED, getP2pSettingDefault());
    }

    public void setP2pEnabled(boolean enabled) {
        prefs.edit().putBoolean(KEY_P2P_ENABLED, enabled).apply();
    }

    /** Whether the user has switched the P2P stream on or off himself. */
    public boolean isP2pConfigured() {
        return prefs.getBoolean(KEY_P2P_CONFIGURED, false);
    }

    public void setP2pConfigured(boolean configured) {
        prefs.edit().putBoolean(KEY_P2P_CONFIGURED, configured).apply();
    }

    public long getP2pDownloadBytes() {
        return prefs.getLong(KEY_P2P_DOWNLOAD_BYTES, 0);
    }

    public long getP2pUploadBytes() {
        return prefs.getLong(KEY_P2P_UPLOAD_BYTES, 0);
    }

    public long getHttpDownloadBytes() {
        return prefs.getLong(KEY_HTTP_DOWNLOAD_BYTES, 0);
    }

    public String getStreamMode() {
        return prefs.getString(KEY_STREAM_MODE, "");
    }

    public void setStreamMode(String mode) {
        prefs.edit().putString(KEY_STREAM_MODE, mode).apply();
    }

    /** Catch-up URLs in the Xtream style (else Streamcreed). */
    public boolean isCatchupXstream() {
        return prefs.getBoolean(KEY_CATCHUP_XSTREAM, true);
    }

    public void setCatchupXstream(boolean xstream) {
        prefs.edit().putBoolean(KEY_CATCHUP_XSTREAM, xstream).apply();
    }

    public boolean isShowChannelsWithEpgOnly() {
        return prefs.getBoolean(KEY_SHOW_CHANNELS_WITH_EPG_ONLY, false);
    }

    public void setShowChannelsWithEpgOnly(boolean epgOnly) {
        prefs.edit().putBoolean(KEY_SHOW_CHANNELS_WITH_EPG_ONLY, epgOnly).apply();
    }

    public boolean isShowAllChannels() {
        return prefs.getBoolean(KEY_SHOW_ALL_CHANNELS, true);
    }

    public void setShowAllChannels(boolean showAll) {
        prefs.edit().putBoolean(KEY_SHOW_ALL_CHANNELS, showAll).apply();
    }

    /** The clock format chosen in the settings, as its label (R.string.setting_24_hour or setting_12_hour). */
    public String getTimeFormat() {
        return prefs.getString(KEY_TIME_FORMAT, context.getString(R.string.setting_24_hour));
    }

    public void setTimeFormat(String format) {
        prefs.edit().putString(KEY_TIME_FORMAT, format).apply();
    }

    /** The time zone id chosen in the settings; the device's until then. */
    public String getTimezone() {
        return prefs.getString(KEY_TIMEZONE, java.util.TimeZone.getDefault().getID());
    }

    public void setTimezone(String timezone) {
        prefs.edit().putString(KEY_TIMEZONE, timezone).apply();
    }

    /** The live stream extension chosen in the settings (m3u8, ts), or AppConstants.DEFAULT_FORMAT. */
    public String getStreamFormat() {
        return prefs.getString(KEY_STREAM_FORMAT, app.defaults.AppConstants.DEFAULT_FORMAT);
    }

    public void setStreamFormat(String format) {
        prefs.edit().putString(KEY_STREAM_FORMAT, format).apply();
    }

    /** The player for live channels: a package name, or AppConstants.PLAYER_INTERNAL. */
    public String getSelectedPlayer() {
        return prefs.getString(KEY_SELECTED_PLAYER, app.defaults.AppConstants.PLAYER_INTERNAL);
    }

    public void setSelectedPlayer(String player) {
        prefs.edit().putString(KEY_SELECTED_PLAYER, player).apply();
    }

    public String getMoviePlayer() {
        return prefs.getString(KEY_MOVIE_PLAYER, app.defaults.AppConstants.PLAYER_INTERNAL);
    }

    public void setMoviePlayer(String player) {
        prefs.edit().putString(KEY_MOVIE_PLAYER, player).apply();
    }

    public String getEpisodePlayer() {
        return prefs.getString(KEY_EPISODE_PLAYER, app.defaults.AppConstants.PLAYER_INTERNAL);
    }

    public void setEpisodePlayer(String player) {
        prefs.edit().putString(KEY_EPISODE_PLAYER, player).apply();
    }

    /** Whether a playlist login went through (the playlists screen then re-checks the saved connection). */
    public boolean isLoggedIn() {
        return prefs.getBoolean(KEY_LOGGED_IN, false);
    }

    public void setLoggedIn(boolean loggedIn) {
        prefs.edit().putBoolean(KEY_LOGGED_IN, loggedIn).apply();
    }

    /** Whether the online-account login was passed (logged in or skipped); false shows the login form again. */
    public boolean isLoginShown() {
        return prefs.getBoolean(KEY_LOGIN_SHOWN, false);
    }

    public void setLoginShown(boolean shown) {
        prefs.edit().putBoolean(KEY_LOGIN_SHOWN, shown).apply();
    }

    /** The user of the online account, or null when nobody is logged in to it. */
    public OnlineUserModel getOnlineUser() {
        String json = prefs.getString(KEY_ONLINE_USER, null);
        return json == null ? null : new Gson().fromJson(json, OnlineUserModel.class);
    }

    public void setOnlineUser(OnlineUserModel user) {
        prefs.edit().putString(KEY_ONLINE_USER, user == null ? null : new Gson().toJson(user)).apply();
    }

    /** Logs out of the online account: forgets the user and shows the login form again. */
    public void clearOnlineUser() {
        prefs.edit().remove(KEY_ONLINE_USER).putBoolean(KEY_LOGIN_SHOWN, false).apply();
    }

    public String getUserNameInPrefCustom() {
        return prefs.getString(KEY_USERNAME_CUSTOM, "");
    }

    public void setUserNameInPrefCustom(String userName) {
        prefs.edit().putString(KEY_USERNAME_CUSTOM, userName).apply();
    }

    public String getPassInPrefCustom() {
        return prefs.getString(KEY_PASSWORD_CUSTOM, "");
    }

    public void setPassInPrefCustom(String password) {
        prefs.edit().putString(KEY_PASSWORD_CUSTOM, password).apply();
    }

    public String getUserNameInPrefXtream() {
        return prefs.getString(KEY_USERNAME_XTREAM, "");
    }

    public void setUserNameInPrefXtream(String userName) {
        prefs.edit().putString(KEY_USERNAME_XTREAM, userName).apply();
    }

    public String getPassInPrefXtream() {
        return prefs.getString(KEY_PASSWORD_XTREAM, "");
    }

    public void setPassInPrefXtream(String password) {
        prefs.edit().putString(KEY_PASSWORD_XTREAM, password).apply();
    }

    public String getEpgUpdateDate() {
        return prefs.getString(KEY_EPG_UPDATE_DATE, null);
    }

    public void setEpgUpdateDate(String date) {
        prefs.edit().putString(KEY_EPG_UPDATE_DATE, date).apply();
    }

    /** Whether the live categories put in the archive (hidden) are listed too. */
    public boolean isShowLiveArchive() {
        return prefs.getBoolean(KEY_SHOW_LIVE_ARCHIVE, false);
    }

    public void setShowLiveArchive(boolean value) {
        prefs.edit().putBoolean(KEY_SHOW_LIVE_ARCHIVE, value).apply();
    }

    /** Whether the film categories put in the archive (hidden) are listed too. */
    public boolean isShowMovieArchive() {
        return prefs.getBoolean(KEY_SHOW_MOVIE_ARCHIVE, false);
    }

    public void setShowMovieArchive(boolean value) {
        prefs.edit().putBoolean(KEY_SHOW_MOVIE_ARCHIVE, value).apply();
    }

    /** Whether the series categories put in the archive (hidden) are listed too. */
    public boolean isShowSeriesArchive() {
        return prefs.getBoolean(KEY_SHOW_SERIES_ARCHIVE, false);
    }

    public void setShowSeriesArchive(boolean value) {
        prefs.edit().putBoolean(KEY_SHOW_SERIES_ARCHIVE, value).apply();
    }

    /** Whether the TV guide categories put in the archive (hidden) are listed too. */
    public boolean isShowEpgArchive() {
        return prefs.getBoolean(KEY_SHOW_EPG_ARCHIVE, false);
    }

    public void setShowEpgArchive(boolean value) {
        prefs.edit().putBoolean(KEY_SHOW_EPG_ARCHIVE, value).apply();
    }

    /** Whether the catch-up categories put in the archive (hidden) are listed too. */
    public boolean isShowCatchUpArchive() {
        return prefs.getBoolean(KEY_SHOW_CATCH_UP_ARCHIVE, false);
    }

    public void setShowCatchUpArchive(boolean value) {
        prefs.edit().putBoolean(KEY_SHOW_CATCH_UP_ARCHIVE, value).apply();
    }

    /** Whether the live categories are listed by name instead of the server's order. */
    public boolean isSortLiveCategories() {
        return prefs.getBoolean(KEY_SORT_LIVE_CATEGORIES, false);
    }

    public void setSortLiveCategories(boolean value) {
        prefs.edit().putBoolean(KEY_SORT_LIVE_CATEGORIES, value).apply();
    }

    /** Whether the film categories are listed by name instead of the server's order. */
    public boolean isSortMovieCategories() {
        return prefs.getBoolean(KEY_SORT_MOVIE_CATEGORIES, false);
    }

    public void setSortMovieCategories(boolean value) {
        prefs.edit().putBoolean(KEY_SORT_MOVIE_CATEGORIES, value).apply();
    }

    /** Whether the series categories are listed by name instead of the server's order. */
    public boolean isSortSeriesCategories() {
        return prefs.getBoolean(KEY_SORT_SERIES_CATEGORIES, false);
    }

    public void setSortSeriesCategories(boolean value) {
        prefs.edit().putBoolean(KEY_SORT_SERIES_CATEGORIES, value).apply();
    }

    /** Whether the TV guide categories are listed by name instead of the server's order. */
    public boolean isSortEpgCategories() {
        return prefs.getBoolean(KEY_SORT_EPG_CATEGORIES, false);
    }

    public void setSortEpgCategories(boolean value) {
        prefs.edit().putBoolean(KEY_SORT_EPG_CATEGORIES, value).apply();
    }

    /** Whether the catch-up categories are listed by name instead of the server's order. */
    public boolean isSortCatchupCategories() {
        return prefs.getBoolean(KEY_SORT_CATCHUP_CATEGORIES, false);
    }

    public void setSortCatchupCategories(boolean value) {
        prefs.edit().putBoolean(KEY_SORT_CATCHUP_CATEGORIES, value).apply();
    }


    /** The latest notice from the backend (ModelNotifications as JSON), shown in the dashboards' ticker. */
    public String getNotificationJson() {
        return prefs.getString(KEY_NOTIFICATION_JSON, null);
    }

    public void setNotificationJson(String json) {
        prefs.edit().putString(KEY_NOTIFICATION_JSON, json).apply();
    }

    /** Folder where recordings are saved; by default the app's own folder on the external storage. */
    public String getRecordingPath() {
        java.io.File dir = context.getExternalFilesDir(android.os.Environment.DIRECTORY_MOVIES);
        return prefs.getString(KEY_RECORDING_PATH, dir != null ? dir.getAbsolutePath() : context.getFilesDir().getAbsolutePath());
    }

    public void setRecordingPath(String path) {
        prefs.edit().putString(KEY_RECORDING_PATH, path).apply();
    }

    /** Whether a film category lists only the favourite films. */
    public boolean isFavouritesOnlyVod() {
        return prefs.getBoolean(KEY_FAVOURITES_ONLY_VOD, false);
    }

    public void setFavouritesOnlyVod(boolean favouritesOnly) {
        prefs.edit().putBoolean(KEY_FAVOURITES_ONLY_VOD, favouritesOnly).apply();
    }

    /** Whether a series category lists only the favourite series. */
    public boolean isFavouritesOnlySeries() {
        return prefs.getBoolean(KEY_FAVOURITES_ONLY_SERIES, false);
    }

    public void setFavouritesOnlySeries(boolean favouritesOnly) {
        prefs.edit().putBoolean(KEY_FAVOURITES_ONLY_SERIES, favouritesOnly).apply();
    }

    /** The tree URI of the external storage picked for recordings (null: the recording path's folder). */
    public String getExternalStorageUrl() {
        return prefs.getString(KEY_EXTERNAL_STORAGE_URL, null);
    }

    public void setExternalStorageUrl(String url) {
        prefs.edit().putString(KEY_EXTERNAL_STORAGE_URL, url).apply();
    }

    /** Whether the live TV screens show the network speed. */
    public boolean isShowDownloadSpeed() {
        return prefs.getBoolean(KEY_SHOW_DOWNLOAD_SPEED, true);
    }

    public void setShowDownloadSpeed(boolean show) {
        prefs.edit().putBoolean(KEY_SHOW_DOWNLOAD_SPEED, show).apply();
    }

    /** Whether the hint to install the time-shift player plugin was shown once already. */
    public boolean isPluginAlertShown() {
        return prefs.getBoolean(KEY_PLUGIN_ALERT_SHOWN, false);
    }

    public void setPluginAlertShown(boolean shown) {
        prefs.edit().putBoolean(KEY_PLUGIN_ALERT_SHOWN, shown).apply();
    }

    /** Names of the recordings running now (the channel lists mark their channels). */
    public java.util.Set<String> getCurrentRecordings() {
        return new java.util.HashSet<>(prefs.getStringSet(KEY_CURRENT_RECORDINGS, new java.util.HashSet<>()));
    }

    public void setCurrentRecordings(java.util.Set<String> names) {
        prefs.edit().putStringSet(KEY_CURRENT_RECORDINGS, new java.util.HashSet<>(names)).apply();
    }

    /** Whether the channel lists also show the live channels the user has hidden. */
    public boolean isShowHiddenLive() {
        return prefs.getBoolean(KEY_SHOW_HIDDEN_LIVE, false);
    }
}
