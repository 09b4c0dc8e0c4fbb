package com.google.android.gms.internal.cast;

import android.widget.TextView;

import com.google.android.gms.cast.MediaInfo;

import g.b.h0;

import k.j.b.c.g.e0.r.k_2;
import k.j.b.c.g.e0.r.m.p_2;
import k.j.b.c.g.e0.r.n.a;
import k.j.b.c.g.s_2;

public final class zzca extends a {

    public final TextView zzxj;

    public zzca(@h0 TextView textView) {
        this.zzxj = textView;
    }

    @Override
    public final void onMediaStatusUpdated() {
        k_2 client = getRemoteMediaClient();
        if (client == null) {
            return;
        }
        MediaInfo mediaInfo = client.j();
        if (mediaInfo == null) {
            return;
        }

        s_2 metadata = mediaInfo.e2();
        if (metadata == null) {
            return;
        }

        final String title = p_2.a(metadata);
        if (title != null) {
            this.zzxj.setText(title);
        }
    }
}
