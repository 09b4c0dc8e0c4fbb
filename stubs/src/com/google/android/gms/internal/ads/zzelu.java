// Stand-in for com.google.android.gms.internal.ads.zzelu, the checks of the ads client's dependency graph
// (play-services-ads, not served here). The ad service here is a stand-in: no ad is ever served.
package com.google.android.gms.internal.ads;

public final class zzelu {
    /** The value, which a provider may not give as null. */
    public static <T> T zza(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
