// Stand-in for the Cast framework's RemoteMediaClient (com.google.android.gms.cast.framework.media, not served):
// the Cast device stand-in's player. It keeps what was loaded on it (media, queue, state, position) for the app
// and tests to read, plays, pauses, seeks and stops it, and tells its callbacks, listeners and progress listeners.
package com.google.android.gms.cast.framework.media;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RemoteMediaClient {

    private final List<Callback> callbacks = new ArrayList<>();
    private final List<Listener> listeners = new ArrayList<>();
    private final Map<ProgressListener, Long> progressListeners = new LinkedHashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            notifyProgress();
            scheduleProgress();
        }
    };
    private MediaStatus mediaStatus;
    private long positionTime;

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

    public void addListener(Listener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public boolean addProgressListener(ProgressListener listener, long updateIntervalMs) {
        if (listener == null || progressListeners.containsKey(listener)) {
            return false;
        }
        progressListeners.put(listener, updateIntervalMs);
        scheduleProgress();
        return true;
    }

    public void removeProgressListener(ProgressListener listener) {
        progressListeners.remove(listener);
        scheduleProgress();
    }

    /**
     * Returns nothing and applies the new status at once, so every callback and listener runs
     * before this call returns; the public client returns a PendingResult and the status arrives
     * later from the receiver.
     */
    public void load(MediaLoadRequestData loadRequestData) {
        MediaInfo mediaInfo = loadRequestData.getMediaInfo();
        if (mediaInfo == null) {
            throw new IllegalArgumentException("MediaInfo is required");
        }
        sending();
        MediaQueueItem item = new MediaQueueItem.Builder(mediaInfo).build();
        boolean autoplay = loadRequestData.getAutoplay() == null || loadRequestData.getAutoplay();
        setStatus(new MediaStatus(Arrays.asList(item), 0, 0,
                autoplay ? MediaStatus.PLAYER_STATE_PLAYING : MediaStatus.PLAYER_STATE_PAUSED,
                loadRequestData.getCurrentTime()), true);
    }

    /**
     * customData is neither sent nor kept here, while the public client passes it on to the
     * receiver with the queue.
     */
    public void queueLoad(MediaQueueItem[] items, int startIndex, int repeatMode, JSONObject customData) {
        if (items == null || items.length == 0) {
            throw new IllegalArgumentException("items must not be null or empty.");
        }
        if (startIndex < 0 || startIndex >= items.length) {
            throw new IllegalArgumentException("Invalid startIndex: " + startIndex);
        }
        sending();
        setStatus(new MediaStatus(Arrays.asList(items), startIndex, repeatMode,
                items[startIndex].getAutoplay() ? MediaStatus.PLAYER_STATE_PLAYING : MediaStatus.PLAYER_STATE_PAUSED, 0), true);
    }

    public void queueNext(JSONObject customData) {
        jumpBy(1);
    }

    public void queuePrev(JSONObject customData) {
        jumpBy(-1);
    }

    public void play() {
        changeState(MediaStatus.PLAYER_STATE_PLAYING, getApproximateStreamPosition());
    }

    public void pause() {
        changeState(MediaStatus.PLAYER_STATE_PAUSED, getApproximateStreamPosition());
    }

    /** Stops playback on the device; what was loaded stays readable. */
    public void stop() {
        changeState(MediaStatus.PLAYER_STATE_IDLE, 0);
    }

    /** Pauses what plays (a live stream, which cannot be paused, is stopped) or plays what does not. */
    public void togglePlayback() {
        if (!isPlaying()) {
            play();
        } else if (isLiveStream()) {
            stop();
        } else {
            pause();
        }
    }

    public void seek(long position) {
        if (mediaStatus != null) {
            long duration = getStreamDuration();
            changeState(mediaStatus.getPlayerState(), Math.max(0, duration > 0 ? Math.min(position, duration) : position));
        }
    }

    /** Skips the ad clip the device plays; it plays none, so only its status is sent again. */
    public void skipAd() {
        if (mediaStatus != null) {
            sending();
            setStatus(mediaStatus, false);
        }
    }

    public MediaInfo getMediaInfo() {
        return mediaStatus == null ? null : mediaStatus.getMediaInfo();
    }

    public MediaStatus getMediaStatus() {
        return mediaStatus;
    }

    public boolean hasMediaSession() {
        return mediaStatus != null;
    }

    public long getStreamDuration() {
        MediaInfo mediaInfo = getMediaInfo();
        return mediaInfo == null ? 0 : Math.max(0, mediaInfo.getStreamDuration());
    }

    /** The position the device has reached: where it was last told to be, plus the time it has played since. */
    public long getApproximateStreamPosition() {
        if (mediaStatus == null) {
            return 0;
        }
        long position = mediaStatus.getStreamPosition();
        if (isPlaying()) {
            position += SystemClock.elapsedRealtime() - positionTime;
        }
        long duration = getStreamDuration();
        return duration > 0 ? Math.min(position, duration) : position;
    }

    /** Where the device is in the ad clip it plays; it plays none. */
    public long getApproximateAdBreakClipPositionMs() {
        return 0;
    }

    public boolean isPlaying() {
        return mediaStatus != null && mediaStatus.getPlayerState() == MediaStatus.PLAYER_STATE_PLAYING;
    }

    public boolean isPaused() {
        return mediaStatus != null && mediaStatus.getPlayerState() == MediaStatus.PLAYER_STATE_PAUSED;
    }

    public boolean isBuffering() {
        return mediaStatus != null && mediaStatus.getPlayerState() == MediaStatus.PLAYER_STATE_BUFFERING;
    }

    /** The device loads a queue item at once, so it never has one still loading. */
    public boolean isLoadingNextItem() {
        return false;
    }

    public boolean isLiveStream() {
        MediaInfo mediaInfo = getMediaInfo();
        return mediaInfo != null && mediaInfo.getStreamType() == MediaInfo.STREAM_TYPE_LIVE;
    }

    public boolean isPlayingAd() {
        return mediaStatus != null && mediaStatus.isPlayingAd();
    }

    public boolean isSeekable() {
        return mediaStatus != null && mediaStatus.isMediaCommandSupported(MediaStatus.COMMAND_SEEK);
    }

    private void jumpBy(int step) {
        if (mediaStatus == null) {
            return;
        }
        int index = mediaStatus.getCurrentItemId() - 1 + step;
        if (index >= 0 && index < mediaStatus.getQueueItemCount()) {
            sending();
            setStatus(new MediaStatus(mediaStatus.getQueueItems(), index, mediaStatus.getQueueRepeatMode(),
                    MediaStatus.PLAYER_STATE_PLAYING, 0), true);
        }
    }

    private void changeState(int playerState, long position) {
        if (mediaStatus != null) {
            sending();
            setStatus(new MediaStatus(mediaStatus.getQueueItems(), mediaStatus.getCurrentItemId() - 1,
                    mediaStatus.getQueueRepeatMode(), playerState, position), false);
        }
    }

    private void sending() {
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onSendingRemoteMediaRequest();
        }
    }

    private void setStatus(MediaStatus status, boolean newMedia) {
        mediaStatus = status;
        positionTime = SystemClock.elapsedRealtime();
        for (Callback callback : new ArrayList<>(callbacks)) {
            callback.onStatusUpdated();
        }
        for (Listener listener : new ArrayList<>(listeners)) {
            if (newMedia) {
                listener.onQueueStatusUpdated();
                listener.onMetadataUpdated();
            }
            listener.onStatusUpdated();
        }
        notifyProgress();
        scheduleProgress();
    }

    private void notifyProgress() {
        long position = getApproximateStreamPosition();
        long duration = getStreamDuration();
        for (ProgressListener listener : new ArrayList<>(progressListeners.keySet())) {
            listener.onProgressUpdated(position, duration);
        }
    }

    private void scheduleProgress() {
        handler.removeCallbacks(progressTick);
        long interval = Long.MAX_VALUE;
        for (Long updateInterval : progressListeners.values()) {
            interval = Math.min(interval, updateInterval);
        }
        if (isPlaying() && interval != Long.MAX_VALUE) {
            handler.postDelayed(progressTick, interval);
        }
    }

    public interface Listener {
        void onStatusUpdated();

        void onMetadataUpdated();

        void onQueueStatusUpdated();

        void onPreloadStatusUpdated();

        void onSendingRemoteMediaRequest();

        void onAdBreakStatusUpdated();
    }

    public interface ProgressListener {
        void onProgressUpdated(long progressMs, long durationMs);
    }

    /**
     * Only onStatusUpdated exists and is called in this stub; the public Callback also has
     * metadata, queue, preload, request-sending and ad-break callbacks.
     */
    public abstract static class Callback {
        public void onStatusUpdated() {
        }
    }
}
