/*
 * Base class for the remote-display API operations. It binds to the Api key returned by zzdb.zzc,
 * casts the connected client to zzdk in doExecute and hands it to zza, which subclasses override
 * to make the remote call. Callbacks such as zzdj complete the operation through setResult, and a
 * failure yields a zzdi that holds the failed status.
 */
package com.google.android.gms.internal.cast;

import android.os.RemoteException;

import androidx.annotation.VisibleForTesting;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;

@VisibleForTesting
public class zzdh extends BaseImplementation.ApiMethodImpl {
    public final zzdb zzafk;

    public zzdh(zzdb remoteDisplayManager, GoogleApiClient googleApiClient) {
        super(zzdb.zzc(remoteDisplayManager), googleApiClient);
        this.zzafk = remoteDisplayManager;
    }

    @Override
    public Result createFailedResult(Status status) {
        return new zzdi(status);
    }

    @Override
    @VisibleForTesting
    public void doExecute(Api.AnyClient client) throws RemoteException {
        zza((zzdk) client);
    }

    @Override
    @KeepForSdk
    public void setResult(Object obj) {
        super.setResult((Result) obj);
    }

    /**
     * Empty by default, so an operation that does not override it sends nothing to the service.
     */
    @VisibleForTesting
    public void zza(zzdk remoteDisplayServiceClient) throws RemoteException {
    }
}
