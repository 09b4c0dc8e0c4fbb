// Stand-in for the Cast framework's skip-ad timer of the expanded controller (cast-framework internals, not
// served): while an ad plays, it refreshes the controller's ad views (the time left before the ad can be skipped).
package cast.expanded;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.util.TimerTask;

public class AdTimerTask extends TimerTask {

    private final ExpandedControllerActivity activity;

    public AdTimerTask(ExpandedControllerActivity activity, RemoteMediaClient remoteMediaClient) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(() -> activity.uiListener.onAdBreakStatusUpdated());
    }
}
