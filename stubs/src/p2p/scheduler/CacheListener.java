// Stand-in for the CDNBye P2P SDK's cache listener of the segment scheduler, which no registry here serves:
// when the segment cache lets a segment go, the scheduler no longer counts it as downloaded.
package p2p.scheduler;

import com.cdnbye.core.segment.Segment;
import com.cdnbye.core.segment.f_2;

public class CacheListener implements f_2.Listener {

    private final SegmentScheduler scheduler;

    public CacheListener(SegmentScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public void onRemoved(Segment segment) {
        scheduler.downloadedSNs.remove(segment.getSN());
        scheduler.snToSegId.remove(segment.getSN());
    }
}
