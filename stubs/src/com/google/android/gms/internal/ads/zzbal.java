// Stand-in for com.google.android.gms.internal.ads.zzbal, runs a task of the ads client and hands back its result
// (play-services-ads, not served here). The ad service here is a stand-in: no ad is ever served.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Callable;

public final class zzbal {
    public static <T> T zza(Callable<T> task) throws Exception {
        return task.call();
    }
}
