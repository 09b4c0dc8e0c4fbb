// Stand-in for AndroidX MediaRouter's MediaRouteButton (androidx.mediarouter:mediarouter, not served):
// the Cast button. Clicking it connects to the Cast device stand-in, or disconnects when connected.
package androidx.mediarouter.app;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;

public class MediaRouteButton extends View {

    public MediaRouteButton(Context context) {
        this(context, null);
    }

    public MediaRouteButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
        setClickable(true);
        setEnabled(false);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });
    }

    /** Picks the Cast device stand-in (or ends the session with it), as the route chooser dialog would. */
    public boolean showDialog() {
        if (!isEnabled()) {
            return false;
        }
        SessionManager sessionManager = CastContext.getSharedInstance(getContext()).getSessionManager();
        CastSession session = sessionManager.getCurrentCastSession();
        if (session != null && session.isConnected()) {
            sessionManager.endCurrentSession(true);
        } else {
            sessionManager.startSession(new Intent());
        }
        return true;
    }
}
