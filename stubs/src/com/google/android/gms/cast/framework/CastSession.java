// Stand-in for the Cast framework's CastSession (com.google.android.gms.cast.framework, not served):
// a session with the Cast device stand-in, whose RemoteMediaClient keeps what was loaded on it. Once media is
// loaded, it shows the Cast media notification that the CastMediaOptions' NotificationOptions set up; a tap on
// it opens the expanded controller activity that the CastMediaOptions name.
package com.google.android.gms.cast.framework;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.util.ArrayList;
import java.util.List;

public class CastSession extends Session {

    static final String DEVICE_NAME = "Cast device stand-in";
    private static final String NOTIFICATION_CHANNEL = "cast_media_notification";
    private static final int NOTIFICATION_ID = 0xCA57;

    private final Context context;
    private final CastOptions castOptions;
    private final RemoteMediaClient remoteMediaClient = new RemoteMediaClient();
    private final CastDevice castDevice = new CastDevice(DEVICE_NAME);
    private final List<Cast.Listener> castListeners = new ArrayList<>();
    private boolean mute;

    CastSession(Context context, CastOptions castOptions, String sessionId) {
        super(sessionId);
        this.context = context;
        this.castOptions = castOptions;
        remoteMediaClient.registerCallback(new RemoteMediaClient.Callback() {
            @Override
            public void onStatusUpdated() {
                updateMediaNotification();
            }
        });
    }

    public RemoteMediaClient getRemoteMediaClient() {
        return connected ? remoteMediaClient : null;
    }

    public CastDevice getCastDevice() {
        return connected ? castDevice : null;
    }

    public boolean isMute() {
        return mute;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
        // The listeners hear of the change at once, inside this call; the library's setMute only
        // sends the request to the receiver and reports the volume change when the device answers.
        for (Cast.Listener listener : new ArrayList<>(castListeners)) {
            listener.onVolumeChanged();
        }
    }

    public void addCastListener(Cast.Listener listener) {
        if (listener != null && !castListeners.contains(listener)) {
            castListeners.add(listener);
        }
    }

    public void removeCastListener(Cast.Listener listener) {
        castListeners.remove(listener);
    }

    /** Shows the media notification while the connected device has media loaded, and removes it otherwise. */
    void updateMediaNotification() {
        // Here the session posts the notification itself, whereas the library's framework posts it
        // from its own media notification service.
        CastMediaOptions mediaOptions = castOptions.getCastMediaOptions();
        if (mediaOptions == null || mediaOptions.getNotificationOptions() == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        MediaInfo mediaInfo = remoteMediaClient.getMediaInfo();
        if (!connected || mediaInfo == null) {
            manager.cancel(NOTIFICATION_ID);
            return;
        }
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(NOTIFICATION_CHANNEL, "Cast", NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(context, NOTIFICATION_CHANNEL);
        } else {
            builder = new Notification.Builder(context);
        }
        MediaMetadata metadata = mediaInfo.getMetadata();
        builder.setSmallIcon(android.R.drawable.ic_media_play)
                .setContentTitle(metadata == null ? null : metadata.getString(MediaMetadata.KEY_TITLE))
                .setContentText(castDevice.getFriendlyName())
                .setOngoing(true);
        String activityClassName = mediaOptions.getExpandedControllerActivityClassName();
        if (activityClassName != null) {
            Intent intent = new Intent().setClassName(context, activityClassName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            builder.setContentIntent(PendingIntent.getActivity(context, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
