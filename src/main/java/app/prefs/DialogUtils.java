package app.prefs;

import android.app.AlertDialog;
import android.content.Context;

import com.maxconnect.iptv.player.R;

public class DialogUtils {

    /** Tells the user that the new language needs a restart, and restarts the app on OK. */
    public static void showLocaleDialog(Context context) {
        new AlertDialog.Builder(context)
                .setMessage(R.string.str_language_restart)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> RestartHelper.restartApp(context))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
