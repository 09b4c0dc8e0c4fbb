// Stand-in for the Cast SDK's CastDevice (com.google.android.gms.cast, play-services-cast, not served):
// the receiver device a Cast session is connected to.
package com.google.android.gms.cast;

public class CastDevice {

    private final String friendlyName;

    public CastDevice(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    public String getFriendlyName() {
        return friendlyName;
    }
}
