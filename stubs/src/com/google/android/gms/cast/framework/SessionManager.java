// Stand-in for the Cast framework's SessionManager (com.google.android.gms.cast.framework, not served):
// starts and ends the session with the Cast device stand-in and tells the registered listeners.
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import cast.framework.session.SessionManagerListener;

public class SessionManager {

    private final List<Object[]> listeners = new ArrayList<>();
    private final Context context;
    private final CastOptions castOptions;
    private CastSession currentSession;

    SessionManager(Context context, CastOptions castOptions) {
        this.context = context;
        this.castOptions = castOptions;
    }

    public CastSession getCurrentCastSession() {
        return currentSession;
    }

    public <T extends Session> void addSessionManagerListener(SessionManagerListener<T> listener, Class<T> sessionClass) {
        if (listener == null) {
            throw new IllegalArgumentException("SessionManagerListener can't be null");
        }
        for (Object[] entry : listeners) {
            if (entry[0] == listener) {
                return;
            }
        }
        listeners.add(new Object[]{listener, sessionClass});
    }

    public <T extends Session> void removeSessionManagerListener(SessionManagerListener<T> listener, Class<T> sessionClass) {
        for (int i = listeners.size() - 1; i >= 0; i--) {
            if (listeners.get(i)[0] == listener) {
                listeners.remove(i);
            }
        }
    }

    /** Connects to the Cast device (as picking it in the route chooser does) and starts a session on it. */
    public void startSession(Intent intent) {
        if (currentSession != null && currentSession.isConnected()) {
            return;
        }
        // Unlike the public SessionManager, which connects to the device asynchronously, this stub
        // marks the session connected at once and calls onSessionStarting and onSessionStarted
        // before returning.
        CastSession session = new CastSession(context, castOptions, UUID.randomUUID().toString());
        session.connecting = true;
        currentSession = session;
        for (SessionManagerListener<Session> listener : listenersFor(session)) {
            listener.onSessionStarting(session);
        }
        session.connecting = false;
        session.connected = true;
        for (SessionManagerListener<Session> listener : listenersFor(session)) {
            listener.onSessionStarted(session, session.getSessionId());
        }
    }

    /** Ends the current session; the device stops playing when stopCasting is set. */
    public void endCurrentSession(boolean stopCasting) {
        CastSession session = currentSession;
        if (session == null) {
            return;
        }
        for (SessionManagerListener<Session> listener : listenersFor(session)) {
            listener.onSessionEnding(session);
        }
        if (stopCasting && session.getRemoteMediaClient() != null) {
            session.getRemoteMediaClient().stop();
        }
        session.connected = false;
        currentSession = null;
        session.updateMediaNotification();
        for (SessionManagerListener<Session> listener : listenersFor(session)) {
            // The error argument is always 0 here, the Cast success code, whereas the public class
            // reports why the session ended.
            listener.onSessionEnded(session, 0);
        }
    }

    @SuppressWarnings("unchecked")
    private List<SessionManagerListener<Session>> listenersFor(Session session) {
        List<SessionManagerListener<Session>> result = new ArrayList<>();
        for (Object[] entry : new ArrayList<>(listeners)) {
            if (((Class<?>) entry[1]).isInstance(session)) {
                result.add((SessionManagerListener<Session>) entry[0]);
            }
        }
        return result;
    }
}
