package app;

import com.dorvobex.iptv.player.models.BaseModel;
import com.dorvobex.iptv.player.models.LiveChannelModel;
import com.dorvobex.iptv.player.models.SeriesModel;
import com.dorvobex.iptv.player.models.VodModel;

import java.util.ArrayList;
import java.util.List;

// Room DAO over the hide flags of a connection's content: archive (hidden category) on
// channels, films and series, channelarchive (hidden channel) on channels.
public abstract class BaseContentDao {

    public abstract List<LiveChannelModel> getLiveChannelsWithChannelArchive(long connectionId, boolean channelArchive);

    public abstract List<LiveChannelModel> getLiveChannelsWithArchive(long connectionId, boolean archive);

    public abstract List<SeriesModel> getSeriesWithArchive(long connectionId, boolean archive);

    public abstract List<VodModel> getVodWithArchive(long connectionId, boolean archive);

    public abstract void setChannelArchive(long connectionId, String streamId, boolean channelArchive);

    public abstract void setCategoryStreamType(long connectionId, String categoryId, String streamType);

    // The channels, films and series of the hidden categories.
    public List<BaseModel> getBaseModels(long connectionId) {
        List<BaseModel> models = new ArrayList<>();
        models.addAll(getLiveChannelsWithArchive(connectionId, true));
        models.addAll(getVodWithArchive(connectionId, true));
        models.addAll(getSeriesWithArchive(connectionId, true));
        return models;
    }

    // The hidden channels.
    public List<BaseModel> getBaseModelList(long connectionId) {
        return new ArrayList<BaseModel>(getLiveChannelsWithChannelArchive(connectionId, true));
    }
}
