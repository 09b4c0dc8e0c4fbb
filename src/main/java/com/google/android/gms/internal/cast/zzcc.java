/*
 * Shows elapsed playback time in a TextView. On connect it registers for progress ticks at the
 * given interval. It then shows the approximate stream position, or the empty text when there is
 * no media session. While attached, each tick goes through zzg. On session end it shows the empty
 * text and unregisters. It keeps its own zzvp flag, which its zzj and isAttached overrides use.
 */
package com.google.android.gms.internal.cast;

import android.text.format.DateUtils;
import android.widget.TextView;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public final class zzcc extends zzcb implements RemoteMediaClient.ProgressListener {

    public final String zzxk;
    public final TextView zzxg;
    public boolean zzvp = true;
    public final long zzwg;

    public zzcc(TextView elapsedView, long updateIntervalMs, String emptyText) {
        this.zzxg = elapsedView;
        this.zzwg = updateIntervalMs;
        this.zzxk = emptyText;
    }

    @Override
    public final void zzg(long progressMs) {
        // Milliseconds are cut to whole seconds: 75,500 ms becomes 75 s, shown as 01:15.
        this.zzxg.setText(DateUtils.formatElapsedTime(progressMs / 1000));
    }

    @Override
    public final void zzj(boolean attached) {
        this.zzvp = attached;
    }

    @Override
    public final boolean isAttached() {
        return this.zzvp;
    }

    @Override
    public final void onProgressUpdated(long progressMs, long durationMs) {
        // While detached, ticks are dropped and the label keeps its last value.
        if (isAttached()) {
            long stamp = progressMs;
            // -1000 stands for a missing position; the second value is shown instead.
            if (progressMs == -1000) {
                stamp = durationMs;
            }
            zzg(stamp);
        }
    }

    @Override
    public final void onSessionConnected(CastSession castSession) {
        super.onSessionConnected(castSession);
        RemoteMediaClient client = getRemoteMediaClient();
        if (client != null) {
            client.addProgressListener(this, this.zzwg);
            if (client.hasMediaSession()) {
                zzxg.setText(DateUtils.formatElapsedTime(client.getApproximateStreamPosition() / 1000));
            } else {
                zzxg.setText(zzxk);
            }
        }
    }

    @Override
    public final void onSessionEnded() {
        this.zzxg.setText(zzxk);
        if (getRemoteMediaClient() != null) {
            getRemoteMediaClient().removeProgressListener(this);
        }
        super.onSessionEnded();
    }

}
