package com.google.android.gms.internal.cast;

import android.widget.TextView;

import com.google.android.gms.cast.MediaInfo;

import java.util.ArrayList;
import java.util.List;

import k.j.b.c.g.e0.r.k_2;
import k.j.b.c.g.e0.r.n.a;
import k.j.b.c.g.s_2;

public final class zzbq extends a {

    public final TextView zzwn;
    public final List<String> zzwo;
    public zzbq(TextView textView, List<String> keys) {
        this.zzwo = new ArrayList<>();
        this.zzwn = textView;
        this.zzwo.addAll(keys);

    }

    @Override
    public final void onMediaStatusUpdated() {
        k_2 client = getRemoteMediaClient();
        if (client == null || !client.q()) {
            return;
        }
        MediaInfo mediaInfo = client.l().j2();
        if (mediaInfo == null) {
            return;
        }

        s_2 metadata = mediaInfo.e2();
        if (metadata == null) {
            return;
        }
        // Shows the value of the first key the metadata contains.
        for (String key : zzwo) {
            if (metadata.X0(key)) {
                zzwn.setText(metadata.i2(key));
                return;
            }
        }
        zzwn.setText("");
    }


}
