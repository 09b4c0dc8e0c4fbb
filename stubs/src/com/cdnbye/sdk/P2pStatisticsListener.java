// Stand-in for the CDNBye P2P SDK's statistics listener (com.cdnbye.sdk.P2pStatisticsListener), which no
// registry here serves: told of the kilobytes loaded over HTTP and from peers, sent to peers, and the peer list.
package com.cdnbye.sdk;

import java.util.List;

public interface P2pStatisticsListener {

    void onHttpDownloaded(long kb);

    void onP2pDownloaded(long kb);

    void onP2pUploaded(long kb);

    void onPeers(List<String> peers);
}
