/*
 * Abstract per-thread receiver of zzeb callbacks; zzfl returns the calling thread's instance,
 * which zzdy supplies through the ThreadLocal.
 */
package com.google.android.gms.internal.cast;

public abstract class zzdz {
    public static final ThreadLocal<zzdz> zzafy = new zzdy();

    public static zzdz zzfl() {
        return zzafy.get();
    }

    public abstract void zza(zzeb callback);
}
