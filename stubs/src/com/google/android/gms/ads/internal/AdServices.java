// Stand-in for the ads SDK's holder of its shared services (k.j.b.c.b.i0.q_2 in the first commit): the exception
// reporter (play-services-ads, not served here). The ad service here is a stand-in: no ad is ever served.
package com.google.android.gms.ads.internal;

import com.google.android.gms.internal.ads.zzaro;

public final class AdServices {
    private static final zzaro exceptionReporter = new zzaro();

    public static zzaro exceptionReporter() {
        return exceptionReporter;
    }
}
