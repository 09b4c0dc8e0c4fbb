// Stand-in for the Cast SDK's internal zzeg (com.google.android.gms.internal.cast, not served): geometry of the
// Cast feature highlight, the distance between two points.
package com.google.android.gms.internal.cast;

public final class zzeg {

    private zzeg() {
    }

    public static float zza(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }
}
