// Stand-in for com.google.android.gms.internal.ads.zzzb, the ad unit and extras that a query info carries
// (play-services-ads, not served here). The ad service here is a stand-in: no ad is ever served.
package com.google.android.gms.internal.ads;

import android.os.Bundle;

public final class zzzb {
    public final String adUnitId;
    public final Bundle extras;

    public zzzb(String adUnitId, Bundle extras) {
        this.adUnitId = adUnitId;
        this.extras = extras;
    }
}
