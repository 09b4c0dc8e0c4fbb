// Stand-in for the Cast framework's ISessionManagerListener (play-services-cast-framework, not served): the
// listener type that the first commit's cast/framework/session/SessionManager adds and removes.
package cast.framework.session;

import android.os.IInterface;

public interface SessionStatusCallback extends IInterface {
}
