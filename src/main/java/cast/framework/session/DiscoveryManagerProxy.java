/*
 * Client proxy for the discovery manager: it sends an empty request with code 5 and turns the
 * returned strong binder into an IObjectWrapper.
 */
package cast.framework.session;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.cast.zzb;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class DiscoveryManagerProxy extends zzb implements DiscoveryManager {

    public DiscoveryManagerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.cast.framework.IDiscoveryManager");
    }

    @Override
    public final IObjectWrapper getDiscoveryView() throws RemoteException {
        Parcel reply = zza(5, zza());
        IObjectWrapper asInterface = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        // The reply parcel is recycled only after the binder has been read out of it.
        reply.recycle();
        return asInterface;
    }

}
