// Stand-in for the CDNBye P2P SDK's data channel to one peer, which no registry here serves. There are no peers
// here and nothing makes one, so the channel's transport (attaching, requests, notices, sending, closing, and
// the order in which peers are tried) is left abstract; which segments the peer holds is kept for real.
package p2p.scheduler;

import com.cdnbye.core.segment.Segment;
import com.cdnbye.core.segment.b;

import java.util.HashSet;
import java.util.concurrent.ConcurrentSkipListSet;

public abstract class PeerConnection implements Comparable<PeerConnection> {

    public String peerId;
    public volatile boolean isReady;
    public volatile long lastActiveTime;
    private final ConcurrentSkipListSet<Long> sns = new ConcurrentSkipListSet<>();

    public boolean hasSN(long sn) {
        return sns.contains(sn);
    }

    public void addSN(long sn) {
        sns.add(sn);
    }

    public void removeSN(long sn) {
        sns.remove(sn);
    }

    /** The highest sequence number the peer holds, -1 when none. */
    public long getLatestSN() {
        return sns.isEmpty() ? -1 : sns.last();
    }

    public abstract void attach(PeerEventListener listener);

    public abstract void enableShare();

    public abstract void close();

    public abstract void setDownloadedSNs(HashSet<Long> downloaded);

    public abstract void notifySN(long sn);

    public abstract void notifyMissing(String segId, long sn);

    public abstract void requestSN(long sn, boolean urgent);

    public abstract void requestSegment(String segId, long sn, b callback, int timeout);

    public abstract void cancelRequest();

    public abstract byte[] getPartialBuffer();

    public abstract long getRequestingSN();

    public abstract void sendSegment(Segment segment);
}
