/*
 * In-process listener, not a binder interface, with one callback per session lifecycle step
 * (start, end, resume and suspend), plus failure callbacks carrying an int code.
 */
package cast.framework.session;

import com.google.android.gms.cast.framework.Session;

public interface SessionManagerListener<T extends Session> {
    void onSessionStarting(T t);

    void onSessionStarted(T t, String str);

    void onSessionStartFailed(T t, int i);

    void onSessionEnding(T t);

    void onSessionEnded(T t, int i);

    void onSessionResuming(T t, String str);

    void onSessionResumed(T t, boolean z);

    void onSessionResumeFailed(T t, int i);

    void onSessionSuspended(T t, int i);
}
