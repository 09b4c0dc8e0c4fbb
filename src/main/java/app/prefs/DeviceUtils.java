package app.prefs;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;

import com.dorvobex.iptv.player.MyApplication;

import java.util.Locale;

public class DeviceUtils {

    /** The TV layout as chosen in the intro or the settings; until then, whether the device is a television. */
    public static boolean isTv(Context context) {
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        boolean television = uiModeManager != null
                && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
        return MyApplication.getInstance().getPrefManager().isTvLayout(television);
    }

    /** Applies the saved language to the given context's resources. */
    public static void applyLanguage(Context context) {
        Locale locale = new Locale(MyApplication.getInstance().getPrefManager().getLanguageCode());
        Locale.setDefault(locale);
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
    }
}
