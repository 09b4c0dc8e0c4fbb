// Stand-in for the Cast SDK's internal zzcg (com.google.android.gms.internal.cast, not served): the expanded
// controller's start text, the position the device has reached.
package com.google.android.gms.internal.cast;

import android.widget.TextView;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.framework.media.uicontroller.ProgressFormatter;
import com.google.android.gms.cast.framework.media.uicontroller.UIController;

public final class zzcg extends UIController implements RemoteMediaClient.ProgressListener {

    private final TextView view;
    private final ProgressFormatter formatter;

    public zzcg(TextView view, ProgressFormatter formatter) {
        this.view = view;
        this.formatter = formatter;
    }

    @Override
    public void onSessionConnected(CastSession castSession) {
        super.onSessionConnected(castSession);
        if (getRemoteMediaClient() != null) {
            getRemoteMediaClient().addProgressListener(this, 1000);
        }
    }

    @Override
    public void onSessionEnded() {
        if (getRemoteMediaClient() != null) {
            getRemoteMediaClient().removeProgressListener(this);
        }
        super.onSessionEnded();
        onMediaStatusUpdated();
    }

    @Override
    public void onProgressUpdated(long progressMs, long durationMs) {
        onMediaStatusUpdated();
    }

    @Override
    public void onMediaStatusUpdated() {
        RemoteMediaClient client = getRemoteMediaClient();
        view.setText(client == null || !client.hasMediaSession() ? "" : formatter.formatTime(formatter.getProgress()));
    }
}
