/*
 * Keeps one Room database per application context and wraps it in named operations for the app's
 * connections, content, history, plugins, reminders, recordings and remote config. The instance
 * builds its helper objects as fields when it is constructed. Many public methods forward to one
 * helper, and some choose between a filtered and an unfiltered query by a hidden flag. Steps that
 * must hold together run inside runInTransaction, so they commit or roll back as one. Category
 * moves read one content type, rebuild the rows with toChannel, toVod or toSeries, insert them and
 * then delete the originals.
 */
package app.data.dao;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.dorvobex.iptv.player.models.BaseModel;
import com.dorvobex.iptv.player.models.ConnectionInfoModel;
import com.dorvobex.iptv.player.models.EPGModel;
import com.dorvobex.iptv.player.models.ExternalAppModel;
import com.dorvobex.iptv.player.models.ExternalPlayerModel;
import com.dorvobex.iptv.player.models.HistoryModel;
import com.dorvobex.iptv.player.models.LiveChannelModel;
import com.dorvobex.iptv.player.models.LiveChannelModelforsc;
import com.dorvobex.iptv.player.models.LiveChannelWithEpgModel;
import com.dorvobex.iptv.player.models.NotificationidstoreModel;
import com.dorvobex.iptv.player.models.PrivateMenuModel;
import com.dorvobex.iptv.player.models.RecordingScheduleModel;
import com.dorvobex.iptv.player.models.RemoteConfigModelFordb;
import com.dorvobex.iptv.player.models.SeriesModel;
import com.dorvobex.iptv.player.models.VodModel;
import com.dorvobex.iptv.player.models.WatchedEpisodeHistoryModel;
import com.dorvobex.iptv.player.models.XstreamUserInfoModel;
import com.dorvobex.iptv.player.models.plugins.PluginsModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.function.Function;

// The app's Room database and the facade that the screens call through AppDatabase.getInstance(ctx).
// Each operation runs through the DAO of its table; AppDatabase_Impl creates and opens the tables.
// The current connection is the one whose last_live_updated_time is not -1. A category whose
// archive flag is set is hidden; a channel whose channelarchive flag is set is hidden.
public abstract class AppDatabase extends RoomDatabase {

    /**
     * The file name Room opens; a different name opens a separate, empty database.
     */
    public static final String DATABASE_NAME = "iptv_player.db";

    // Categories that the app makes itself (items without a category); they get no category menu.
    public static final String[] defaultCategoryIds = {"Uncategorised"};

    /**
     * Cached database; it is replaced when getInstance is called with a different application
     * context.
     */
    private static AppDatabase instance;

    /**
     * The application context that the cached instance was built for, compared by identity in
     * getInstance.
     */
    private static Context instanceContext;

    /**
     * Field initialisers run while the instance is constructed, so each database object gets its
     * own set of helpers, each given this database.
     */
    private final ConnectionInfoDaoImpl connectionInfoDao = new ConnectionInfoDaoImpl(this);
    private final LiveChannelDaoImpl liveChannelDao = new LiveChannelDaoImpl(this);
    /**
     * Used in this class only for the reminder rows (LiveChannelModelforsc).
     */
    private final LiveChannelDaoImpl2 reminderDao = new LiveChannelDaoImpl2(this);
    private final EpgDao epgDao = new EpgDao(this);
    private final StreamDao streamDao = new StreamDao(this);
    private final ConnectionContentDao contentDao = new ConnectionContentDao(this);
    private final FavouriteDaoImpl favouriteDao = new FavouriteDaoImpl(this);
    private final HistoryDao historyDao = new HistoryDao(this);
    private final ExternalPlayerDao externalPlayerDao = new ExternalPlayerDao(this);
    private final ExternalAppDao externalAppDao = new ExternalAppDao(this);
    private final XstreamUserInfoDao userInfoDao = new XstreamUserInfoDao(this);
    private final RecordingScheduleDaoImpl recordingDao = new RecordingScheduleDaoImpl(this);
    private final WatchedEpisodeDaoImpl watchedEpisodeDao = new WatchedEpisodeDaoImpl(this);
    private final PrivateMenuDaoImpl privateMenuDao = new PrivateMenuDaoImpl(this);
    private final RemoteConfigDaoImpl remoteConfigDao = new RemoteConfigDaoImpl(this);
    private final PluginDao pluginDao = new PluginDao(this);

    /**
     * These two are public, so callers reach them directly instead of through a facade method.
     */
    public final NotificationIdDaoImpl notificationIdDao = new NotificationIdDaoImpl(this);
    public final ResponseModelDaoImpl responseModelDao = new ResponseModelDaoImpl(this);

    // One database per application instance.
    public static synchronized AppDatabase getInstance(Context context) {
        // Any context is reduced to its application context, so the cached database holds no
        // activity and all screens share one instance; synchronized keeps two threads from
        // building it at the same time.
        Context appContext = context.getApplicationContext();
        // Built on the first call, and again only when the application context differs from the
        // stored one.
        if (instance == null || instanceContext != appContext) {
            instance = Room.databaseBuilder(appContext, AppDatabase.class, DATABASE_NAME)
                    .allowMainThreadQueries()
                    .build();
            instanceContext = appContext;
        }
        return instance;
    }

    // Room DAO of the favourite flags of channels, films and series.
    public abstract static class FavouriteDao {

        public abstract void clearVodFavourites();

        public abstract void clearSeriesFavourites();

        public abstract void clearLiveFavourites();

        public abstract List<LiveChannelWithEpgModel> getLiveFavourites(long connectionId);

        public abstract List<SeriesModel> getSeriesFavourites(long connectionId);

        public abstract List<VodModel> getVodFavourites(long connectionId);

        public abstract void setLiveFavourite(long connectionId, String streamId, boolean favourite);

        // The favourite channels, films and series of a connection.
        public List<BaseModel> getFavourites(long connectionId) {
            // Concatenated in the order channels, films, series, with no sorting and no merging
            // across the three types.
            List<BaseModel> models = new ArrayList<>();
            models.addAll(getLiveFavourites(connectionId));
            models.addAll(getVodFavourites(connectionId));
            models.addAll(getSeriesFavourites(connectionId));
            return models;
        }
    }

    // Room DAO of the NotificationidstoreModel table (ids of the notifications already shown).
    public abstract static class NotificationIdDao {

        public abstract void insert(NotificationidstoreModel myNotificationId);

        public abstract long findNotificationId(long nId);
    }

    // ---- connections ----

    /** Adds the connection unless one with its name and domain (how connections are found) is already saved. */
    public void insertConnection(ConnectionInfoModel connection) {
        // Two connections count as the same when both the friendly name and the domain match; a
        // duplicate is skipped without updating any of its fields.
        if (connectionInfoDao.getByNameAndDomain(connection.getFriendly_name(), connection.getDomain_url()) == null) {
            connectionInfoDao.insert(connection);
        }
    }

    public void updateConnection(ConnectionInfoModel connection) {
        connectionInfoDao.update(connection);
    }

    public List<ConnectionInfoModel> getAllConnections() {
        return connectionInfoDao.getAll();
    }

    public long getConnectionId(String friendlyName, String domainUrl) {
        // Looks up the uid by the same name-and-domain pair that insertConnection uses to spot
        // duplicates.
        return connectionInfoDao.getUidByNameAndDomain(friendlyName, domainUrl);
    }

    // Deletes the connection with its channels, guide, films, series, history and account info.
    public void deleteConnection(String friendlyName, String domainUrl) {
        connectionInfoDao.deleteByNameAndDomain(friendlyName, domainUrl);
    }

    public ConnectionInfoModel getLastConnection() {
        return connectionInfoDao.findLiveUpdated();
    }

    public void setLastConnection(ConnectionInfoModel connection) {
        connectionInfoDao.handleConnection(connection);
    }

    public void prepareConnectionForFetch(ConnectionInfoModel connection) {
        connectionInfoDao.processConnection(connection);
    }

    // Deletes every connection and, by cascade, everything stored for them.
    public void clearAllData() {
        connectionInfoDao.deleteAll();
    }

    // Leaves no connection current (logout).
    public void clearCurrentConnection() {
        connectionInfoDao.resetAllLiveUpdateTimes();
    }

    // Drops the downloaded channels, guide, films and series of the connection, which then needs a new fetch.
    public void clearConnectionData(final ConnectionInfoModel connection) {
        // The uid is read before the transaction. The deletes and the three resets commit
        // together, so a failure part-way leaves both the old rows and their update times in
        // place.
        final long uid = connection.getUid();
        runInTransaction(new Runnable() {
            @Override
            public void run() {
                liveChannelDao.deleteByConnection(uid);
                epgDao.deleteByConnectionId(uid);
                streamDao.deleteVodByConnection(uid);
                streamDao.deleteSeriesByConnection(uid);
                connectionInfoDao.resetLiveUpdatedTime(uid);
                connectionInfoDao.resetVodUpdatedTime(uid);
                connectionInfoDao.resetSeriesUpdatedTime(uid);
            }
        });
    }

    public void updateLastChannelUpdate(long time, long connectionId) {
        connectionInfoDao.setLiveUpdatedTime(time, connectionId);
    }

    public XstreamUserInfoModel getUserInfo(long connectionId) {
        return userInfoDao.getByConnection(connectionId);
    }

    public void insertUserInfo(XstreamUserInfoModel userInfo) {
        userInfoDao.replace(userInfo);
    }

    // ---- live channels ----

    public void replaceLiveChannels(List<LiveChannelModel> channels, long connectionId) {
        liveChannelDao.insertAll(channels, connectionId);
    }

    public long getLiveCount(long connectionId) {
        return liveChannelDao.countByConnection(connectionId);
    }

    public long getLiveCategoryCount(long connectionId) {
        // Counts the categories of stream type "live", hidden ones included, by taking the size of
        // the category list; other stream types are not counted.
        return liveChannelDao.getCategoriesByStreamType(connectionId, "live").size();
    }

    public List<LiveChannelModel> getAllLiveChannels() {
        // No connection id is passed, so the result is not limited to one connection here.
        return liveChannelDao.getAllChannels();
    }

    public List<LiveChannelModel> getRadioChannels() {
        // No connection id is passed here either.
        return liveChannelDao.getRadioChannels();
    }

    public LiveChannelWithEpgModel getChannelByNumber(long connectionId, long number) {
        // Looks up a channel by its number within one connection.
        return liveChannelDao.getChannelByNumber(connectionId, number);
    }

    // The channel played last on the connection.
    public LiveChannelWithEpgModel getLastPlayedChannel(long connectionId) {
        return liveChannelDao.getDefaultChannelWithEpg(connectionId);
    }

    public void setDefaultChannel(long connectionId, String streamId) {
        // The default channel is stored through the history helper, not the channel helper.
        historyDao.setDefaultChannel(connectionId, streamId);
    }

    public void setFavourite(long connectionId, String streamId, boolean favourite) {
        // Channel favourites go through the favourite helper, while film and series favourites go
        // through the stream helper.
        favouriteDao.setLiveFavourite(connectionId, streamId, favourite);
    }

    // Hides or shows one channel.
    public void updateArchive(long connectionId, String streamId, boolean hidden) {
        contentDao.setChannelArchive(connectionId, streamId, hidden);
    }

    // Every channel of the category, with its guide.
    public List<LiveChannelWithEpgModel> getChannelsWithEpgByCategory(long connectionId, String categoryName) {
        return liveChannelDao.findByCategoryName(connectionId, categoryName);
    }

    // The channels of the category, the hidden ones too when showHidden is set.
    public List<LiveChannelWithEpgModel> getChannelsByCategory(long connectionId, String categoryName, boolean showHidden) {
        return showHidden ? liveChannelDao.findByCategoryName(connectionId, categoryName)
                : liveChannelDao.getChannelsByCategoryAndArchive(connectionId, categoryName, false);
    }

    // The channels of the category that are not hidden.
    public List<LiveChannelWithEpgModel> getChannelsByCategoryFiltered(long connectionId, String categoryName) {
        // Gives the same result as getChannelsByCategory with showHidden false.
        return liveChannelDao.getChannelsByCategoryAndArchive(connectionId, categoryName, false);
    }

    // The favourite channels of the category, the hidden ones too when showHidden is set.
    public List<LiveChannelWithEpgModel> getFavouriteChannelsByCategory(long connectionId, String categoryName, boolean showHidden) {
        // Favourites are fetched for the whole connection and then filtered here by exact,
        // case-sensitive category name; a null categoryName gives an empty list.
        List<LiveChannelWithEpgModel> favourites = showHidden ? liveChannelDao.getFavouriteChannels(connectionId)
                : liveChannelDao.getFavouriteArchiveChannels(connectionId, false);
        List<LiveChannelWithEpgModel> result = new ArrayList<>();
        for (LiveChannelWithEpgModel channel : favourites) {
            // Matched by name, not by id, so two categories that share a name both match.
            if (categoryName != null && categoryName.equals(channel.getLiveTVModel().getCategory_name())) {
                result.add(channel);
            }
        }
        return result;
    }

    // The channels of the category that have a guide, the hidden ones too when showHidden is set.
    public List<LiveChannelWithEpgModel> loadChannelsWithEpg(long connectionId, String categoryName, boolean showHidden) {
        return showHidden ? liveChannelDao.getChannelsWithEpgByCategory(connectionId, categoryName)
                : liveChannelDao.getLiveChannelsWithEpgByCategory(connectionId, categoryName, false);
    }

    // ---- live categories (each item is one channel of the category with channel_count_per_group) ----

    // The categories of the stream type; without the hidden ones when hideHidden is set.
    public List<LiveChannelModel> getLiveCategories(long connectionId, boolean hideHidden, String streamType) {
        return hideHidden ? liveChannelDao.getCategoriesByTypeAndArchive(connectionId, streamType, false)
                : liveChannelDao.getCategoriesByStreamType(connectionId, streamType);
    }

    public List<LiveChannelModel> getLiveCategoriesSorted(long connectionId, boolean hideHidden, String streamType) {
        // Returns a copy of the DAO's list sorted by category name, ignoring case, with null names
        // first.
        return sortByName(getLiveCategories(connectionId, hideHidden, streamType), LiveChannelModel::getCategory_name);
    }

    // The categories of the stream type; with the hidden ones when withHidden is set.
    public List<LiveChannelModel> getAllLiveCategories(long connectionId, boolean withHidden, String streamType) {
        // withHidden true becomes hideHidden false, which picks getCategoriesByStreamType, the
        // query without the archive filter.
        return getLiveCategories(connectionId, !withHidden, streamType);
    }

    public List<LiveChannelModel> getAllLiveCategoriesSorted(long connectionId, boolean withHidden, String streamType) {
        // Applies the same sort as getLiveCategoriesSorted after the withHidden inversion.
        return sortByName(getAllLiveCategories(connectionId, withHidden, streamType), LiveChannelModel::getCategory_name);
    }

    // The visible categories that have channels with a guide (the type is the screen's, "epg").
    public List<LiveChannelModel> getEpgCategories(long connectionId, String type) {
        return liveChannelDao.getChannelGroupsByArchive(connectionId, false);
    }

    public List<LiveChannelModel> getEpgCategoriesSorted(long connectionId, String type) {
        // Returns a name-sorted copy of getEpgCategories.
        return sortByName(getEpgCategories(connectionId, type), LiveChannelModel::getCategory_name);
    }

    public List<LiveChannelModel> getAllEpgCategories(long connectionId, String type) {
        // Passes no archive flag, unlike getEpgCategories, which asks for groups whose archive
        // flag is false.
        return liveChannelDao.getCategoriesWithEpg(connectionId);
    }

    public List<LiveChannelModel> getAllEpgCategoriesSorted(long connectionId, String type) {
        return sortByName(getAllEpgCategories(connectionId, type), LiveChannelModel::getCategory_name);
    }

    // The visible categories that have channels with catch-up (the type is the screen's, "catch_up").
    public List<LiveChannelModel> getCatchupCategories(long connectionId, String type) {
        return liveChannelDao.getArchiveGroups(connectionId, false);
    }

    public List<LiveChannelModel> getCatchupCategoriesSorted(long connectionId, String type) {
        return sortByName(getCatchupCategories(connectionId, type), LiveChannelModel::getCategory_name);
    }

    public List<LiveChannelModel> getAllCatchupCategories(long connectionId, String type) {
        // Passes no archive flag, unlike getCatchupCategories, which passes false.
        return liveChannelDao.getArchiveCategories(connectionId);
    }

    public List<LiveChannelModel> getAllCatchupCategoriesSorted(long connectionId, String type) {
        // Returns a name-sorted copy of getAllCatchupCategories.
        return sortByName(getAllCatchupCategories(connectionId, type), LiveChannelModel::getCategory_name);
    }

    public void setLiveCategoryArchive(long connectionId, String categoryId, boolean archive) {
        liveChannelDao.updateChannelArchiveStatus(connectionId, categoryId, archive);
    }

    public void updateLiveCategoryParental(long connectionId, String categoryId, boolean locked) {
        liveChannelDao.setCategoryParentalControl(connectionId, categoryId, locked);
    }

    public void updateLiveCategoryType(long connectionId, String streamType, String categoryId) {
        // The helper takes categoryId before streamType, the reverse of this method's parameters.
        contentDao.setCategoryStreamType(connectionId, categoryId, streamType);
    }

    // ---- films and series ----

    // Replaces the films of the connection with a new download.
    public void replaceMovies(final List<VodModel> vodModels, final long connectionId) {
        // Delete and insert share one transaction, so a failed insert rolls back the delete and
        // the old films stay.
        runInTransaction(new Runnable() {
            @Override
            public void run() {
                // The delete must come first: deleting by connection after the insert would also
                // remove new rows that carry this connection id.
                streamDao.deleteVodByConnection(connectionId);
                streamDao.insertVod(vodModels);
            }
        });
    }

    // Replaces the series of the connection with a new download.
    public void replaceSeries(final List<SeriesModel> seriesModels, final long connectionId) {
        runInTransaction(new Runnable() {
            @Override
            public void run() {
                // Uses the same order and transaction as replaceMovies, on the series table.
                streamDao.deleteSeriesByConnection(connectionId);
                streamDao.insertSeries(seriesModels);
            }
        });
    }

    public void updateLastMovieUpdate(long time, long connectionId) {
        connectionInfoDao.setVodUpdatedTime(time, connectionId);
    }

    public void updateLastSeriesUpdate(long time, long connectionId) {
        connectionInfoDao.setSeriesUpdatedTime(time, connectionId);
    }

    public long getMovieCount(long connectionId) {
        return streamDao.countVod(connectionId);
    }

    public long getSeriesCount(long connectionId) {
        return streamDao.countSeries(connectionId);
    }

    public long getMovieCategoryCount(long connectionId) {
        return streamDao.countVodCategories(connectionId);
    }

    public long getSeriesCategoryCount(long connectionId) {
        return streamDao.countSeriesCategories(connectionId);
    }

    // The film categories; without the hidden ones when hideHidden is set.
    public List<VodModel> getMovieCategories(long connectionId, boolean hideHidden) {
        // hideHidden picks the query filtered by archive false; otherwise every film category of
        // the connection is returned.
        return hideHidden ? streamDao.getVodCategoriesByArchive(connectionId, false) : streamDao.getVodCategories(connectionId);
    }

    public List<VodModel> getMovieCategoriesSorted(long connectionId, boolean hideHidden) {
        // Uses the same sort rule as getLiveCategoriesSorted.
        return sortByName(getMovieCategories(connectionId, hideHidden), VodModel::getCategory_name);
    }

    // The film categories; with the hidden ones when withHidden is set.
    public List<VodModel> getAllMovieCategories(long connectionId, boolean withHidden) {
        return getMovieCategories(connectionId, !withHidden);
    }

    public List<VodModel> getAllMovieCategoriesSorted(long connectionId, boolean withHidden) {
        return sortByName(getAllMovieCategories(connectionId, withHidden), VodModel::getCategory_name);
    }

    // The series categories; without the hidden ones when hideHidden is set.
    public List<SeriesModel> getSeriesCategories(long connectionId, boolean hideHidden) {
        // Same choice as getMovieCategories, on the series table.
        return hideHidden ? streamDao.getSeriesCategoriesByArchive(connectionId, false) : streamDao.getSeriesCategories(connectionId);
    }

    public List<SeriesModel> getSeriesCategoriesSorted(long connectionId, boolean hideHidden) {
        return sortByName(getSeriesCategories(connectionId, hideHidden), SeriesModel::getCategory_name);
    }

    // The series categories; with the hidden ones when withHidden is set.
    public List<SeriesModel> getAllSeriesCategories(long connectionId, boolean withHidden) {
        return getSeriesCategories(connectionId, !withHidden);
    }

    public List<SeriesModel> getAllSeriesCategoriesSorted(long connectionId, boolean withHidden) {
        return sortByName(getAllSeriesCategories(connectionId, withHidden), SeriesModel::getCategory_name);
    }

    public List<VodModel> getVodByCategory(long connectionId, String categoryId) {
        // The category is given by id here, while the live channel lookups above take a category
        // name.
        return streamDao.getVodByCategory(connectionId, categoryId);
    }

    public List<SeriesModel> getSeriesByCategory(long connectionId, String categoryId) {
        return streamDao.getSeriesByCategory(connectionId, categoryId);
    }

    public List<VodModel> getFavouriteVodByCategory(long connectionId, String categoryId) {
        // Film favourites are filtered by category id in the query, whereas
        // getFavouriteChannelsByCategory filters by name in Java.
        return streamDao.getFavouriteVodByCategory(connectionId, categoryId);
    }

    public List<SeriesModel> getFavouriteSeriesByCategory(long connectionId, String categoryId) {
        return streamDao.getFavouriteSeriesByCategory(connectionId, categoryId);
    }

    public void setMovieFavourite(long connectionId, String streamId, boolean favourite) {
        // Film and series favourites are set through the stream helper.
        streamDao.setVodFavourite(connectionId, streamId, favourite);
    }

    public void setSeriesFavourite(long connectionId, String seriesId, boolean favourite) {
        streamDao.setSeriesFavourite(connectionId, seriesId, favourite);
    }

    public void setMovieCategoryArchive(long connectionId, String categoryId, boolean archive) {
        streamDao.setVodCategoryArchive(connectionId, categoryId, archive);
    }

    public void setSeriesCategoryArchive(long connectionId, String categoryId, boolean archive) {
        streamDao.setSeriesCategoryArchive(connectionId, categoryId, archive);
    }

    public void updateMovieCategoryParental(long connectionId, String categoryId, boolean locked) {
        streamDao.setVodCategoryParental(connectionId, categoryId, locked);
    }

    public void updateSeriesCategoryParental(long connectionId, String categoryId, boolean locked) {
        streamDao.setSeriesCategoryParental(connectionId, categoryId, locked);
    }

    // ---- moving a playlist category between live (with its stream type), films and series ----

    // Moves a film category back to the channels, with the given stream type.
    public void updateMovieCategoryType(final long connectionId, final String streamType, final String categoryId) {
        // Reads the category's films, inserts them as channels and deletes the films, all in one
        // transaction; if the insert throws, the films stay where they were.
        runInTransaction(new Runnable() {
            @Override
            public void run() {
                List<LiveChannelModel> channels = new ArrayList<>();
                for (VodModel vod : streamDao.getVodByCategory(connectionId, categoryId)) {
                    // The film's stream id becomes the channel's stream id, and the favourite and
                    // archive flags carry over unchanged.
                    LiveChannelModel channel = toChannel(vod.getConnection_id(), vod.getCategory_id(), vod.getCategory_name(),
                            vod.getNum(), vod.getName(), vod.getStream_id(), vod.getStream_icon(), vod.isFavourite(), vod.isArchive());
                    // toChannel sets no stream type, so the caller's value decides which live
                    // category list of that type shows the channels.
                    channel.setStream_type(streamType);
                    // Direct source and added date are copied separately because toChannel has no
                    // parameters for them.
                    channel.setDirect_source(vod.getDirect_source());
                    channel.setAdded(vod.getAdded());
                    channels.add(channel);
                }
                liveChannelDao.insertChannels(channels);
                streamDao.deleteVodByCategory(connectionId, categoryId);
            }
        });
    }

    // Moves a series category back to the channels, with the given stream type.
    public void updateSeriesCategoryType(final long connectionId, final String streamType, final String categoryId) {
        runInTransaction(new Runnable() {
            @Override
            public void run() {
                List<LiveChannelModel> channels = new ArrayList<>();
                for (SeriesModel series : streamDao.getSeriesByCategory(connectionId, categoryId)) {
                    // A series has no stream id, so its series_id becomes the channel's stream id;
                    // direct source and added date are not carried over, unlike in the film move.
                    LiveChannelModel channel = toChannel(series.getConnection_id(), series.getCategory_id(), series.getCategory_name(),
                            series.getNum(), series.getName(), series.getSeries_id(), series.getStream_icon(), series.isFavourite(), series.isArchive());
                    channel.setStream_type(streamType);
                    channels.add(channel);
                }
                liveChannelDao.insertChannels(channels);
                streamDao.deleteSeriesByCategory(connectionId, categoryId);
            }
        });
    }

    /**
     * Turns the channels of a live category into films in one transaction; toVod gives each one
     * the stream type "movie".
     */
    public void moveLiveCategoryToMovie(final long connectionId, final String categoryId) {
        runInTransaction(new Runnable() {
            @Override
            public void run() {
                List<VodModel> films = new ArrayList<>();
                for (LiveChannelModel channel : liveChannelDao.getChannelsByCategory(connectionId, categoryId)) {
                    VodModel vod = toVod(channel.getConnection_id(), channel.getCategory_id(), channel.getCategory_name(),
                            channel.getNum(), channel.getName(), channel.getStream_id(), channel.getStream_icon(), channel.isFavourite(), channel.isArchive());
                    vod.setDirect_source(channel.getDirect_source());
                    vod.setAdded(channel.getAdded());
                    films.add(vod);
                }
                // The films are inserted before the channels are deleted, so a failed insert rolls
                // back with the channels untouched.
                streamDao.insertVod(films);
                liveChannelDao.deleteChannelsByCategory2(connectionId, categoryId);
            }
        });
    }

    /**
     * Same steps as moveLiveCategoryToMovie but into series: each stream id becomes a series id,
     * and direct source and added date are not carried over.
     */
    public void moveLiveCategoryToSeries(final long connectionId, final String categoryId) {
        runInTransaction(new Runnable() {
            @Override
            public void run() {
                List<SeriesModel> series = new ArrayList<>();
                for (LiveChannelModel channel : liveChannelDao.getChannelsByCategory(connectionId, categoryId)) {
                    series.add(toSeries(channel.getConnection_id(), channel.getCategory_id(), channel.getCategory_name(),
                            channel.getNum(), channel.getName(), channel.getStream_id(), channel.getStream_icon(), channel.isFavourite(), channel.isArchive()));
                }
                streamDao.insertSeries(series);
                liveChannelDao.deleteChannelsByCategory2(connectionId, categoryId);
            }
        });
    }

    /**
     * Films become series: each stream id becomes a series id, and direct source and added date
     * are not carried over.
     */
    public void moveMovieCategoryToSeries(final long connectionId, final String categoryId) {
        runInTransaction(new Runnable() {
            @Override
            public void run() {
                List<SeriesModel> series = new ArrayList<>();
                for (VodModel vod : streamDao.getVodByCategory(connectionId, categoryId)) {
                    series.add(toSeries(vod.getConnection_id(), vod.getCategory_id(), vod.getCategory_name(),
                            vod.getNum(), vod.getName(), vod.getStream_id(), vod.getStream_icon(), vod.isFavourite(), vod.isArchive()));
                }
                streamDao.insertSeries(series);
                streamDao.deleteVodByCategory(connectionId, categoryId);
            }
        });
    }

    /**
     * Series become films: each series id becomes the film's stream id, and toVod sets the stream
     * type "movie".
     */
    public void moveSeriesCategoryToMovie(final long connectionId, final String categoryId) {
        runInTransaction(new Runnable() {
            @Override
            public void run() {
                List<VodModel> films = new ArrayList<>();
                for (SeriesModel series : streamDao.getSeriesByCategory(connectionId, categoryId)) {
                    films.add(toVod(series.getConnection_id(), series.getCategory_id(), series.getCategory_name(),
                            series.getNum(), series.getName(), series.getSeries_id(), series.getStream_icon(), series.isFavourite(), series.isArchive()));
                }
                streamDao.insertVod(films);
                streamDao.deleteSeriesByCategory(connectionId, categoryId);
            }
        });
    }

    // ---- favourites and history ----

    public List<BaseModel> getFavourites(long connectionId) {
        return favouriteDao.getFavourites(connectionId);
    }

    public void clearLiveFavorites() {
        // No connection id is passed, so this clear is not limited to one connection.
        favouriteDao.clearLiveFavourites();
    }

    public void clearMovieFavorites() {
        favouriteDao.clearVodFavourites();
    }

    public void clearSeriesFavorites() {
        favouriteDao.clearSeriesFavourites();
    }

    public void addHistory(long connectionId, HistoryModel history) {
        historyDao.updateHistory(connectionId, history);
    }

    public void clearHistory(String streamType) {
        // Deletes history by stream type alone; no connection id is passed.
        historyDao.deleteByStreamType(streamType);
    }

    public void deleteRecent(long connectionId, String streamId, String streamType) {
        historyDao.deleteByKey(connectionId, streamId, streamType);
    }

    // The channels, films and series of the connection's history, newest first.
    public List<BaseModel> getHistoryItems(long connectionId) {
        return historyDao.loadBaseModels(connectionId);
    }

    // The channels whose name matches the LIKE pattern.
    public List<LiveChannelWithEpgModel> searchLiveChannels(long connectionId, String pattern) {
        // The pattern is passed on unchanged, so callers supply the LIKE wildcards, as in
        // "%news%".
        return streamDao.loadLiveChannelsWithEpg(connectionId, pattern);
    }

    public List<VodModel> searchVod(long connectionId, String pattern) {
        // Uses the same pattern rule as searchLiveChannels.
        return streamDao.loadVod(connectionId, pattern);
    }

    public List<SeriesModel> searchSeries(long connectionId, String pattern) {
        // Uses the same pattern rule as searchLiveChannels.
        return streamDao.loadSeries(connectionId, pattern);
    }

    public List<WatchedEpisodeHistoryModel> getWatchedEpisodes(long connectionId) {
        return watchedEpisodeDao.loadWatchedEpisodes(connectionId);
    }

    public void insertWatchedEpisode(WatchedEpisodeHistoryModel episode) {
        watchedEpisodeDao.insert(episode);
    }

    // ---- guide ----

    public List<EPGModel> getAllEpg() {
        // No connection id is passed, so the result is not limited to one connection.
        return epgDao.getAll();
    }

    public EPGModel getLastEpg() {
        return epgDao.getLatest();
    }

    public void insertEpg(EPGModel epg) {
        epgDao.insertModel(epg);
    }

    public void insertEpgList(List<EPGModel> epgList) {
        epgDao.insertAll(epgList);
    }

    // Drops the guide of the connection, before a fetch puts its new one in.
    public void deleteEpg(long connectionId) {
        epgDao.deleteByConnectionId(connectionId);
    }

    // ---- players and apps ----

    public List<ExternalPlayerModel> getExternalPlayers() {
        return externalPlayerDao.getAll();
    }

    public void addExternalPlayer(ExternalPlayerModel player) {
        externalPlayerDao.replaceModel(player);
    }

    public void deleteExternalPlayer(ExternalPlayerModel player) {
        externalPlayerDao.deleteModel(player);
    }

    public List<ExternalAppModel> getExternalApps() {
        return externalAppDao.getAll();
    }

    public void addExternalApp(ExternalAppModel app) {
        externalAppDao.insert(app);
    }

    public void deleteExternalApp(long uid) {
        // Removes by uid, whereas deleteExternalPlayer removes by model.
        externalAppDao.deleteByUid(uid);
    }

    public List<PrivateMenuModel> getPrivateMenus() {
        return privateMenuDao.getAll();
    }

    public List<PluginsModel> getPlugins() {
        // SettingsPluginFragment reads this list and reorders its own copy of it.
        return pluginDao.getAllPlugins();
    }

    // Replaces the private menu's rows and the plugins with the ones the backend sent.
    public void replacePrivateMenus(List<PrivateMenuModel> menus) {
        privateMenuDao.replaceAll(menus);
    }

    public void replacePlugins(final List<PluginsModel> plugins) {
        // Delete-all and the inserts share one transaction, so an empty list leaves no plugins and
        // a failed insert keeps the old ones.
        runInTransaction(new Runnable() {
            @Override
            public void run() {
                pluginDao.deleteAll();
                for (PluginsModel plugin : plugins) pluginDao.insert(plugin);
            }
        });
    }

    // ---- reminders and recordings ----

    public void addReminder(LiveChannelModelforsc reminder) {
        reminderDao.insert(reminder);
    }

    public List<LiveChannelModelforsc> getAllReminders() {
        return reminderDao.getAll();
    }

    // Deletes the reminders of the channel with that uid.
    public void deleteReminderByUid(long uid) {
        reminderDao.deleteByUid(uid);
    }

    // Deletes the one reminder with that id (ids).
    public void deleteReminder(long ids) {
        reminderDao.deleteByIds(ids);
    }

    // The id of the reminder set for that programme, 0 when there is none.
    public long findReminderId(long connectionId, String streamId, String programmeTitle, long startTime, long endTime) {
        return reminderDao.getIdByProgramme(connectionId, streamId, programmeTitle, startTime, endTime);
    }

    public void addRecording(RecordingScheduleModel recording) {
        recordingDao.insert(recording);
    }

    public void deleteRecording(long uid) {
        recordingDao.deleteById(uid);
    }

    public RecordingScheduleModel findRecording(long connectionId, String channelName, String showName, long startTime) {
        return recordingDao.findRecording(connectionId, channelName, showName, startTime);
    }

    public boolean hasRecording(long connectionId, String channelName) {
        // True when the lookup by channel name on the connection returns anything other than null.
        return recordingDao.findChannelName(connectionId, channelName) != null;
    }

    public boolean isRecordingScheduled(long connectionId, String channelName, String showName, long startTime) {
        // Works like hasRecording but is narrowed to one show and start time.
        return recordingDao.findChannelNameByShow(connectionId, channelName, showName, startTime) != null;
    }

    // ---- remote config ----

    // Keeps the remote config JSON as the only saved copy.
    public void saveRemoteConfigJson(final String json) {
        runInTransaction(new Runnable() {
            @Override
            public void run() {
                RemoteConfigModelFordb model = new RemoteConfigModelFordb();
                model.remoteconfig = json;
                // Deleting in the same transaction as the insert leaves one saved row afterwards,
                // and a failed insert keeps the previous JSON.
                remoteConfigDao.deleteAll();
                remoteConfigDao.insert(model);
            }
        });
    }

    // The saved remote config JSON, null when none was saved.
    public String getRemoteConfigJson() {
        List<RemoteConfigModelFordb> saved = remoteConfigDao.getAll();
        // Takes the last row of the list, so if several rows exist, the one the DAO returns last
        // wins; an empty table gives null.
        return saved.isEmpty() ? null : saved.get(saved.size() - 1).remoteconfig;
    }

    // ---- helpers ----

    private static <T> List<T> sortByName(List<T> items, Function<T, String> name) {
        // Sorts a copy and leaves the list passed in untouched.
        List<T> sorted = new ArrayList<>(items);
        // Names are compared ignoring case, with null names first, so "beta", null, "Alpha" sorts
        // to null, "Alpha", "beta". Collections.sort is stable, so equal names keep the order they
        // arrived in.
        Collections.sort(sorted, Comparator.comparing(name, Comparator.nullsFirst(String.CASE_INSENSITIVE_ORDER)));
        return sorted;
    }

    /**
     * Sets only the shared fields; stream type, direct source and added date are left for the
     * caller.
     */
    private static LiveChannelModel toChannel(long connectionId, String categoryId, String categoryName, long num,
                                              String name, String streamId, String icon, boolean favourite, boolean archive) {
        LiveChannelModel channel = new LiveChannelModel();
        channel.setConnection_id(connectionId);
        channel.setCategory_id(categoryId);
        channel.setCategory_name(categoryName);
        channel.setNum(num);
        channel.setName(name);
        channel.setStream_id(streamId);
        channel.setStream_icon(icon);
        channel.setFavourite(favourite);
        channel.setArchive(archive);
        return channel;
    }

    private static VodModel toVod(long connectionId, String categoryId, String categoryName, long num,
                                  String name, String streamId, String icon, boolean favourite, boolean archive) {
        VodModel vod = new VodModel();
        vod.setConnection_id(connectionId);
        vod.setCategory_id(categoryId);
        vod.setCategory_name(categoryName);
        vod.setNum(num);
        vod.setName(name);
        // Fixed to "movie", so rows moved in from live or series are typed as films.
        vod.setStream_type("movie");
        vod.setStream_id(streamId);
        vod.setStream_icon(icon);
        vod.setFavourite(favourite);
        vod.setArchive(archive);
        return vod;
    }

    /**
     * The id argument goes into series_id, and no stream type is set.
     */
    private static SeriesModel toSeries(long connectionId, String categoryId, String categoryName, long num,
                                        String name, String seriesId, String icon, boolean favourite, boolean archive) {
        SeriesModel series = new SeriesModel();
        series.setConnection_id(connectionId);
        series.setCategory_id(categoryId);
        series.setCategory_name(categoryName);
        series.setNum(num);
        series.setName(name);
        series.setSeries_id(seriesId);
        series.setStream_icon(icon);
        series.setFavourite(favourite);
        series.setArchive(archive);
        return series;
    }
}
