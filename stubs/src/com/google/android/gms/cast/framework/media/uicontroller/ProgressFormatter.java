// Stand-in for the Cast framework's progress helper of UiMediaController (media.uicontroller, not served):
// the seek bar's range and position for the media of the controller's session, and how times are shown.
package com.google.android.gms.cast.framework.media.uicontroller;

import android.text.format.DateUtils;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public class ProgressFormatter {

    private final UiMediaController controller;

    ProgressFormatter(UiMediaController controller) {
        this.controller = controller;
    }

    public int getMaxProgress() {
        RemoteMediaClient client = controller.getRemoteMediaClient();
        if (client == null || !client.hasMediaSession()) {
            return 1;
        }
        return (int) Math.max(1, Math.min(Integer.MAX_VALUE, client.getStreamDuration()));
    }

    public int getProgress() {
        RemoteMediaClient client = controller.getRemoteMediaClient();
        if (client == null || !client.hasMediaSession()) {
            return 0;
        }
        return (int) Math.min(getMaxProgress(), client.getApproximateStreamPosition());
    }

    /** A live stream that can be seeked shows its live edge. */
    public boolean isLiveSeekable() {
        RemoteMediaClient client = controller.getRemoteMediaClient();
        return client != null && client.isLiveStream() && client.isSeekable();
    }

    public int getLiveEdgeProgress() {
        return getMaxProgress();
    }

    public String formatTime(long timeMs) {
        return DateUtils.formatElapsedTime(timeMs / 1000);
    }
}
