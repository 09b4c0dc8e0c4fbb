// Stand-in for com.google.android.gms.internal.ads.zzavy, a listener of the ad state (play-services-ads, not served
// here). The ad service here is a stand-in: no ad is ever served.
package com.google.android.gms.internal.ads;

public interface zzavy {
    void zza(zzqr value);
}
