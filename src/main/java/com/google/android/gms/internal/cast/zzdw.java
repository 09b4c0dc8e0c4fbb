/*
 * Frame callback that increments its zzdx counter and then restarts the animator unless it was
 * cancelled, is already started, or has reached the repeat limit.
 */
package com.google.android.gms.internal.cast;

public final class zzdw extends zzeb {
    public final zzdx zzaft;

    public zzdw(zzdx listener) {
        this.zzaft = listener;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        zzdx.zza(this.zzaft);
        if (this.zzaft.zzb(this.zzaft.animator) || this.zzaft.animator.isStarted() || zzdx.zzb(this.zzaft)) {
            return;
        }
        this.zzaft.animator.start();
    }
}
