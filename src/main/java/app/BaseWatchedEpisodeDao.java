/*
 * Stores episode watch history rows and reads them back for one connection id.
 */
package app;

import com.dorvobex.iptv.player.models.WatchedEpisodeHistoryModel;

import java.util.List;

// Room DAO of the WatchedEpisodeHistoryModel table.
public abstract class BaseWatchedEpisodeDao {

    public abstract List<WatchedEpisodeHistoryModel> loadWatchedEpisodes(long connectionId);

    public abstract void insert(WatchedEpisodeHistoryModel watchedMovie);
}
