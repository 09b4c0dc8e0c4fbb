// Stand-in for com.google.android.gms.internal.ads.zzdvl, the ads client's futures: one already done
// (play-services-ads, not served here). The ad service here is a stand-in: no ad is ever served.
package com.google.android.gms.internal.ads;

import java.util.concurrent.TimeUnit;

public final class zzdvl {
    public static <V> zzdvt<V> zzaf(V value) {
        return new zzdvt<V>() {
            @Override
            public boolean cancel(boolean mayInterrupt) {
                return false;
            }

            @Override
            public boolean isCancelled() {
                return false;
            }

            @Override
            public boolean isDone() {
                return true;
            }

            @Override
            public V get() {
                return value;
            }

            @Override
            public V get(long timeout, TimeUnit unit) {
                return value;
            }
        };
    }
}
