package com.google.android.gms.internal.cast;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.SeekBar;

import g.b.x0;

import cast.framework.session.e_2;
import k.j.b.c.g.e0.r.k_2;
import k.j.b.c.g.e0.r.n.a;
import k.j.b.c.g.e0.r.n.c_2;
import cast.expanded.j_2;

public final class zzbw extends a implements k_2.e_2 {
    public boolean zzvp = true;
    public final c_2 zzvz;
    public final SeekBar zzxc;
    public final long zzwg;
    public Boolean zzxd;
    public Drawable zzxe = null;


    public zzbw(SeekBar seekBar, long updateIntervalMs, c_2 progressFormatter) {
        this.zzxc = seekBar;
        this.zzwg = updateIntervalMs;
        this.zzvz = progressFormatter;
        seekBar.setEnabled(false);
        zzxe = j_2.d(seekBar);
    }

    @x0
    private final void zzef() {
        k_2 remoteMediaClient = getRemoteMediaClient();
        if (remoteMediaClient == null || !remoteMediaClient.q()) {
            this.zzxc.setMax(this.zzvz.a());
            this.zzxc.setProgress(this.zzvz.f());
            this.zzxc.setEnabled(false);
            return;
        }
        if (this.zzvp) {
            this.zzxc.setMax(this.zzvz.a());
            if (remoteMediaClient.s() && this.zzvz.h()) {
                this.zzxc.setProgress(this.zzvz.j());
            } else {
                this.zzxc.setProgress(this.zzvz.f());
            }
            if (remoteMediaClient.w()) {
                this.zzxc.setEnabled(false);
            } else {
                this.zzxc.setEnabled(true);
            }
            RemoteMediaClientCheck:
            {
                k_2 remoteMediaClient2 = getRemoteMediaClient();
                if (remoteMediaClient2 != null && remoteMediaClient2.q()) {
                    // Swap the thumb and touch handling only when the flag changes.
                    if (!(this.zzxd != null && this.zzxd.booleanValue() == remoteMediaClient2.x())) {
                        this.zzxd = remoteMediaClient2.x();
                        if (this.zzxd.booleanValue()) {
                            if (this.zzxe != null) {
                                this.zzxc.setThumb(this.zzxe);
                            }
                            this.zzxc.setClickable(true);
                            this.zzxc.setOnTouchListener(null);
                            return;
                        }
                        this.zzxc.setThumb(new ColorDrawable(0));
                        this.zzxc.setClickable(false);
                        this.zzxc.setOnTouchListener(new zzbv(this));
                    }
                }
            }
        }
    }

    @Override
    public final void onMediaStatusUpdated() {
        zzef();
    }

    @Override
    public final void onProgressUpdated(long progressMs, long durationMs) {
        zzef();
    }

    @Override
    public final void onSessionConnected(e_2 castSession) {
        super.onSessionConnected(castSession);
        if (getRemoteMediaClient() != null) {
            getRemoteMediaClient().b(this, this.zzwg);
        }
        zzef();
    }

    @Override
    public final void onSessionEnded() {
        if (getRemoteMediaClient() != null) {
            getRemoteMediaClient().b0(this);
        }
        super.onSessionEnded();
        zzef();
    }

    public final void zzj(boolean attached) {
        this.zzvp = attached;
    }

}
