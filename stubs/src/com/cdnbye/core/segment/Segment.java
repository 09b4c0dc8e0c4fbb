// Stand-in for the CDNBye P2P SDK's media segment (com.cdnbye.core.segment.Segment), which no registry here
// serves: one segment of a stream (level, sequence number, id, URL, duration) and the bytes loaded for it.
// Only the members the P2P scheduler calls are here.
package com.cdnbye.core.segment;

public class Segment {

    public final int level;
    public final long sn;
    public final String segId;
    public String urlString;
    public float duration;
    private volatile byte[] buffer;
    private volatile String contentType;
    private volatile boolean completed;

    public Segment(int level, long sn, String segId) {
        this.level = level;
        this.sn = sn;
        this.segId = segId;
    }

    /** The key a segment is kept under by level and sequence number, the same on every peer. */
    public static String makeKeyForDiskCache(int level, long sn) {
        return level + "-" + sn;
    }

    /** The type of a segment that came from a peer, which sends no content type: MPEG-TS. */
    public static String getDefaultContentType() {
        return "video/mp2t";
    }

    public String getKeyForDiskCache() {
        return makeKeyForDiskCache(level, sn);
    }

    public String getSegId() {
        return segId;
    }

    public long getSN() {
        return sn;
    }

    public String getUrlString() {
        return urlString;
    }

    public float getDuration() {
        return duration;
    }

    public byte[] getBuffer() {
        return buffer;
    }

    public void setBuffer(byte[] buffer) {
        this.buffer = buffer;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }
}
