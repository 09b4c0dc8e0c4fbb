package com.google.android.gms.internal.cast;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import g.b.h0;

import cast.framework.session.e_2;
import cast.framework.session.l_2;
import k.j.b.c.g.e0.r.k_2;
import k.j.b.c.g.e0.r.n.a;
import k.j.b.c.h.d0.v_2;

public final class zzbr extends a {
    public final ImageView zzwh;
    public final View zzwr;
    public final Drawable zzwt;
    public final Drawable zzwv;
    public final Drawable zzwx;
    public final String zzwu;
    public final String zzww;
    public final String zzwy;
    public final boolean zzws;
    public boolean zzwz;

    public zzbr(@h0 ImageView imageView, Context context, @h0 Drawable playDrw, @h0 Drawable pauseDrw, Drawable stopDrw, View progressView, boolean hideWhenDisabled) {
        this.zzwz = false;
        this.zzwh = imageView;
        this.zzwt = playDrw;
        this.zzwv = pauseDrw;
        this.zzwx = stopDrw != null ? stopDrw : pauseDrw;
        this.zzwu = context.getString(l_2.i_2.cast_play);
        this.zzww = context.getString(l_2.i_2.cast_pause);
        this.zzwy = context.getString(l_2.i_2.cast_stop);
        this.zzwr = progressView;
        this.zzws = hideWhenDisabled;
        this.zzwh.setEnabled(false);
    }

    private final void zza(Drawable drawable, String description) {
        boolean accessibilityFocused = !drawable.equals(this.zzwh.getDrawable());
        this.zzwh.setImageDrawable(drawable);
        this.zzwh.setContentDescription(description);
        this.zzwh.setVisibility(0);
        this.zzwh.setEnabled(true);
        if (this.zzwr != null) {
            this.zzwr.setVisibility(8);
        }
        if (accessibilityFocused && this.zzwz) {
            this.zzwh.sendAccessibilityEvent(8);
        }
    }

    private final void zzeb() {
        k_2 client = getRemoteMediaClient();
        if (client == null || !client.q()) {
            this.zzwh.setEnabled(false);
            return;
        }
        if (client.u()) {
            zza(this.zzwt, this.zzwu);
        } else if (client.v()) {
            if (client.s()) {
                zza(this.zzwx, this.zzwy);
            } else {
                zza(this.zzwv, this.zzww);
            }
        } else if (client.r()) {
            zzi(false);
        } else if (client.t()) {
            zzi(true);
        }
    }

    // Shows the progress view in place of the button.
    @TargetApi(21)
    private final void zzi(boolean isLoading) {
        if (v_2.j()) {
            this.zzwz = this.zzwh.isAccessibilityFocused();
        }
        if (this.zzwr != null) {
            this.zzwr.setVisibility(0);
            if (this.zzwz) {
                this.zzwr.sendAccessibilityEvent(8);
            }
        }
        this.zzwh.setVisibility(this.zzws ? 4 : 0);
        this.zzwh.setEnabled(!isLoading);
    }

    @Override
    public final void onMediaStatusUpdated() {
        zzeb();
    }

    @Override
    public final void onSendingRemoteMediaRequest() {
        zzi(true);
    }

    @Override
    public final void onSessionConnected(e_2 castSession) {
        super.onSessionConnected(castSession);
        zzeb();
    }

    @Override
    public final void onSessionEnded() {
        this.zzwh.setEnabled(false);
        super.onSessionEnded();
    }
}
