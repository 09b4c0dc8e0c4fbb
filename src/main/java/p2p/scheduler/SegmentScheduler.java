/*
 * Decides, for each segment the player asks for, whether to fill it from segmentCache, from a
 * connected peer, or through a.a with a SegmentLoadCallback or an inline b callback. It also keeps
 * the bookkeeping that drives that choice. Peer events arrive through the PeerEventListener
 * methods and update requestCounts, downloadedSNs and requestedPeers, which loadSegment and
 * checkPeers read. Blocking waits in loadSegment are ended early by those events through waitLatch
 * and liveLatch. Threads waiting on a Segment's monitor are woken by notifyAll once its buffer is
 * set or loading ends. Timers run on the main-looper Handler and hand work to a single-thread
 * executor, and byte counters are kept in KB and reported to the listener on the main thread.
 */
package p2p.scheduler;

import android.os.Handler;
import android.os.Looper;

import com.cdnbye.core.segment.Segment;
import com.cdnbye.core.segment.a;
import com.cdnbye.core.segment.b;
import com.cdnbye.core.segment.f_2;
import com.cdnbye.sdk.P2pConfig;
import com.cdnbye.sdk.P2pStatisticsListener;

import common.util.media.core.MediaUtils;
import p2p.timer.CBTimer;
import com.alibaba.fastjson.JSONArray;
import support.log.core.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * The latch waits in loadSegment can only end early if these listener callbacks run on another
 * thread, which is why several fields are volatile or concurrent maps.
 */
public class SegmentScheduler implements PeerEventListener {

    /**
     * Static, so it is shared by every scheduler; checkPeers, idle-peer closing and the cache
     * release in destroy run one after another on this single thread, off the main thread.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * The periodic tasks are posted here, listener callbacks are delivered through it, and
     * loadSegment posts its player-stats query here and waits for the answer.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper()); // Handler 主线程相关
    /**
     * Self-reposting: each run queues checkPeers on the executor and schedules itself again with a
     * delay from getCheckDelay.
     */
    public static Runnable checkTask;
    /**
     * Self-reposting every 15 s; it closes peers silent for more than five minutes while at least
     * half the connection limit is in use.
     */
    public static Runnable idleTask;

    /**
     * Upper bound for prefetching outside low-latency mode; it keeps the value -1 in low-latency
     * mode, where it is never checked.
     */
    public long liveEdgeSN = -1;
    /**
     * Sequence number of the segment most recently completed; checkPeers does nothing while it is
     * 0.
     */
    public long lastSN;
    /**
     * Sequence number most recently passed to loadSegment; volatile because onDataChannelRequest
     * reads it from a peer's thread.
     */
    public volatile long currentSN;
    /**
     * The segment last passed to loadSegment; onDataChannelRequest waits on its monitor for the
     * load to finish.
     */
    public volatile Segment pendingSegment = null;
    public long lastCheckSN = -1;
    /**
     * Number of peers given a prefetch request in the last checkPeers run; checkTask reads it
     * through getCheckDelay and then zeroes it before the next run.
     */
    public int prefetchPeerCount = 0;
    /**
     * Sequence number awaited during the low-latency wait; onPeerHave sets it to 0 when a peer
     * announces it, which loadSegment reads as the signal to rescan peers.
     */
    public long requestingSN;
    /**
     * Non-null only while loadSegment is in the low-latency wait; a non-null value also stops a
     * second such wait from starting.
     */
    public CountDownLatch liveLatch;
    /**
     * Set in the constructor: 5 and 1 in low-latency mode, 100 and 2 otherwise; checkPeers starts
     * at currentSN + prefetchStep and examines at most prefetchLimit sequence numbers that are not
     * yet downloaded.
     */
    public int prefetchLimit; // 向后预加载数量
    public int prefetchStep;  // 向后预加载步长
    /**
     * Both flags are read and then reset to false by the low-latency path of loadSegment, so each
     * decision sees only activity since the previous one.
     */
    public boolean uploader; // 是否上传ts给对端
    public boolean receiver; // 是否从对端收到过ts
    public boolean shareEnabled;
    public boolean lowLatencyMode; // 是否为低延时模式
    /**
     * Counters in KB; the subtract methods clamp them at zero.
     */
    public long p2pDownloaded;
    public long p2pUploaded;
    public long httpDownloaded;
    public final P2pConfig config;
    /**
     * Sequence numbers this node has completed; announcements for these are not counted in
     * requestCounts.
     */
    public HashSet<Long> downloadedSNs;
    public PeerManager peerManager;
    /**
     * Sequence number to the number of peers announcing it; an entry is removed when its count
     * reaches zero or the number is downloaded, so presence alone means some peer may hold it.
     */
    public Map<Long, Integer> requestCounts;
    /**
     * Lets onDataChannelRequest resolve a request that arrives without a segId.
     */
    public Map<Long, String> snToSegId;
    /**
     * Sequence number to the peer holding an outstanding prefetch; the entry is removed when the
     * piece arrives, is not found, or the channel errors, and each removal counts down waitLatch.
     */
    public HashMap<Long, String> requestedPeers;
    public P2pStatisticsListener statisticsListener;
    /**
     * Volatile because destroy sets it to null on the executor while other threads test it.
     */
    public volatile f_2 segmentCache;
    /**
     * Non-null only while loadSegment waits for an outstanding prefetch.
     */
    public CountDownLatch waitLatch;
    /**
     * Serialises insertions into segmentCache together with their null recheck.
     */
    public final Object lock = new Object();

    /**
     * The tasks are created before they are posted; outside low-latency mode liveEdgeSN is read
     * before checkTask first runs after 3000 ms, because prefetchPeerCount is still 0.
     */
    public SegmentScheduler(P2pConfig config, P2pStatisticsListener statisticsListener) {
        this.config = config;
        this.statisticsListener = statisticsListener;
        this.lowLatencyMode = com.cdnbye.core.tracking.a.h();
        // cycle check task
        checkTask = new Runnable() {
            @Override
            public void run() {
                // Computed before the count is zeroed, so the delay reflects the previous run; for
                // example, 3 peers give about 1660 ms.
                long delay = getCheckDelay();
                Logger.info("loaded peers " + prefetchPeerCount + " next checkDelay is " + delay);
                prefetchPeerCount = 0;
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        checkPeers();
                    }
                });
                // Reposted whether or not checkPeers found anything; only destroy's
                // removeCallbacks stops it.
                mainHandler.postDelayed(this, delay);
            }
        };

        // close idle peer connections
        idleTask = new Runnable() {
            @Override
            public void run() {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        long now = System.currentTimeMillis();
                        for (PeerConnection pc : peerManager.getPeers()) {
                            // Idle time in whole seconds by integer division; with a limit of 9
                            // connections the threshold is 9/2 = 4 peers, so a peer silent for 301
                            // s is closed while 4 or more are held.
                            long idle = (now - pc.lastActiveTime) / 1000;
                            if (idle > 5*60 && peerManager.size() >= config.getMaxPeerConns()/2) {
                                Logger.info("peer " + pc.peerId + " idle for " + idle + ", close it");
                                pc.close();
                            }
                        }
                    }
                });
                // Reposted regardless of the outcome; destroy removes it.
                mainHandler.postDelayed(this, 15000);
            }
        };
        // In low-latency mode checkTask is never posted; instead checkPeers runs at the end of
        // each loadSegment.
        if (lowLatencyMode) { // init prefetch limit and step for low-latency mode
            prefetchLimit = 5;
            prefetchStep = 1;
        } else {
            // 启动周期任务
            prefetchLimit = 100;
            prefetchStep = 2;
            liveEdgeSN = com.cdnbye.core.tracking.a.c();
            mainHandler.postDelayed(checkTask, getCheckDelay());
        }
        mainHandler.postDelayed(idleTask, 15000);
        long bufferSize = config.getMaxBufferSize();
        downloadedSNs = new HashSet<>();
        peerManager = new PeerManager();
        requestCounts = new ConcurrentHashMap<>();
        snToSegId = new ConcurrentHashMap<>();
        requestedPeers = new HashMap<>();
        // Low-latency mode starts the second cache argument at 0; a set-top box fixes the count at
        // 2 and, in low-latency mode, raises that argument to 80 MiB (83,886,080 bytes).
        if (lowLatencyMode) {
            bufferSize = 0;
        }
        int cacheCount = config.getMemoryCacheCountLimit();
        Logger.debug("scheduler cacheDir: " + com.cdnbye.core.tracking.a.b());
        if (config.isSetTopBox()) {
            cacheCount = 2;
            if (lowLatencyMode) {
                bufferSize = 80 * 1024 * 1024;
            }
        }
        segmentCache = new f_2(cacheCount, bufferSize, com.cdnbye.core.tracking.a.b());
        // The CacheListener receives this scheduler.
        segmentCache.a(new CacheListener(this));
    }

    /**
     * Removes the entry instead of storing 0, so presence in requestCounts keeps meaning at least
     * one announcing peer; an unknown sn is ignored.
     */
    private void decrementRequestCount(long sn) {
        if (requestCounts.containsKey(sn)) {
            Integer count = requestCounts.get(sn);
            if (count == null) return;
            if (count == 1) {
                requestCounts.remove(sn);
            } else {
                requestCounts.put(sn, count - 1);
            }
        }
    }

    /**
     * The first announcement of an sn stores 1; each later one adds 1.
     */
    private void incrementRequestCount(long sn) {
        if (!requestCounts.containsKey(sn)) {
            requestCounts.put(sn, 1);
        } else {
            Integer count = requestCounts.get(sn);
            if (count == null) return;
            requestCounts.put(sn, count + 1);
        }
    }

    /**
     * Only ready peers not already known to hold sn are told. In low-latency mode, a peer is told
     * only if sn is past its latest announced number, and sn is recorded on it so later calls skip
     * it; otherwise the peer is told on every call without recording.
     */
    private void notifyAllPeers(long sn) {
        Logger.info("notifyAllPeers " + sn);
        for (PeerConnection pc : peerManager.getPeers()) {
            if (pc.isReady && !pc.hasSN(sn)) {
                if (lowLatencyMode && sn > pc.getLatestSN()) {
                    pc.notifySN(sn);
                    pc.addSN(sn);
                } else if (!lowLatencyMode) {
                    pc.notifySN(sn);
                }
            }
        }
    }

    /**
     * Repeat calls return early; dropping the requestCounts entry stops checkPeers and loadSegment
     * from looking for this sn among peers.
     */
    private void markDownloaded(long sn) {
        if (downloadedSNs.contains(sn)) {
            return;
        }
        downloadedSNs.add(sn);
        if (requestCounts.containsKey(sn)) {
            requestCounts.remove(sn);
        }
    }

    /**
     * 根据预加载的peer数量动态得到delay时间
     * @return checkPeers方法执行的时间间隔
     */
    private long getCheckDelay() {
        // No prefetching gives 3000 ms; otherwise 670 ms plus 330 ms per peer, roughly 1000 ms for
        // one peer and about 3970 ms for ten.
        if (prefetchPeerCount == 0) {
            return 3000;
        } else {
            return Double.valueOf((0.67 + 0.33 * prefetchPeerCount) * 1000).longValue();
        }
    }
    /*
     * prefetch next segments from peers
     */
    private void checkPeers() {
        // Nothing has completed yet, so there is no position to prefetch from.
        if (lastSN == 0) {
            return;
        }
        // Outside low-latency mode, stop once the latest completed segment is the edge.
        if (!lowLatencyMode && lastSN == liveEdgeSN) {
            return;
        }
        // Proceeds only when lastCheckSN is not positive or currentSN has moved more than 30 past
        // it.
        if (!(lastCheckSN <= 0 || currentSN - lastCheckSN > 30)) {
            return;
        }
        if (!hasPeers()) {
            return;
        }
        Logger.debug("-------check peers--------");
        ArrayList<PeerConnection> peerList = peerManager.getPeerList();
        // For example, with currentSN 100 and step 2 the scan starts at 102.
        long sn = currentSN + prefetchStep;
        HashSet<PeerConnection> foundPeers = new HashSet<>();
        int count = 0;
        // Ends after 10 peers have a request, once every peer has one, or after prefetchLimit
        // examined numbers.
        while (foundPeers.size() < 10 && foundPeers.size() < peerList.size() && count < prefetchLimit) {
            // Returns before prefetchPeerCount is written, leaving the zero that checkTask set.
            if (!lowLatencyMode && sn > liveEdgeSN)
                return;
            // Downloaded numbers are skipped without counting toward prefetchLimit.
            if (downloadedSNs.contains(sn)) {
                ++sn;
                continue; // skip loaded
            }
            // Requests only numbers some peer announces, that are not already requested, and that
            // are not the one loadSegment is handling.
            if (sn != currentSN && requestCounts.containsKey(sn) && !requestedPeers.containsKey(sn)
            ) { // preload request
                for (PeerConnection c : peerList) {
                    // The first peer in list order that holds sn is used, and each peer gets at
                    // most one prefetch per run.
                    if (!foundPeers.contains(c) && c.hasSN(sn)) {
                        Logger.info("request prefetch %d from peer %s", sn, c.peerId);
                        c.requestSN(sn, false);
                        foundPeers.add(c);
                        // Recorded so that a later loadSegment for this sn waits for this request
                        // instead of asking another source.
                        requestedPeers.put(sn, c.peerId);
                        break;
                    }
                }
            }
            ++count;
            ++sn;
        }
        prefetchPeerCount = foundPeers.size();
    }

    private void postPeerList() {
        // The list is taken on the calling thread and delivered on the main thread.
        final ArrayList peers = peerManager.getPeerInfoList();
        if (statisticsListener != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    statisticsListener.onPeers(peers);
                }
            });
        }
    }

    /**
     * lastSN is set at once; the lookup runs on a new thread, and notifyAll runs whether or not a
     * buffer was found, so woken waiters must check the buffer themselves.
     */
    private void loadFromCache(final Segment segment) {
        Logger.info("hit cache " + segment.getSegId());
        lastSN = segment.getSN();
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (segmentCache != null) {
                    Segment segmentFromCache = segmentCache.b(segment.getSegId(), segment.getKeyForDiskCache());
                    // The buffer and content type are copied only when segmentCache.b returns a
                    // segment with a buffer.
                    if (segmentFromCache != null && segmentFromCache.getBuffer() != null) {
                        segment.setBuffer(segmentFromCache.getBuffer());
                        segment.setContentType(segmentFromCache.getContentType());
                        CBTimer.getInstance().addBufferedTime(segment.getDuration());
                    }
                }
                synchronized (segment) {
                    segment.notifyAll();
                }
            }
        }).start();
    }

    // 从http继续下载
    private void continueDownload(byte[] partialBuffer, final Segment segment, Map<String, String> headers) {
        Logger.info("continue download from " + segment.getUrlString() + " range: " + partialBuffer.length + "-");
        headers.put("Range", "bytes=" + partialBuffer.length + "-");
        final byte[] _partialBuffer = partialBuffer;
        a.a(segment, headers, new b() {
            // Failure marks the segment completed and wakes waiters, with no statistics recorded.
            public void a(String reason) {
                Logger.error("failed to request ts from %s", segment.getSegId());
                segment.setCompleted(true);
                synchronized (segment) {
                    segment.notifyAll();
                }
            }

            public void a(byte[] data, String contentType) {
                Logger.verbose("receive ts from http size %d segId %s", data.length, segment.getSegId());
                segment.setContentType(contentType);
                // For example, 40,000 partial bytes plus 60,000 received give a 100,000-byte
                // buffer, partial data first.
                byte[] newBuffer = new byte[_partialBuffer.length + data.length];
                System.arraycopy(_partialBuffer, 0, newBuffer, 0, _partialBuffer.length);
                System.arraycopy(data, 0, newBuffer, _partialBuffer.length, data.length);
                // Validity is judged on the combined length, not on the response alone.
                boolean validContentType = MediaUtils.isValidContentType(contentType, newBuffer.length);
                if (validContentType) {
                    segment.setBuffer(newBuffer);
                    snToSegId.put(segment.getSN(), segment.getSegId());
                    // Stored only when segmentCache.a(segId, key) returns false; the null check is
                    // repeated inside the lock because destroy nulls the cache from the executor.
                    if (segmentCache != null && !segmentCache.a(segment.getSegId(), segment.getKeyForDiskCache())) {
                        synchronized (lock) {
                            if (segmentCache != null) {
                                segmentCache.a(segment.getSegId(), segment);
                            }
                        }
                    }
                }
                // Waiters are woken unless the segment is already marked completed.
                if (!segment.isCompleted()) {
                    synchronized (segment) {
                        segment.notifyAll();
                    }
                }
                // A number already marked downloaded gets no peer notification or statistics.
                if (downloadedSNs.contains(segment.getSN())) { // ignore completed preload request
                    return;
                }
                if (!validContentType) {
                    Logger.warn("loaded segment contentType is " + contentType);
                    return;
                }
                lastSN = segment.getSN();
                markDownloaded(segment.getSN());
                notifyAllPeers(segment.getSN());
                // Only bytes from this response are counted, in KB with truncation: 60,000 bytes
                // count as 58.
                final long downloaded = data.length / 1024;
                httpDownloaded += downloaded;
                if (statisticsListener != null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            statisticsListener.onHttpDownloaded(downloaded);
                        }
                    });
                }
            }
        });
    }

    private void downloadFromHttp(final Segment segment, Map<String, String> headers) {
        // The segId at call time is passed to the callback alongside the segment.
        String originalSegId = segment.getSegId();
        a.a(segment, headers, new SegmentLoadCallback(this, segment, originalSegId));
    }

    @Override
    public void onPeerOpened(String peerId, String channelId, long selfIndex) {

    }

    /**
     * Timers are removed first so neither task reposts; the cache is released on the executor
     * after any queued checkPeers or idle work, and the listener then receives the list taken
     * after peers are cleared.
     */
    public void destroy() {
        a.c();
        Logger.info("handler removeCallbacks");
        mainHandler.removeCallbacks(checkTask);
        mainHandler.removeCallbacks(idleTask);
        Logger.info("reset CBTimer");
        CBTimer.getInstance().reset(); // reset timer
        CBTimer.getInstance().setBaseTime(0);

        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (segmentCache != null) {
                    segmentCache.a();
                    segmentCache = null;
                }
            }
        });

        peerManager.clear();
        postPeerList();
        Logger.info("scheduler destroy");
    }

    /**
     * Clamps at zero: subtracting 15 from 10 leaves 0.
     */
    public void subtractP2pUploaded(long amount) {
        if (p2pUploaded >= amount) {
            p2pUploaded -= amount;
        } else {
            p2pUploaded = 0;
        }
    }

    public long getHttpDownloaded() {
        return httpDownloaded;
    }

    public long getP2pDownloaded() {
        return p2pDownloaded;
    }

    public long getP2pUploaded() {
        return p2pUploaded;
    }

    public int getPeerCount() {
        return peerManager.size();
    }

    public boolean hasPeers() {
        Logger.info("total peers " + getPeerCount());
        return peerManager.hasPeers();
    }

    /**
     * A prefetch record for sn is dropped and a waiting loadSegment released early; the peer
     * forgets sn and its count drops, so the next load can choose another peer or the a.a path.
     */
    @Override
    public void onPieceNotFound(String peerId, String channelId, long sn) {
        PeerConnection pc = peerManager.getPeer(peerId);
        Logger.info("piece %d not found", sn);
        if (requestedPeers.containsKey(sn)) {
            requestedPeers.remove(sn);
            CountDownLatch latch = waitLatch;
            if (latch != null) {
                latch.countDown();
            }
        }
        if (pc != null) {
            pc.removeSN(sn);
        }
        decrementRequestCount(sn);
    }

    public void subtractHttpDownloaded(long amount) {
        if (httpDownloaded >= amount) {
            httpDownloaded -= amount;
        } else {
            httpDownloaded = 0;
        }
    }

    public void sendDownloadedSNs(PeerConnection pc) {
        // A copy is sent, so later additions here do not alter the peer's set.
        if (pc != null)
            pc.setDownloadedSNs(new HashSet<>(downloadedSNs));
    }

    /**
     * Drops the prefetch record and releases a waiting loadSegment, but leaves the peer's sn and
     * requestCounts unchanged.
     */
    @Override
    public void onDataChannelError(String peerId, String channelId, long sn) {
        Logger.warn("datachannel download error " + sn + " from " + peerId);
        if (requestedPeers.containsKey(sn)) {
            requestedPeers.remove(sn);
            CountDownLatch latch = waitLatch;
            if (latch != null) {
                latch.countDown();
            }
        }
    }

    /**
     * Registers and attaches the peer so its events reach this scheduler; sharing is enabled only
     * if setShareEnabled ran earlier, and each announced number not yet downloaded adds one to
     * requestCounts.
     */
    public void addPeer(PeerConnection pc, JSONArray sns) {
        peerManager.putPeer(pc.peerId, pc);
        pc.attach(this);
        if (shareEnabled)  pc.enableShare();
        for (int i=0; i<sns.size(); i++) {
            Long sn = sns.getLong(i);
            if (!downloadedSNs.contains(sn)) { // count only if it's not already downloaded
                incrementRequestCount(sn);
            }
        }

        postPeerList();
    }

    public void loadSegment(final Segment segment, Map<String, String> headers) {
        final String segId = segment.getSegId();
        final long sn = segment.getSN();

        // 通过CBTimer计算所得的播放器buffer的值
        float playerDuration;
        // The first load, a load in low-latency mode, or a request for the current or next number
        // keeps the buffered time; anything else counts as a seek. For example, with currentSN 10,
        // a request for 11 keeps it, while 15 sets playerDuration to 0 and goes straight to a.a.
        if (lowLatencyMode || currentSN == 0 || segment.getSN() == currentSN || segment.getSN() == currentSN + 1) {
            playerDuration = CBTimer.getInstance().getBufferedTime();
            CBTimer.getInstance().reset();
            CBTimer.getInstance().setBufferedTime(playerDuration); // store current player's buffer duration
        } else { // segment seek happens
            Logger.info("reset CBTimer");
            CBTimer.getInstance().reset();
            CBTimer.getInstance().setBaseTime(0);
            playerDuration = 0f;
        }

        // 尝试获取播放器buffer的值
        if (config.getPlayerStats() != null) {
            // The query runs on the main thread and this thread waits up to 70 ms; on timeout or
            // failure playerBuffer stays -1 and the CBTimer value is used. If loadSegment itself
            // runs on the main thread, the task cannot run before the wait ends.
            FutureTask<Long> getPlayerStatsTask = new FutureTask<>(new Callable<Long>() {
                @Override
                public Long call() throws Exception {
                    return config.getPlayerStats().onBufferedDuration();
                }
            });

            mainHandler.post(getPlayerStatsTask);
            long playerBuffer = -1L;
            try {
                playerBuffer = getPlayerStatsTask.get(70, TimeUnit.MILLISECONDS);
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (TimeoutException e) {
                e.printStackTrace();
            }
            if (playerBuffer >= 0) {
                // Milliseconds to seconds: 12,500 becomes 12.5.
                playerDuration = Double.valueOf(playerBuffer / 1000.0).floatValue();
                Logger.info("onBufferedDuration: " + playerDuration);
            }
        }

        Logger.info("bufferTime: " + playerDuration);

        // Set before the cache check, so a peer request for this number arriving meanwhile waits
        // on pendingSegment in onDataChannelRequest.
        currentSN = segment.getSN();
        pendingSegment = segment;

        // find in memory and disk
        if (segmentCache != null && segmentCache.a(segId, segment.getKeyForDiskCache())) {
            loadFromCache(segment);
        } else {
            // The budget is buffered time beyond 5 s, capped at the data-channel timeout and
            // raised to at least 2500 ms: 12.5 s gives 7500 ms, and 6 s gives 1000 ms, raised to
            // 2500. With 5 s or less the segment goes straight to a.a.
            final long threshold = 5; // play buffer no less than 5 seconds
            if (playerDuration > threshold) {
                int downloadTimeout = (int) (1000 * (playerDuration - threshold));
                int dcDlTimeout = config.getDcDownloadTimeout();
                if (downloadTimeout > dcDlTimeout) {
                    downloadTimeout = config.getDcDownloadTimeout(); // p2p download timeout
                } else if (downloadTimeout < 2500) {
                    downloadTimeout = 2500; // fix wait timeout
                }
                PeerConnection targetPeer = null;
                // 优先检查请求的sn中是否包含waitingSN
                if (!requestedPeers.containsKey(sn) || waitLatch != null) {
                    Logger.info("isUploader " + uploader + " isReceiver " + receiver);
                    final long startGetPeerTime = System.currentTimeMillis();
                    if (hasPeers()) {
                        // 遍历peers是否包含segment
                        if (requestCounts.containsKey(sn)) { // segment exists at random peer
                            ArrayList<PeerConnection> peerList = peerManager.getPeerList();
                            // Sorted by PeerConnection's natural ordering; the first peer in that
                            // order holding sn is chosen.
                            Collections.sort(peerList);
                            for (PeerConnection pc : peerList) {
                                if (pc.hasSN(sn)) {
                                    if (lowLatencyMode) {
                                        notifyAllPeers(currentSN);
                                    }
                                    targetPeer = pc;
                                    Logger.info("found sn %d from peer %s", sn, targetPeer.peerId);
                                    break;
                                }
                            }
                        }

                        // With neither flag set the load waits with 80% probability; a receiver
                        // always waits, and an uploader that is not a receiver never waits. Flags
                        // are cleared so the next decision reflects new activity.
                        if (lowLatencyMode && targetPeer == null) {
                            boolean isUploader = uploader;
                            boolean isReceiver = receiver;
                            uploader = false;
                            receiver = false;

                            if (((!isReceiver && !isUploader) ? Math.random() > 0.2
                                    : (isUploader && isReceiver) || isReceiver) && liveLatch == null) {
                                requestingSN = sn;
                                Logger.info("getTargetPeerBySN strat hangup");
                                liveLatch = new CountDownLatch(1);
                                try {
                                    // The wait is capped at 5000 ms even when the budget is
                                    // larger.
                                    int timeoutRev = downloadTimeout > 5000 ? 5000 : downloadTimeout;
                                    try {
                                        Logger.info("liveLatch await for " + timeoutRev);
                                        liveLatch.await(timeoutRev, TimeUnit.MILLISECONDS);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                } finally {
                                    // Cleared in finally so the next load can start its own wait.
                                    liveLatch = null;
                                }

                                // If the wait timed out, requestingSN still equals sn and no
                                // rescan happens; the rescan uses unsorted list order.
                                if (requestingSN == 0) { // 检查request通知是否已收到
                                    for (PeerConnection pc : peerManager.getPeerList()) {
                                        if (pc.hasSN(sn)) {
                                            targetPeer = pc;
                                            Logger.info("found sn %d from peer %s", sn, targetPeer.peerId);
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // 计算最大允许从peer获取ts的时长
                    long elapsedTime = System.currentTimeMillis() - startGetPeerTime;
                    // Remaining budget, floored at 3000 ms: a 7500 ms budget with 1200 ms spent
                    // leaves 6300; with 6000 ms spent, 1500 is raised to 3000.
                    int requestTimeout = (int) (downloadTimeout - elapsedTime);
                    if (requestTimeout < 3000) {
                        requestTimeout = 3000; // fix peer timeout
                    }
                    if (targetPeer == null) {
                        Logger.info("http loadSegment " + segId);
                        downloadFromHttp(segment, headers);
                    } else {
                        Logger.info("request ts from peer %s timeout %d", targetPeer.peerId, requestTimeout);
                        final PeerConnection hitPeer = targetPeer;
                        targetPeer.requestSegment(segId, sn, new b() {
                            // Resumes from the peer's partial data only when the a.g() check
                            // passes, the peer is still on this sn, and the partial size is
                            // enough; otherwise the load goes through a.a and the peer's request
                            // is cancelled.
                            public void a(String reason) {
                                byte[] partialBuffer = hitPeer.getPartialBuffer();
                                if (com.cdnbye.core.tracking.a.g() && hitPeer.getRequestingSN() == sn
                                        && MediaUtils.isPartialSizeEnough(partialBuffer.length)) {
                                    continueDownload(partialBuffer, segment, headers);
                                } else {
                                    Logger.warn("load Segment " + reason + " FromPeerById failed, turn to http");
                                    downloadFromHttp(segment, headers);
                                    // cancel dc request
                                    hitPeer.cancelRequest();
                                }
                            }

                            public void a(byte[] data, String contentType) {
                                CBTimer.getInstance().addBufferedTime(segment.getDuration());
                                lastSN = segment.getSN();
                                // Buffer and content type are set under the segment's monitor
                                // before notifyAll, so woken waiters see both.
                                synchronized (segment) {
                                    segment.setBuffer(data);
                                    segment.setContentType(contentType);
                                    segment.notifyAll();
                                }
                            }
                        }, requestTimeout);
                    }
                } else { // 在requestedPeers中找到waitingSN
                    Logger.info("waiting for requesting sn " + sn);
                    if (lowLatencyMode) {
                        notifyAllPeers(currentSN);
                    }
                    // Waits up to 6000 ms; onSegmentDownloaded, onPieceNotFound or
                    // onDataChannelError count it down when they remove sn from requestedPeers.
                    waitLatch = new CountDownLatch(1);
                    try {
                        int timeoutRev = downloadTimeout > 6000 ? 6000 : downloadTimeout;
                        try {
                            Logger.info("latch await for " + timeoutRev);
                            waitLatch.await(timeoutRev, TimeUnit.MILLISECONDS);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    } finally {
                        waitLatch = null;
                    }
                    // A prefetch that arrived during the wait was stored by onSegmentDownloaded,
                    // so it is found here.
                    if (segmentCache != null && segmentCache.a(segId, segment.getKeyForDiskCache())) {
                        loadFromCache(segment);
                    } else {
                        // request timeout, continue download segment from http range
                        String peerId = requestedPeers.get(sn);
                        PeerConnection peer = null;
                        if (peerId != null) peer = peerManager.getPeer(peerId);
                        byte[] partialBuffer = new byte[0];
                        if (peer != null) {
                            partialBuffer = peer.getPartialBuffer();
                        }
                        if (com.cdnbye.core.tracking.a.g() && peer != null && peer.getRequestingSN() == sn
                                && MediaUtils.isPartialSizeEnough(partialBuffer.length)) {
                            Logger.info("miss cache, target has loaded partial");
                            continueDownload(partialBuffer, segment, headers);
                        } else {
                            Logger.info("miss cache turn to http loadSegment " + segId);
                            if (peer != null) {
                                peer.cancelRequest();
                            }
                            downloadFromHttp(segment, headers);
                        }
                    }
                }
            } else {
                // Buffer of 5 s or less: no time to wait for peers.
                if (lowLatencyMode) {
                    notifyAllPeers(currentSN);
                }
                Logger.info("http loadSegment " + segId);
                downloadFromHttp(segment, headers);
            }
        }

        // In low-latency mode this is what drives prefetching, as checkTask is not running.
        if (lowLatencyMode) {
            checkPeers();
        }
    }

    public void removePeer(String peerId) {
        peerManager.removePeer(peerId);
        postPeerList();
    }

    @Override
    public void onSegmentDownloaded(String peerId, int level, long sn, String segId, byte[] data) {
        receiver = true;
        Segment segment;
        final String key = Segment.makeKeyForDiskCache(level, sn);
        if (segmentCache == null || segmentCache.a(segId, key)) {
            return;
        }
        segment = new Segment(level, sn, segId);
        segment.setBuffer(data);
        segment.setContentType(Segment.getDefaultContentType());
        markDownloaded(segment.getSN());
        notifyAllPeers(segment.getSN());

        synchronized (lock) {
            if (segmentCache != null) {
                segmentCache.a(segId, segment);
            }
        }

        Logger.verbose("segment manager add seg %s", segId);
        snToSegId.put(segment.getSN(), segId);
        // Releases a loadSegment waiting for this prefetch.
        if (requestedPeers.containsKey(segment.getSN())) {
            requestedPeers.remove(segment.getSN());
            CountDownLatch latch = waitLatch;
            if (latch != null) {
                latch.countDown();
            }
        }
        final long downloaded = data.length / 1024;
        p2pDownloaded += downloaded;
        if (statisticsListener != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    statisticsListener.onP2pDownloaded(downloaded);
                }
            });
        }
    }

    @Override
    public void onPeerHave(String peerId, long sn) {
        Logger.verbose("dc %s have %d", peerId, sn);
        PeerConnection peer = peerManager.getPeer(peerId);
        if (peer != null) {
            peer.addSN(sn);
            if (!downloadedSNs.contains(sn)) { // count only if it's not already downloaded
                incrementRequestCount(sn);
            }
        }
        if (lowLatencyMode && sn == requestingSN) {
            Logger.info("receive requestingSN " + sn);
            requestingSN = 0;
            CountDownLatch latch = liveLatch;
            if (latch != null) {
                latch.countDown();
            }
        }
    }

    @Override
    public void onSegmentUploaded(String peerId, String channelId, long sn, long size) {
        uploader = true;
        final long uploaded = size / 1024;
        p2pUploaded += uploaded;
        if (statisticsListener != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    statisticsListener.onP2pUploaded(uploaded);
                }
            });
        }
        Logger.info("Uploaded sn " + sn + " to " + peerId);
    }

    @Override
    public void onDataChannelRequest(String peerId, String _segId, long sn, boolean isHls) {
        String segId = _segId;
        Logger.debug("onDataChannelRequest " + sn + " thread: " + Thread.currentThread().getName());
        PeerConnection peer = peerManager.getPeer(peerId);
        Segment segment;
        if (peer == null) {
            return;
        }
        if (segmentCache == null) {
            return;
        }
        if (segId == null) {
            segId = snToSegId.get(sn);
        }
        // The key is always built with level 0, whatever level the segment was stored under.
        final String key = Segment.makeKeyForDiskCache(0, sn);
        if (segId == null || !segmentCache.a(segId, key)) {
            if (pendingSegment != null && currentSN == sn) {
                try {
                    Logger.info("peer request " + sn + " wait for 5000");
                    synchronized (pendingSegment) {
                        pendingSegment.wait(5000);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                segId = snToSegId.get(sn);
                Logger.info("peer request notify _segId " + segId + " to " + peerId);
                if (segId == null || segmentCache == null || !segmentCache.a(segId, key)) {
                    peer.notifyMissing(segId, sn);
                    return;
                }
                segment = segmentCache.b(segId, key);
                if (segment == null) return;
            } else {
                peer.notifyMissing(segId, sn);
                return;
            }
        } else {
            segment = segmentCache.b(segId, key);
            // segmentCache.a(segId, key) returned true but segmentCache.b gave nothing, so the
            // peer is told it is missing and segmentCache.a(sn) is called.
            if (segment == null) {
                peer.notifyMissing(segId, sn); // 有可能 segment 已经被 remove 了
                Logger.info("notify segment removed " + sn);
                segmentCache.a(sn);
                return;
            }
        }
        peer.sendSegment(segment);
    }

    /**
     * Read by addPeer, so it affects only peers added after the call.
     */
    public void setShareEnabled(boolean enabled) {
        this.shareEnabled = enabled;
    }

    public void subtractP2pDownloaded(long amount) {
        if (p2pDownloaded >= amount) {
            p2pDownloaded -= amount;
        } else {
            p2pDownloaded = 0;
        }
    }

    @Override
    public void onSegmentLost(String peerId, long sn) {
        Logger.verbose("dc %s lost %d", peerId, sn);
        PeerConnection peerConnection = peerManager.getPeer(peerId);
        if (peerConnection != null) {
            peerConnection.removeSN(sn);
        }
        decrementRequestCount(sn);
    }
}
