/*
 * Client proxy for the reconnection service. onCreate and onDestroy send empty requests with codes
 * 1 and 4 through zzb. bind and onStartCommand send the intent through zza with codes 3 and 2 and
 * read a result from the reply.
 */
package cast.framework.session;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.cast.zzb;
import com.google.android.gms.internal.cast.zzd;

public final class ReconnectionServiceProxy extends zzb implements ReconnectionService {

    public ReconnectionServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.cast.framework.IReconnectionService");
    }

    @Override
    public final IBinder bind(Intent intent) throws RemoteException {
        Parcel data = zza();
        zzd.zza(data, intent);
        Parcel reply = zza(3, data);
        IBinder readStrongBinder = reply.readStrongBinder();
        reply.recycle();
        return readStrongBinder;
    }

    @Override
    public final int onStartCommand(Intent intent, int i, int i2) throws RemoteException {
        Parcel data = zza();
        zzd.zza(data, intent);
        // The two ints follow the intent in argument order, and the reply holds a single int that
        // is returned as is.
        data.writeInt(i);
        data.writeInt(i2);
        Parcel reply = zza(2, data);
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    @Override
    public final void onCreate() throws RemoteException {
        zzb(1, zza());
    }

    @Override
    public final void onDestroy() throws RemoteException {
        zzb(4, zza());
    }

}
