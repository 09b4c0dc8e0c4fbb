// Stand-in for the Cast SDK's MediaStatus (com.google.android.gms.cast, play-services-cast, not served):
// the Cast device's state, i.e. what was loaded on it and whether it plays.
package com.google.android.gms.cast;

import java.util.ArrayList;
import java.util.List;

public class MediaStatus {

    public static final int PLAYER_STATE_UNKNOWN = 0;
    public static final int PLAYER_STATE_IDLE = 1;
    public static final int PLAYER_STATE_PLAYING = 2;
    public static final int PLAYER_STATE_PAUSED = 3;

    private final MediaInfo mediaInfo;
    private final List<MediaQueueItem> queueItems;
    private final int playerState;
    private final long streamPosition;

    public MediaStatus(MediaInfo mediaInfo, List<MediaQueueItem> queueItems, int playerState, long streamPosition) {
        this.mediaInfo = mediaInfo;
        this.queueItems = new ArrayList<>(queueItems);
        this.playerState = playerState;
        this.streamPosition = streamPosition;
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public List<MediaQueueItem> getQueueItems() {
        return queueItems;
    }

    public int getPlayerState() {
        return playerState;
    }

    public long getStreamPosition() {
        return streamPosition;
    }
}
