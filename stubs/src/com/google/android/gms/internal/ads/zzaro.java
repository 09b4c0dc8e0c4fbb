// Stand-in for com.google.android.gms.internal.ads.zzaro, the AdMob exception reporter: with no ads service to
// report to, it writes each report to the ads log (play-services-ads, not served here). The ad service here is a
// stand-in: no ad is ever served.
package com.google.android.gms.internal.ads;

public class zzaro {
    public void zza(Thread thread, Throwable error) {
        zza(error, "thread " + thread.getName());
    }

    public void zza(Throwable error, String where) {
        zzbbd.zzd("AdMob exception in " + where, error);
    }
}
