package app.prefs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class RestartHelper {

    /** Starts the app anew from its launcher screen, closing the current task. */
    public static void restartApp(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        if (context instanceof Activity) ((Activity) context).finish();
    }
}
