// Stand-in for the Cast SDK's internal zzcf (com.google.android.gms.internal.cast, not served): the expanded
// controller's end text, the duration of what the device plays (none for a live stream).
package com.google.android.gms.internal.cast;

import android.widget.TextView;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.framework.media.uicontroller.ProgressFormatter;
import com.google.android.gms.cast.framework.media.uicontroller.UIController;

public final class zzcf extends UIController {

    private final TextView view;
    private final ProgressFormatter formatter;

    public zzcf(TextView view, ProgressFormatter formatter) {
        this.view = view;
        this.formatter = formatter;
    }

    @Override
    public void onMediaStatusUpdated() {
        RemoteMediaClient client = getRemoteMediaClient();
        boolean known = client != null && client.hasMediaSession() && !client.isLiveStream();
        view.setText(known ? formatter.formatTime(formatter.getMaxProgress()) : "");
    }

    @Override
    public void onSessionEnded() {
        super.onSessionEnded();
        onMediaStatusUpdated();
    }
}
