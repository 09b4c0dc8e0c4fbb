/*
 * Keeps a SeekBar in step with remote playback. It refreshes through zzef on each status update
 * and on each progress tick, which arrives at the constructor's interval once a session connects.
 * zzef sets the max and the progress from the ProgressFormatter, and enables the bar except during
 * ads. It also switches the bar between seekable and non-seekable looks. The last seekable flag is
 * cached in zzxd, so the thumb and touch handling are replaced only when that flag changes.
 */
package com.google.android.gms.internal.cast;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.SeekBar;

import androidx.annotation.VisibleForTesting;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.framework.media.uicontroller.ProgressFormatter;
import com.google.android.gms.cast.framework.media.uicontroller.UIController;

public final class zzbw extends UIController implements RemoteMediaClient.ProgressListener {
    /**
     * Set by zzj; when false, zzef skips every update that has a media session, but the no-session
     * reset still runs.
     */
    public boolean zzvp = true;
    public final ProgressFormatter zzvz;
    public final SeekBar zzxc;
    public final long zzwg;
    public Boolean zzxd;
    public Drawable zzxe = null;


    public zzbw(SeekBar seekBar, long updateIntervalMs, ProgressFormatter progressFormatter) {
        this.zzxc = seekBar;
        this.zzwg = updateIntervalMs;
        this.zzvz = progressFormatter;
        seekBar.setEnabled(false);
        // The original thumb is saved so it can be put back after a non-seekable item hid it.
        zzxe = seekBar.getThumb();
    }

    @VisibleForTesting
    private final void zzef() {
        RemoteMediaClient remoteMediaClient = getRemoteMediaClient();
        // Without a media session the bar shows the formatter's values and is disabled, whatever
        // zzvp holds.
        if (remoteMediaClient == null || !remoteMediaClient.hasMediaSession()) {
            this.zzxc.setMax(this.zzvz.getMaxProgress());
            this.zzxc.setProgress(this.zzvz.getProgress());
            this.zzxc.setEnabled(false);
            return;
        }
        if (this.zzvp) {
            this.zzxc.setMax(this.zzvz.getMaxProgress());
            // A live stream that allows seeking puts the bar at the live edge instead of the
            // current position.
            if (remoteMediaClient.isLiveStream() && this.zzvz.isLiveSeekable()) {
                this.zzxc.setProgress(this.zzvz.getLiveEdgeProgress());
            } else {
                this.zzxc.setProgress(this.zzvz.getProgress());
            }
            if (remoteMediaClient.isPlayingAd()) {
                this.zzxc.setEnabled(false);
            } else {
                this.zzxc.setEnabled(true);
            }
            RemoteMediaClientCheck:
            {
                RemoteMediaClient remoteMediaClient2 = getRemoteMediaClient();
                if (remoteMediaClient2 != null && remoteMediaClient2.hasMediaSession()) {
                    // Swap the thumb and touch handling only when the flag changes.
                    if (!(this.zzxd != null && this.zzxd.booleanValue() == remoteMediaClient2.isSeekable())) {
                        // zzxd starts null, so the first update with a media session always
                        // applies one of the two looks.
                        this.zzxd = remoteMediaClient2.isSeekable();
                        if (this.zzxd.booleanValue()) {
                            if (this.zzxe != null) {
                                this.zzxc.setThumb(this.zzxe);
                            }
                            this.zzxc.setClickable(true);
                            this.zzxc.setOnTouchListener(null);
                            return;
                        }
                        // Not seekable: a color-0 (transparent) thumb, no clicks, and a zzbv
                        // listener that consumes every touch.
                        this.zzxc.setThumb(new ColorDrawable(0));
                        this.zzxc.setClickable(false);
                        this.zzxc.setOnTouchListener(new zzbv(this));
                    }
                }
            }
        }
    }

    @Override
    public final void onMediaStatusUpdated() {
        zzef();
    }

    @Override
    public final void onProgressUpdated(long progressMs, long durationMs) {
        zzef();
    }

    @Override
    public final void onSessionConnected(CastSession castSession) {
        super.onSessionConnected(castSession);
        if (getRemoteMediaClient() != null) {
            getRemoteMediaClient().addProgressListener(this, this.zzwg);
        }
        zzef();
    }

    @Override
    public final void onSessionEnded() {
        if (getRemoteMediaClient() != null) {
            getRemoteMediaClient().removeProgressListener(this);
        }
        super.onSessionEnded();
        // Refreshes once more after the listener is removed and the base class has handled the
        // end.
        zzef();
    }

    public final void zzj(boolean attached) {
        this.zzvp = attached;
    }

}
