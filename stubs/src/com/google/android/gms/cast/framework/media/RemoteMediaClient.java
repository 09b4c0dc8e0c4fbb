// Stand-in for the Cast framework's RemoteMediaClient (com.google.android.gms.cast.framework.media, not served):
// the Cast device stand-in's player. It keeps what was loaded on it (media, queue, state) for the app and tests
// to read, and tells the registered callbacks when its status changes.
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RemoteMediaClient {

    private final List<Callback> callbacks = new ArrayList<>();
    private MediaStatus mediaStatus;

    public RemoteMediaClient() {
    }

    public void registerCallback(Callback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void unregisterCallback(Callback callback) {
        callbacks.remove(callback);
    }

    public void load(MediaLoadRequestData loadRequestData) {
        MediaInfo mediaInfo = loadRequestData.getMediaInfo();
        if (mediaInfo == null) {
            throw new IllegalArgumentException("MediaInfo is required");
        }
        MediaQueueItem item = new MediaQueueItem.Builder(mediaInfo).build();
        boolean autoplay = loadRequestData.getAutoplay() == null || loadRequestData.getAutoplay();
        setStatus(new MediaStatus(mediaInfo, Arrays.asList(item),
                autoplay ? MediaStatus.PLAYER_STATE_PLAYING : MediaStatus.PLAYER_STATE_PAUSED,
                loadRequestData.getCurrentTime()));
    }

    public void queueLoad(MediaQueueItem[] items, int startIndex, int repeatMode, JSONObject customData) {
        if (items == null || items.length == 0) {
            throw new IllegalArgumentException("items must not be null or empty.");
        }
        if (startIndex < 0 || startIndex >= items.length) {
            throw new IllegalArgumentException("Invalid startIndex: " + startIndex);
        }
        MediaQueueItem start = items[startIndex];
        setStatus(new MediaStatus(start.getMedia(), Arrays.asList(items),
                start.getAutoplay() ? MediaStatus.PLAYER_STATE_PLAYING : MediaStatus.PLAYER_STATE_PAUSED, 0));
    }

    /** Stops playback on the device; what was loaded stays readable. */
    public void stop() {
        if (mediaStatus != null) {
            setStatus(new MediaStatus(mediaStatus.getMediaInfo(), mediaStatus.getQueueItems(), MediaStatus.PLAYER_STATE_IDLE, 0));
        }
    }

    public MediaInfo getMediaInfo() {
        return mediaStatus == null ? null : mediaStatus.getMediaInfo();
    }

    public MediaStatus getMediaStatus() {
        return mediaStatus;
    }

    public boolean isPlaying() {
        return mediaStatus != null && mediaStatus.getPlayerState() == MediaStatus.PLAYER_STATE_PLAYING;
    }

    private void setStatus(MediaStatus status) {
        mediaStatus = status;
        for (Callback callback : new ArrayList<>(callbacks)) {
            callback.onStatusUpdated();
        }
    }

    public abstract static class Callback {
        public void onStatusUpdated() {
        }
    }
}
