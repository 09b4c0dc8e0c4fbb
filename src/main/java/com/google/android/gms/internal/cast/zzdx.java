/*
 * Animator listener that restarts its animator after each end that was not a cancel.
 * onAnimationEnd posts a zzdw frame callback through the calling thread's zzdz, and that callback
 * increments zzafw and starts the animator again unless zzfk reports that the limit zzafv has been
 * reached. A limit of -1 means unlimited.
 */
package com.google.android.gms.internal.cast;

import android.animation.Animator;

import androidx.annotation.Nullable;

public final class zzdx extends zzdu {
    public int zzafw;
    public final Animator animator;
    public final Runnable zzafu;
    public zzeb zzafx;
    public final int zzafv;

    public zzdx(Animator animator, int repeatCount, @Nullable Runnable runnable) {
        this.zzafx = new zzdw(this);
        this.animator = animator;
        this.zzafv = -1;
        this.zzafu = null;
    }

    public static int zza(zzdx listener) {
        // Post-increment: the first restart returns 0 and leaves zzafw at 1.
        int i = listener.zzafw;
        listener.zzafw = i + 1;
        return i;
    }

    public static void zza(Animator animator, int repeatCount, @Nullable Runnable runnable) {
        animator.addListener(new zzdx(animator, -1, null));
    }

    public static boolean zzb(zzdx listener) {
        return listener.zzfk();
    }

    private final boolean zzfk() {
        int limit = this.zzafv;
        int completed = this.zzafw;
        // -1 means no repeat limit
        if (limit == -1) {
            return false;
        }
        // The counter is incremented before this check. For example, with a limit of 3 the third
        // frame raises the counter to 3, so no restart happens and the animator runs three times
        // in all.
        return completed >= limit;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // An animator whose latest event was a cancel is not rescheduled, so cancelling ends the
        // loop.
        if (zzb(animator)) {
            return;
        }
        zzdz.zzfl().zza(this.zzafx);
    }
}
