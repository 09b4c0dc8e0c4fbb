// Stand-in for com.google.android.gms.internal.ads.zzdvi, told when an ad request failed (play-services-ads, not
// served here). The ad service here is a stand-in: no ad is ever served.
package com.google.android.gms.internal.ads;

public interface zzdvi {
    void zzb(Throwable error);
}
