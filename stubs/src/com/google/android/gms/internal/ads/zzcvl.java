// Stand-in for com.google.android.gms.internal.ads.zzcvl, one of the dependencies of an ad creator; the callers
// only hold it and pass it on (play-services-ads, not served here). The ad service here is a stand-in: no ad is
// ever served.
package com.google.android.gms.internal.ads;

public interface zzcvl {
}
