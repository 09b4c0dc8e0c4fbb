// Stand-in for the CDNBye P2P SDK's settings (com.cdnbye.sdk.P2pConfig), which no registry here serves: the
// values the P2P scheduler reads, as public fields with the getters it calls.
package com.cdnbye.sdk;

public class P2pConfig {

    /** Asked for how many milliseconds of media the player has buffered. */
    public interface PlayerStats {
        long onBufferedDuration();
    }

    public int maxPeerConns = 20;
    public long maxBufferSize = 512L * 1024 * 1024;
    public int memoryCacheCountLimit = 30;
    public boolean setTopBox;
    public int dcDownloadTimeout = 6000;
    public PlayerStats playerStats;

    public int getMaxPeerConns() {
        return maxPeerConns;
    }

    public long getMaxBufferSize() {
        return maxBufferSize;
    }

    public int getMemoryCacheCountLimit() {
        return memoryCacheCountLimit;
    }

    public boolean isSetTopBox() {
        return setTopBox;
    }

    public int getDcDownloadTimeout() {
        return dcDownloadTimeout;
    }

    public PlayerStats getPlayerStats() {
        return playerStats;
    }
}
