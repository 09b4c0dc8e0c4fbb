// Stand-in for the Cast framework's ICastSession (play-services-cast-framework, not served; the first commit's
// cast/framework/session/CastSessionProxy sends its calls): what a Cast session is told about its connection.
package cast.framework.session;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.common.ConnectionResult;

public interface CastSession2 extends IInterface {

    void onConnected(Bundle bundle) throws RemoteException;

    void onConnectionSuspended(int cause) throws RemoteException;

    void onConnectionFailed(ConnectionResult connectionResult) throws RemoteException;

    void startSession(ApplicationMetadata applicationMetadata, String applicationStatus, String sessionId, boolean wasLaunched)
            throws RemoteException;

    void onStatusChanged(int statusCode) throws RemoteException;

    void setMuted(boolean muted, int statusCode) throws RemoteException;
}
