package cast.framework.session;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import lib.play.services.core.wrapper.ObjectWrapper;

public interface SessionManager extends IInterface {

    int getState() throws RemoteException;

    void addCallback(SessionStatusCallback sessionStatusCallback) throws RemoteException;

    void removeCallback(SessionStatusCallback sessionStatusCallback) throws RemoteException;

    void addStateListener(CastStateListener castStateListener) throws RemoteException;

    void removeStateListener(CastStateListener castStateListener) throws RemoteException;

    void setNotifications(boolean z, boolean z2) throws RemoteException;

    void restoreSession(Bundle bundle) throws RemoteException;

    ObjectWrapper getSessionView() throws RemoteException;

    ObjectWrapper getCurrentView() throws RemoteException;

}
