package app.prefs;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;

import com.maxconnect.iptv.player.R;
import com.dorvobex.iptv.player.MyApplication;

import java.util.Locale;
import java.util.TimeZone;
import java.text.SimpleDateFormat;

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

    /** The clock format saved in the settings (12 or 24 hours), in the saved time zone. */
    public static SimpleDateFormat getTimeFormat(Context context) {
        String saved = MyApplication.getInstance().getPrefManager().getTimeFormat();
        SimpleDateFormat format = saved.equals(context.getString(R.string.setting_12_hour))
                ? new SimpleDateFormat("hh:mm a", Locale.getDefault())
                : new SimpleDateFormat("HH:mm", Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone(MyApplication.getInstance().getPrefManager().getTimezone()));
        return format;
    }
}
