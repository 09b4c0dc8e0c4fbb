// Stand-in for com.google.android.gms.internal.ads.zzdvt, the ads client's future (play-services-ads, not served
// here). The ad service here is a stand-in: no ad is ever served.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Future;

public interface zzdvt<V> extends Future<V> {
}
