// Stand-in for the Cast framework's skip-ad button listener of the expanded controller (cast-framework
// internals, not served): asks the device to skip the ad it plays.
package cast.expanded;

import android.view.View;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public class SkipAdClickListener implements View.OnClickListener {

    private final ExpandedControllerActivity activity;

    public SkipAdClickListener(ExpandedControllerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        RemoteMediaClient client = activity.getUiMediaController().getRemoteMediaClient();
        if (client != null && client.hasMediaSession()) {
            client.skipAd();
        }
    }
}
