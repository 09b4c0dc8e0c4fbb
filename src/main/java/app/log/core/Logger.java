package app.log.core;

import android.util.Log;

/** Debug log of the P2P stream helpers (CommonUtils). */
public class Logger {

    private static final String TAG = "P2P";

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
