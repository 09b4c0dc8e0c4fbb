/*
 * Handler subclass that adds only a static zzdv field, shared by every instance.
 */
package com.google.android.gms.internal.cast;

import android.os.Handler;
import android.os.Looper;

public final class zzds extends Handler {
    public static zzdv zzafr;

    public zzds() {
    }

    public zzds(Looper looper) {
        super(looper);
    }
}
