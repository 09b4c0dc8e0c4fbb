// Stand-in for the Cast framework's ISessionProvider stub (play-services-cast-framework, not served): the Binder
// through which the framework asks the first commit's SessionProvider for its sessions.
package cast.framework.session;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.cast.zza;
import com.google.android.gms.internal.cast.zzd;

public abstract class SessionProviderBase extends zza {

    public SessionProviderBase() {
        super("com.google.android.gms.cast.framework.ISessionProvider");
    }

    public abstract IObjectWrapper createSessionView(String sessionId) throws RemoteException;

    public abstract boolean isRecoverable() throws RemoteException;

    public abstract String getCategoryName() throws RemoteException;

    public abstract int getVersion() throws RemoteException;

    @Override
    public boolean zza(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                IObjectWrapper session = createSessionView(data.readString());
                reply.writeNoException();
                zzd.zza(reply, session);
                return true;
            case 2:
                boolean recoverable = isRecoverable();
                reply.writeNoException();
                zzd.writeBoolean(reply, recoverable);
                return true;
            case 3:
                String category = getCategoryName();
                reply.writeNoException();
                reply.writeString(category);
                return true;
            case 4:
                int version = getVersion();
                reply.writeNoException();
                reply.writeInt(version);
                return true;
            default:
                return false;
        }
    }
}
