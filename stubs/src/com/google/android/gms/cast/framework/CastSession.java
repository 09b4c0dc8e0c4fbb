// Stand-in for the Cast framework's CastSession (com.google.android.gms.cast.framework, not served):
// a session with the Cast device stand-in, whose RemoteMediaClient keeps what was loaded on it.
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public class CastSession extends Session {

    private final RemoteMediaClient remoteMediaClient = new RemoteMediaClient();

    CastSession(String sessionId) {
        super(sessionId);
    }

    public RemoteMediaClient getRemoteMediaClient() {
        return connected ? remoteMediaClient : null;
    }
}
