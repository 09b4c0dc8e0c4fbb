package app.data.dao;

import com.dorvobex.iptv.player.models.BaseModel;
import com.dorvobex.iptv.player.models.HistoryModel;
import com.dorvobex.iptv.player.models.LiveChannelWithEpgModel;
import com.dorvobex.iptv.player.models.SeriesModel;
import com.dorvobex.iptv.player.models.VodModel;

import java.util.ArrayList;
import java.util.List;

// DAO types of the app's database that its classes extend as Daos.X.
public final class Daos {

    // Room DAO of the HistoryModel table (recently watched channels, films and series, with the
    // stream types "live", "movie" and "series"), and the last played channel of a connection.
    public abstract static class HistoryDaoBase {

        public abstract void deleteByConnection(long connectionId);

        public abstract void deleteByStreamType(String streamType);

        public abstract void deleteByKey(long connectionId, String streamId, String streamType);

        public abstract List<HistoryModel> getHistoryByConnection(long connection_id);

        public abstract LiveChannelWithEpgModel getLiveChannelWithEpg(long connection_id, String stream_id);

        public abstract SeriesModel getSeries(long connection_id, String seriesId);

        public abstract VodModel getVod(long connection_id, String stream_id);

        public abstract void insertHistory(HistoryModel model);

        public abstract HistoryModel getHistory(long connection_id, String stream_id, String streamType);

        public abstract void setDefaultChannel(long connectionId, String streamId);

        // The items of the connection's history, newest first.
        public List<BaseModel> loadBaseModels(long connectionId) {
            List<BaseModel> models = new ArrayList<>();
            for (HistoryModel history : getHistoryByConnection(connectionId)) {
                BaseModel model = null;
                if ("live".equals(history.getStream_type())) {
                    model = getLiveChannelWithEpg(connectionId, history.getStream_id());
                } else if ("movie".equals(history.getStream_type())) {
                    model = getVod(connectionId, history.getStream_id());
                } else if ("series".equals(history.getStream_type())) {
                    model = getSeries(connectionId, history.getStream_id());
                }
                if (model != null) {
                    models.add(model);
                }
            }
            return models;
        }

        // Records the item as the newest of the connection's history, dropping an older entry of it.
        public void updateHistory(long connectionId, HistoryModel model) {
            model.setConnection_id(connectionId);
            if (getHistory(connectionId, model.getStream_id(), model.getStream_type()) != null) {
                deleteByKey(connectionId, model.getStream_id(), model.getStream_type());
            }
            insertHistory(model);
        }
    }
}
