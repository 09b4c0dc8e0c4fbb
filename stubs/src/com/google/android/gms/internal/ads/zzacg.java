// Stand-in for com.google.android.gms.internal.ads.zzacg, flags of the ads client: how long the ad-info cache keeps
// an entry (play-services-ads, not served here). The ad service here is a stand-in: no ad is ever served.
package com.google.android.gms.internal.ads;

public final class zzacg {
    /** Milliseconds that a cached ad info stays fresh. */
    public static final zzaai<Long> zzczs = new zzaai<>(60 * 60 * 1000L);
}
