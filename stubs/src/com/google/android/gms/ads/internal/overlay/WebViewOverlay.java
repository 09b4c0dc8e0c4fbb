// Stand-in for the ads SDK's the ad overlay of an ad web view (overlay type 2); it shows no ad (play-services-ads,
// not served here). The ad service here is a stand-in: no ad is ever served.
package com.google.android.gms.ads.internal.overlay;

import android.app.Activity;

import com.google.android.gms.internal.ads.zzaql;

public final class WebViewOverlay implements zzaql {
    public final Activity activity;

    public WebViewOverlay(Activity activity) {
        this.activity = activity;
    }
}
