package app.prefs;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/** Checks runtime permissions for an activity, asks for the missing ones, and reads the answer. */
public class PermissionHelper {

    public static final int REQUEST_CODE_PERMISSIONS = 1501;

    public final Activity activity;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    public static PermissionHelper getInstance(Activity activity) {
        return new PermissionHelper(activity);
    }

    /** True when every permission is granted; otherwise asks for the missing ones and returns false. */
    public boolean hasPermissions(String[] permissions) {
        java.util.ArrayList<String> missing = new java.util.ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) return true;
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE_PERMISSIONS);
        return false;
    }

    /** Passes the answer to a permission request on to the callback. */
    public void handleResult(int requestCode, String[] permissions, int[] grantResults, PermissionCallback callback) {
        if (requestCode != REQUEST_CODE_PERMISSIONS || callback == null) return;
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        if (granted) callback.onGranted();
        else callback.onDenied();
    }

    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }
}
