// Stand-in for the Cast SDK's internal zzee (com.google.android.gms.internal.cast, not served): the
// fast-out-slow-in curve of the Cast feature highlight's animations.
package com.google.android.gms.internal.cast;

import android.animation.TimeInterpolator;
import android.view.animation.PathInterpolator;

public final class zzee {

    private zzee() {
    }

    public static TimeInterpolator zzfo() {
        return new PathInterpolator(0.4f, 0f, 0.2f, 1f);
    }
}
