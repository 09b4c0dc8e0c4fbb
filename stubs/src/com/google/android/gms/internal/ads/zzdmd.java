// Stand-in for com.google.android.gms.internal.ads.zzdmd, the error codes of an ad request (play-services-ads, not
// served here). The ad service here is a stand-in: no ad is ever served.
package com.google.android.gms.internal.ads;

public final class zzdmd {
    public static final int zzhcq = 1;
}
