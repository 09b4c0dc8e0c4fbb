/*
 * Turns an ImageView into a play, pause or stop button that follows the remote player state. The
 * zzeb method maps each status to a drawable and a description through zza, or shows the optional
 * progress view through zzi while buffering or loading. The zzwz field carries the button's
 * accessibility focus across that swap. Sending a request shows the progress view at once.
 */
package com.google.android.gms.internal.cast;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.R;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.framework.media.uicontroller.UIController;
import com.google.android.gms.common.util.PlatformVersion;

public final class zzbr extends UIController {
    public final ImageView zzwh;
    public final View zzwr;
    public final Drawable zzwt;
    public final Drawable zzwv;
    public final Drawable zzwx;
    public final String zzwu;
    public final String zzww;
    public final String zzwy;
    public final boolean zzws;
    public boolean zzwz;

    public zzbr(@NonNull ImageView imageView, Context context, @NonNull Drawable playDrw, @NonNull Drawable pauseDrw, Drawable stopDrw, View progressView, boolean hideWhenDisabled) {
        this.zzwz = false;
        this.zzwh = imageView;
        this.zzwt = playDrw;
        this.zzwv = pauseDrw;
        // With no stop drawable, live streams show the pause drawable with the stop description.
        this.zzwx = stopDrw != null ? stopDrw : pauseDrw;
        this.zzwu = context.getString(R.string.cast_play);
        this.zzww = context.getString(R.string.cast_pause);
        this.zzwy = context.getString(R.string.cast_stop);
        this.zzwr = progressView;
        this.zzws = hideWhenDisabled;
        this.zzwh.setEnabled(false);
    }

    private final void zza(Drawable drawable, String description) {
        // True only when the drawable actually changes, so a focus event follows only a real icon
        // change.
        boolean accessibilityFocused = !drawable.equals(this.zzwh.getDrawable());
        this.zzwh.setImageDrawable(drawable);
        this.zzwh.setContentDescription(description);
        // Visibility 0 is VISIBLE and 8 below is GONE: the button comes back and the progress view
        // leaves the layout.
        this.zzwh.setVisibility(0);
        this.zzwh.setEnabled(true);
        if (this.zzwr != null) {
            this.zzwr.setVisibility(8);
        }
        // zzwz is not cleared here, so it keeps the focus state recorded by the last zzi call.
        if (accessibilityFocused && this.zzwz) {
            this.zzwh.sendAccessibilityEvent(8);
        }
    }

    private final void zzeb() {
        RemoteMediaClient client = getRemoteMediaClient();
        if (client == null || !client.hasMediaSession()) {
            this.zzwh.setEnabled(false);
            return;
        }
        // States are checked in this order; a state that matches none of them leaves the button as
        // it was.
        if (client.isPaused()) {
            zza(this.zzwt, this.zzwu);
        } else if (client.isPlaying()) {
            if (client.isLiveStream()) {
                zza(this.zzwx, this.zzwy);
            } else {
                zza(this.zzwv, this.zzww);
            }
        } else if (client.isBuffering()) {
            // Buffering keeps the button enabled; loading the next item disables it.
            zzi(false);
        } else if (client.isLoadingNextItem()) {
            zzi(true);
        }
    }

    // Shows the progress view in place of the button.
    @TargetApi(21)
    private final void zzi(boolean isLoading) {
        // Before Lollipop zzwz is never set, so it stays false and no focus events are sent.
        if (PlatformVersion.isAtLeastLollipop()) {
            this.zzwz = this.zzwh.isAccessibilityFocused();
        }
        if (this.zzwr != null) {
            this.zzwr.setVisibility(0);
            if (this.zzwz) {
                this.zzwr.sendAccessibilityEvent(8);
            }
        }
        // 4 is INVISIBLE: with hideWhenDisabled set, the button keeps its space but is not drawn.
        this.zzwh.setVisibility(this.zzws ? 4 : 0);
        this.zzwh.setEnabled(!isLoading);
    }

    @Override
    public final void onMediaStatusUpdated() {
        zzeb();
    }

    @Override
    public final void onSendingRemoteMediaRequest() {
        zzi(true);
    }

    @Override
    public final void onSessionConnected(CastSession castSession) {
        super.onSessionConnected(castSession);
        zzeb();
    }

    @Override
    public final void onSessionEnded() {
        this.zzwh.setEnabled(false);
        super.onSessionEnded();
    }
}
