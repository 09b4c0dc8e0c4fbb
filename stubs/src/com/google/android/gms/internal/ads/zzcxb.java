// Stand-in for com.google.android.gms.internal.ads.zzcxb, the ad loader builder for an ad unit; it never loads an
// ad (play-services-ads, not served here). The ad service here is a stand-in: no ad is ever served.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class zzcxb implements zzwr {
    public final Context context;
    public final String adUnitId;

    public zzcxb(zzbii graph, Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }
}
