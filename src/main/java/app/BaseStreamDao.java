/*
 * Reads and writes the channels, films and series of one connection, with each query narrowed by a
 * connection id. The abstract methods are single queries; getAllModels and loadBaseModels merge
 * three of them into one list of the common BaseModel type, so a caller can show or search every
 * kind of content in one pass. Category flags (archive, parental control) and favourites are
 * written per connection and category or stream id, and films and series can be deleted by
 * category or by connection.
 */
package app;

import com.dorvobex.iptv.player.models.BaseModel;
import com.dorvobex.iptv.player.models.LiveChannelModel;
import com.dorvobex.iptv.player.models.LiveChannelWithEpgModel;
import com.dorvobex.iptv.player.models.SeriesModel;
import com.dorvobex.iptv.player.models.VodModel;

import java.util.ArrayList;
import java.util.List;

// Room DAO over the streams of a connection (channels, films, series), the search by name,
// and the VodModel and SeriesModel tables.
public abstract class BaseStreamDao {

    public abstract List<LiveChannelModel> getLiveChannels(long connectionId, boolean isParentalControl);

    public abstract List<SeriesModel> getSeries(long connectionId, boolean isParentalControl);

    public abstract List<VodModel> getVodStreams(long connectionId, boolean isParentalControl);

    public abstract List<LiveChannelWithEpgModel> loadLiveChannelsWithEpg(long connectionId, String name);

    public abstract List<SeriesModel> loadSeries(long connectionId, String name);

    public abstract List<VodModel> loadVod(long connectionId, String name);

    public abstract void insertVod(List<VodModel> vodModels);

    public abstract void insertSeries(List<SeriesModel> seriesModels);

    public abstract long countVod(long connectionId);

    public abstract long countSeries(long connectionId);

    public abstract long countVodCategories(long connectionId);

    public abstract long countSeriesCategories(long connectionId);

    public abstract List<VodModel> getVodCategories(long connectionId);

    public abstract List<VodModel> getVodCategoriesByArchive(long connectionId, boolean archive);

    public abstract List<SeriesModel> getSeriesCategories(long connectionId);

    public abstract List<SeriesModel> getSeriesCategoriesByArchive(long connectionId, boolean archive);

    public abstract List<VodModel> getVodByCategory(long connectionId, String categoryId);

    public abstract List<SeriesModel> getSeriesByCategory(long connectionId, String categoryId);

    public abstract List<VodModel> getFavouriteVodByCategory(long connectionId, String categoryId);

    public abstract List<SeriesModel> getFavouriteSeriesByCategory(long connectionId, String categoryId);

    public abstract void setVodCategoryArchive(long connectionId, String categoryId, boolean archive);

    public abstract void setSeriesCategoryArchive(long connectionId, String categoryId, boolean archive);

    public abstract void setVodCategoryParental(long connectionId, String categoryId, boolean parentalControl);

    public abstract void setSeriesCategoryParental(long connectionId, String categoryId, boolean parentalControl);

    public abstract void setVodFavourite(long connectionId, String streamId, boolean favourite);

    public abstract void setSeriesFavourite(long connectionId, String seriesId, boolean favourite);

    public abstract void deleteVodByCategory(long connectionId, String categoryId);

    public abstract void deleteSeriesByCategory(long connectionId, String categoryId);

    public abstract void deleteVodByConnection(long connectionId);

    public abstract void deleteSeriesByConnection(long connectionId);

    // Every channel, film and series of the connection outside locked categories.
    public List<BaseModel> getAllModels(long connectionId) {
        // A new list on each call, filled in a fixed order: live channels first, then films, then
        // series, so a caller that splits it by position can rely on that grouping.
        List<BaseModel> models = new ArrayList<>();
        models.addAll(getLiveChannels(connectionId, false));
        models.addAll(getVodStreams(connectionId, false));
        models.addAll(getSeries(connectionId, false));
        return models;
    }

    // The channels, films and series whose name contains the search text.
    public List<BaseModel> loadBaseModels(long connectionId, String search) {
        // Wraps the text in SQL LIKE wildcards so it matches anywhere in a name: searching news
        // gives %news%, which matches both Evening News and newsroom. An empty search gives %%,
        // which matches every name; a null one becomes %null% through string concatenation.
        String pattern = "%" + search + "%";
        List<BaseModel> models = new ArrayList<>();
        // The channel search goes through the EPG-joined read, so found channels come back as
        // LiveChannelWithEpgModel and share the list with films and series because all of them are
        // BaseModel.
        models.addAll(loadLiveChannelsWithEpg(connectionId, pattern));
        models.addAll(loadVod(connectionId, pattern));
        models.addAll(loadSeries(connectionId, pattern));
        return models;
    }
}
