/*
 * Binder interface for one cast session: getters for the device, its id, the session id and six
 * state flags, plus setters for volume, mute, app id, route and status. Its Stub turns a binder
 * into a Session2, using the local object when queryLocalInterface finds one and a SessionProxy
 * otherwise.
 */
package cast.framework.session;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.cast.zza;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface Session2 extends IInterface {

    IObjectWrapper getWrappedDevice() throws RemoteException;

    String getCastDeviceId() throws RemoteException;

    boolean isConnected() throws RemoteException;

    boolean isConnecting() throws RemoteException;

    boolean isSuspended() throws RemoteException;

    boolean isResumable() throws RemoteException;

    boolean isStopping() throws RemoteException;

    boolean isRecovering() throws RemoteException;

    String getSessionId() throws RemoteException;

    void setVolumeStep(int i) throws RemoteException;

    void setVolumeLevel(int i) throws RemoteException;

    void setMute(boolean z) throws RemoteException;

    void setAppId(String str) throws RemoteException;

    void setActiveRoute(int i) throws RemoteException;

    void setStatus(int i) throws RemoteException;

    public abstract class Stub extends zza implements Session2 {

        /**
         * A null binder yields null rather than a proxy, so callers must check the result.
         */
        public static Session2 asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.cast.framework.ISession");
            if (queryLocalInterface instanceof Session2) {
                return (Session2) queryLocalInterface;
            }
            return new SessionProxy(iBinder);
        }

        protected Stub() {
            // This descriptor has to equal the one asInterface queries and SessionProxy sends, so
            // that local lookup and remote dispatch agree.
            super("com.google.android.gms.cast.framework.ISession");
        }
    }
}
