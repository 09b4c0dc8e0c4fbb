package app;

import com.dorvobex.iptv.player.models.ConnectionInfoModel;

import java.util.List;

// Room DAO of the ConnectionInfoModel table. The current connection is the one whose
// last_live_updated_time is not -1.
public abstract class ConnectionInfoDao {

    public abstract void insert(ConnectionInfoModel... connectionInfoModel);

    public abstract void delete(ConnectionInfoModel connectionInfoModel);

    public abstract void update(ConnectionInfoModel connectionInfoModel);

    public abstract void resetLiveUpdatedTime(long uid);

    public abstract void setLiveUpdatedTime(long lastLiveUpdatedTime, long uid);

    public abstract void resetVodUpdatedTime(long uid);

    public abstract void setVodUpdatedTime(long lastVodUpdatedTime, long uid);

    public abstract void resetSeriesUpdatedTime(long uid);

    public abstract void setSeriesUpdatedTime(long lastSeriesUpdatedTime, long uid);

    public abstract void setLiveUpdatedTimeByUid(long uid, long updateTime);

    public abstract void resetAllLiveUpdateTimes();

    public abstract void deleteByDomain(String domainUrl);

    public abstract void deleteAll();

    public abstract void deleteByNameAndDomain(String friendlyName, String domainUrl);

    public abstract List<ConnectionInfoModel> getAll();

    public abstract List<ConnectionInfoModel> getByType(String type);

    public abstract ConnectionInfoModel getByNameAndDomain(String friendlyName, String domainUrl);

    public abstract long getUidByNameAndDomain(String name, String domainUrl);

    public abstract ConnectionInfoModel findLiveUpdated();

    public abstract ConnectionInfoModel findLiveUpdatedNumeric();

    // Makes the connection the current one: no other connection keeps a live update time.
    public void handleConnection(ConnectionInfoModel connectionInfoModel) {
        long now = System.currentTimeMillis();
        resetAllLiveUpdateTimes();
        setLiveUpdatedTimeByUid(connectionInfoModel.getUid(), now);
        connectionInfoModel.setLast_live_updated_time(now);
    }

    // Makes the connection the current one and marks its films and series as not fetched yet.
    public void processConnection(ConnectionInfoModel connectionInfoModel) {
        handleConnection(connectionInfoModel);
        resetVodUpdatedTime(connectionInfoModel.getUid());
        resetSeriesUpdatedTime(connectionInfoModel.getUid());
        connectionInfoModel.setLast_vod_updated_time(-1);
        connectionInfoModel.setLast_series_updated_time(-1);
    }
}
