/*
 * Cache entry pairing a zzasu with the wall-clock time in milliseconds at creation, which zzasz
 * compares against an expiry interval.
 */
package com.google.android.gms.internal.ads;

import com.google.android.gms.common.util.DefaultClock;

public final class zzasy {
    public final zzasu zzdus;
    public final long zzdur = DefaultClock.getInstance().currentTimeMillis();

    public zzasy(zzasw infoCache, zzasu adInfo) {
        this.zzdus = adInfo;
    }
}
