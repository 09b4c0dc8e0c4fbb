/*
 * Session callback that, when the remote session ends, logs, forwards the status code to the
 * optional zzdq callbacks and then completes any result holder that zzdk.zzb returns for the
 * client with a Status built from the same code.
 */
package com.google.android.gms.internal.cast;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class zzdn extends zzdt {
    public final zzdk zzafq;
    public final zzdq zzafp;

    public zzdn(zzdk remoteDisplayServiceClient, zzdq remoteDisplaySessionCallbacks) {
        this.zzafq = remoteDisplayServiceClient;
        this.zzafp = remoteDisplaySessionCallbacks;
    }

    @Override
    public final void zzac(int statusCode) throws RemoteException {
        zzdk.zzfj().d("onRemoteDisplayEnded");
        zzdq remoteDisplaySessionCallbacks = this.zzafp;
        // The session callbacks may be null; in that case only the pending result is completed.
        if (remoteDisplaySessionCallbacks != null) {
            remoteDisplaySessionCallbacks.zzac(statusCode);
        }
        if (zzdk.zzb(this.zzafq) != null) {
            zzdk.zzb(this.zzafq).setResult(new Status(statusCode));
        }
    }
}
