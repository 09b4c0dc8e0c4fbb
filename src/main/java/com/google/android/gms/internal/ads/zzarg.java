package com.google.android.gms.internal.ads;

import android.os.Bundle;

import k.j.b.c.b.l0.b;
import k.j.b.c.b.l0.c_2;

public final class zzarg extends zzaws {

    public final c_2 zzdpf;

    public zzarg(zzarh listener, c_2 callback) {
        this.zzdpf = callback;
    }

    @Override
    public void onError(String errorMessage) {
        zzdpf.a(errorMessage);
    }

    @Override
    public void zza(String adUnitId, String requestId, Bundle extras) {
        b event = new b(new zzzb(adUnitId, extras));
        zzwe.zzpy().put(event, requestId);
        zzdpf.b(event);
    }

    @Override
    public void zzk(String adUnitId, String requestId) {
        b event = new b(new zzzb(adUnitId, null));
        zzwe.zzpy().put(event, requestId);
        zzdpf.b(event);
    }
}
