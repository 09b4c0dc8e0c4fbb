// Stand-in for com.google.android.gms.internal.ads.zzabt, the ad event logger; the callers only hold it and pass it
// on (play-services-ads, not served here). The ad service here is a stand-in: no ad is ever served.
package com.google.android.gms.internal.ads;

public interface zzabt {
}
