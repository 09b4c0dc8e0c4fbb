// Stand-in for com.google.android.gms.internal.ads.zzcrd, an ad creator that maps what another creator makes
// (play-services-ads, not served here). The ad service here is a stand-in: no ad is ever served.
package com.google.android.gms.internal.ads;

import java.util.function.Function;

public final class zzcrd<AdT, T> implements zzcre<AdT> {
    public final Object creator;
    public final Function<T, AdT> mapper;

    public zzcrd(zzcre<? extends T> creator, Function<T, AdT> mapper) {
        this.creator = creator;
        this.mapper = mapper;
    }

    public zzcrd(zzctf<? extends T> creator, Function<T, AdT> mapper) {
        this.creator = creator;
        this.mapper = mapper;
    }
}
