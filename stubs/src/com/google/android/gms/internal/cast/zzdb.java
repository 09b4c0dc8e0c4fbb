// Stand-in for the Cast SDK's internal zzdb (com.google.android.gms.internal.cast, not served): the Cast remote
// display API, which owns the session callbacks (the first commit's zzdd) and the virtual display they end.
package com.google.android.gms.internal.cast;

import android.hardware.display.VirtualDisplay;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.logging.Logger;

public class zzdb {

    private static final Logger LOGGER = new Logger("CastRemoteDisplayApiImpl");

    private final Api<?> api;
    private final zzdq sessionCallbacks = new zzdd(this);
    VirtualDisplay virtualDisplay;

    public zzdb(Api<?> api) {
        this.api = api;
    }

    public static Logger zzfj() {
        return LOGGER;
    }

    /** Releases the virtual display of the remote display session, if one was made. */
    public static void zza(zzdb remoteDisplay) {
        if (remoteDisplay.virtualDisplay != null) {
            remoteDisplay.virtualDisplay.release();
            remoteDisplay.virtualDisplay = null;
        }
    }

    public static zzdq zzb(zzdb remoteDisplay) {
        return remoteDisplay.sessionCallbacks;
    }

    public static Api<?> zzc(zzdb remoteDisplay) {
        return remoteDisplay.api;
    }
}
