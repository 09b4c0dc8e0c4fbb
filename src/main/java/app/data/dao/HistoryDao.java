/*
 * Stores and reads watch-history rows per connection in a Room database, and also loads the live
 * channel, series or VOD row that a history entry points to. The constructor builds the insert,
 * delete and default-channel statements once, and they are reused. Each writing method borrows a
 * statement, binds its arguments, runs it inside a transaction and hands it back in a finally
 * block. Query methods bind arguments to pooled RoomSQLiteQuery objects, copy cursor columns into
 * model objects by column name, and close the cursor before returning. The live-channel lookup
 * first records the row's EPG key, then fills that channel's EPG list through fillEpgLists once
 * the row is mapped.
 */
package app.data.dao;

import android.database.Cursor;

import com.dorvobex.iptv.player.models.BaseModel;
import com.dorvobex.iptv.player.models.EPGModel;
import com.dorvobex.iptv.player.models.HistoryModel;
import com.dorvobex.iptv.player.models.LiveChannelModel;
import com.dorvobex.iptv.player.models.LiveChannelWithEpgModel;
import com.dorvobex.iptv.player.models.SeriesModel;
import com.dorvobex.iptv.player.models.VodModel;

import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;
import androidx.collection.ArrayMap;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Implements the DAO methods declared by Daos.HistoryDaoBase. The two methods that call super
 * (loadBaseModels and updateHistory) only add a transaction around the inherited logic; every
 * other method runs its own SQL here.
 */
public final class HistoryDao extends Daos.HistoryDaoBase {
    /**
     * Every query and transaction in this class goes through this handle, and every statement
     * holder below is bound to it, so all work happens on the same database.
     */
    public final RoomDatabase database;

    /**
     * Writes one HistoryModel per insert call; its SQL and the placeholder order are defined in
     * the constructor below.
     */
    public final EntityInsertionAdapter<HistoryModel> historyInsertionAdapter;

    /**
     * Removes history rows matching connection, stream id and stream type together. deleteByKey
     * binds the three placeholders.
     */
    public final SharedSQLiteStatement deleteByKeyAdapter;

    /**
     * Removes history rows of one stream type in every connection, because its SQL has no
     * connection filter.
     */
    public final SharedSQLiteStatement deleteByStreamTypeAdapter;

    /**
     * Removes every history row of one connection. deleteByConnection binds the connection id as
     * an integer.
     */
    public final SharedSQLiteStatement deleteByConnectionAdapter;

    /**
     * First half of setDefaultChannel: resets the default flag on all live channels of a
     * connection.
     */
    public final SharedSQLiteStatement clearDefaultChannelStatement;

    /**
     * Second half of setDefaultChannel: raises the default flag on the channels of a connection
     * with a given stream id.
     */
    public final SharedSQLiteStatement setDefaultChannelStatement;

    /**
     * Only creates the statement holders. Each holder calls its createQuery when a statement is
     * first acquired, so building this object does no database work.
     */
    public HistoryDao(final RoomDatabase database) {
        this.database = database;
        this.historyInsertionAdapter = new EntityInsertionAdapter<HistoryModel>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a bound uid of 0 into NULL, so a model whose uid was never
                // set is inserted without an explicit key value; any other uid, such as 7, is
                // written as 7. OR ABORT makes a constraint conflict throw after undoing only this
                // statement; insertHistory's transaction then ends without being marked
                // successful.
                return "INSERT OR ABORT INTO `HistoryModel`(`uid`,`connection_id`,`stream_id`,`stream_type`,`timedate`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, HistoryModel value) {
                // Placeholder numbers must follow the column list in the SQL above: 1 uid, 2
                // connection_id, 3 stream_id, 4 stream_type, 5 timedate. Reordering either side
                // would write values into the wrong columns.
                statement.bindLong(1, value.getUid());
                statement.bindLong(2, value.getConnection_id());
                // The three string fields may be null, so each gets an explicit NULL binding and
                // bindString only ever receives non-null values.
                if (value.stream_id == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.stream_id);
                }
                if (value.stream_type == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.stream_type);
                }
                if (value.timedate == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.timedate);
                }
            }
        };
        this.deleteByKeyAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // All three columns must match. A NULL binding compares as unknown under SQL
                // equality, so a null stream id or type deletes nothing.
                return "DELETE From HistoryModel WHERE connection_id = ? AND stream_id = ? AND stream_type =?";
            }
        };
        this.deleteByStreamTypeAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The only filter is stream_type, so history of that type is cleared for all
                // connections at once.
                return "DELETE From HistoryModel WHERE stream_type =?";
            }
        };
        this.deleteByConnectionAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE From HistoryModel WHERE connection_id LIKE ?";
            }
        };
        this.clearDefaultChannelStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Writes the flag as the text '0' for every live channel of the connection,
                // including the one about to be marked again.
                return "UPDATE LiveChannelModel SET set_as_default = '0' WHERE connection_id = ?";
            }
        };
        this.setDefaultChannelStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Only rows that match both the connection and the stream id receive '1'. If the
                // stream id exists in no row, the connection ends up with no flagged channel.
                return "UPDATE LiveChannelModel SET set_as_default = '1' WHERE connection_id = ? AND stream_id = ?";
            }
        };
    }

    /**
     * Fills the lists in the map with the EPG entries whose epg_channel_id matches the key,
     * querying in batches of at most 999 keys.
     */
    private void fillEpgLists(final ArrayMap<String, ArrayList<EPGModel>> mapEPGLists) {
        // The keys are the epg_channel_id values collected by getLiveChannelWithEpg. Each value
        // list is filled in place, so a caller that already holds a reference to a list sees the
        // new entries without any reassignment.
        final Set<String> __mapKeySet = mapEPGLists.keySet();
        // An empty map needs no lookup. Returning here also keeps the code below from building an
        // IN clause with zero placeholders.
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Keeps each statement at no more than 999 bound parameters by splitting larger maps into
        // chunks and handling each chunk with a recursive call. Example: 2100 keys give chunks of
        // 999, 999 and 102. Every chunk is at most 999, so each recursive call skips this branch
        // and takes the single-query path.
        if (mapEPGLists.size() > 999) {
            ArrayMap<String, ArrayList<EPGModel>> __tmpInnerMap = new ArrayMap<String, ArrayList<EPGModel>>(999);
            int __tmpIndex = 0;
            int __dataLength = 0;
            final int __limit = mapEPGLists.size();
            while (__tmpIndex < __limit) {
                // The chunk map holds the same list objects as the outer map, so rows added during
                // the recursive call land in the caller's lists.
                __tmpInnerMap.put(mapEPGLists.keyAt(__tmpIndex), mapEPGLists.valueAt(__tmpIndex));
                __tmpIndex++;
                __dataLength++;
                // A full chunk is queried right away and a fresh map is started. Clearing and
                // reusing the old map is avoided because a new map leaves the queried keys out of
                // the next chunk.
                if (__dataLength == 999) {
                    fillEpgLists(__tmpInnerMap);
                    __tmpInnerMap = new ArrayMap<String, ArrayList<EPGModel>>(999);
                    __dataLength = 0;
                }
            }
            // Queries the remainder after the last full chunk, for example the final 102 keys in
            // the 2100-key case; a count that is an exact multiple of 999 leaves nothing here.
            if (__dataLength > 0) {
                fillEpgLists(__tmpInnerMap);
            }
            // The whole map was already handled chunk by chunk, so it must not also run through
            // the single-query path below.
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Builds one IN list with one placeholder per key; for 3 keys the statement ends in
        // IN(?,?,?).
        _stringBuilder.append("SELECT `uid`,`connection_id`,`programme_title`,`programme_desc`,`epg_channel_id`,`start_time`,`end_time` FROM `EPGModel` WHERE `epg_channel_id` IN (");
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The argument count equals the key count because the query has no other parameters.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Binding follows the key set's iteration order. That order does not matter, since rows
        // are routed back to lists by their epg_channel_id value and not by position.
        for (String _item : __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = database.query(_stmt);
        try {
            // Without an epg_channel_id column no row can be routed to a list, so the method
            // returns and leaves every list unchanged; the finally block still closes the cursor.
            final int _cursorIndexOfRecipeId = _cursor.getColumnIndex("epg_channel_id");
            if (_cursorIndexOfRecipeId == -1) {
                return;
            }
            // The remaining columns are required. A missing one makes getColumnIndexOrThrow throw
            // IllegalArgumentException before any row is read.
            final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
            final int _cursorIndexOfConnectionId = _cursor.getColumnIndexOrThrow("connection_id");
            final int _cursorIndexOfProgrammeTitle = _cursor.getColumnIndexOrThrow("programme_title");
            final int _cursorIndexOfProgrammeDesc = _cursor.getColumnIndexOrThrow("programme_desc");
            final int _cursorIndexOfEpgChannelId = _cursor.getColumnIndexOrThrow("epg_channel_id");
            final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("start_time");
            final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("end_time");
            while (_cursor.moveToNext()) {
                // Rows with a NULL channel id belong to no list and are skipped, as are rows whose
                // id is not a key in the map.
                if (!_cursor.isNull(_cursorIndexOfRecipeId)) {
                    final String _tmpKey = _cursor.getString(_cursorIndexOfRecipeId);
                    // The lookup is by exact string. The query filters on epg_channel_id only, so
                    // EPG rows with that id are added whatever their connection_id is.
                    final ArrayList<EPGModel> _tmpRelation = mapEPGLists.get(_tmpKey);
                    if (_tmpRelation != null) {
                        final EPGModel _item_1;
                        // Each matching row becomes a new EPGModel appended to the end of its
                        // list. Entries keep the cursor's row order, which the query leaves
                        // unspecified because it has no ORDER BY.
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
            // Closing in finally frees the cursor even when a getter or setter above throws.
            _cursor.close();
        }
    }

    @Override
    public void deleteByConnection(long connectionId) {
        // acquire returns the holder's cached compiled statement, or a new one if the cached one
        // is in use. It must be handed back with release, which the finally block always does.
        final SupportSQLiteStatement _stmt = deleteByConnectionAdapter.acquire();
        // setTransactionSuccessful is reached only after the delete has run. An exception skips
        // that call, and endTransaction then rolls the delete back.
        database.beginTransaction();
        try {
            _stmt.bindLong(1, connectionId);
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            // The transaction is closed before the statement is released, and both steps run on
            // success and on failure.
            database.endTransaction();
            deleteByConnectionAdapter.release(_stmt);
        }
    }

    @Override
    public void deleteByStreamType(String streamType) {
        final SupportSQLiteStatement _stmt = deleteByStreamTypeAdapter.acquire();
        database.beginTransaction();
        try {
            // A null type binds NULL. Under the = comparison that matches no rows, so the call
            // deletes nothing.
            if (streamType == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindString(1, streamType);
            }
            // The affected row count is discarded; callers get no signal of how many rows were
            // removed.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteByStreamTypeAdapter.release(_stmt);
        }
    }

    @Override
    public void deleteByKey(long userId, String streamId, String type) {
        final SupportSQLiteStatement _stmt = deleteByKeyAdapter.acquire();
        database.beginTransaction();
        try {
            // The value passed as userId fills the connection_id placeholder of the delete.
            _stmt.bindLong(1, userId);
            if (streamId == null) {
                _stmt.bindNull(2);
            } else {
                _stmt.bindString(2, streamId);
            }
            if (type == null) {
                _stmt.bindNull(3);
            } else {
                _stmt.bindString(3, type);
            }
            // executeUpdateDelete reports how many rows matched, but the result is dropped, so
            // callers cannot tell whether an entry existed.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteByKeyAdapter.release(_stmt);
        }
    }

    // Marks the channel as the one played last on its connection.
    @Override
    public void setDefaultChannel(long connectionId, String streamId) {
        // Both statements are acquired before the transaction begins. Both are released in finally
        // whether the updates succeed or throw.
        final SupportSQLiteStatement _clear = clearDefaultChannelStatement.acquire();
        final SupportSQLiteStatement _set = setDefaultChannelStatement.acquire();
        // The clear and the set commit together or roll back together, so a failure in the second
        // update does not leave the connection with its flag cleared.
        database.beginTransaction();
        try {
            // Clearing must come first, because the reverse order would reset the channel just
            // marked. Example: connection 5 has channels A and B with B flagged; calling with A
            // sets A and B to '0', then A to '1', leaving only A flagged.
            _clear.bindLong(1, connectionId);
            _clear.executeUpdateDelete();
            _set.bindLong(1, connectionId);
            // A null stream id binds NULL, which equals no row. The call then only clears the flag
            // for the whole connection.
            if (streamId == null) {
                _set.bindNull(2);
            } else {
                _set.bindString(2, streamId);
            }
            _set.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            clearDefaultChannelStatement.release(_clear);
            setDefaultChannelStatement.release(_set);
        }
    }

    @Override
    public List<BaseModel> loadBaseModels(long connectionId) {
        // Runs the inherited implementation inside one transaction, so its database calls form a
        // single unit. An exception from it skips setTransactionSuccessful and propagates after
        // endTransaction runs.
        database.beginTransaction();
        try {
            final List<BaseModel> _result = super.loadBaseModels(connectionId);
            database.setTransactionSuccessful();
            // The result is captured before the commit is marked and returned only after
            // endTransaction in the finally block completes.
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List<HistoryModel> getHistoryByConnection(long connection_id) {
        // Rows come back in descending uid order; for example uids 3, 9 and 5 are returned as 9,
        // 5, 3.
        final String _sql = "SELECT DISTINCT * FROM HistoryModel WHERE connection_id =? ORDER BY uid DESC";
        // The pooled query object is released in finally together with the cursor, so it must not
        // be kept or reused after this method returns.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connection_id);
        final Cursor _cursor = database.query(_statement);
        try {
            final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
            final int _cursorIndexOfConnectionId = _cursor.getColumnIndexOrThrow(
                    "connection_id");
            final int _cursorIndexOfStreamId = _cursor.getColumnIndexOrThrow("stream_id");
            final int _cursorIndexOfStreamType = _cursor.getColumnIndexOrThrow("stream_type");
            final int _cursorIndexOfTimedate = _cursor.getColumnIndexOrThrow("timedate");
            // Presizing with getCount gives the exact capacity. With no matching rows the method
            // returns an empty list, never null.
            final List<HistoryModel> _result = new ArrayList<HistoryModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final HistoryModel _item;
                _item = new HistoryModel();
                final long _tmpUid;
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                _item.setUid(_tmpUid);
                final long _tmpConnection_id;
                _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
                _item.setConnection_id(_tmpConnection_id);
                final String _tmpStream_id;
                _tmpStream_id = _cursor.getString(_cursorIndexOfStreamId);
                // stream_id, stream_type and timedate are assigned as public fields, while uid and
                // connection_id go through setters; any change to HistoryModel's accessors must
                // keep both paths working.
                _item.stream_id = _tmpStream_id;
                final String _tmpStream_type;
                _tmpStream_type = _cursor.getString(_cursorIndexOfStreamType);
                _item.stream_type = _tmpStream_type;
                final String _tmpTimedate;
                _tmpTimedate = _cursor.getString(_cursorIndexOfTimedate);
                _item.timedate = _tmpTimedate;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public LiveChannelWithEpgModel getLiveChannelWithEpg(long connection_id, String stream_id) {
        // Only the first of up to 100 rows is mapped. A null stream_id binds NULL and matches
        // nothing, so the method then returns null.
        final String _sql = "SELECT * FROM LiveChannelModel WHERE connection_id =? AND stream_id =? limit 100";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connection_id);
        _argIndex = 2;
        if (stream_id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, stream_id);
        }
        final Cursor _cursor = database.query(_statement);
        try {
            // Collects the EPG key of the mapped row so fillEpgLists can load its programme
            // entries after the channel is built. It stays empty when no row is found or the row
            // has no EPG channel id.
            final ArrayMap<String, ArrayList<EPGModel>> _collectionEpg_list = new ArrayMap<String, ArrayList<EPGModel>>();
            // All column indexes are resolved before the cursor moves. A missing column throws
            // IllegalArgumentException even when the query returns no rows.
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
            final int _cursorIndexOfTvArchiveDuration = _cursor.getColumnIndexOrThrow(
                    "tv_archive_duration");
            final int _cursorIndexOfParentalControl = _cursor.getColumnIndexOrThrow(
                    "parental_control");
            final int _cursorIndexOfFavourite = _cursor.getColumnIndexOrThrow("favourite");
            final int _cursorIndexOfChannelCountPerGroup = _cursor.getColumnIndexOrThrow(
                    "channel_count_per_group");
            final int _cursorIndexOfDefaultCategoryIndex = _cursor.getColumnIndexOrThrow(
                    "default_category_index");
            final int _cursorIndexOfSetAsDefault = _cursor.getColumnIndexOrThrow("set_as_default");
            final int _cursorIndexOfArchive = _cursor.getColumnIndexOrThrow("archive");
            final int _cursorIndexOfChannelarchive = _cursor.getColumnIndexOrThrow("channelarchive");

            final LiveChannelWithEpgModel _result;
            if (_cursor.moveToFirst()) {
                final LiveChannelModel _tmpLiveTVModel;
                // The channel object is left null only if every listed column of the row is NULL.
                // Any single non-null value, such as just a name, creates a LiveChannelModel.
                final boolean _tmpLiveTVModel__sameTableForAll = _cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfConnectionId) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfCategoryName) && _cursor.isNull(_cursorIndexOfNum) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfStreamType) && _cursor.isNull(_cursorIndexOfStreamId) && _cursor.isNull(_cursorIndexOfStreamIcon) && _cursor.isNull(_cursorIndexOfEpgChannelId) && _cursor.isNull(_cursorIndexOfUserAgent) && _cursor.isNull(_cursorIndexOfAdded) && _cursor.isNull(_cursorIndexOfCustomSid) && _cursor.isNull(_cursorIndexOfTvArchive) && _cursor.isNull(_cursorIndexOfDirectSource) && _cursor.isNull(_cursorIndexOfTvArchiveDuration) && _cursor.isNull(_cursorIndexOfParentalControl) && _cursor.isNull(_cursorIndexOfFavourite) && _cursor.isNull(_cursorIndexOfChannelCountPerGroup) && _cursor.isNull(_cursorIndexOfDefaultCategoryIndex) && _cursor.isNull(_cursorIndexOfSetAsDefault) && _cursor.isNull(_cursorIndexOfArchive) && _cursor.isNull(_cursorIndexOfChannelarchive);
                if (_tmpLiveTVModel__sameTableForAll) {
                    _tmpLiveTVModel = null;
                } else {
                    _tmpLiveTVModel = new LiveChannelModel();
                    final long _tmpUid;
                    _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                    _tmpLiveTVModel.setUid(_tmpUid);
                    final long _tmpConnection_id;
                    _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
                    _tmpLiveTVModel.setConnection_id(_tmpConnection_id);
                    final String _tmpCategory_id;
                    _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
                    _tmpLiveTVModel.setCategory_id(_tmpCategory_id);
                    final String _tmpCategory_name;
                    _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
                    _tmpLiveTVModel.setCategory_name(_tmpCategory_name);
                    final long _tmpNum;
                    _tmpNum = _cursor.getLong(_cursorIndexOfNum);
                    _tmpLiveTVModel.setNum(_tmpNum);
                    final String _tmpName;
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                    _tmpLiveTVModel.setName(_tmpName);
                    final String _tmpStream_type;
                    _tmpStream_type = _cursor.getString(_cursorIndexOfStreamType);
                    _tmpLiveTVModel.setStream_type(_tmpStream_type);
                    final String _tmpStream_id;
                    _tmpStream_id = _cursor.getString(_cursorIndexOfStreamId);
                    _tmpLiveTVModel.setStream_id(_tmpStream_id);
                    final String _tmpStream_icon;
                    _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
                    _tmpLiveTVModel.setStream_icon(_tmpStream_icon);
                    final String _tmpEpg_channel_id;
                    _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
                    _tmpLiveTVModel.setEpg_channel_id(_tmpEpg_channel_id);
                    final String _tmpUser_agent;
                    _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
                    _tmpLiveTVModel.setUser_agent(_tmpUser_agent);
                    final String _tmpAdded;
                    _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
                    _tmpLiveTVModel.setAdded(_tmpAdded);
                    final String _tmpCustom_sid;
                    _tmpCustom_sid = _cursor.getString(_cursorIndexOfCustomSid);
                    _tmpLiveTVModel.setCustom_sid(_tmpCustom_sid);
                    final String _tmpTv_archive;
                    _tmpTv_archive = _cursor.getString(_cursorIndexOfTvArchive);
                    _tmpLiveTVModel.setTv_archive(_tmpTv_archive);
                    final String _tmpDirect_source;
                    _tmpDirect_source = _cursor.getString(_cursorIndexOfDirectSource);
                    _tmpLiveTVModel.setDirect_source(_tmpDirect_source);
                    final String _tmpTv_archive_duration;
                    _tmpTv_archive_duration = _cursor.getString(_cursorIndexOfTvArchiveDuration);
                    _tmpLiveTVModel.setTv_archive_duration(_tmpTv_archive_duration);
                    final boolean _tmpParental_control;
                    final int _tmp;
                    // Integer flag columns become booleans by a non-zero test, so 1, 2 or -1 all
                    // read as true and only 0 reads as false.
                    _tmp = _cursor.getInt(_cursorIndexOfParentalControl);
                    _tmpParental_control = _tmp != 0;
                    _tmpLiveTVModel.setParental_control(_tmpParental_control);
                    final boolean _tmpFavourite;
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
                    _tmpFavourite = _tmp_1 != 0;
                    _tmpLiveTVModel.setFavourite(_tmpFavourite);
                    final int _tmpChannel_count_per_group;
                    _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
                    _tmpLiveTVModel.setChannel_count_per_group(_tmpChannel_count_per_group);
                    final int _tmpDefault_category_index;
                    _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
                    _tmpLiveTVModel.setDefault_category_index(_tmpDefault_category_index);
                    final boolean _tmpSet_as_default;
                    final int _tmp_2;
                    // set_as_default is written as the text '0' or '1' by the two update
                    // statements in this class. Reading it with getInt turns that into 0 or 1
                    // before the non-zero test.
                    _tmp_2 = _cursor.getInt(_cursorIndexOfSetAsDefault);
                    _tmpSet_as_default = _tmp_2 != 0;
                    _tmpLiveTVModel.setSet_as_default(_tmpSet_as_default);
                    final boolean _tmpArchive;
                    final int _tmp_3;
                    _tmp_3 = _cursor.getInt(_cursorIndexOfArchive);
                    _tmpArchive = _tmp_3 != 0;
                    _tmpLiveTVModel.setArchive(_tmpArchive);
                    final boolean _tmpChannelarchive;
                    final int _tmp_4;
                    _tmp_4 = _cursor.getInt(_cursorIndexOfChannelarchive);
                    _tmpChannelarchive = _tmp_4 != 0;
                    _tmpLiveTVModel.setChannelarchive(_tmpChannelarchive);
                }
                // The wrapper is created even when liveTVModel stays null, so a found row always
                // gives a non-null result.
                _result = new LiveChannelWithEpgModel();
                // epg_list is assigned only when the row has an EPG channel id. Otherwise it keeps
                // whatever value a new LiveChannelWithEpgModel starts with.
                if (!_cursor.isNull(_cursorIndexOfEpgChannelId)) {
                    final String _tmpKey = _cursor.getString(_cursorIndexOfEpgChannelId);
                    // An existing list for the same key would be reused. With a single mapped row
                    // a new empty list is always created here, and that list is the one
                    // fillEpgLists fills later.
                    ArrayList<EPGModel> _tmpEpg_listCollection = _collectionEpg_list.get(_tmpKey);
                    if (_tmpEpg_listCollection == null) {
                        _tmpEpg_listCollection = new ArrayList<EPGModel>();
                        _collectionEpg_list.put(_tmpKey, _tmpEpg_listCollection);
                    }
                    _result.epg_list = _tmpEpg_listCollection;
                }
                _result.liveTVModel = _tmpLiveTVModel;
            } else {
                _result = null;
            }
            // Runs after the row is mapped and before the cursor closes. Because epg_list already
            // points at the map's list, the EPG rows added here appear in the returned object. An
            // empty map makes the call return at once.
            fillEpgLists(_collectionEpg_list);
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public SeriesModel getSeries(long connection_id, String seriesId) {
        // Matches on series_id instead of stream_id. Only the first of up to 100 rows is mapped,
        // and no match gives null.
        final String _sql = "SELECT * FROM SeriesModel WHERE connection_id =? AND series_id =? limit 100";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connection_id);
        _argIndex = 2;
        if (seriesId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, seriesId);
        }
        final Cursor _cursor = database.query(_statement);
        try {
            // A missing column throws IllegalArgumentException here, before the cursor is checked
            // for rows.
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
            final int _cursorIndexOfReleaseDate = _cursor.getColumnIndexOrThrow("releaseDate");
            final int _cursorIndexOfLastModified = _cursor.getColumnIndexOrThrow("last_modified");
            final int _cursorIndexOfRating = _cursor.getColumnIndexOrThrow("rating");
            final int _cursorIndexOfRating5Based = _cursor.getColumnIndexOrThrow("rating_5based");
            final int _cursorIndexOfBackdropImage = _cursor.getColumnIndexOrThrow("backdrop_image");
            final int _cursorIndexOfYoutubeTrailer = _cursor.getColumnIndexOrThrow(
                    "youtube_trailer");
            final int _cursorIndexOfEpisodeRunTime = _cursor.getColumnIndexOrThrow(
                    "episode_run_time");
            final int _cursorIndexOfParentalControl = _cursor.getColumnIndexOrThrow(
                    "parental_control");
            final int _cursorIndexOfFavourite = _cursor.getColumnIndexOrThrow("favourite");
            final int _cursorIndexOfChannelCountPerGroup = _cursor.getColumnIndexOrThrow(
                    "channel_count_per_group");
            final int _cursorIndexOfEpgChannelId = _cursor.getColumnIndexOrThrow("epg_channel_id");
            final int _cursorIndexOfUserAgent = _cursor.getColumnIndexOrThrow("user_agent");
            final int _cursorIndexOfDefaultCategoryIndex = _cursor.getColumnIndexOrThrow(
                    "default_category_index");
            final int _cursorIndexOfArchive = _cursor.getColumnIndexOrThrow("archive");
            final SeriesModel _result;
            if (_cursor.moveToFirst()) {
                _result = new SeriesModel();
                final long _tmpUid;
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                _result.setUid(_tmpUid);
                final long _tmpConnection_id;
                _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
                _result.setConnection_id(_tmpConnection_id);
                final String _tmpCategory_id;
                _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
                _result.setCategory_id(_tmpCategory_id);
                final String _tmpCategory_name;
                _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
                _result.setCategory_name(_tmpCategory_name);
                final long _tmpNum;
                _tmpNum = _cursor.getLong(_cursorIndexOfNum);
                _result.setNum(_tmpNum);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _result.setName(_tmpName);
                final String _tmpSeries_id;
                _tmpSeries_id = _cursor.getString(_cursorIndexOfSeriesId);
                _result.setSeries_id(_tmpSeries_id);
                final String _tmpStream_icon;
                _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
                _result.setStream_icon(_tmpStream_icon);
                final String _tmpPlot;
                _tmpPlot = _cursor.getString(_cursorIndexOfPlot);
                _result.setPlot(_tmpPlot);
                final String _tmpCast;
                _tmpCast = _cursor.getString(_cursorIndexOfCast);
                _result.setCast(_tmpCast);
                final String _tmpDirector;
                _tmpDirector = _cursor.getString(_cursorIndexOfDirector);
                _result.setDirector(_tmpDirector);
                final String _tmpGenre;
                _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
                _result.setGenre(_tmpGenre);
                final String _tmpReleaseDate;
                _tmpReleaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
                _result.setReleaseDate(_tmpReleaseDate);
                final String _tmpLast_modified;
                _tmpLast_modified = _cursor.getString(_cursorIndexOfLastModified);
                _result.setLast_modified(_tmpLast_modified);
                final int _tmpRating;
                // rating and rating_5based are read with getInt. If the column holds a real
                // number, SQLite's conversion drops the fractional part, so 4.7 reads as 4.
                _tmpRating = _cursor.getInt(_cursorIndexOfRating);
                _result.setRating(_tmpRating);
                final int _tmpRating_5based;
                _tmpRating_5based = _cursor.getInt(_cursorIndexOfRating5Based);
                _result.setRating_5based(_tmpRating_5based);
                final String _tmpBackdrop_path;
                // The backdrop_image column is copied into the model's backdrop_path property; the
                // two names differ, so a rename on either side must keep this pairing.
                _tmpBackdrop_path = _cursor.getString(_cursorIndexOfBackdropImage);
                _result.setBackdrop_path(_tmpBackdrop_path);
                final String _tmpYoutube_trailer;
                _tmpYoutube_trailer = _cursor.getString(_cursorIndexOfYoutubeTrailer);
                _result.setYoutube_trailer(_tmpYoutube_trailer);
                final String _tmpEpisode_run_time;
                _tmpEpisode_run_time = _cursor.getString(_cursorIndexOfEpisodeRunTime);
                _result.setEpisode_run_time(_tmpEpisode_run_time);
                final boolean _tmpParental_control;
                final int _tmp;
                // Stored flags turn into booleans by a non-zero test, so any non-zero integer
                // means true.
                _tmp = _cursor.getInt(_cursorIndexOfParentalControl);
                _tmpParental_control = _tmp != 0;
                _result.setParental_control(_tmpParental_control);
                final boolean _tmpFavourite;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
                _tmpFavourite = _tmp_1 != 0;
                _result.setFavourite(_tmpFavourite);
                final int _tmpChannel_count_per_group;
                _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
                _result.setChannel_count_per_group(_tmpChannel_count_per_group);
                final String _tmpEpg_channel_id;
                _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
                _result.setEpg_channel_id(_tmpEpg_channel_id);
                final String _tmpUser_agent;
                _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
                _result.setUser_agent(_tmpUser_agent);
                final int _tmpDefault_category_index;
                _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
                _result.setDefault_category_index(_tmpDefault_category_index);
                final boolean _tmpArchive;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfArchive);
                _tmpArchive = _tmp_2 != 0;
                _result.setArchive(_tmpArchive);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public VodModel getVod(long connection_id, String stream_id) {
        // Only the first of up to 100 rows is mapped. A null stream_id binds NULL and matches
        // nothing, so the result is then null.
        final String _sql = "SELECT * FROM VodModel WHERE connection_id =? AND stream_id =? limit 100";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connection_id);
        _argIndex = 2;
        if (stream_id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, stream_id);
        }
        final Cursor _cursor = database.query(_statement);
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
            final int _cursorIndexOfRating5Based = _cursor.getColumnIndexOrThrow("rating_5based");
            final int _cursorIndexOfAdded = _cursor.getColumnIndexOrThrow("added");
            final int _cursorIndexOfCustomSid = _cursor.getColumnIndexOrThrow("custom_sid");
            final int _cursorIndexOfContainerExtension = _cursor.getColumnIndexOrThrow(
                    "container_extension");
            final int _cursorIndexOfDirectSource = _cursor.getColumnIndexOrThrow("direct_source");
            final int _cursorIndexOfParentalControl = _cursor.getColumnIndexOrThrow(
                    "parental_control");
            final int _cursorIndexOfFavourite = _cursor.getColumnIndexOrThrow("favourite");
            final int _cursorIndexOfChannelCountPerGroup = _cursor.getColumnIndexOrThrow(
                    "channel_count_per_group");
            final int _cursorIndexOfEpgChannelId = _cursor.getColumnIndexOrThrow("epg_channel_id");
            final int _cursorIndexOfUserAgent = _cursor.getColumnIndexOrThrow("user_agent");
            final int _cursorIndexOfDefaultCategoryIndex = _cursor.getColumnIndexOrThrow(
                    "default_category_index");
            final int _cursorIndexOfArchive = _cursor.getColumnIndexOrThrow("archive");
            final VodModel _result;
            if (_cursor.moveToFirst()) {
                _result = new VodModel();
                final long _tmpUid;
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                _result.setUid(_tmpUid);
                final long _tmpConnection_id;
                _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
                _result.setConnection_id(_tmpConnection_id);
                final String _tmpCategory_id;
                _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
                _result.setCategory_id(_tmpCategory_id);
                final String _tmpCategory_name;
                _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
                _result.setCategory_name(_tmpCategory_name);
                final long _tmpNum;
                _tmpNum = _cursor.getLong(_cursorIndexOfNum);
                _result.setNum(_tmpNum);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _result.setName(_tmpName);
                final String _tmpStream_type;
                _tmpStream_type = _cursor.getString(_cursorIndexOfStreamType);
                _result.setStream_type(_tmpStream_type);
                final String _tmpStream_id;
                _tmpStream_id = _cursor.getString(_cursorIndexOfStreamId);
                _result.setStream_id(_tmpStream_id);
                final String _tmpStream_icon;
                _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
                _result.setStream_icon(_tmpStream_icon);
                final int _tmpRating;
                // rating values are read with getInt, so a real value stored in the column loses
                // its fractional part, for example 3.5 becomes 3.
                _tmpRating = _cursor.getInt(_cursorIndexOfRating);
                _result.setRating(_tmpRating);
                final int _tmpRating_5based;
                _tmpRating_5based = _cursor.getInt(_cursorIndexOfRating5Based);
                _result.setRating_5based(_tmpRating_5based);
                final String _tmpAdded;
                _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
                _result.setAdded(_tmpAdded);
                final String _tmpCustom_sid;
                _tmpCustom_sid = _cursor.getString(_cursorIndexOfCustomSid);
                _result.setCustom_sid(_tmpCustom_sid);
                final String _tmpContainer_extension;
                _tmpContainer_extension = _cursor.getString(_cursorIndexOfContainerExtension);
                _result.setContainer_extension(_tmpContainer_extension);
                final String _tmpDirect_source;
                _tmpDirect_source = _cursor.getString(_cursorIndexOfDirectSource);
                _result.setDirect_source(_tmpDirect_source);
                final boolean _tmpParental_control;
                final int _tmp;
                // Each flag column maps to true for any non-zero value and to false for 0.
                _tmp = _cursor.getInt(_cursorIndexOfParentalControl);
                _tmpParental_control = _tmp != 0;
                _result.setParental_control(_tmpParental_control);
                final boolean _tmpFavourite;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
                _tmpFavourite = _tmp_1 != 0;
                _result.setFavourite(_tmpFavourite);
                final int _tmpChannel_count_per_group;
                _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
                _result.setChannel_count_per_group(_tmpChannel_count_per_group);
                final String _tmpEpg_channel_id;
                _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
                _result.setEpg_channel_id(_tmpEpg_channel_id);
                final String _tmpUser_agent;
                _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
                _result.setUser_agent(_tmpUser_agent);
                final int _tmpDefault_category_index;
                _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
                _result.setDefault_category_index(_tmpDefault_category_index);
                final boolean _tmpArchive;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfArchive);
                _tmpArchive = _tmp_2 != 0;
                _result.setArchive(_tmpArchive);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insertHistory(HistoryModel model) {
        // The adapter's insert returns nothing, so the key the database stores is never written
        // back into the model's uid field. A conflict under OR ABORT throws, and the transaction
        // rolls back.
        database.beginTransaction();
        try {
            historyInsertionAdapter.insert(model);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void updateHistory(long connectionId, HistoryModel model) {
        database.beginTransaction();
        try {
            // The inherited update logic runs inside this transaction, so its steps commit
            // together or not at all. An exception propagates after endTransaction.
            super.updateHistory(connectionId, model);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public HistoryModel getHistory(long connection_id, String stream_id, String streamType) {
        // Returns the first row matching all three values, or null if none does. A null stream_id
        // or streamType binds NULL and so always gives null.
        final String _sql = "SELECT * FROM HistoryModel WHERE connection_id =? AND stream_id =? AND stream_type =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connection_id);
        _argIndex = 2;
        if (stream_id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, stream_id);
        }
        _argIndex = 3;
        if (streamType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, streamType);
        }
        final Cursor _cursor = database.query(_statement);
        try {
            final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
            final int _cursorIndexOfConnectionId = _cursor.getColumnIndexOrThrow("connection_id");
            final int _cursorIndexOfStreamId = _cursor.getColumnIndexOrThrow("stream_id");
            final int _cursorIndexOfStreamType = _cursor.getColumnIndexOrThrow("stream_type");
            final int _cursorIndexOfTimedate = _cursor.getColumnIndexOrThrow("timedate");
            final HistoryModel _result;
            // Only the first matching row is used. Any further rows with the same three values are
            // ignored.
            if (_cursor.moveToFirst()) {
                _result = new HistoryModel();
                final long _tmpUid;
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                _result.setUid(_tmpUid);
                final long _tmpConnection_id;
                _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
                _result.setConnection_id(_tmpConnection_id);
                final String _tmpStream_id;
                _tmpStream_id = _cursor.getString(_cursorIndexOfStreamId);
                _result.stream_id = _tmpStream_id;
                final String _tmpStream_type;
                _tmpStream_type = _cursor.getString(_cursorIndexOfStreamType);
                _result.stream_type = _tmpStream_type;
                final String _tmpTimedate;
                _tmpTimedate = _cursor.getString(_cursorIndexOfTimedate);
                // timedate is copied as the stored string, without parsing or validation.
                _result.timedate = _tmpTimedate;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
