/*
 * Uncaught-exception handler that first passes the thread and throwable to zzdps.zza, then always
 * hands them on to the previously installed handler, if there is one.
 */
package com.google.android.gms.internal.ads;

public final class zzarq implements Thread.UncaughtExceptionHandler {
    public final zzaro zzdps;
    public final Thread.UncaughtExceptionHandler zzdpr;

    public zzarq(zzaro reporter, Thread.UncaughtExceptionHandler delegate) {
        this.zzdps = reporter;
        this.zzdpr = delegate;
    }

    @Override
    public final void uncaughtException(Thread t, Throwable e) {
        try {
            zzdps.zza(t, e);
        } catch (Throwable throwable) {
            // A failure while reporting is only logged, so it cannot replace the original
            // exception.
            zzbbd.zzfc("AdMob exception reporter failed reporting the exception.");
        } finally {
            // Runs in finally, so the delegate sees the original exception whether reporting
            // succeeded or threw.
            if (zzdpr != null) {
                zzdpr.uncaughtException(t, e);
            }
        }
    }
}
