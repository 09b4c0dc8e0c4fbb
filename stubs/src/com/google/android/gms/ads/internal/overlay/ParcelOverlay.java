// Stand-in for the ads SDK's ad overlay that its overlay info launches (overlay type 4); it shows no ad
// (play-services-ads, not served here). The ad service here is a stand-in: no ad is ever served.
package com.google.android.gms.ads.internal.overlay;

import android.app.Activity;

import com.google.android.gms.internal.ads.zzaql;

public final class ParcelOverlay implements zzaql {
    public final Activity activity;
    public final AdOverlayInfoParcel info;

    public ParcelOverlay(Activity activity, AdOverlayInfoParcel info) {
        this.activity = activity;
        this.info = info;
    }
}
