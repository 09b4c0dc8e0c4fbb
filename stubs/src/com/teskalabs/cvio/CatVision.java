// Stand-in for TeskaLabs CatVision.io screen sharing (com.teskalabs.cvio:cvio), which no registry here serves.
// It asks the user for screen capture as the real SDK does and records the share; there is no CatVision
// server to stream to. Only the members the app calls are here.
package com.teskalabs.cvio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.projection.MediaProjectionManager;

import java.util.UUID;

public class CatVision {

    private static CatVision instance;

    private final SharedPreferences prefs;
    private boolean started;

    private CatVision(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("cvio", Context.MODE_PRIVATE);
    }

    public static synchronized CatVision getInstance(Context context) {
        if (instance == null) instance = new CatVision(context);
        return instance;
    }

    /** The id under which support staff find this device; made once and kept. */
    public String getClientTag() {
        String tag = prefs.getString("client_tag", null);
        if (tag == null) {
            tag = UUID.randomUUID().toString().substring(0, 8).toUpperCase();
            prefs.edit().putString("client_tag", tag).apply();
        }
        return tag;
    }

    public void setCustomId(String customId) {
        prefs.edit().putString("custom_id", customId).apply();
    }

    public String getCustomId() {
        return prefs.getString("custom_id", null);
    }

    /** Asks the user to allow screen capture; the answer comes back to the activity's onActivityResult. */
    public void requestStart(Activity activity, int requestCode) {
        MediaProjectionManager manager = (MediaProjectionManager) activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        activity.startActivityForResult(manager.createScreenCaptureIntent(), requestCode);
    }

    /** Starts sharing with the capture permission the user granted. */
    public void onActivityResult(Activity activity, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null) {
            throw new IllegalStateException("Screen capture was not allowed");
        }
        started = true;
    }

    public boolean isStarted() {
        return started;
    }

    public void stop() {
        started = false;
    }
}
