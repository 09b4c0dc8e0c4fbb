// Stand-in for the ads SDK's the ad overlay opened by a gmsg (overlay type 3); it shows no ad (play-services-ads,
// not served here). The ad service here is a stand-in: no ad is ever served.
package com.google.android.gms.ads.internal.overlay;

import android.app.Activity;

import com.google.android.gms.internal.ads.zzaql;

public final class GmsgOverlay implements zzaql {
    public final Activity activity;

    public GmsgOverlay(Activity activity) {
        this.activity = activity;
    }
}
