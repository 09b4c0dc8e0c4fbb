/*
 * On each status update, puts the subtitle that MetadataUtils finds in the current media's
 * metadata into a TextView. It does not check for a media session. When there is no client, media
 * info, metadata or subtitle, it leaves the existing text in place.
 */
package com.google.android.gms.internal.cast;

import android.widget.TextView;

import com.google.android.gms.cast.MediaInfo;

import androidx.annotation.NonNull;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.framework.media.images.MetadataUtils;
import com.google.android.gms.cast.framework.media.uicontroller.UIController;

public final class zzca extends UIController {

    public final TextView zzxj;

    public zzca(@NonNull TextView textView) {
        this.zzxj = textView;
    }

    @Override
    public final void onMediaStatusUpdated() {
        RemoteMediaClient client = getRemoteMediaClient();
        if (client == null) {
            return;
        }
        MediaInfo mediaInfo = client.getMediaInfo();
        if (mediaInfo == null) {
            return;
        }

        MediaMetadata metadata = mediaInfo.getMetadata();
        if (metadata == null) {
            return;
        }

        final String title = MetadataUtils.getSubtitle(metadata);
        if (title != null) {
            this.zzxj.setText(title);
        }
    }
}
