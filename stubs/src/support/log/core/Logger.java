// Stand-in for the CDNBye P2P SDK's logger (support.log.core.Logger), which no registry here serves: it writes
// to Android's log under the tag "P2P", formatting the message with String.format when arguments follow it.
package support.log.core;

import android.util.Log;

public class Logger {

    private static final String TAG = "P2P";

    public static void verbose(String message, Object... args) {
        Log.v(TAG, format(message, args));
    }

    public static void debug(String message, Object... args) {
        Log.d(TAG, format(message, args));
    }

    public static void info(String message, Object... args) {
        Log.i(TAG, format(message, args));
    }

    public static void warn(String message, Object... args) {
        Log.w(TAG, format(message, args));
    }

    public static void error(String message, Object... args) {
        Log.e(TAG, format(message, args));
    }

    private static String format(String message, Object[] args) {
        return args.length == 0 ? message : String.format(message, args);
    }
}
