// Stand-in for com.google.android.gms.internal.ads.zzdvw, the ads client's executor (play-services-ads, not served
// here). The ad service here is a stand-in: no ad is ever served.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public final class zzdvw {
    private final ExecutorService executor;

    public zzdvw(ExecutorService executor) {
        this.executor = executor;
    }

    public <T> Future<T> zze(Callable<T> task) {
        return executor.submit(task);
    }
}
