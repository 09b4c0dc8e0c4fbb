/*
 * Binder interface exposing a single call that returns the discovery view as a wrapped object.
 */
package cast.framework.session;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface DiscoveryManager extends IInterface {

    IObjectWrapper getDiscoveryView() throws RemoteException;

}
