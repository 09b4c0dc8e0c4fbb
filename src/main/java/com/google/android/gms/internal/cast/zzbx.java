package com.google.android.gms.internal.cast;

import android.view.View;

import cast.framework.session.e_2;
import k.j.b.c.g.e0.r.k_2;
import k.j.b.c.g.e0.r.n.a;
import k.j.b.c.g.x;

public final class zzbx extends a {
    public final View view;
    public final int zzxf;

    public zzbx(View view, int hiddenVisibility) {
        this.view = view;
        this.zzxf = hiddenVisibility;
        this.view.setEnabled(false);
    }

    // Shown only when the queue can move to a previous item.
    private final void zzeg() {
        k_2 remoteMediaClient = getRemoteMediaClient();
        boolean visible = false;
        if (remoteMediaClient != null && remoteMediaClient.q()) {
            x mediaStatus = remoteMediaClient.l();
            if (mediaStatus.z2(128)) {
                visible = true;
            } else if (mediaStatus.t2() != 0) {
                visible = true;
            } else {
                Integer behavior = mediaStatus.d2(mediaStatus.w1());
                if (behavior != null && behavior.intValue() > 0) {
                    visible = true;
                }
            }
            if (visible && !remoteMediaClient.w()) {
                this.view.setVisibility(0);
                this.view.setEnabled(true);
                return;
            }
        }
        this.view.setVisibility(this.zzxf);
        this.view.setEnabled(false);
    }

    @Override
    public final void onMediaStatusUpdated() {
        zzeg();
    }

    @Override
    public final void onSendingRemoteMediaRequest() {
        this.view.setEnabled(false);
    }

    @Override
    public final void onSessionConnected(e_2 castSession) {
        super.onSessionConnected(castSession);
        zzeg();
    }

    @Override
    public final void onSessionEnded() {
        this.view.setEnabled(false);
        super.onSessionEnded();
    }
}
