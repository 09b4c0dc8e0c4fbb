package com.google.android.gms.internal.ads;

import android.net.Uri;

import java.util.List;

import k.j.b.c.b.l0.e_2;

public final class zzarl extends zzarf {
    public final e_2 zzdpl;

    public zzarl(zzarj owner, e_2 listener) {
        this.zzdpl = listener;
    }

    @Override
    public void onError(String errorMessage) {
        zzdpl.a(errorMessage);
    }

    // Only the first URI of the list is passed on.
    @Override
    public void onSuccess(List<Uri> successList) {
        zzdpl.b(successList.get(0));
    }
}
