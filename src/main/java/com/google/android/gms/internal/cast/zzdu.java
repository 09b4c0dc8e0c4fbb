/*
 * Animator listener that records, for each animator, whether it was cancelled: start stores false
 * and cancel stores true. zzb therefore reports true only when the latest of these two events was
 * a cancel, and it returns false for an animator never seen.
 */
package com.google.android.gms.internal.cast;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.collection.SimpleArrayMap;

public class zzdu extends AnimatorListenerAdapter {
    public SimpleArrayMap<Animator, Boolean> zzafs;

    public zzdu() {
        this.zzafs = new SimpleArrayMap<>();
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        this.zzafs.put(animator, Boolean.TRUE);
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.zzafs.put(animator, Boolean.FALSE);
    }

    public final boolean zzb(Animator animator) {
        return this.zzafs.containsKey(animator) && this.zzafs.get(animator).booleanValue();
    }
}
