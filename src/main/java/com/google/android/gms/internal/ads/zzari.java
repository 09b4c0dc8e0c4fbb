package com.google.android.gms.internal.ads;

import android.net.Uri;

import java.util.List;

import k.j.b.c.b.l0.f_2;

public final class zzari extends zzarf {
    public final f_2 zzdpi;

    public zzari(zzarj listener, f_2 callback) {
        this.zzdpi = callback;
    }

    @Override
    public void onError(String errorMessage) {
        zzdpi.a(errorMessage);
    }

    @Override
    public void onSuccess(List<Uri> successList) {
        zzdpi.b(successList);
    }
}
