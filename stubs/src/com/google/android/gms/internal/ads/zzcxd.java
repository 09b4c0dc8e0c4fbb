// Stand-in for com.google.android.gms.internal.ads.zzcxd, the interstitial ad manager for an ad unit; it never
// loads an ad (play-services-ads, not served here). The ad service here is a stand-in: no ad is ever served.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class zzcxd extends zzwu {
    public final Context context;
    public final zzvj adSize;
    public final String adUnitId;

    public zzcxd(zzbii graph, Context context, zzvj adSize, String adUnitId) {
        this.context = context;
        this.adSize = adSize;
        this.adUnitId = adUnitId;
    }
}
