package com.google.android.gms.internal.cast;

import k.j.b.c.g.e0.r.n.a;

public abstract class zzcb extends a {
    public boolean zzvp = true;

    public boolean isAttached() {
        return this.zzvp;
    }

    public abstract void zzg(long progress);

    public void zzj(boolean attached) {
        this.zzvp = attached;
    }
}
