/*
 * Turns the device's cumulative byte counters into per-second speeds. start records a baseline and
 * schedules sample on a daemon Timer. Each sample reads the counters chosen by the mode, divides
 * their growth since the previous reading by the elapsed time, and passes (up, down) to a snapshot
 * of the listeners. stop cancels the timer, and a later start takes a fresh baseline.
 */
package app.defaults;

import android.net.TrafficStats;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Measures the upload and download speed once a second from the device's traffic counters and tells its
 * listeners (upload, download), in bytes per second, on its own thread.
 */
public class NetworkSpeedMonitor {

    /**
     * Picks which TrafficStats counters readRxBytes and readTxBytes read.
     */
    public enum MonitorMode {
        /** All traffic of the device. */
        ALL,
        /** Mobile data only. */
        MOBILE,
        /** This app's traffic only. */
        APP
    }

    /**
     * Used both as the delay before the first sample and as the period between samples.
     */
    public static final long INTERVAL_MS = 1000L;

    public final MonitorMode mode;
    public final List<CoordinatesListener> listeners = new ArrayList<>();
    public Timer timer;
    /**
     * The previous counter readings. -1 means no usable reading yet, which makes the next speed 0.
     */
    public long lastRxBytes = -1;
    public long lastTxBytes = -1;
    public long lastSampleTime;

    public NetworkSpeedMonitor(MonitorMode mode) {
        this.mode = mode;
    }

    public synchronized void addListener(CoordinatesListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeListener(CoordinatesListener listener) {
        listeners.remove(listener);
    }

    public synchronized void start() {
        // A second call to start leaves the running timer alone instead of adding another.
        if (timer != null) {
            return;
        }
        lastRxBytes = readRxBytes();
        lastTxBytes = readTxBytes();
        lastSampleTime = System.currentTimeMillis();
        timer = new Timer("NetworkSpeedMonitor", true);
        // Fixed rate keeps the samples one second apart on average, and dividing by the real
        // elapsed time corrects for late runs.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                sample();
            }
        }, INTERVAL_MS, INTERVAL_MS);
    }

    public synchronized void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public boolean isRunning() {
        return timer != null;
    }

    private void sample() {
        long rx = readRxBytes();
        long tx = readTxBytes();
        long now = System.currentTimeMillis();
        // Elapsed seconds, at least 1 ms to avoid dividing by zero. For example, 1,512,000 bytes
        // received after 1,000,000, over 1000 ms, gives 512,000 B/s down.
        double seconds = Math.max(1L, now - lastSampleTime) / 1000d;
        // A negative reading (counter unsupported) gives 0. A counter that went backwards is
        // clamped to 0 rather than giving a negative speed.
        double down = (rx < 0 || lastRxBytes < 0) ? 0 : Math.max(0, rx - lastRxBytes) / seconds;
        double up = (tx < 0 || lastTxBytes < 0) ? 0 : Math.max(0, tx - lastTxBytes) / seconds;
        lastRxBytes = rx;
        lastTxBytes = tx;
        lastSampleTime = now;
        List<CoordinatesListener> current;
        synchronized (this) {
            // Listeners are copied under the lock and called outside it, so a listener may add or
            // remove listeners from its own callback.
            current = new ArrayList<>(listeners);
        }
        for (CoordinatesListener listener : current) {
            listener.onCoordinates(up, down);
        }
    }

    private long readRxBytes() {
        switch (mode) {
            case MOBILE:
                return TrafficStats.getMobileRxBytes();
            case APP:
                return TrafficStats.getUidRxBytes(Process.myUid());
            default:
                return TrafficStats.getTotalRxBytes();
        }
    }

    private long readTxBytes() {
        switch (mode) {
            case MOBILE:
                return TrafficStats.getMobileTxBytes();
            case APP:
                return TrafficStats.getUidTxBytes(Process.myUid());
            default:
                return TrafficStats.getTotalTxBytes();
        }
    }
}
