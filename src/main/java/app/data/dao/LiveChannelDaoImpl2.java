/*
 * Maps LiveChannelModelforsc objects to and from the LiveChannelModelforsc table of a Room
 * database, using SQL text held in this class. The insert, the status update and the delete by uid
 * each run inside their own transaction on the shared RoomDatabase, so a failure in one call rolls
 * back only that call. The constructor builds an insertion adapter and two reusable statements
 * once. Each method then acquires, binds, runs and releases them. Reads copy each cursor row,
 * column by column, into a new model object, and the finally blocks close the cursor and release
 * the pooled query before returning.
 */
package app.data.dao;

import android.database.Cursor;

import com.dorvobex.iptv.player.models.LiveChannelModelforsc;

import app.LiveChannelDao2;

import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * All state is the four final fields set once in the constructor, and every method works against
 * the database passed in there.
 */
public final class LiveChannelDaoImpl2 extends LiveChannelDao2 {

    /**
     * Every statement and query in this class runs against this database, and the write methods
     * begin and end their transactions on it.
     */
    public final RoomDatabase database;

    /**
     * Holds the INSERT text and the binding of one entity's 28 fields; insert delegates to it, so
     * the column order is kept in a single place.
     */
    public final EntityInsertionAdapter<LiveChannelModelforsc> insertionAdapter;

    /**
     * Reusable UPDATE of the channelstatus of rows matched by ids; each acquire must be paired
     * with a release, as updateChannelStatus does in its finally block.
     */
    public final SharedSQLiteStatement updateStatement;

    /**
     * Reusable DELETE of every row whose uid matches, run by deleteByUid.
     */
    public final SharedSQLiteStatement deleteStatement;

    /**
     * Room compiles the SQL of these holders only when a statement is first acquired, so building
     * this object runs no SQL.
     */
    public LiveChannelDaoImpl2(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<LiveChannelModelforsc>(database) {
            @Override
            public String createQuery() {
                // The column list and the placeholders must stay in the same order as the bind
                // indexes below: 28 columns and 28 placeholders. The first placeholder is wrapped
                // in nullif(?, 0), so an entity whose ids is 0 inserts NULL there instead, and if
                // ids is an INTEGER PRIMARY KEY, SQLite assigns the next row id. OR ABORT makes a
                // constraint clash throw, and the transaction in insert then rolls back.
                return "INSERT OR ABORT INTO `LiveChannelModelforsc`(`ids`,`uid`,`connection_id`,`category_id`,`category_name`,`num`,`name`,`stream_type`,`stream_id`,`stream_icon`,`epg_channel_id`,`user_agent`,`added`,`custom_sid`,`tv_archive`,`direct_source`,`tv_archive_duration`,`parental_control`,`favourite`,`channel_count_per_group`,`default_category_index`,`set_as_default`,`archive`,`programme_title`,`programme_desc`,`start_time`,`end_time`,`channelstatus`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, LiveChannelModelforsc entity) {
                // Indexes are 1-based and follow the column list, from ids at 1 to channelstatus
                // at 28. Each String field is checked for null because bindString rejects null, so
                // a missing value is stored as SQL NULL.
                statement.bindLong(1, entity.getIds());
                statement.bindLong(2, entity.getUid());
                statement.bindLong(3, entity.getConnection_id());
                if (entity.getCategory_id() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getCategory_id());
                }
                if (entity.getCategory_name() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getCategory_name());
                }
                statement.bindLong(6, entity.getNum());
                if (entity.getName() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getName());
                }
                if (entity.getStream_type() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getStream_type());
                }
                if (entity.getStream_id() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getStream_id());
                }
                if (entity.getStream_icon() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getStream_icon());
                }
                if (entity.getEpg_channel_id() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getEpg_channel_id());
                }
                if (entity.getUser_agent() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getUser_agent());
                }
                if (entity.getAdded() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getAdded());
                }
                if (entity.getCustom_sid() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getCustom_sid());
                }
                if (entity.getTv_archive() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getTv_archive());
                }
                if (entity.getDirect_source() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getDirect_source());
                }
                if (entity.getTv_archive_duration() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getTv_archive_duration());
                }
                // Booleans are stored as integers, with true as 1 and false as 0, and getAll
                // reverses this by treating any nonzero value as true.
                final int _tmp = entity.isParental_control() ? 1 : 0;
                statement.bindLong(18, _tmp);
                final int _tmp_1 = entity.isFavourite() ? 1 : 0;
                statement.bindLong(19, _tmp_1);
                // The int and long fields have no null case, so they are bound directly.
                statement.bindLong(20, entity.getChannel_count_per_group());
                statement.bindLong(21, entity.getDefault_category_index());
                final int _tmp_2 = entity.isSet_as_default() ? 1 : 0;
                statement.bindLong(22, _tmp_2);
                final int _tmp_3 = entity.isArchive() ? 1 : 0;
                statement.bindLong(23, _tmp_3);
                if (entity.getProgramme_title() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, entity.getProgramme_title());
                }
                if (entity.getProgramme_desc() == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, entity.getProgramme_desc());
                }
                // start_time and end_time are bound as raw longs, and getIdByProgramme compares
                // them for exact equality, so it must be given the same values to find this row.
                statement.bindLong(26, entity.getStart_time());
                statement.bindLong(27, entity.getEnd_time());
                if (entity.getChannelstatus() == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, entity.getChannelstatus());
                }
            }
        };
        // Only channelstatus is changed, and the other columns of a matched row keep their values.
        this.updateStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE LiveChannelModelforsc SET channelstatus=? WHERE ids=?";
                return _query;
            }
        };
        // Matches on uid, not ids, so one call can remove many rows.
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE From LiveChannelModelforsc WHERE uid = ?";
                return _query;
            }
        };
    }

    @Override
    public void insert(final LiveChannelModelforsc channels) {
        // The transaction starts before the insert and is marked successful only after it. A
        // thrown constraint error therefore skips setTransactionSuccessful, and endTransaction in
        // finally rolls the insert back. The method returns nothing, so a row id picked for a zero
        // ids is not reported to the caller.
        database.beginTransaction();
        try {
            insertionAdapter.insert(channels);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void updateChannelStatus(final long ids, final String channelStatus) {
        // The statement is acquired before the transaction and released after it ends, in finally,
        // so the shared statement is handed back even when the update throws.
        final SupportSQLiteStatement _stmt = updateStatement.acquire();
        database.beginTransaction();
        try {
            // A null status stores SQL NULL, which getAll reads back as a null String.
            if (channelStatus == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindString(1, channelStatus);
            }
            _stmt.bindLong(2, ids);
            // If no row has this ids, nothing changes and no error is raised; the count of changed
            // rows is discarded.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateStatement.release(_stmt);
        }
    }

    @Override
    public void deleteByUid(final long uid) {
        // Uses the same acquire, transaction and release order as updateChannelStatus, and a uid
        // that matches no rows changes nothing.
        final SupportSQLiteStatement _stmt = deleteStatement.acquire();
        database.beginTransaction();
        try {
            _stmt.bindLong(1, uid);
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteStatement.release(_stmt);
        }
    }

    public void deleteByIds(final long ids) {
        // Unlike the other writes, this compiles a new statement on each call and runs it without
        // an explicit transaction. It deletes the rows whose ids equals the argument, which is at
        // most one row if ids is the primary key.
        final SupportSQLiteStatement _stmt = database.compileStatement("DELETE From LiveChannelModelforsc WHERE ids = ?");
        _stmt.bindLong(1, ids);
        _stmt.executeUpdateDelete();
    }

    @Override
    public List<LiveChannelModelforsc> getAll() {
        final String _sql = "SELECT * From LiveChannelModelforsc";
        // There are no arguments to bind. The query object comes from a shared pool and must be
        // released, which the finally block does after the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = database.query(_statement);
        try {
            // Column positions are looked up by name once, before the loop, so the loop reads by
            // index. A missing column throws IllegalArgumentException here, before any row is
            // read.
            final int _cursorIndexOfIds = _cursor.getColumnIndexOrThrow("ids");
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
            final int _cursorIndexOfProgrammeTitle = _cursor.getColumnIndexOrThrow("programme_title");
            final int _cursorIndexOfProgrammeDesc = _cursor.getColumnIndexOrThrow("programme_desc");
            final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("start_time");
            final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("end_time");
            final int _cursorIndexOfChannelstatus = _cursor.getColumnIndexOrThrow("channelstatus");
            // The list is sized from the row count, and an empty table gives an empty list, never
            // null.
            final List<LiveChannelModelforsc> _result = new ArrayList<LiveChannelModelforsc>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LiveChannelModelforsc _item;
                _item = new LiveChannelModelforsc();
                final long _tmpIds;
                // Numeric getters return 0 for a stored NULL, while getString returns null.
                // Nullable text therefore comes back as null, but a NULL number comes back as 0.
                _tmpIds = _cursor.getLong(_cursorIndexOfIds);
                _item.setIds(_tmpIds);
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
                // Any nonzero integer counts as true, so a stored 2 also reads as true.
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
                final String _tmpProgramme_title;
                _tmpProgramme_title = _cursor.getString(_cursorIndexOfProgrammeTitle);
                _item.setProgramme_title(_tmpProgramme_title);
                final String _tmpProgramme_desc;
                _tmpProgramme_desc = _cursor.getString(_cursorIndexOfProgrammeDesc);
                _item.setProgramme_desc(_tmpProgramme_desc);
                final long _tmpStart_time;
                _tmpStart_time = _cursor.getLong(_cursorIndexOfStartTime);
                _item.setStart_time(_tmpStart_time);
                final long _tmpEnd_time;
                _tmpEnd_time = _cursor.getLong(_cursorIndexOfEndTime);
                _item.setEnd_time(_tmpEnd_time);
                final String _tmpChannelstatus;
                _tmpChannelstatus = _cursor.getString(_cursorIndexOfChannelstatus);
                _item.setChannelstatus(_tmpChannelstatus);
                _result.add(_item);
            }
            // Rows come back in whatever order SQLite returns them, since the query has no ORDER
            // BY.
            return _result;
        } finally {
            // The cursor is closed before the query object goes back to the pool, and this runs
            // whether the loop finished or threw.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public long getIdByProgramme(final long connection_id, final String channel_id,
            final String programme_title, final long start_time, final long end_time) {
        // The channel_id argument is compared with the stream_id column, and all five conditions
        // must match exactly, including both times to the unit.
        final String _sql = "SELECT ids From LiveChannelModelforsc WHERE connection_id =? AND stream_id=? AND programme_title=? AND start_time=? AND end_time=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
        _statement.bindLong(1, connection_id);
        // Binding NULL makes the comparison stream_id = NULL, which is never true in SQL, so a
        // null channel_id or programme_title always yields 0.
        if (channel_id == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, channel_id);
        }
        if (programme_title == null) {
            _statement.bindNull(3);
        } else {
            _statement.bindString(3, programme_title);
        }
        _statement.bindLong(4, start_time);
        _statement.bindLong(5, end_time);
        final Cursor _cursor = database.query(_statement);
        try {
            final long _result;
            // Only the first row is read, and column 0 is ids, the sole selected column. Without
            // an ORDER BY, when several rows match, nothing here picks which one is returned.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getLong(0);
            } else {
                // For example, when the start_time passed differs by 1 from every stored row, no
                // row matches and the result is 0.
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
