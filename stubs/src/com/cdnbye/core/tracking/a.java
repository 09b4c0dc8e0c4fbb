// Stand-in for the CDNBye P2P SDK's shared engine state (com.cdnbye.core.tracking.a), which no registry here
// serves. The SDK's tracker fills these in for the stream being played; here each keeps its value until set:
// not low-latency, no known live edge, no cache folder, no HTTP range requests.
package com.cdnbye.core.tracking;

public class a {

    public static boolean lowLatency;
    public static long liveEdgeSN = -1;
    public static String cacheDir;
    public static boolean rangeRequests;

    public static boolean h() {
        return lowLatency;
    }

    public static long c() {
        return liveEdgeSN;
    }

    public static String b() {
        return cacheDir;
    }

    public static boolean g() {
        return rangeRequests;
    }
}
