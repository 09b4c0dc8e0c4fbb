// Stand-in for the CDNBye P2P SDK's peer event listener, which no registry here serves: what a peer's data
// channel tells the scheduler it is attached to.
package p2p.scheduler;

public interface PeerEventListener {

    void onPeerOpened(String peerId, String channelId, long selfIndex);

    void onPieceNotFound(String peerId, String channelId, long sn);

    void onDataChannelError(String peerId, String channelId, long sn);

    void onSegmentDownloaded(String peerId, int level, long sn, String segId, byte[] data);

    void onPeerHave(String peerId, long sn);

    void onSegmentUploaded(String peerId, String channelId, long sn, long size);

    void onDataChannelRequest(String peerId, String segId, long sn, boolean isHls);

    void onSegmentLost(String peerId, long sn);
}
