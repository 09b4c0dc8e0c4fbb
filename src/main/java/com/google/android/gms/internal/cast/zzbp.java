package com.google.android.gms.internal.cast;

import android.content.Context;
import android.widget.ImageView;

import cast.framework.session.c_2;
import cast.framework.session.l_2;
import k.j.b.c.g.e0.r.k_2;
import k.j.b.c.g.e0.r.n.a;
import k.j.b.c.g.e_2;

public final class zzbp extends a {
    public final ImageView zzwh;
    public final String zzwp;
    public final Context zzkh;
    public final String zzwq;
    public e_2.d_2 zzam;
    public zzbp(ImageView imageView, Context ctx) {
        this.zzwh = imageView;
        this.zzkh = ctx.getApplicationContext();
        this.zzwp = zzkh.getString(l_2.i_2.cast_mute);
        this.zzwq = zzkh.getString(l_2.i_2.cast_unmute);
        this.zzwh.setEnabled(false);
        this.zzam = null;
    }


    // Reflects the current session's mute state on the button.
    public final void zzeb() {
        k.j.b.c.g.e0.e_2 s = c_2.j(zzkh).h().f();
        if (s != null && s.e()) {
            k_2 remoteMediaClient = getRemoteMediaClient();
            if (remoteMediaClient != null && remoteMediaClient.q()) {
                zzwh.setEnabled(true);
            } else {
                zzwh.setEnabled(false);
            }
            boolean isMute = s.E();
            zzwh.setSelected(isMute);
            zzwh.setContentDescription(isMute ? zzwq : zzwp);
        } else {
            zzwh.setEnabled(false);
        }
    }

    @Override
    public final void onMediaStatusUpdated() {
        zzeb();
    }

    @Override
    public final void onSendingRemoteMediaRequest() {
        zzwh.setEnabled(false);
    }

    @Override
    public final void onSessionConnected(k.j.b.c.g.e0.e_2 castSession) {
        if (this.zzam == null) {
            this.zzam = new zzbs(this);
        }
        super.onSessionConnected(castSession);
        castSession.v(this.zzam);
        zzeb();
    }

    @Override
    public final void onSessionEnded() {
        zzwh.setEnabled(false);
        c_2 ctx = c_2.j(zzkh);
        k.j.b.c.g.e0.e_2 s = ctx.h().f();
        if (s != null && zzam != null) {
            s.F(zzam);
        }
        super.onSessionEnded();
    }


}
