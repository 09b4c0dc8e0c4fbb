// Stand-in for the Cast SDK's Cast (com.google.android.gms.cast, play-services-cast, not served): its Listener,
// told by the CastSession when the device's volume or mute state changes.
package com.google.android.gms.cast;

public final class Cast {

    private Cast() {
    }

    /**
     * Only onVolumeChanged is kept here; the Cast SDK's Listener also has callbacks such as
     * onApplicationDisconnected.
     */
    public abstract static class Listener {
        public void onVolumeChanged() {
        }
    }
}
