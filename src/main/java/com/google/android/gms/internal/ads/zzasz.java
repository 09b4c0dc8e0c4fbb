/*
 * Callable that returns zzasu info for one Context, either building it fresh or passing the cached
 * info to zzasx, then stores the result back in the zzasw cache.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.concurrent.Callable;

import com.google.android.gms.common.util.DefaultClock;

public final class zzasz implements Callable {
    public final Context val$context;
    public final zzasw zzdut;

    public zzasz(zzasw infoCache, Context context2) {
        this.zzdut = infoCache;
        this.val$context = context2;
    }

    @Override
    public final Object call() throws Exception {
        zzasu info;
        zzasy cacheEntry = (zzasy) zzasw.zza(this.zzdut).get(this.val$context);
        // A missing or expired entry is fetched from scratch; otherwise the cached info is reused.
        if (cacheEntry == null || cacheEntry.zzdur + zzacg.zzczs.get().longValue() < DefaultClock.getInstance().currentTimeMillis()) {
            info = new zzasx(this.val$context).zzvk();
        } else {
            info = new zzasx(this.val$context, cacheEntry.zzdus).zzvk();
        }
        // Every call stores a new entry stamped with the current time, so reusing old info also
        // restarts its expiry window.
        zzasw.zza(this.zzdut).put(this.val$context, new zzasy(this.zzdut, info));
        return info;
    }
}
