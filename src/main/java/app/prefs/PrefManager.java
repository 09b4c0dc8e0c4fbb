package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.maxconnect.iptv.player.R;
import com.dorvobex.iptv.player.models.RemoteConfigModel;

/** The app's settings, one name each, kept in one SharedPreferences file. */
public class PrefManager {

    private static final String PREF_NAME = "iptv_prefs";
    private static final String KEY_BACKEND_URL = "backend_url";
    private static final String KEY_REMOTE_CONFIG = "remote_config";
    private static final String KEY_LANGUAGE_CODE = "language_code";
    private static final String KEY_LANGUAGE_SELECTED = "language_selected";
    private static final String KEY_AUTO_START = "auto_start";
    private static final String KEY_TV_LAYOUT = "tv_layout";
    private static final String KEY_PERMISSION_ASKED = "permission_asked";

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
            String json = prefs.getString(KEY_REMOTE_CONFIG, null);
            if (json != null) remoteConfig = new Gson().fromJson(json, RemoteConfigModel.class);
        }
        return remoteConfig;
    }

    public void setRemoteConfig(RemoteConfigModel config) {
        remoteConfig = config;
        prefs.edit().putString(KEY_REMOTE_CONFIG, new Gson().toJson(config)).apply();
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
}
