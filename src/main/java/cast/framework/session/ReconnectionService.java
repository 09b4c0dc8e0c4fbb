/*
 * Binder interface mirroring a service's lifecycle calls (create, start command, bind, destroy).
 * Its Stub's asInterface picks either a local object or a proxy.
 */
package cast.framework.session;

import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.cast.zza;

public interface ReconnectionService extends IInterface {

    void onCreate() throws RemoteException;

    int onStartCommand(Intent intent, int i, int i2) throws RemoteException;

    IBinder bind(Intent intent) throws RemoteException;

    void onDestroy() throws RemoteException;

    public abstract class Stub extends zza implements ReconnectionService {

        public static ReconnectionService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.cast.framework.IReconnectionService");
            // When the binder lives in this process, queryLocalInterface returns the real object,
            // so calls go to it directly without parceling. Otherwise a ReconnectionServiceProxy
            // wraps the binder.
            if (queryLocalInterface instanceof ReconnectionService) {
                return (ReconnectionService) queryLocalInterface;
            }
            return new ReconnectionServiceProxy(iBinder);
        }

        protected Stub() {
            super("com.google.android.gms.cast.framework.IReconnectionService");
        }

    }
}
