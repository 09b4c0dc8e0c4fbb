/*
 * Drives a mute-toggle ImageView from the current Cast session. The zzeb method enables the button
 * only while a connected session has a media session. It marks the button selected when the
 * session is muted, and sets its description to the unmute string when muted and to the mute
 * string otherwise. It reruns on each status update, on connect, and whenever the zzbs listener
 * reports a volume change. That listener is created once, added to each newly connected session,
 * and removed from the current session when a session ends.
 */
package com.google.android.gms.internal.cast;

import android.content.Context;
import android.widget.ImageView;

import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.R;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.framework.media.uicontroller.UIController;

public final class zzbp extends UIController {
    public final ImageView zzwh;
    public final String zzwp;
    public final Context zzkh;
    public final String zzwq;
    public Cast.Listener zzam;
    public zzbp(ImageView imageView, Context ctx) {
        this.zzwh = imageView;
        // Only the application context is kept, and zzeb passes it to CastContext to find the
        // current session.
        this.zzkh = ctx.getApplicationContext();
        this.zzwp = zzkh.getString(R.string.cast_mute);
        this.zzwq = zzkh.getString(R.string.cast_unmute);
        // Starts disabled until a session connects and zzeb finds a media session.
        this.zzwh.setEnabled(false);
        this.zzam = null;
    }


    // Reflects the current session's mute state on the button.
    public final void zzeb() {
        CastSession s = CastContext.getSharedInstance(zzkh).getSessionManager().getCurrentCastSession();
        if (s != null && s.isConnected()) {
            RemoteMediaClient remoteMediaClient = getRemoteMediaClient();
            if (remoteMediaClient != null && remoteMediaClient.hasMediaSession()) {
                zzwh.setEnabled(true);
            } else {
                zzwh.setEnabled(false);
            }
            boolean isMute = s.isMute();
            zzwh.setSelected(isMute);
            zzwh.setContentDescription(isMute ? zzwq : zzwp);
        } else {
            zzwh.setEnabled(false);
        }
    }

    @Override
    public final void onMediaStatusUpdated() {
        zzeb();
    }

    @Override
    public final void onSendingRemoteMediaRequest() {
        // Disabled while a request is in flight; zzeb decides again on the next status update.
        zzwh.setEnabled(false);
    }

    @Override
    public final void onSessionConnected(CastSession castSession) {
        if (this.zzam == null) {
            this.zzam = new zzbs(this);
        }
        super.onSessionConnected(castSession);
        castSession.addCastListener(this.zzam);
        zzeb();
    }

    @Override
    public final void onSessionEnded() {
        zzwh.setEnabled(false);
        CastContext ctx = CastContext.getSharedInstance(zzkh);
        CastSession s = ctx.getSessionManager().getCurrentCastSession();
        if (s != null && zzam != null) {
            s.removeCastListener(zzam);
        }
        super.onSessionEnded();
    }


}
