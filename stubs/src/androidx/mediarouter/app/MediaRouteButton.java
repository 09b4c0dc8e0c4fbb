// Stand-in for AndroidX MediaRouter's MediaRouteButton (androidx.mediarouter:mediarouter, not served):
// the Cast button. Clicking it connects to the Cast device stand-in, or disconnects when connected. It shows the
// word that its layout gives (android:text) in place of the Cast icon, dimmed while Cast is not set up.
package androidx.mediarouter.app;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;

/**
 * Extends TextView to show a word, while the AndroidX MediaRouteButton is a plain View drawing the
 * Cast icon.
 */
public class MediaRouteButton extends TextView {

    public MediaRouteButton(Context context) {
        this(context, null);
    }

    public MediaRouteButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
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

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setAlpha(enabled ? 1f : 0.4f);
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
