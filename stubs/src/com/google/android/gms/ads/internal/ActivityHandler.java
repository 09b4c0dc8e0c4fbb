// Stand-in for the ads SDK's activity handler of an ad web view (k.j.b.c.b.i0.c_2 in the first commit); the callers
// only pass it on (play-services-ads, not served here). The ad service here is a stand-in: no ad is ever served.
package com.google.android.gms.ads.internal;

public interface ActivityHandler {
}
