// Stand-in for the ads SDK's plain ad manager for an ad unit; it never loads an ad (play-services-ads, not served
// here). The ad service here is a stand-in: no ad is ever served.
package com.google.android.gms.ads.internal;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbbg;
import com.google.android.gms.internal.ads.zzvj;
import com.google.android.gms.internal.ads.zzwu;

public final class SimpleAdManager extends zzwu {
    public final Context context;
    public final zzvj adSize;
    public final String adUnitId;
    public final zzbbg versionInfo;

    public SimpleAdManager(Context context, zzvj adSize, String adUnitId, zzbbg versionInfo) {
        this.context = context;
        this.adSize = adSize;
        this.adUnitId = adUnitId;
        this.versionInfo = versionInfo;
    }
}
