// Stand-in for the Cast SDK's internal zzch (com.google.android.gms.internal.cast, not served): the expanded
// controller's live indicators, shown while the device plays a live stream.
package com.google.android.gms.internal.cast;

import android.view.View;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.framework.media.uicontroller.ProgressFormatter;
import com.google.android.gms.cast.framework.media.uicontroller.UIController;

public final class zzch extends UIController {

    private final View view;

    public zzch(View view, ProgressFormatter formatter) {
        this.view = view;
    }

    @Override
    public void onMediaStatusUpdated() {
        RemoteMediaClient client = getRemoteMediaClient();
        view.setVisibility(client != null && client.hasMediaSession() && client.isLiveStream() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onSessionEnded() {
        super.onSessionEnded();
        onMediaStatusUpdated();
    }
}
