// Stand-in for com.google.android.gms.internal.ads.zzahf, a handler of a gmsg (a message that an ad's web view
// sends) (play-services-ads, not served here). The ad service here is a stand-in: no ad is ever served.
package com.google.android.gms.internal.ads;

import java.util.Map;

public interface zzahf<T> {
    void zza(T source, Map<String, String> params);
}
