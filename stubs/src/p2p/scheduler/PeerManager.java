// Stand-in for the CDNBye P2P SDK's peer registry, which no registry here serves: the scheduler's peers by id.
// There are no peers here, so it stays empty unless something adds one.
package p2p.scheduler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PeerManager {

    private final Map<String, PeerConnection> peers = new ConcurrentHashMap<>();

    public void putPeer(String peerId, PeerConnection peer) {
        peers.put(peerId, peer);
    }

    public PeerConnection getPeer(String peerId) {
        return peers.get(peerId);
    }

    public void removePeer(String peerId) {
        peers.remove(peerId);
    }

    public Collection<PeerConnection> getPeers() {
        return peers.values();
    }

    public ArrayList<PeerConnection> getPeerList() {
        return new ArrayList<>(peers.values());
    }

    /** The ids of the peers, for the statistics listener. */
    public ArrayList<String> getPeerInfoList() {
        return new ArrayList<>(peers.keySet());
    }

    public int size() {
        return peers.size();
    }

    public boolean hasPeers() {
        return !peers.isEmpty();
    }

    /** Closes every peer and forgets them all. */
    public void clear() {
        for (PeerConnection peer : peers.values()) {
            peer.close();
        }
        peers.clear();
    }
}
