// Stand-in for com.google.android.gms.internal.ads.zzbsp, one of the dependencies that an ad holds; the callers
// only hold it and pass it on (play-services-ads, not served here). The ad service here is a stand-in: no ad is
// ever served.
package com.google.android.gms.internal.ads;

public interface zzbsp {
}
