/*
 * Uncaught-exception handler that passes each thread and throwable to zzdps.zza, then forwards
 * them to the handler it wraps, so reporting never stops the usual handling.
 */
package com.google.android.gms.internal.ads;

public final class zzart implements Thread.UncaughtExceptionHandler {

    public final zzaro zzdps;
    public final Thread.UncaughtExceptionHandler zzdpu;

    public zzart(zzaro reporter, Thread.UncaughtExceptionHandler delegate) {
        this.zzdps = reporter;
        this.zzdpu = delegate;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        try {
            zzdps.zza(t, e);
        } catch (Throwable throwable) {
            // Errors from the reporter are logged and dropped, so the original throwable is what
            // reaches the delegate.
            zzbbd.zzfc("AdMob exception reporter failed reporting the exception.");
        } finally {
            // A null delegate means there was no earlier handler, and handling ends after
            // reporting.
            if (null != zzdpu) {
                zzdpu.uncaughtException(t, e);
            }
        }
    }
}
