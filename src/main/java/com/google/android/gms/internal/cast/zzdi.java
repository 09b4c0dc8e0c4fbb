package com.google.android.gms.internal.cast;

import android.view.Display;

import com.google.android.gms.common.api.Status;

import k.j.b.c.g.h_2;

public final class zzdi implements h_2.c_2 {
    public final Status zzjs;
    public final Display zzcf;

    public zzdi(Display display) {
        this.zzjs = Status.g0;
        this.zzcf = display;
    }

    public zzdi(Status status) {
        this.zzjs = status;
        this.zzcf = null;
    }

    @Override
    public final Display getPresentationDisplay() {
        return this.zzcf;
    }

    @Override
    public final Status getStatus() {
        return this.zzjs;
    }
}
