// Stand-in for the CDNBye P2P SDK's segment cache (com.cdnbye.core.segment.f_2), which no registry here serves.
// It keeps the newest segments in memory, at most the count it is given, under their ids (found by id or by
// their level-and-number key); the disk size and folder the scheduler passes are kept, but this stand-in has no
// disk layer. Its listener hears of each segment that the cache lets go.
package com.cdnbye.core.segment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public class f_2 {

    public interface Listener {
        void onRemoved(Segment segment);
    }

    public final int countLimit;
    public final long diskLimit;
    public final String dir;
    private final LinkedHashMap<String, Segment> segments = new LinkedHashMap<>();
    private Listener listener;

    public f_2(int countLimit, long diskLimit, String dir) {
        this.countLimit = countLimit;
        this.diskLimit = diskLimit;
        this.dir = dir;
    }

    public synchronized void a(Listener listener) {
        this.listener = listener;
    }

    /** Whether the segment is held. */
    public synchronized boolean a(String segId, String key) {
        return b(segId, key) != null;
    }

    /** The segment held under this id, or else under this key; null when none is. */
    public synchronized Segment b(String segId, String key) {
        Segment segment = segments.get(segId);
        if (segment != null) return segment;
        for (Segment held : segments.values()) {
            if (held.getKeyForDiskCache().equals(key)) return held;
        }
        return null;
    }

    /** Keeps the segment, letting the oldest go past the count limit. */
    public synchronized void a(String segId, Segment segment) {
        segments.remove(segId);
        segments.put(segId, segment);
        List<Segment> removed = new ArrayList<>();
        Iterator<Segment> oldest = segments.values().iterator();
        while (segments.size() > countLimit && oldest.hasNext()) {
            removed.add(oldest.next());
            oldest.remove();
        }
        notifyRemoved(removed);
    }

    /** Lets go of the segments with this sequence number. */
    public synchronized void a(long sn) {
        List<Segment> removed = new ArrayList<>();
        Iterator<Segment> held = segments.values().iterator();
        while (held.hasNext()) {
            Segment segment = held.next();
            if (segment.getSN() == sn) {
                removed.add(segment);
                held.remove();
            }
        }
        notifyRemoved(removed);
    }

    /** Empties the cache (the scheduler is going away). */
    public synchronized void a() {
        segments.clear();
    }

    private void notifyRemoved(List<Segment> removed) {
        if (listener == null) return;
        for (Segment segment : removed) {
            listener.onRemoved(segment);
        }
    }
}
