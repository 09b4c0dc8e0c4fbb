// Stand-in for com.google.android.gms.internal.ads.zzaat, flags of the ads client that an ad module reads
// (play-services-ads, not served here). The ad service here is a stand-in: no ad is ever served.
package com.google.android.gms.internal.ads;

public final class zzaat {
    public static final zzaai<Boolean> zzcos = new zzaai<>(false);
    public static final zzaai<Boolean> zzcup = new zzaai<>(false);
}
