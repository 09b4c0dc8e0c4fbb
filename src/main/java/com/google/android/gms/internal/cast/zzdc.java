/*
 * Remote-display operation that, when executed, calls the service client's three-argument zza with
 * a zzdg callback bound to this operation and client, a value that zzdb.zzb derives from the
 * owning zzdb, and the application id given at construction.
 */
package com.google.android.gms.internal.cast;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public final class zzdc extends zzdh {
    public final String zzafj;
    public final zzdb zzafk;

    public zzdc(zzdb remoteDisplayClient, GoogleApiClient googleApiClient, String applicationId) {
        super(remoteDisplayClient, googleApiClient);
        this.zzafk = remoteDisplayClient;
        this.zzafj = applicationId;
    }

    @Override
    public final void doExecute(Api.AnyClient client) throws RemoteException {
        // The client is cast to zzdk here, so any other client type throws ClassCastException
        // before a remote call is made.
        zza((zzdk) client);
    }

    @Override
    public final void zza(zzdk remoteDisplayServiceClient) throws RemoteException {
        remoteDisplayServiceClient.zza(new zzdg(this, remoteDisplayServiceClient), zzdb.zzb(this.zzafk), this.zzafj);
    }
}
