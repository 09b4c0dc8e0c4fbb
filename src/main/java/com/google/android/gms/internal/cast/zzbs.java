package com.google.android.gms.internal.cast;

import k.j.b.c.g.e_2;

public final class zzbs extends e_2.d_2 {
    public final zzbp zzxa;

    public zzbs(zzbp controller) {
        this.zzxa = controller;
    }

    @Override
    public final void onVolumeChanged() {
        this.zzxa.zzeb();
    }
}
