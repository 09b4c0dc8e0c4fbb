// Stand-in for com.google.android.gms.internal.ads.zzbbi, the ads client's executors (play-services-ads, not served
// here). The ad service here is a stand-in: no ad is ever served.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executors;

public final class zzbbi {
    public static final zzdvw zzedu = new zzdvw(Executors.newCachedThreadPool());
}
