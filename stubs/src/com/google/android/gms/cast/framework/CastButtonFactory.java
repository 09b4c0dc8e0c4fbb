// Stand-in for the Cast framework's CastButtonFactory (com.google.android.gms.cast.framework, not served):
// enables a MediaRouteButton when Cast is set up for the app (the CastContext can be made).
package com.google.android.gms.cast.framework;

import android.content.Context;

import androidx.mediarouter.app.MediaRouteButton;

public final class CastButtonFactory {

    private CastButtonFactory() {
    }

    public static void setUpMediaRouteButton(Context context, MediaRouteButton mediaRouteButton) {
        if (mediaRouteButton == null) {
            return;
        }
        try {
            CastContext.getSharedInstance(context);
            mediaRouteButton.setEnabled(true);
        } catch (IllegalStateException e) {
            mediaRouteButton.setEnabled(false);
        }
    }
}
