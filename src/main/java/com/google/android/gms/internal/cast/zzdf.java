/*
 * Remote-display operation that registers a zzdj callback through the client's one-argument zza.
 * That callback later completes this operation with Status.g0 on disconnect or Status.i0 on error.
 */
package com.google.android.gms.internal.cast;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public final class zzdf extends zzdh {
    public zzdf(zzdb remoteDisplayManager, GoogleApiClient googleApiClient) {
        super(remoteDisplayManager, googleApiClient);
    }

    @Override
    public final void doExecute(Api.AnyClient client) throws RemoteException {
        zza((zzdk) client);
    }

    @Override
    public final void zza(zzdk remoteDisplayServiceClient) throws RemoteException {
        remoteDisplayServiceClient.zza(new zzdj(this));
    }
}
