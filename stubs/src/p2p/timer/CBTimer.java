// Stand-in for the CDNBye P2P SDK's playback buffer timer (p2p.timer.CBTimer), which no registry here serves.
// It estimates how many seconds of media the player still has buffered: the durations of the segments handed
// to it, less the time played since the base time (0 while nothing plays; the first segment added starts it).
package p2p.timer;

public class CBTimer {

    private static final CBTimer instance = new CBTimer();

    private float bufferedTime;
    private long baseTime;

    public static CBTimer getInstance() {
        return instance;
    }

    public synchronized void addBufferedTime(float seconds) {
        if (baseTime == 0) baseTime = System.currentTimeMillis();
        bufferedTime += seconds;
    }

    /** The seconds still buffered now. */
    public synchronized float getBufferedTime() {
        if (baseTime == 0) return bufferedTime;
        float played = (System.currentTimeMillis() - baseTime) / 1000f;
        return Math.max(0f, bufferedTime - played);
    }

    public synchronized void setBufferedTime(float seconds) {
        bufferedTime = seconds;
    }

    public synchronized void setBaseTime(long millis) {
        baseTime = millis;
    }

    /** Starts counting again from now with nothing buffered. */
    public synchronized void reset() {
        bufferedTime = 0f;
        baseTime = System.currentTimeMillis();
    }
}
