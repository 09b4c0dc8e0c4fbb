/*
 * Session result pairing a Status with a presentation Display. The Display constructor fixes the
 * status to Status.g0. The Status constructor leaves the display null, so callers check the status
 * before using getPresentationDisplay.
 */
package com.google.android.gms.internal.cast;

import android.view.Display;

import com.google.android.gms.common.api.Status;

import com.google.android.gms.cast.CastRemoteDisplay;

public final class zzdi implements CastRemoteDisplay.CastRemoteDisplaySessionResult {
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
