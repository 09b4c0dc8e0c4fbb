/*
 * Per-Context cache of zzasu results; zzu passes a zzasz to zzbbi.zzedu, and that callable reads
 * and refills zzduq.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.WeakHashMap;
import java.util.concurrent.Future;

public final class zzasw {
    /**
     * Weak keys let an entry disappear once its Context is no longer strongly referenced
     * elsewhere.
     */
    public WeakHashMap<Context, zzasy> zzduq = new WeakHashMap<>();

    public static WeakHashMap zza(zzasw instance) {
        return instance.zzduq;
    }

    public final Future<zzasu> zzu(Context context) {
        return zzbbi.zzedu.zze(new zzasz(this, context));
    }
}
