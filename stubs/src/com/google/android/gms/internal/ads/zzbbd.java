// Stand-in for com.google.android.gms.internal.ads.zzbbd, the ads client's log (play-services-ads, not served
// here). The ad service here is a stand-in: no ad is ever served.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class zzbbd {
    private static final String TAG = "Ads";

    public static void zzfc(String message) {
        Log.e(TAG, message);
    }

    public static void zzd(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
