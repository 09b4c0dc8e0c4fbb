package cast.framework.session;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.cast.zzb;

import lib.play.services.core.wrapper.ObjectWrapper;

public final class DiscoveryManagerProxy extends zzb implements DiscoveryManager {

    public DiscoveryManagerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.cast.framework.IDiscoveryManager");
    }

    @Override
    public final ObjectWrapper getDiscoveryView() throws RemoteException {
        Parcel reply = zza(5, zza());
        ObjectWrapper asInterface = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return asInterface;
    }

}
