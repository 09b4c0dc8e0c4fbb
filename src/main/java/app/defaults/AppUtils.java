package app.defaults;

import android.util.Log;

import com.dorvobex.iptv.player.models.RemoteConfigModel;

public class AppUtils {

    public static final String APP_MODE_CUSTOM_LOGIN = "Xstream";

    public static void log(String tag, String value) {
        Log.d(tag, String.valueOf(value));
    }

    /** Whether the remote config puts the app in the online-account (custom login) mode, else playlists. */
    public static boolean isCustomLogin(RemoteConfigModel remoteConfig) {
        return remoteConfig != null && APP_MODE_CUSTOM_LOGIN.equalsIgnoreCase(remoteConfig.getApp_mode());
    }
}
