package com.google.android.gms.internal.ads;

import k.j.b.c.b.i0.q_2;

public final class zzasy {
    public final zzasu zzdus;
    public final long zzdur = q_2.j().a();

    public zzasy(zzasw infoCache, zzasu adInfo) {
        this.zzdus = adInfo;
    }
}
