/*
 * Shows a previous-item view only when the remote queue can go back and no ad is playing.
 * Otherwise it applies the visibility value the caller passed and disables the view. The check
 * reruns on each status update and on connect. The view is disabled while a request is being sent
 * and after the session ends.
 */
package com.google.android.gms.internal.cast;

import android.view.View;

import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.framework.media.uicontroller.UIController;

public final class zzbx extends UIController {
    public final View view;
    public final int zzxf;

    public zzbx(View view, int hiddenVisibility) {
        this.view = view;
        this.zzxf = hiddenVisibility;
        this.view.setEnabled(false);
    }

    // Shown only when the queue can move to a previous item.
    private final void zzeg() {
        RemoteMediaClient remoteMediaClient = getRemoteMediaClient();
        boolean visible = false;
        if (remoteMediaClient != null && remoteMediaClient.hasMediaSession()) {
            MediaStatus mediaStatus = remoteMediaClient.getMediaStatus();
            // Any one of three tests suffices: the receiver supports command 128, a repeat mode
            // other than 0 is set, or the current item is not the first.
            if (mediaStatus.isMediaCommandSupported(128)) {
                visible = true;
            } else if (mediaStatus.getQueueRepeatMode() != 0) {
                visible = true;
            } else {
                Integer behavior = mediaStatus.getIndexById(mediaStatus.getCurrentItemId());
                // Example: index 0 has no previous item and fails, index 2 passes, and a null
                // index also leaves the view hidden.
                if (behavior != null && behavior.intValue() > 0) {
                    visible = true;
                }
            }
            if (visible && !remoteMediaClient.isPlayingAd()) {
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
        // Only disables; the next status update through zzeg decides whether to re-enable it.
        this.view.setEnabled(false);
    }

    @Override
    public final void onSessionConnected(CastSession castSession) {
        super.onSessionConnected(castSession);
        zzeg();
    }

    @Override
    public final void onSessionEnded() {
        this.view.setEnabled(false);
        super.onSessionEnded();
    }
}
