package com.google.android.gms.internal.cast;

import android.text.format.DateUtils;
import android.widget.TextView;

import cast.framework.session.e_2;
import k.j.b.c.g.e0.r.k_2;

public final class zzcc extends zzcb implements k_2.e_2 {

    public final String zzxk;
    public final TextView zzxg;
    public boolean zzvp = true;
    public final long zzwg;

    public zzcc(TextView elapsedView, long updateIntervalMs, String emptyText) {
        this.zzxg = elapsedView;
        this.zzwg = updateIntervalMs;
        this.zzxk = emptyText;
    }

    @Override
    public final void zzg(long progressMs) {
        this.zzxg.setText(DateUtils.formatElapsedTime(progressMs / 1000));
    }

    @Override
    public final void zzj(boolean attached) {
        this.zzvp = attached;
    }

    @Override
    public final boolean isAttached() {
        return this.zzvp;
    }

    @Override
    public final void onProgressUpdated(long progressMs, long durationMs) {
        if (isAttached()) {
            long stamp = progressMs;
            // -1000 stands for a missing position; the second value is shown instead.
            if (progressMs == -1000) {
                stamp = durationMs;
            }
            zzg(stamp);
        }
    }

    @Override
    public final void onSessionConnected(e_2 castSession) {
        super.onSessionConnected(castSession);
        k_2 client = getRemoteMediaClient();
        if (client != null) {
            client.b(this, this.zzwg);
            if (client.q()) {
                zzxg.setText(DateUtils.formatElapsedTime(client.f() / 1000));
            } else {
                zzxg.setText(zzxk);
            }
        }
    }

    @Override
    public final void onSessionEnded() {
        this.zzxg.setText(zzxk);
        if (getRemoteMediaClient() != null) {
            getRemoteMediaClient().b0(this);
        }
        super.onSessionEnded();
    }

}
