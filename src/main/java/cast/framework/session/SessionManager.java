/*
 * Binder interface for managing sessions. It reports an int state and keeps paired add and remove
 * calls for session callbacks and cast state listeners. It also toggles two notification flags,
 * restores a session from a Bundle, and hands out session and current views as wrapped objects.
 */
package cast.framework.session;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface SessionManager extends IInterface {

    int getState() throws RemoteException;

    void addCallback(SessionStatusCallback sessionStatusCallback) throws RemoteException;

    void removeCallback(SessionStatusCallback sessionStatusCallback) throws RemoteException;

    void addStateListener(CastStateListener castStateListener) throws RemoteException;

    void removeStateListener(CastStateListener castStateListener) throws RemoteException;

    void setNotifications(boolean z, boolean z2) throws RemoteException;

    void restoreSession(Bundle bundle) throws RemoteException;

    IObjectWrapper getSessionView() throws RemoteException;

    IObjectWrapper getCurrentView() throws RemoteException;

}
