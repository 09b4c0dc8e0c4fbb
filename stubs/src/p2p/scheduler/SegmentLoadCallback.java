// Stand-in for the CDNBye P2P SDK's handler of a segment that the segment scheduler loads over HTTP, which no
// registry here serves. With a whole segment it does what the scheduler's own range-download handler
// (continueDownload) does: hands the bytes to whoever waits on the segment, caches them, marks the segment
// downloaded, tells the peers and counts the HTTP traffic; on failure it ends the wait.
package p2p.scheduler;

import com.cdnbye.core.segment.Segment;
import com.cdnbye.core.segment.b;

import common.util.media.core.MediaUtils;
import p2p.timer.CBTimer;
import support.log.core.Logger;

public class SegmentLoadCallback implements b {

    private final SegmentScheduler scheduler;
    private final Segment segment;
    private final String segId;

    public SegmentLoadCallback(SegmentScheduler scheduler, Segment segment, String segId) {
        this.scheduler = scheduler;
        this.segment = segment;
        this.segId = segId;
    }

    @Override
    public void a(String reason) {
        Logger.error("failed to request ts %s: %s", segId, reason);
        segment.setCompleted(true);
        synchronized (segment) {
            segment.notifyAll();
        }
    }

    @Override
    public void a(byte[] data, String contentType) {
        final long sn = segment.getSN();
        segment.setContentType(contentType);
        boolean valid = MediaUtils.isValidContentType(contentType, data.length);
        if (valid) {
            segment.setBuffer(data);
            CBTimer.getInstance().addBufferedTime(segment.getDuration());
            scheduler.snToSegId.put(sn, segId);
            synchronized (scheduler.lock) {
                if (scheduler.segmentCache != null && !scheduler.segmentCache.a(segId, segment.getKeyForDiskCache())) {
                    scheduler.segmentCache.a(segId, segment);
                }
            }
        }
        synchronized (segment) {
            segment.notifyAll();
        }
        if (!valid || scheduler.downloadedSNs.contains(sn)) {
            return;
        }
        scheduler.lastSN = sn;
        scheduler.downloadedSNs.add(sn);
        scheduler.requestCounts.remove(sn);
        for (PeerConnection pc : scheduler.peerManager.getPeers()) {
            if (pc.isReady && !pc.hasSN(sn) && (!scheduler.lowLatencyMode || sn > pc.getLatestSN())) {
                pc.notifySN(sn);
                if (scheduler.lowLatencyMode) pc.addSN(sn);
            }
        }
        final long downloaded = data.length / 1024;
        scheduler.httpDownloaded += downloaded;
        if (scheduler.statisticsListener != null) {
            SegmentScheduler.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    scheduler.statisticsListener.onHttpDownloaded(downloaded);
                }
            });
        }
    }
}
