/*
 * Cast listener that refreshes a zzbp mute button whenever the session reports a volume change.
 */
package com.google.android.gms.internal.cast;

import com.google.android.gms.cast.Cast;

public final class zzbs extends Cast.Listener {
    public final zzbp zzxa;

    public zzbs(zzbp controller) {
        this.zzxa = controller;
    }

    @Override
    public final void onVolumeChanged() {
        this.zzxa.zzeb();
    }
}
