// Stand-in for the ads SDK's the ad overlay shown when the intent names no other; it shows no ad
// (play-services-ads, not served here). The ad service here is a stand-in: no ad is ever served.
package com.google.android.gms.ads.internal.overlay;

import android.app.Activity;

import com.google.android.gms.internal.ads.zzaql;

public final class DefaultOverlay implements zzaql {
    public final Activity activity;

    public DefaultOverlay(Activity activity) {
        this.activity = activity;
    }
}
