// Stand-in for the Cast SDK's internal zzdk (com.google.android.gms.internal.cast, not served): the client of
// the Cast remote display service, sending its calls through the first commit's zzdr proxy.
package com.google.android.gms.internal.cast;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.logging.Logger;

public class zzdk implements Api.AnyClient {

    private static final Logger LOGGER = new Logger("CastRemoteDisplayClient");

    final Context context;
    private final zzdo service;
    private final BaseImplementation.ResultHolder<Status> endResult;

    /** endResult, if given, is told the status with which the remote display session ends. */
    public zzdk(Context context, IBinder service, BaseImplementation.ResultHolder<Status> endResult) {
        this.context = context;
        this.service = new zzdr(service);
        this.endResult = endResult;
    }

    public static Logger zzfj() {
        return LOGGER;
    }

    public static BaseImplementation.ResultHolder<Status> zzb(zzdk client) {
        return client.endResult;
    }

    /** Ends the remote display session. */
    public void zza(zzdm callbacks) throws RemoteException {
        service.zza(callbacks);
    }

    /** Starts a remote display session of the receiver application. */
    public void zza(zzdm callbacks, zzdq sessionCallbacks, String applicationId) throws RemoteException {
        service.zza(callbacks, new zzdn(this, sessionCallbacks), applicationId, null, null);
    }
}
