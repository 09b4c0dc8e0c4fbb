/*
 * Fills a TextView with a metadata string for the current media. On each status update it walks
 * the keys in order and shows the value of the first key present, or an empty string if none is
 * present. With no client, no media session, no media info or no metadata, the text is left as it
 * was.
 */
package com.google.android.gms.internal.cast;

import android.widget.TextView;

import com.google.android.gms.cast.MediaInfo;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.framework.media.uicontroller.UIController;

public final class zzbq extends UIController {

    public final TextView zzwn;
    public final List<String> zzwo;
    public zzbq(TextView textView, List<String> keys) {
        // The keys are copied into this controller's own list, so later changes to the caller's
        // list do not reach it.
        this.zzwo = new ArrayList<>();
        this.zzwn = textView;
        this.zzwo.addAll(keys);

    }

    @Override
    public final void onMediaStatusUpdated() {
        RemoteMediaClient client = getRemoteMediaClient();
        if (client == null || !client.hasMediaSession()) {
            return;
        }
        MediaInfo mediaInfo = client.getMediaStatus().getMediaInfo();
        if (mediaInfo == null) {
            return;
        }

        MediaMetadata metadata = mediaInfo.getMetadata();
        if (metadata == null) {
            return;
        }
        // Shows the value of the first key the metadata contains.
        for (String key : zzwo) {
            if (metadata.containsKey(key)) {
                zzwn.setText(metadata.getString(key));
                return;
            }
        }
        zzwn.setText("");
    }


}
