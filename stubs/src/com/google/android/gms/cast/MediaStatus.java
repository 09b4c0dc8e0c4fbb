// Stand-in for the Cast SDK's MediaStatus (com.google.android.gms.cast, play-services-cast, not served):
// the Cast device's state, i.e. what was loaded on it, which queue item plays and whether it plays.
package com.google.android.gms.cast;

import java.util.ArrayList;
import java.util.List;

public class MediaStatus {

    public static final int PLAYER_STATE_UNKNOWN = 0;
    public static final int PLAYER_STATE_IDLE = 1;
    public static final int PLAYER_STATE_PLAYING = 2;
    public static final int PLAYER_STATE_PAUSED = 3;
    public static final int PLAYER_STATE_BUFFERING = 4;
    public static final long COMMAND_PAUSE = 1;
    public static final long COMMAND_SEEK = 2;
    public static final long COMMAND_STREAM_VOLUME = 4;
    public static final long COMMAND_STREAM_MUTE = 8;

    private final List<MediaQueueItem> queueItems;
    private final int currentItemIndex;
    private final int repeatMode;
    private final int playerState;
    private final long streamPosition;

    public MediaStatus(List<MediaQueueItem> queueItems, int currentItemIndex, int repeatMode, int playerState, long streamPosition) {
        this.queueItems = new ArrayList<>(queueItems);
        this.currentItemIndex = currentItemIndex;
        this.repeatMode = repeatMode;
        this.playerState = playerState;
        this.streamPosition = streamPosition;
    }

    public MediaInfo getMediaInfo() {
        return queueItems.get(currentItemIndex).getMedia();
    }

    public List<MediaQueueItem> getQueueItems() {
        return queueItems;
    }

    public int getQueueItemCount() {
        return queueItems.size();
    }

    /** The device numbers the items of its queue from 1. */
    public int getCurrentItemId() {
        return currentItemIndex + 1;
    }

    public Integer getIndexById(int itemId) {
        return itemId >= 1 && itemId <= queueItems.size() ? Integer.valueOf(itemId - 1) : null;
    }

    public int getQueueRepeatMode() {
        return repeatMode;
    }

    public int getPlayerState() {
        return playerState;
    }

    public long getStreamPosition() {
        return streamPosition;
    }

    /** The device pauses, mutes and sets the volume of everything, and seeks in all but live streams. */
    public boolean isMediaCommandSupported(long command) {
        long supported = COMMAND_PAUSE | COMMAND_STREAM_VOLUME | COMMAND_STREAM_MUTE;
        if (getMediaInfo().getStreamType() != MediaInfo.STREAM_TYPE_LIVE) {
            supported |= COMMAND_SEEK;
        }
        return (supported & command) == command;
    }

    /** The Cast device stand-in plays no ads. */
    public boolean isPlayingAd() {
        return false;
    }

    public AdBreakClipInfo getCurrentAdBreakClip() {
        return null;
    }
}
