/*
 * Reads and changes the favourite flag on live channels, VOD items and series, all keyed by a
 * connection id. The clear and set methods each run one reusable UPDATE statement inside its own
 * transaction. The three list queries each map the rows of a single table onto model objects. For
 * live channels, the EPG rows are loaded afterwards in batched queries, using the channels'
 * epg_channel_id values as keys. Every query and statement borrowed from the database is released
 * or closed in a finally block, so the order acquire, run, release holds on both success and
 * failure.
 */
package app.data.dao;

import android.database.Cursor;

import com.dorvobex.iptv.player.models.BaseModel;
import com.dorvobex.iptv.player.models.EPGModel;
import com.dorvobex.iptv.player.models.LiveChannelModel;
import com.dorvobex.iptv.player.models.LiveChannelWithEpgModel;
import com.dorvobex.iptv.player.models.SeriesModel;
import com.dorvobex.iptv.player.models.VodModel;

import androidx.collection.ArrayMap;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Fills in the abstract favourites DAO with direct SQL against the database passed to the
 * constructor; getFavourites is the one method that defers to the superclass body and only wraps
 * it.
 */
public final class FavouriteDaoImpl extends AppDatabase.FavouriteDao {
    /**
     * The database behind every statement, query and transaction in this class; the update methods
     * call beginTransaction and endTransaction on it directly.
     */
    public final RoomDatabase __db;

    /**
     * The three clear statements each turn every flagged row of one table back to '0', with no
     * connection filter, so they reset favourites for all connections at once.
     */
    public final SharedSQLiteStatement clearLiveFavouritesStatement;

    public final SharedSQLiteStatement clearVodFavouritesStatement;

    public final SharedSQLiteStatement clearSeriesFavouritesStatement;

    /**
     * Takes three parameters in this order: the new favourite value, the connection id, then the
     * stream id. setLiveFavourite binds them in that same order.
     */
    public final SharedSQLiteStatement setLiveFavouriteStatement;

    /**
     * Only the SQL text is supplied here; each SharedSQLiteStatement hands out a compiled
     * statement on acquire and must get it back through release, which the update methods do in
     * their finally blocks.
     */
    public FavouriteDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.clearLiveFavouritesStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The WHERE clause limits the update to rows currently flagged '1', so rows
                // already at '0' are not rewritten.
                final String _query = "UPDATE   LiveChannelModel SET favourite='0' WHERE favourite ='1'  ";
                return _query;
            }
        };
        this.clearVodFavouritesStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE   VodModel SET favourite='0' WHERE favourite ='1'  ";
                return _query;
            }
        };
        this.clearSeriesFavouritesStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE   SeriesModel SET favourite='0' WHERE favourite ='1'  ";
                return _query;
            }
        };
        this.setLiveFavouriteStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE LiveChannelModel SET favourite = ? WHERE connection_id = ? AND stream_id = ?";
                return _query;
            }
        };
    }


    /**
     * Fills the lists already stored in the map with EPG rows whose epg_channel_id equals the
     * list's key. It returns nothing; callers read the results through the same list objects they
     * placed in the map. Keys with no matching rows keep their empty lists.
     */
    private void loadEpgForChannels(final ArrayMap<String, ArrayList<EPGModel>> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        // With no keys there is nothing to bind, and an empty IN () list would not be valid SQL,
        // so the method stops before building the query.
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Large key sets are loaded in chunks of 999 keys, each chunk bound as query parameters
        if (_map.size() > 999) {
            ArrayMap<String, ArrayList<EPGModel>> _tmpInnerMap = new ArrayMap<String, ArrayList<EPGModel>>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                // The chunk holds the caller's own list objects rather than copies, so rows that
                // the recursive call adds end up in the lists the caller is holding.
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    loadEpgForChannels(_tmpInnerMap);
                    // A fresh map is started after each full chunk; the map already passed down is
                    // not reused, so its lists stay as they were filled.
                    _tmpInnerMap = new ArrayMap<String, ArrayList<EPGModel>>(999);
                    _tmpIndex = 0;
                }
            }
            // Handles the remainder left after the last full chunk, for example the final 502 keys
            // in the 2500-key case. When the key count is an exact multiple of 999, the remainder
            // is zero and no extra call is made.
            if (_tmpIndex > 0) {
                loadEpgForChannels(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `uid`,`connection_id`,`programme_title`,`programme_desc`,`epg_channel_id`,`start_time`,`end_time` FROM `EPGModel` WHERE `epg_channel_id` IN (");
        final int _inputSize = __mapKeySet.size();
        // Appends one comma-separated "?" per key, for example "?,?,?" for three keys, so the
        // placeholder count always equals _argCount.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // SQL parameters start at index 1, and keys are bound in the key set's iteration order. A
        // null key binds NULL, which matches no row under IN.
        for (String _item : __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = __db.query(_stmt);
        try {
            final int _itemKeyIndex = _cursor.getColumnIndex("epg_channel_id");
            // If the result has no epg_channel_id column, no row can be matched to a list. The
            // return still goes through the finally block, so the cursor is closed and every list
            // stays empty.
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
            final int _cursorIndexOfConnectionId = _cursor.getColumnIndexOrThrow("connection_id");
            final int _cursorIndexOfProgrammeTitle = _cursor.getColumnIndexOrThrow("programme_title");
            final int _cursorIndexOfProgrammeDesc = _cursor.getColumnIndexOrThrow("programme_desc");
            final int _cursorIndexOfEpgChannelId = _cursor.getColumnIndexOrThrow("epg_channel_id");
            final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("start_time");
            final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("end_time");
            while (_cursor.moveToNext()) {
                // Rows with a null channel id are skipped. A row whose id is not a key in the map
                // is skipped too, because get returns null for it.
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final String _tmpKey = _cursor.getString(_itemKeyIndex);
                    // Each row is appended to the list for its key, in cursor order. The query has
                    // no ORDER BY, so the order of programmes inside a list is whatever SQLite
                    // returns.
                    final ArrayList<EPGModel> _tmpRelation = _map.get(_tmpKey);
                    if (_tmpRelation != null) {
                        final EPGModel _item_1;
                        _item_1 = new EPGModel();
                        final long _tmpUid;
                        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                        _item_1.setUid(_tmpUid);
                        final long _tmpConnection_id;
                        _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
                        _item_1.setConnection_id(_tmpConnection_id);
                        final String _tmpProgramme_title;
                        _tmpProgramme_title = _cursor.getString(_cursorIndexOfProgrammeTitle);
                        _item_1.setProgramme_title(_tmpProgramme_title);
                        final String _tmpProgramme_desc;
                        _tmpProgramme_desc = _cursor.getString(_cursorIndexOfProgrammeDesc);
                        _item_1.setProgramme_desc(_tmpProgramme_desc);
                        final String _tmpEpg_channel_id;
                        _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
                        _item_1.setEpg_channel_id(_tmpEpg_channel_id);
                        final long _tmpStart_time;
                        _tmpStart_time = _cursor.getLong(_cursorIndexOfStartTime);
                        _item_1.setStart_time(_tmpStart_time);
                        final long _tmpEnd_time;
                        _tmpEnd_time = _cursor.getLong(_cursorIndexOfEndTime);
                        _item_1.setEnd_time(_tmpEnd_time);
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            // Runs on normal completion, on the early return and on an exception from any
            // getColumnIndexOrThrow call.
            _cursor.close();
        }
    }

    /**
     * Clears every VOD favourite inside its own transaction. If executeUpdateDelete throws,
     * setTransactionSuccessful is skipped, endTransaction rolls back, and the statement is still
     * released.
     */
    @Override
    public void clearVodFavourites() {
        final SupportSQLiteStatement _stmt = clearVodFavouritesStatement.acquire();
        __db.beginTransaction();
        try {
            // The count of changed rows that executeUpdateDelete returns is not used.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            // endTransaction comes before release, so the statement goes back to its holder only
            // after the transaction has been committed or rolled back.
            __db.endTransaction();
            clearVodFavouritesStatement.release(_stmt);
        }
    }

    /**
     * Same pattern as clearVodFavourites, but aimed at SeriesModel rows.
     */
    @Override
    public void clearSeriesFavourites() {
        final SupportSQLiteStatement _stmt = clearSeriesFavouritesStatement.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            clearSeriesFavouritesStatement.release(_stmt);
        }
    }

    /**
     * Same pattern as clearVodFavourites, but aimed at LiveChannelModel rows.
     */
    @Override
    public void clearLiveFavourites() {
        final SupportSQLiteStatement _stmt = clearLiveFavouritesStatement.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            clearLiveFavouritesStatement.release(_stmt);
        }
    }

    /**
     * Sets or clears the flag on the live channel that matches both the connection and the stream.
     * For example, connectionId 7, streamId "42" and favourite true run SET favourite = 1 WHERE
     * connection_id = 7 AND stream_id = '42'. When no row matches, nothing changes and no error is
     * raised.
     */
    @Override
    public void setLiveFavourite(final long connectionId, final String streamId, final boolean favourite) {
        final SupportSQLiteStatement _stmt = setLiveFavouriteStatement.acquire();
        // true is stored as 1 and false as 0; getLiveFavourites turns any nonzero value back into
        // true when it reads the flag.
        _stmt.bindLong(1, favourite ? 1L : 0L);
        _stmt.bindLong(2, connectionId);
        // A null streamId binds NULL. In SQL, stream_id = NULL is never true, so such a call
        // updates no rows.
        if (streamId == null) {
            _stmt.bindNull(3);
        } else {
            _stmt.bindString(3, streamId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            setLiveFavouriteStatement.release(_stmt);
        }
    }

    /**
     * Runs the superclass's getFavourites inside one transaction, so every query it makes commits
     * together. If it throws, the transaction is rolled back and the exception reaches the caller.
     */
    @Override
    public List<BaseModel> getFavourites(final long connectionId) {
        __db.beginTransaction();
        try {
            final List<BaseModel> _result = super.getFavourites(connectionId);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }



    /**
     * Works in two steps. First it builds one wrapper per favourite channel row and collects an
     * empty EPG list for each distinct epg_channel_id. Then it fills all those lists with a single
     * batched call to loadEpgForChannels. The statement is released and the cursor closed on every
     * path.
     */
    @Override
    public List<LiveChannelWithEpgModel> getLiveFavourites(long connectionID) {
        // Returns at most 100 rows for the connection. There is no ORDER BY, so when more than 100
        // channels are flagged, which 100 come back is left to SQLite.
        final String _sql = "SELECT * FROM LiveChannelModel WHERE connection_id =? AND favourite ='1' LIMIT 100";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionID);
        final Cursor _cursor = __db.query(_statement);
        try {
            // Maps each epg_channel_id to the one list shared by every channel with that id; the
            // keys of this map become the parameters of the EPG query.
            final ArrayMap<String, ArrayList<EPGModel>> _collectionEpg_list = new ArrayMap<>();
            final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
            final int _cursorIndexOfConnectionId = _cursor.getColumnIndexOrThrow("connection_id");
            final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
            final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("category_name");
            final int _cursorIndexOfNum = _cursor.getColumnIndexOrThrow("num");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfStreamType = _cursor.getColumnIndexOrThrow("stream_type");
            final int _cursorIndexOfStreamId = _cursor.getColumnIndexOrThrow("stream_id");
            final int _cursorIndexOfStreamIcon = _cursor.getColumnIndexOrThrow("stream_icon");
            final int _cursorIndexOfEpgChannelId = _cursor.getColumnIndexOrThrow("epg_channel_id");
            final int _cursorIndexOfUserAgent = _cursor.getColumnIndexOrThrow("user_agent");
            final int _cursorIndexOfAdded = _cursor.getColumnIndexOrThrow("added");
            final int _cursorIndexOfCustomSid = _cursor.getColumnIndexOrThrow("custom_sid");
            final int _cursorIndexOfTvArchive = _cursor.getColumnIndexOrThrow("tv_archive");
            final int _cursorIndexOfDirectSource = _cursor.getColumnIndexOrThrow("direct_source");
            final int _cursorIndexOfTvArchiveDuration = _cursor.getColumnIndexOrThrow("tv_archive_duration");
            final int _cursorIndexOfParentalControl = _cursor.getColumnIndexOrThrow("parental_control");
            final int _cursorIndexOfFavourite = _cursor.getColumnIndexOrThrow("favourite");
            final int _cursorIndexOfChannelCountPerGroup = _cursor.getColumnIndexOrThrow("channel_count_per_group");
            final int _cursorIndexOfDefaultCategoryIndex = _cursor.getColumnIndexOrThrow("default_category_index");
            final int _cursorIndexOfSetAsDefault = _cursor.getColumnIndexOrThrow("set_as_default");
            final int _cursorIndexOfArchive = _cursor.getColumnIndexOrThrow("archive");
            final int _cursorIndexOfChannelarchive = _cursor.getColumnIndexOrThrow("channelarchive");
            // The cursor's row count is used as the initial capacity, because exactly one wrapper
            // is added per row.
            final List<LiveChannelWithEpgModel> _result = new ArrayList<LiveChannelWithEpgModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LiveChannelModel _item;
                // A row with every channel column null yields no channel model
                if (_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfConnectionId) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfCategoryName) && _cursor.isNull(_cursorIndexOfNum) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfStreamType) && _cursor.isNull(_cursorIndexOfStreamId) && _cursor.isNull(_cursorIndexOfStreamIcon) && _cursor.isNull(_cursorIndexOfEpgChannelId) && _cursor.isNull(_cursorIndexOfUserAgent) && _cursor.isNull(_cursorIndexOfAdded) && _cursor.isNull(_cursorIndexOfCustomSid) && _cursor.isNull(_cursorIndexOfTvArchive) && _cursor.isNull(_cursorIndexOfDirectSource) && _cursor.isNull(_cursorIndexOfTvArchiveDuration) && _cursor.isNull(_cursorIndexOfParentalControl) && _cursor.isNull(_cursorIndexOfFavourite) && _cursor.isNull(_cursorIndexOfChannelCountPerGroup) && _cursor.isNull(_cursorIndexOfDefaultCategoryIndex) && _cursor.isNull(_cursorIndexOfSetAsDefault) && _cursor.isNull(_cursorIndexOfArchive) && _cursor.isNull(_cursorIndexOfChannelarchive)) {
                    _item = null;
                } else {
                    _item = new LiveChannelModel();
                    final long _tmpUid;
                    _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                    _item.setUid(_tmpUid);
                    final long _tmpConnection_id;
                    _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
                    _item.setConnection_id(_tmpConnection_id);
                    final String _tmpCategory_id;
                    _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
                    _item.setCategory_id(_tmpCategory_id);
                    final String _tmpCategory_name;
                    _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
                    _item.setCategory_name(_tmpCategory_name);
                    final long _tmpNum;
                    _tmpNum = _cursor.getLong(_cursorIndexOfNum);
                    _item.setNum(_tmpNum);
                    final String _tmpName;
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                    _item.setName(_tmpName);
                    final String _tmpStream_type;
                    _tmpStream_type = _cursor.getString(_cursorIndexOfStreamType);
                    _item.setStream_type(_tmpStream_type);
                    final String _tmpStream_id;
                    _tmpStream_id = _cursor.getString(_cursorIndexOfStreamId);
                    _item.setStream_id(_tmpStream_id);
                    final String _tmpStream_icon;
                    _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
                    _item.setStream_icon(_tmpStream_icon);
                    final String _tmpEpg_channel_id;
                    _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
                    _item.setEpg_channel_id(_tmpEpg_channel_id);
                    final String _tmpUser_agent;
                    _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
                    _item.setUser_agent(_tmpUser_agent);
                    final String _tmpAdded;
                    _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
                    _item.setAdded(_tmpAdded);
                    final String _tmpCustom_sid;
                    _tmpCustom_sid = _cursor.getString(_cursorIndexOfCustomSid);
                    _item.setCustom_sid(_tmpCustom_sid);
                    final String _tmpTv_archive;
                    _tmpTv_archive = _cursor.getString(_cursorIndexOfTvArchive);
                    _item.setTv_archive(_tmpTv_archive);
                    final String _tmpDirect_source;
                    _tmpDirect_source = _cursor.getString(_cursorIndexOfDirectSource);
                    _item.setDirect_source(_tmpDirect_source);
                    final String _tmpTv_archive_duration;
                    _tmpTv_archive_duration = _cursor.getString(_cursorIndexOfTvArchiveDuration);
                    _item.setTv_archive_duration(_tmpTv_archive_duration);
                    final boolean _tmpParental_control;
                    final int _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfParentalControl);
                    // SQLite has no boolean type, so the integer flags are read as int and any
                    // nonzero value becomes true.
                    _tmpParental_control = _tmp != 0;
                    _item.setParental_control(_tmpParental_control);
                    final boolean _tmpFavourite;
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
                    _tmpFavourite = _tmp_1 != 0;
                    _item.setFavourite(_tmpFavourite);
                    final int _tmpChannel_count_per_group;
                    _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
                    _item.setChannel_count_per_group(_tmpChannel_count_per_group);
                    final int _tmpDefault_category_index;
                    _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
                    _item.setDefault_category_index(_tmpDefault_category_index);
                    final boolean _tmpSet_as_default;
                    final int _tmp_2;
                    _tmp_2 = _cursor.getInt(_cursorIndexOfSetAsDefault);
                    _tmpSet_as_default = _tmp_2 != 0;
                    _item.setSet_as_default(_tmpSet_as_default);
                    final boolean _tmpArchive;
                    final int _tmp_3;
                    _tmp_3 = _cursor.getInt(_cursorIndexOfArchive);
                    _tmpArchive = _tmp_3 != 0;
                    _item.setArchive(_tmpArchive);
                    final boolean _tmpChannelarchive;
                    final int _tmp_4;
                    _tmp_4 = _cursor.getInt(_cursorIndexOfChannelarchive);
                    _tmpChannelarchive = _tmp_4 != 0;
                    _item.setChannelarchive(_tmpChannelarchive);
                }
                final LiveChannelWithEpgModel _item_1;
                _item_1 = new LiveChannelWithEpgModel();
                // Channels that share an epg_channel_id receive the same list instance. If two
                // channels both have id "bbc1", one EPG query result serves both, and changing one
                // channel's list changes the other's. Channels with a null id are left without an
                // epg_list assignment.
                if (!_cursor.isNull(_cursorIndexOfEpgChannelId)) {
                    final String _tmpKey = _cursor.getString(_cursorIndexOfEpgChannelId);
                    ArrayList<EPGModel> _tmpEpg_listCollection;
                    _tmpEpg_listCollection = _collectionEpg_list.get(_tmpKey);
                    if (_tmpEpg_listCollection == null) {
                        _tmpEpg_listCollection = new ArrayList<EPGModel>();
                        _collectionEpg_list.put(_tmpKey, _tmpEpg_listCollection);
                    }
                    // The list is still empty at this point; loadEpgForChannels fills it once the
                    // loop has finished.
                    _item_1.epg_list = _tmpEpg_listCollection;
                }
                _item_1.liveTVModel = _item;
                _result.add(_item_1);
            }
            // Loading happens after the loop so that one query per 999 distinct ids covers every
            // channel, instead of one query per row. An empty map makes this a no-op.
            loadEpgForChannels(_collectionEpg_list);
            return _result;
        } finally {
            // The cursor is closed before the query object is released back to its pool.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Maps up to 100 flagged series of the connection straight from their rows. No related data is
     * loaded, and there is no ORDER BY, so the result order is whatever SQLite returns.
     */
    @Override
    public List<SeriesModel> getSeriesFavourites(final long connectionId) {
        final String _sql = "SELECT * FROM SeriesModel WHERE connection_id =? AND favourite ='1' LIMIT 100";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionId);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
            final int _cursorIndexOfConnectionId = _cursor.getColumnIndexOrThrow("connection_id");
            final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
            final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("category_name");
            final int _cursorIndexOfNum = _cursor.getColumnIndexOrThrow("num");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfSeriesId = _cursor.getColumnIndexOrThrow("series_id");
            final int _cursorIndexOfStreamIcon = _cursor.getColumnIndexOrThrow("stream_icon");
            final int _cursorIndexOfPlot = _cursor.getColumnIndexOrThrow("plot");
            final int _cursorIndexOfCast = _cursor.getColumnIndexOrThrow("cast");
            final int _cursorIndexOfDirector = _cursor.getColumnIndexOrThrow("director");
            final int _cursorIndexOfGenre = _cursor.getColumnIndexOrThrow("genre");
            // Unlike the snake_case columns around it, this column is named releaseDate, and the
            // lookup throws if a column with this exact name is missing.
            final int _cursorIndexOfReleaseDate = _cursor.getColumnIndexOrThrow("releaseDate");
            final int _cursorIndexOfLastModified = _cursor.getColumnIndexOrThrow("last_modified");
            final int _cursorIndexOfRating = _cursor.getColumnIndexOrThrow("rating");
            final int _cursorIndexOfRating5based = _cursor.getColumnIndexOrThrow("rating_5based");
            final int _cursorIndexOfBackdropImage = _cursor.getColumnIndexOrThrow("backdrop_image");
            final int _cursorIndexOfYoutubeTrailer = _cursor.getColumnIndexOrThrow("youtube_trailer");
            final int _cursorIndexOfEpisodeRunTime = _cursor.getColumnIndexOrThrow("episode_run_time");
            final int _cursorIndexOfParentalControl = _cursor.getColumnIndexOrThrow("parental_control");
            final int _cursorIndexOfFavourite = _cursor.getColumnIndexOrThrow("favourite");
            final int _cursorIndexOfChannelCountPerGroup = _cursor.getColumnIndexOrThrow("channel_count_per_group");
            final int _cursorIndexOfEpgChannelId = _cursor.getColumnIndexOrThrow("epg_channel_id");
            final int _cursorIndexOfUserAgent = _cursor.getColumnIndexOrThrow("user_agent");
            final int _cursorIndexOfDefaultCategoryIndex = _cursor.getColumnIndexOrThrow("default_category_index");
            final int _cursorIndexOfArchive = _cursor.getColumnIndexOrThrow("archive");
            final List<SeriesModel> _result = new ArrayList<SeriesModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final SeriesModel _item;
                _item = new SeriesModel();
                final long _tmpUid;
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                _item.setUid(_tmpUid);
                final long _tmpConnection_id;
                _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
                _item.setConnection_id(_tmpConnection_id);
                final String _tmpCategory_id;
                _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
                _item.setCategory_id(_tmpCategory_id);
                final String _tmpCategory_name;
                _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
                _item.setCategory_name(_tmpCategory_name);
                final long _tmpNum;
                _tmpNum = _cursor.getLong(_cursorIndexOfNum);
                _item.setNum(_tmpNum);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final String _tmpSeries_id;
                _tmpSeries_id = _cursor.getString(_cursorIndexOfSeriesId);
                _item.setSeries_id(_tmpSeries_id);
                final String _tmpStream_icon;
                _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
                _item.setStream_icon(_tmpStream_icon);
                final String _tmpPlot;
                _tmpPlot = _cursor.getString(_cursorIndexOfPlot);
                _item.setPlot(_tmpPlot);
                final String _tmpCast;
                _tmpCast = _cursor.getString(_cursorIndexOfCast);
                _item.setCast(_tmpCast);
                final String _tmpDirector;
                _tmpDirector = _cursor.getString(_cursorIndexOfDirector);
                _item.setDirector(_tmpDirector);
                final String _tmpGenre;
                _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
                _item.setGenre(_tmpGenre);
                final String _tmpReleaseDate;
                _tmpReleaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
                _item.setReleaseDate(_tmpReleaseDate);
                final String _tmpLast_modified;
                _tmpLast_modified = _cursor.getString(_cursorIndexOfLastModified);
                _item.setLast_modified(_tmpLast_modified);
                final int _tmpRating;
                _tmpRating = _cursor.getInt(_cursorIndexOfRating);
                _item.setRating(_tmpRating);
                final int _tmpRating_5based;
                _tmpRating_5based = _cursor.getInt(_cursorIndexOfRating5based);
                _item.setRating_5based(_tmpRating_5based);
                final String _tmpBackdrop_image;
                _tmpBackdrop_image = _cursor.getString(_cursorIndexOfBackdropImage);
                // The backdrop_image column is stored through setBackdrop_path; the column name
                // and the model property name differ.
                _item.setBackdrop_path(_tmpBackdrop_image);
                final String _tmpYoutube_trailer;
                _tmpYoutube_trailer = _cursor.getString(_cursorIndexOfYoutubeTrailer);
                _item.setYoutube_trailer(_tmpYoutube_trailer);
                final String _tmpEpisode_run_time;
                _tmpEpisode_run_time = _cursor.getString(_cursorIndexOfEpisodeRunTime);
                _item.setEpisode_run_time(_tmpEpisode_run_time);
                final boolean _tmpParental_control;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfParentalControl);
                // Stored integers are turned into booleans the same way as in getLiveFavourites:
                // zero gives false, anything else gives true.
                _tmpParental_control = _tmp != 0;
                _item.setParental_control(_tmpParental_control);
                final boolean _tmpFavourite;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
                _tmpFavourite = _tmp_1 != 0;
                _item.setFavourite(_tmpFavourite);
                final int _tmpChannel_count_per_group;
                _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
                _item.setChannel_count_per_group(_tmpChannel_count_per_group);
                final String _tmpEpg_channel_id;
                _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
                _item.setEpg_channel_id(_tmpEpg_channel_id);
                final String _tmpUser_agent;
                _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
                _item.setUser_agent(_tmpUser_agent);
                final int _tmpDefault_category_index;
                _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
                _item.setDefault_category_index(_tmpDefault_category_index);
                final boolean _tmpArchive;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfArchive);
                _tmpArchive = _tmp_2 != 0;
                _item.setArchive(_tmpArchive);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Maps up to 100 flagged VOD items of the connection straight from their rows, with the same
     * unordered LIMIT as the other favourite queries.
     */
    @Override
    public List<VodModel> getVodFavourites(final long connectionId) {
        final String _sql = "SELECT * FROM VodModel WHERE connection_id =? AND favourite ='1' LIMIT 100";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionId);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
            final int _cursorIndexOfConnectionId = _cursor.getColumnIndexOrThrow("connection_id");
            final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
            final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("category_name");
            final int _cursorIndexOfNum = _cursor.getColumnIndexOrThrow("num");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfStreamType = _cursor.getColumnIndexOrThrow("stream_type");
            final int _cursorIndexOfStreamId = _cursor.getColumnIndexOrThrow("stream_id");
            final int _cursorIndexOfStreamIcon = _cursor.getColumnIndexOrThrow("stream_icon");
            final int _cursorIndexOfRating = _cursor.getColumnIndexOrThrow("rating");
            final int _cursorIndexOfRating5based = _cursor.getColumnIndexOrThrow("rating_5based");
            final int _cursorIndexOfAdded = _cursor.getColumnIndexOrThrow("added");
            final int _cursorIndexOfCustomSid = _cursor.getColumnIndexOrThrow("custom_sid");
            final int _cursorIndexOfContainerExtension = _cursor.getColumnIndexOrThrow("container_extension");
            final int _cursorIndexOfDirectSource = _cursor.getColumnIndexOrThrow("direct_source");
            final int _cursorIndexOfParentalControl = _cursor.getColumnIndexOrThrow("parental_control");
            final int _cursorIndexOfFavourite = _cursor.getColumnIndexOrThrow("favourite");
            final int _cursorIndexOfChannelCountPerGroup = _cursor.getColumnIndexOrThrow("channel_count_per_group");
            final int _cursorIndexOfEpgChannelId = _cursor.getColumnIndexOrThrow("epg_channel_id");
            final int _cursorIndexOfUserAgent = _cursor.getColumnIndexOrThrow("user_agent");
            final int _cursorIndexOfDefaultCategoryIndex = _cursor.getColumnIndexOrThrow("default_category_index");
            final int _cursorIndexOfArchive = _cursor.getColumnIndexOrThrow("archive");
            // Unlike getLiveFavourites, this method has no all-null check, so every row produces a
            // fully populated VodModel.
            final List<VodModel> _result = new ArrayList<VodModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final VodModel _item;
                _item = new VodModel();
                final long _tmpUid;
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                _item.setUid(_tmpUid);
                final long _tmpConnection_id;
                _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
                _item.setConnection_id(_tmpConnection_id);
                final String _tmpCategory_id;
                _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
                _item.setCategory_id(_tmpCategory_id);
                final String _tmpCategory_name;
                _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
                _item.setCategory_name(_tmpCategory_name);
                final long _tmpNum;
                _tmpNum = _cursor.getLong(_cursorIndexOfNum);
                _item.setNum(_tmpNum);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final String _tmpStream_type;
                _tmpStream_type = _cursor.getString(_cursorIndexOfStreamType);
                _item.setStream_type(_tmpStream_type);
                final String _tmpStream_id;
                _tmpStream_id = _cursor.getString(_cursorIndexOfStreamId);
                _item.setStream_id(_tmpStream_id);
                final String _tmpStream_icon;
                _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
                _item.setStream_icon(_tmpStream_icon);
                final int _tmpRating;
                _tmpRating = _cursor.getInt(_cursorIndexOfRating);
                _item.setRating(_tmpRating);
                final int _tmpRating_5based;
                _tmpRating_5based = _cursor.getInt(_cursorIndexOfRating5based);
                _item.setRating_5based(_tmpRating_5based);
                final String _tmpAdded;
                _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
                _item.setAdded(_tmpAdded);
                final String _tmpCustom_sid;
                _tmpCustom_sid = _cursor.getString(_cursorIndexOfCustomSid);
                _item.setCustom_sid(_tmpCustom_sid);
                final String _tmpContainer_extension;
                _tmpContainer_extension = _cursor.getString(_cursorIndexOfContainerExtension);
                _item.setContainer_extension(_tmpContainer_extension);
                final String _tmpDirect_source;
                _tmpDirect_source = _cursor.getString(_cursorIndexOfDirectSource);
                _item.setDirect_source(_tmpDirect_source);
                final boolean _tmpParental_control;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfParentalControl);
                _tmpParental_control = _tmp != 0;
                _item.setParental_control(_tmpParental_control);
                final boolean _tmpFavourite;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
                _tmpFavourite = _tmp_1 != 0;
                _item.setFavourite(_tmpFavourite);
                final int _tmpChannel_count_per_group;
                _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
                _item.setChannel_count_per_group(_tmpChannel_count_per_group);
                final String _tmpEpg_channel_id;
                _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
                _item.setEpg_channel_id(_tmpEpg_channel_id);
                final String _tmpUser_agent;
                _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
                _item.setUser_agent(_tmpUser_agent);
                final int _tmpDefault_category_index;
                _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
                _item.setDefault_category_index(_tmpDefault_category_index);
                final boolean _tmpArchive;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfArchive);
                _tmpArchive = _tmp_2 != 0;
                _item.setArchive(_tmpArchive);
                // Items are kept in cursor order, one per row, and are returned once the cursor is
                // exhausted.
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
