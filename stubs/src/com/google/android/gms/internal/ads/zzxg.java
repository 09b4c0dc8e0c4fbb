// Stand-in for com.google.android.gms.internal.ads.zzxg, the ads client API that a dynamite module implements
// (play-services-ads, not served here). The ad service here is a stand-in: no ad is ever served.
package com.google.android.gms.internal.ads;

import com.google.android.gms.dynamic.IObjectWrapper;

public abstract class zzxg {
    public abstract zzwu zza(IObjectWrapper context, zzvj adSize, String adUnitId, int clientVersion);

    public abstract zzaea zza(IObjectWrapper layout, IObjectWrapper secondLayout);

    public abstract zzaed zza(IObjectWrapper view, IObjectWrapper firstMap, IObjectWrapper secondMap);

    public abstract zzatm zza(IObjectWrapper context, zzamu adapterCreator, int clientVersion);

    public abstract zzwr zza(IObjectWrapper context, String adUnitId, zzamu adapterCreator, int clientVersion);

    public abstract zzwu zza(IObjectWrapper context, zzvj adSize, String adUnitId, zzamu adapterCreator, int clientVersion);

    public abstract zzawu zzb(IObjectWrapper context, zzamu adapterCreator, int clientVersion);

    public abstract zzaul zzb(IObjectWrapper context, String adUnitId, zzamu adapterCreator, int clientVersion);

    public abstract zzwu zzb(IObjectWrapper context, zzvj adSize, String adUnitId, zzamu adapterCreator, int clientVersion);

    public abstract zzaql zzb(IObjectWrapper activity);

    public abstract zzwu zzc(IObjectWrapper context, zzvj adSize, String adUnitId, zzamu adapterCreator, int clientVersion);

    public abstract zzaqw zzd(IObjectWrapper activity);

    public abstract zzxk zza(IObjectWrapper context, int clientVersion);

    public abstract zzxk zzc(IObjectWrapper context);
}
