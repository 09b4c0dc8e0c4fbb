/*
 * Client proxy for a remote session. Every query sends an empty request through zza with its own
 * code and reads one value from the reply. Every setter writes one argument and sends it through
 * zzb without reading a reply. Codes run 1 to 3 for the device, device id and session id, 5 to 10
 * for the state flags, and 11 to 16 for the setters.
 */
package cast.framework.session;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.cast.zzb;
import com.google.android.gms.internal.cast.zzd;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class SessionProxy extends zzb implements Session2 {

    public SessionProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.cast.framework.ISession");
    }

    @Override
    public final boolean isResumable() throws RemoteException {
        Parcel reply = zza(10, zza());
        // The boolean is decoded from the reply through zzd.zza before the parcel is recycled,
        // because a recycled parcel may be handed out again.
        boolean result = zzd.zza(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final void setVolumeLevel(int i) throws RemoteException {
        Parcel data = zza();
        data.writeInt(i);
        // Volume level uses code 12 and volume step uses code 13. Both send the raw int, so
        // swapping the codes would apply one as the other.
        zzb(12, data);
    }

    @Override
    public final boolean isSuspended() throws RemoteException {
        Parcel reply = zza(7, zza());
        boolean result = zzd.zza(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final void setMute(boolean z) throws RemoteException {
        Parcel data = zza();
        zzd.writeBoolean(data, z);
        zzb(14, data);
    }

    @Override
    public final IObjectWrapper getWrappedDevice() throws RemoteException {
        Parcel reply = zza(1, zza());
        // The reply carries a strong binder, which IObjectWrapper.Stub.asInterface turns into a
        // wrapper.
        IObjectWrapper asInterface = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return asInterface;
    }

    @Override
    public final String getCastDeviceId() throws RemoteException {
        Parcel reply = zza(2, zza());
        // readString yields null when the remote side wrote a null string.
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final boolean isStopping() throws RemoteException {
        Parcel reply = zza(9, zza());
        boolean result = zzd.zza(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final String getSessionId() throws RemoteException {
        Parcel reply = zza(3, zza());
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final void setVolumeStep(int i) throws RemoteException {
        Parcel data = zza();
        data.writeInt(i);
        zzb(13, data);
    }

    @Override
    public final boolean isConnected() throws RemoteException {
        Parcel reply = zza(5, zza());
        boolean result = zzd.zza(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final boolean isConnecting() throws RemoteException {
        Parcel reply = zza(6, zza());
        boolean result = zzd.zza(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final void setActiveRoute(int i) throws RemoteException {
        Parcel data = zza();
        data.writeInt(i);
        // The route is sent as a bare int, and its meaning is fixed by the remote side.
        zzb(15, data);
    }

    @Override
    public final boolean isRecovering() throws RemoteException {
        Parcel reply = zza(8, zza());
        boolean result = zzd.zza(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final void setAppId(String str) throws RemoteException {
        Parcel data = zza();
        data.writeString(str);
        zzb(11, data);
    }

    @Override
    public final void setStatus(int i) throws RemoteException {
        Parcel data = zza();
        data.writeInt(i);
        zzb(16, data);
    }

}
