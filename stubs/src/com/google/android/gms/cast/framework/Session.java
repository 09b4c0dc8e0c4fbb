// Stand-in for the Cast framework's Session (com.google.android.gms.cast.framework, not served):
// a connection to a receiver device, started and ended by SessionManager.
package com.google.android.gms.cast.framework;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

public abstract class Session {

    private final String sessionId;
    boolean connected;
    boolean connecting;

    protected Session(String sessionId) {
        this.sessionId = sessionId;
    }

    public final String getSessionId() {
        return sessionId;
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean isConnecting() {
        return connecting;
    }

    /** This session wrapped for the framework's Binder calls (SessionProvider's ISessionProvider). */
    public IObjectWrapper getWrappedView() {
        return ObjectWrapper.wrap(this);
    }
}
