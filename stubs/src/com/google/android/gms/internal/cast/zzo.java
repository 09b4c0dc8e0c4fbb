// Stand-in for the Cast SDK's internal zzo (com.google.android.gms.internal.cast, not served): logs the use of a
// Cast framework feature (there is no Cast analytics service here).
package com.google.android.gms.internal.cast;

import android.util.Log;

public final class zzo {

    private zzo() {
    }

    public static void zza(zzkj feature) {
        Log.d("CastFeatureUsage", feature.name());
    }
}
