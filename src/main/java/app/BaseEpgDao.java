/*
 * Keeps the programme guide: abstract queries read, insert, update and delete EPGModel rows, by
 * channel id and time where a lookup needs one, and replaceAll builds a full refresh out of two of
 * them.
 */
package app;

import com.dorvobex.iptv.player.models.EPGModel;

import java.util.List;

// Room DAO of the EPGModel table.
public abstract class BaseEpgDao {

    public abstract void deleteAll();

    public abstract void deleteByConnectionId(long connectionId);

    public abstract List<EPGModel> getFirstTen();

    public abstract List<EPGModel> getAll();

    public abstract EPGModel getCurrentProgramme(String epgChannelId, long nowMillis);

    public abstract List<EPGModel> getByChannelLike(String query);

    public abstract List<EPGModel> getEndingAfter(String epgChannelId, long nowMillis);

    public abstract EPGModel getLatest();

    public abstract void insertModel(EPGModel epgModel);

    public abstract void insertAll(List<EPGModel> epgModelList);

    public abstract EPGModel getByChannelAndStart(String epgChannelID, long startTime);

    public abstract void updateModel(EPGModel epgModel);

    // Replaces the whole guide with the given programmes.
    public void replaceAll(List<EPGModel> epgModelList) {
        // The delete runs before the insert so that the newly given programmes are not wiped along
        // with the old ones; an empty list leaves the guide empty.
        deleteAll();
        insertAll(epgModelList);
    }
}
