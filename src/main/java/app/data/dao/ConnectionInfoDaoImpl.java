/*
 * Stores and reads ConnectionInfoModel rows in the `ConnectionInfoModel` table of a RoomDatabase,
 * implementing the abstract ConnectionInfoDao. The constructor builds one adapter each for
 * inserting, deleting and updating whole models, plus one reusable statement holder per fixed
 * write, all tied to the shared `__db`. Each write runs inside a transaction on `__db` and commits
 * only if no exception escapes before `setTransactionSuccessful`. Each read binds its arguments
 * into a pooled RoomSQLiteQuery, walks the returned Cursor and copies every column into a new
 * model. Cursors and statements are closed or released in `finally` blocks, so they are returned
 * even when a step throws.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.ConnectionInfoDao;

import com.dorvobex.iptv.player.models.ConnectionInfoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends the abstract DAO: handleConnection and processConnection keep their base logic, and this
 * class supplies every SQL-backed method. All fields are final and set once in the constructor, so
 * one instance can serve repeated calls against the same database.
 */
public final class ConnectionInfoDaoImpl extends ConnectionInfoDao {
    /**
     * The database that every adapter, statement holder and query in this class runs against. Its
     * beginTransaction/endTransaction pairs give each write method an all-or-nothing effect.
     */
    public final RoomDatabase __db;

    /**
     * Holds the INSERT statement and binds all 18 columns of a model in the exact order of the
     * column list in createQuery. Only insert uses it.
     */
    public final EntityInsertionAdapter<ConnectionInfoModel> __insertionAdapterOfConnectionInfoModel;

    /**
     * Binds only the uid. A delete therefore removes the row by key alone, and every other field
     * of the passed model is ignored.
     */
    public final EntityDeletionOrUpdateAdapter<ConnectionInfoModel> __deletionAdapterOfConnectionInfoModel;

    /**
     * Rewrites all 18 columns of the row whose uid equals the model's uid. It binds 19 parameters
     * because the uid appears both in SET and in WHERE.
     */
    public final EntityDeletionOrUpdateAdapter<ConnectionInfoModel> __updateAdapterOfConnectionInfoModel;

    /**
     * Each SharedSQLiteStatement holder keeps one compiled statement. acquire hands it out, or a
     * new one while it is in use, and release takes it back, so two callers never bind values into
     * the same statement at once.
     */
    public final SharedSQLiteStatement __preparedStmtOfResetLiveUpdatedTime;

    public final SharedSQLiteStatement __preparedStmtOfSetLiveUpdatedTime;

    public final SharedSQLiteStatement __preparedStmtOfResetVodUpdatedTime;

    public final SharedSQLiteStatement __preparedStmtOfSetVodUpdatedTime;

    public final SharedSQLiteStatement __preparedStmtOfResetSeriesUpdatedTime;

    public final SharedSQLiteStatement __preparedStmtOfSetSeriesUpdatedTime;

    /**
     * Differs from the LIKE-based live-time setter above: it matches uid with plain equality and
     * takes its arguments in the opposite order.
     */
    public final SharedSQLiteStatement __preparedStmtOfSetLiveUpdatedTimeByUid;

    /**
     * Has no parameter and no WHERE clause, so one execution touches every row in the table.
     */
    public final SharedSQLiteStatement __preparedStmtOfResetAllLiveUpdateTimes;

    public final SharedSQLiteStatement __preparedStmtOfDeleteByDomain;

    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public final SharedSQLiteStatement __preparedStmtOfDeleteByNameAndDomain;

    /**
     * Only builds the adapters and statement holders; no SQL runs here. Each createQuery is called
     * when its statement is first compiled on acquire, so the database must be open by then, not
     * when this constructor runs.
     */
    public ConnectionInfoDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfConnectionInfoModel = new EntityInsertionAdapter<ConnectionInfoModel>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint conflict abort the statement and throw, which rolls
                // back the surrounding transaction in insert. nullif(?, 0) turns a bound uid of 0
                // into NULL, so a model that has not yet been given a key stores no 0 and lets the
                // database pick one.
                return "INSERT OR ABORT INTO `ConnectionInfoModel`(`uid`,`friendly_name`,`type`,`online`,`domain_url`,`epg_url`,`vod_url`,`username`,`password`,`epg_mode`,`expire_date`,`epg_offset`,`group_channel_numbering`,`last_live_updated_time`,`last_vod_updated_time`,`last_series_updated_time`,`last_login`,`user_agent`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ConnectionInfoModel entity) {
                // Position 1 feeds nullif. For example, a new model with uid 0 binds 0 here, which
                // reaches the table as NULL, while uid 7 is stored as 7.
                statement.bindLong(1, entity.getUid());
                // bindString does not accept null, so each nullable text column checks first and
                // binds SQL NULL instead. The same pattern repeats for every String field below.
                if (entity.getFriendly_name() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getFriendly_name());
                }
                if (entity.getType() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getType());
                }
                final int _tmp;
                // SQLite has no boolean type, so true is stored as 1 and false as 0. The read
                // methods turn any non-zero value back into true.
                _tmp = entity.isOnline() ? 1 : 0;
                statement.bindLong(4, _tmp);
                if (entity.getDomain_url() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getDomain_url());
                }
                if (entity.getEpg_url() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getEpg_url());
                }
                if (entity.getVod_url() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getVod_url());
                }
                if (entity.getUsername() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getUsername());
                }
                if (entity.getPassword() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getPassword());
                }
                if (entity.getEpg_mode() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getEpg_mode());
                }
                // expire_date goes in as a plain integer with no null branch, so whatever long the
                // getter yields is stored unchanged.
                statement.bindLong(11, entity.getExpire_date());
                if (entity.getEpg_offset() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getEpg_offset());
                }
                if (entity.getGroup_channel_numbering() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getGroup_channel_numbering());
                }
                // Positions 14 to 16 hold the live, VOD and series update times. The reset methods
                // elsewhere in this class write -1 into these same columns.
                statement.bindLong(14, entity.getLast_live_updated_time());
                statement.bindLong(15, entity.getLast_vod_updated_time());
                statement.bindLong(16, entity.getLast_series_updated_time());
                final int _tmp_1;
                _tmp_1 = entity.isLast_login() ? 1 : 0;
                // last_login follows the same 1/0 encoding as online at position 4.
                statement.bindLong(17, _tmp_1);
                // user_agent must stay at position 18 to match the last column named in the
                // INSERT. Reordering either the list or these binds would silently store values in
                // the wrong columns.
                if (entity.getUser_agent() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity.getUser_agent());
                }
            }
        };
        this.__deletionAdapterOfConnectionInfoModel = new EntityDeletionOrUpdateAdapter<ConnectionInfoModel>(__db) {
            @Override
            public String createQuery() {
                // Deletes by key only. If no row has that uid, nothing changes and no error is
                // raised.
                return "DELETE FROM `ConnectionInfoModel` WHERE `uid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ConnectionInfoModel entity) {
                // Reads the uid from the model at call time, so the model must carry the stored
                // key; one still holding 0 matches no row.
                statement.bindLong(1, entity.getUid());
            }
        };
        this.__updateAdapterOfConnectionInfoModel = new EntityDeletionOrUpdateAdapter<ConnectionInfoModel>(__db) {
            @Override
            public String createQuery() {
                // Sets uid to the bound value as well, but position 19 carries the same uid, so
                // the key itself never changes. OR ABORT throws on a constraint conflict, such as
                // a UNIQUE index clash if the table declares one.
                return "UPDATE OR ABORT `ConnectionInfoModel` SET `uid` = ?,`friendly_name` = ?,`type` = ?,`online` = ?,`domain_url` = ?,`epg_url` = ?,`vod_url` = ?,`username` = ?,`password` = ?,`epg_mode` = ?,`expire_date` = ?,`epg_offset` = ?,`group_channel_numbering` = ?,`last_live_updated_time` = ?,`last_vod_updated_time` = ?,`last_series_updated_time` = ?,`last_login` = ?,`user_agent` = ? WHERE `uid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ConnectionInfoModel entity) {
                // Positions 1 to 18 mirror the insertion binder exactly, so any column added to
                // one binder must be added to the other in the same place.
                statement.bindLong(1, entity.getUid());
                if (entity.getFriendly_name() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getFriendly_name());
                }
                if (entity.getType() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getType());
                }
                final int _tmp;
                _tmp = entity.isOnline() ? 1 : 0;
                statement.bindLong(4, _tmp);
                if (entity.getDomain_url() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getDomain_url());
                }
                if (entity.getEpg_url() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getEpg_url());
                }
                if (entity.getVod_url() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getVod_url());
                }
                if (entity.getUsername() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getUsername());
                }
                if (entity.getPassword() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getPassword());
                }
                if (entity.getEpg_mode() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getEpg_mode());
                }
                statement.bindLong(11, entity.getExpire_date());
                if (entity.getEpg_offset() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getEpg_offset());
                }
                if (entity.getGroup_channel_numbering() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getGroup_channel_numbering());
                }
                statement.bindLong(14, entity.getLast_live_updated_time());
                statement.bindLong(15, entity.getLast_vod_updated_time());
                statement.bindLong(16, entity.getLast_series_updated_time());
                final int _tmp_1;
                _tmp_1 = entity.isLast_login() ? 1 : 0;
                statement.bindLong(17, _tmp_1);
                if (entity.getUser_agent() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity.getUser_agent());
                }
                // The WHERE parameter repeats position 1. A model whose uid is not in the table
                // updates zero rows without an error.
                statement.bindLong(19, entity.getUid());
            }
        };
        this.__preparedStmtOfResetLiveUpdatedTime = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Marks the live update time as -1 for the given uid. A long bound to LIKE
                // compares the text forms of both sides, and digits contain no wildcard, so only
                // the row whose uid reads the same matches.
                final String _query = "UPDATE ConnectionInfoModel SET last_live_updated_time = -1 WHERE uid LIKE ?";
                return _query;
            }
        };
        this.__preparedStmtOfSetLiveUpdatedTime = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Parameter 1 is the new time and parameter 2 is the uid, which matches the
                // argument order of setLiveUpdatedTime.
                final String _query = "UPDATE ConnectionInfoModel SET last_live_updated_time = ? WHERE uid LIKE ?";
                return _query;
            }
        };
        this.__preparedStmtOfResetVodUpdatedTime = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Same shape as the live reset, applied to the VOD time column.
                final String _query = "UPDATE ConnectionInfoModel SET last_vod_updated_time = -1 WHERE uid LIKE ?";
                return _query;
            }
        };
        this.__preparedStmtOfSetVodUpdatedTime = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // New VOD time at position 1, uid at position 2.
                final String _query = "UPDATE ConnectionInfoModel SET last_vod_updated_time = ? WHERE uid LIKE ?";
                return _query;
            }
        };
        this.__preparedStmtOfResetSeriesUpdatedTime = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Same shape as the live reset, applied to the series time column.
                final String _query = "UPDATE ConnectionInfoModel SET last_series_updated_time = -1 WHERE uid LIKE ?";
                return _query;
            }
        };
        this.__preparedStmtOfSetSeriesUpdatedTime = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // New series time at position 1, uid at position 2.
                final String _query = "UPDATE ConnectionInfoModel SET last_series_updated_time = ? WHERE uid LIKE ?";
                return _query;
            }
        };
        this.__preparedStmtOfSetLiveUpdatedTimeByUid = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Uses = instead of LIKE. Position 1 is the time and position 2 the uid, while
                // setLiveUpdatedTimeByUid takes uid first, so callers must not mix the two
                // argument orders.
                final String _query = "UPDATE ConnectionInfoModel SET last_live_updated_time=? WHERE uid =?";
                return _query;
            }
        };
        this.__preparedStmtOfResetAllLiveUpdateTimes = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Has no WHERE clause, so every row's live time is set at once. The -1 is written
                // as a quoted literal here, while the single-row reset writes an unquoted -1.
                final String _query = "UPDATE ConnectionInfoModel SET last_live_updated_time='-1'";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteByDomain = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // In SQL, = never matches NULL, so a null domain deletes nothing. Every row
                // sharing the domain is deleted, whatever its name.
                final String _query = "DELETE From ConnectionInfoModel WHERE domain_url=?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Empties the table in one statement. Because it runs inside a transaction, a
                // failure leaves all rows in place.
                final String _query = "DELETE From ConnectionInfoModel";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteByNameAndDomain = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Both conditions must hold. If either argument is null, the = comparison yields
                // NULL and no row is deleted.
                final String _query = "DELETE From ConnectionInfoModel WHERE friendly_name =? AND domain_url =?";
                return _query;
            }
        };
    }

    @Override
    public void insert(final ConnectionInfoModel... connectionInfoModel) {
        // One transaction covers the whole varargs array. For example, if the second of three
        // models hits a conflict, the exception skips setTransactionSuccessful and the first
        // model's row is rolled back too.
        __db.beginTransaction();
        try {
            // The adapter runs one INSERT per element. An empty array inserts nothing and simply
            // commits an empty transaction.
            __insertionAdapterOfConnectionInfoModel.insert(connectionInfoModel);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final ConnectionInfoModel connectionInfoModel) {
        __db.beginTransaction();
        try {
            // handle returns the number of rows removed, but the count is dropped here, so callers
            // cannot tell whether a row existed.
            __deletionAdapterOfConnectionInfoModel.handle(connectionInfoModel);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final ConnectionInfoModel connectionInfoModel) {
        __db.beginTransaction();
        try {
            // The row count from handle is discarded, so an update of a missing uid looks the same
            // to the caller as a successful one.
            __updateAdapterOfConnectionInfoModel.handle(connectionInfoModel);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Runs the base implementation inside a transaction.
    @Override
    public void handleConnection(final ConnectionInfoModel connectionInfoModel) {
        // Any statements the base method runs through this DAO on __db join this outer
        // transaction, so they commit together. If any of them throws, all of them roll back.
        __db.beginTransaction();
        try {
            super.handleConnection(connectionInfoModel);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Runs the base implementation inside a transaction.
    @Override
    public void processConnection(final ConnectionInfoModel connectionInfoModel) {
        // Same wrapping as handleConnection: the base logic either commits fully or, if it throws,
        // leaves the table as it was before the call.
        __db.beginTransaction();
        try {
            super.processConnection(connectionInfoModel);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void resetLiveUpdatedTime(final long uid) {
        // The statement is acquired before the transaction begins and released only after it ends.
        // This keeps it out of other callers' hands while it is bound.
        final SupportSQLiteStatement _stmt = __preparedStmtOfResetLiveUpdatedTime.acquire();
        __db.beginTransaction();
        try {
            // The uid is the only parameter; the -1 is part of the SQL text.
            _stmt.bindLong(1, uid);
            // executeUpdateDelete returns the changed-row count, which is ignored. An unknown uid
            // changes nothing and raises no error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Release follows endTransaction in the same finally block, so the holder gets its
            // statement back even when execution throws.
            __preparedStmtOfResetLiveUpdatedTime.release(_stmt);
        }
    }

    @Override
    public void setLiveUpdatedTime(final long lastLiveUpdatedTime, final long uid) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetLiveUpdatedTime.acquire();
        __db.beginTransaction();
        try {
            // The time value goes to position 1 and the uid to position 2, mirroring the SQL.
            // Swapping the arguments would write the uid as the time.
            _stmt.bindLong(1, lastLiveUpdatedTime);
            _stmt.bindLong(2, uid);
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfSetLiveUpdatedTime.release(_stmt);
        }
    }

    @Override
    public void resetVodUpdatedTime(final long uid) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfResetVodUpdatedTime.acquire();
        __db.beginTransaction();
        try {
            // The uid is the only parameter for the VOD reset.
            _stmt.bindLong(1, uid);
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfResetVodUpdatedTime.release(_stmt);
        }
    }

    @Override
    public void setVodUpdatedTime(final long lastVodUpdatedTime, final long uid) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetVodUpdatedTime.acquire();
        __db.beginTransaction();
        try {
            // Binds the VOD time first, then the uid, with the same LIKE matching as the live
            // setter.
            _stmt.bindLong(1, lastVodUpdatedTime);
            _stmt.bindLong(2, uid);
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfSetVodUpdatedTime.release(_stmt);
        }
    }

    @Override
    public void resetSeriesUpdatedTime(final long uid) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfResetSeriesUpdatedTime.acquire();
        __db.beginTransaction();
        try {
            // The uid is the only parameter for the series reset.
            _stmt.bindLong(1, uid);
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfResetSeriesUpdatedTime.release(_stmt);
        }
    }

    @Override
    public void setSeriesUpdatedTime(final long lastSeriesUpdatedTime, final long uid) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetSeriesUpdatedTime.acquire();
        __db.beginTransaction();
        try {
            // Binds the series time first, then the uid.
            _stmt.bindLong(1, lastSeriesUpdatedTime);
            _stmt.bindLong(2, uid);
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfSetSeriesUpdatedTime.release(_stmt);
        }
    }

    @Override
    public void setLiveUpdatedTimeByUid(final long uid, final long updateTime) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetLiveUpdatedTimeByUid.acquire();
        __db.beginTransaction();
        try {
            // The second argument, updateTime, fills position 1 and the first argument, uid, fills
            // position 2, because the SQL names the time before the key.
            _stmt.bindLong(1, updateTime);
            _stmt.bindLong(2, uid);
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfSetLiveUpdatedTimeByUid.release(_stmt);
        }
    }

    @Override
    public void resetAllLiveUpdateTimes() {
        final SupportSQLiteStatement _stmt = __preparedStmtOfResetAllLiveUpdateTimes.acquire();
        __db.beginTransaction();
        try {
            // Nothing is bound because the statement has no placeholders.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfResetAllLiveUpdateTimes.release(_stmt);
        }
    }

    @Override
    public void deleteByDomain(final String domainUrl) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByDomain.acquire();
        __db.beginTransaction();
        try {
            // A null domain binds NULL, which the = in the SQL never matches, so the call deletes
            // nothing.
            if (domainUrl == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindString(1, domainUrl);
            }
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByDomain.release(_stmt);
        }
    }

    @Override
    public void deleteAll() {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // Removes all rows. A later getAll returns an empty list, not null.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public void deleteByNameAndDomain(final String friendlyName, final String domainUrl) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByNameAndDomain.acquire();
        __db.beginTransaction();
        try {
            // Each argument gets its own null check, since bindString does not accept null.
            if (friendlyName == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindString(1, friendlyName);
            }
            if (domainUrl == null) {
                _stmt.bindNull(2);
            } else {
                _stmt.bindString(2, domainUrl);
            }
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByNameAndDomain.release(_stmt);
        }
    }

    @Override
    public List<ConnectionInfoModel> getAll() {
        // No ORDER BY is given, so callers must not rely on the order of the returned list.
        final String _sql = "SELECT * From ConnectionInfoModel";
        // The second argument is the number of placeholders; the query takes none.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            // Column positions are looked up once, before the loop. getColumnIndexOrThrow throws
            // IllegalArgumentException if the table lacks a named column, which surfaces a schema
            // mismatch at once.
            final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
            final int _cursorIndexOfFriendlyName = _cursor.getColumnIndexOrThrow("friendly_name");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfOnline = _cursor.getColumnIndexOrThrow("online");
            final int _cursorIndexOfDomainUrl = _cursor.getColumnIndexOrThrow("domain_url");
            final int _cursorIndexOfEpgUrl = _cursor.getColumnIndexOrThrow("epg_url");
            final int _cursorIndexOfVodUrl = _cursor.getColumnIndexOrThrow("vod_url");
            final int _cursorIndexOfUsername = _cursor.getColumnIndexOrThrow("username");
            final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("password");
            final int _cursorIndexOfEpgMode = _cursor.getColumnIndexOrThrow("epg_mode");
            final int _cursorIndexOfExpireDate = _cursor.getColumnIndexOrThrow("expire_date");
            final int _cursorIndexOfEpgOffset = _cursor.getColumnIndexOrThrow("epg_offset");
            final int _cursorIndexOfGroupChannelNumbering = _cursor.getColumnIndexOrThrow("group_channel_numbering");
            final int _cursorIndexOfLastLiveUpdatedTime = _cursor.getColumnIndexOrThrow("last_live_updated_time");
            final int _cursorIndexOfLastVodUpdatedTime = _cursor.getColumnIndexOrThrow("last_vod_updated_time");
            final int _cursorIndexOfLastSeriesUpdatedTime = _cursor.getColumnIndexOrThrow("last_series_updated_time");
            final int _cursorIndexOfLastLogin = _cursor.getColumnIndexOrThrow("last_login");
            final int _cursorIndexOfUserAgent = _cursor.getColumnIndexOrThrow("user_agent");
            // The list is presized to the cursor's row count, so it does not need to grow while
            // the loop adds items.
            final List<ConnectionInfoModel> _result = new ArrayList<ConnectionInfoModel>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits every row. An empty
            // table skips the loop and returns an empty list, never null.
            while (_cursor.moveToNext()) {
                final ConnectionInfoModel _item;
                _item = new ConnectionInfoModel();
                final long _tmpUid;
                // getLong reads a NULL cell as 0, so a row with no uid would appear with uid 0.
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                _item.setUid(_tmpUid);
                final String _tmpFriendly_name;
                // getString returns null for a NULL cell, so nullable text columns come back as
                // null fields rather than empty strings.
                _tmpFriendly_name = _cursor.getString(_cursorIndexOfFriendlyName);
                _item.setFriendly_name(_tmpFriendly_name);
                final String _tmpType;
                _tmpType = _cursor.getString(_cursorIndexOfType);
                _item.setType(_tmpType);
                final boolean _tmpOnline;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfOnline);
                // Any non-zero stored value counts as true. For example, 1 becomes true and 0
                // becomes false.
                _tmpOnline = _tmp != 0;
                _item.setOnline(_tmpOnline);
                final String _tmpDomain_url;
                _tmpDomain_url = _cursor.getString(_cursorIndexOfDomainUrl);
                _item.setDomain_url(_tmpDomain_url);
                final String _tmpEpg_url;
                _tmpEpg_url = _cursor.getString(_cursorIndexOfEpgUrl);
                _item.setEpg_url(_tmpEpg_url);
                final String _tmpVod_url;
                _tmpVod_url = _cursor.getString(_cursorIndexOfVodUrl);
                _item.setVod_url(_tmpVod_url);
                final String _tmpUsername;
                _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
                _item.setUsername(_tmpUsername);
                final String _tmpPassword;
                _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
                _item.setPassword(_tmpPassword);
                final String _tmpEpg_mode;
                _tmpEpg_mode = _cursor.getString(_cursorIndexOfEpgMode);
                _item.setEpg_mode(_tmpEpg_mode);
                final long _tmpExpire_date;
                // expire_date comes back as a long; a NULL cell would read as 0.
                _tmpExpire_date = _cursor.getLong(_cursorIndexOfExpireDate);
                _item.setExpire_date(_tmpExpire_date);
                final String _tmpEpg_offset;
                _tmpEpg_offset = _cursor.getString(_cursorIndexOfEpgOffset);
                _item.setEpg_offset(_tmpEpg_offset);
                final String _tmpGroup_channel_numbering;
                _tmpGroup_channel_numbering = _cursor.getString(_cursorIndexOfGroupChannelNumbering);
                _item.setGroup_channel_numbering(_tmpGroup_channel_numbering);
                final long _tmpLast_live_updated_time;
                _tmpLast_live_updated_time = _cursor.getLong(_cursorIndexOfLastLiveUpdatedTime);
                _item.setLast_live_updated_time(_tmpLast_live_updated_time);
                final long _tmpLast_vod_updated_time;
                _tmpLast_vod_updated_time = _cursor.getLong(_cursorIndexOfLastVodUpdatedTime);
                _item.setLast_vod_updated_time(_tmpLast_vod_updated_time);
                final long _tmpLast_series_updated_time;
                _tmpLast_series_updated_time = _cursor.getLong(_cursorIndexOfLastSeriesUpdatedTime);
                _item.setLast_series_updated_time(_tmpLast_series_updated_time);
                final boolean _tmpLast_login;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfLastLogin);
                _tmpLast_login = _tmp_1 != 0;
                _item.setLast_login(_tmpLast_login);
                final String _tmpUser_agent;
                _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
                _item.setUser_agent(_tmpUser_agent);
                // Each row yields a separate model, so changing one item does not affect the
                // others or the table.
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the query return both to their pools. The release
            // runs even if a getter throws partway through a row.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<ConnectionInfoModel> getByType(final String type) {
        // LIKE ignores ASCII case and treats % and _ in the argument as wildcards. For example,
        // "LIVE" matches a stored "live", and "l%" matches any type starting with l.
        final String _sql = "SELECT * From ConnectionInfoModel WHERE type LIKE ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null type binds NULL, and LIKE NULL matches nothing, so the result is an empty list.
        if (type == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, type);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
            final int _cursorIndexOfFriendlyName = _cursor.getColumnIndexOrThrow("friendly_name");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfOnline = _cursor.getColumnIndexOrThrow("online");
            final int _cursorIndexOfDomainUrl = _cursor.getColumnIndexOrThrow("domain_url");
            final int _cursorIndexOfEpgUrl = _cursor.getColumnIndexOrThrow("epg_url");
            final int _cursorIndexOfVodUrl = _cursor.getColumnIndexOrThrow("vod_url");
            final int _cursorIndexOfUsername = _cursor.getColumnIndexOrThrow("username");
            final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("password");
            final int _cursorIndexOfEpgMode = _cursor.getColumnIndexOrThrow("epg_mode");
            final int _cursorIndexOfExpireDate = _cursor.getColumnIndexOrThrow("expire_date");
            final int _cursorIndexOfEpgOffset = _cursor.getColumnIndexOrThrow("epg_offset");
            final int _cursorIndexOfGroupChannelNumbering = _cursor.getColumnIndexOrThrow("group_channel_numbering");
            final int _cursorIndexOfLastLiveUpdatedTime = _cursor.getColumnIndexOrThrow("last_live_updated_time");
            final int _cursorIndexOfLastVodUpdatedTime = _cursor.getColumnIndexOrThrow("last_vod_updated_time");
            final int _cursorIndexOfLastSeriesUpdatedTime = _cursor.getColumnIndexOrThrow("last_series_updated_time");
            final int _cursorIndexOfLastLogin = _cursor.getColumnIndexOrThrow("last_login");
            final int _cursorIndexOfUserAgent = _cursor.getColumnIndexOrThrow("user_agent");
            // Same copying loop as getAll, limited to the rows whose type matched.
            final List<ConnectionInfoModel> _result = new ArrayList<ConnectionInfoModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ConnectionInfoModel _item;
                _item = new ConnectionInfoModel();
                final long _tmpUid;
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                _item.setUid(_tmpUid);
                final String _tmpFriendly_name;
                _tmpFriendly_name = _cursor.getString(_cursorIndexOfFriendlyName);
                _item.setFriendly_name(_tmpFriendly_name);
                final String _tmpType;
                _tmpType = _cursor.getString(_cursorIndexOfType);
                _item.setType(_tmpType);
                final boolean _tmpOnline;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfOnline);
                _tmpOnline = _tmp != 0;
                _item.setOnline(_tmpOnline);
                final String _tmpDomain_url;
                _tmpDomain_url = _cursor.getString(_cursorIndexOfDomainUrl);
                _item.setDomain_url(_tmpDomain_url);
                final String _tmpEpg_url;
                _tmpEpg_url = _cursor.getString(_cursorIndexOfEpgUrl);
                _item.setEpg_url(_tmpEpg_url);
                final String _tmpVod_url;
                _tmpVod_url = _cursor.getString(_cursorIndexOfVodUrl);
                _item.setVod_url(_tmpVod_url);
                final String _tmpUsername;
                _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
                _item.setUsername(_tmpUsername);
                final String _tmpPassword;
                _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
                _item.setPassword(_tmpPassword);
                final String _tmpEpg_mode;
                _tmpEpg_mode = _cursor.getString(_cursorIndexOfEpgMode);
                _item.setEpg_mode(_tmpEpg_mode);
                final long _tmpExpire_date;
                _tmpExpire_date = _cursor.getLong(_cursorIndexOfExpireDate);
                _item.setExpire_date(_tmpExpire_date);
                final String _tmpEpg_offset;
                _tmpEpg_offset = _cursor.getString(_cursorIndexOfEpgOffset);
                _item.setEpg_offset(_tmpEpg_offset);
                final String _tmpGroup_channel_numbering;
                _tmpGroup_channel_numbering = _cursor.getString(_cursorIndexOfGroupChannelNumbering);
                _item.setGroup_channel_numbering(_tmpGroup_channel_numbering);
                final long _tmpLast_live_updated_time;
                _tmpLast_live_updated_time = _cursor.getLong(_cursorIndexOfLastLiveUpdatedTime);
                _item.setLast_live_updated_time(_tmpLast_live_updated_time);
                final long _tmpLast_vod_updated_time;
                _tmpLast_vod_updated_time = _cursor.getLong(_cursorIndexOfLastVodUpdatedTime);
                _item.setLast_vod_updated_time(_tmpLast_vod_updated_time);
                final long _tmpLast_series_updated_time;
                _tmpLast_series_updated_time = _cursor.getLong(_cursorIndexOfLastSeriesUpdatedTime);
                _item.setLast_series_updated_time(_tmpLast_series_updated_time);
                final boolean _tmpLast_login;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfLastLogin);
                _tmpLast_login = _tmp_1 != 0;
                _item.setLast_login(_tmpLast_login);
                final String _tmpUser_agent;
                _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
                _item.setUser_agent(_tmpUser_agent);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public ConnectionInfoModel getByNameAndDomain(final String friendlyName, final String domainUrl) {
        // Exact, case-sensitive equality on both columns, unlike the LIKE used by getByType.
        final String _sql = "SELECT * From ConnectionInfoModel WHERE friendly_name = ? AND domain_url = ?";
        // Two placeholders, filled by position 1 and position 2 below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (friendlyName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, friendlyName);
        }
        // The index is set to 2 explicitly so the domain always lands in the second placeholder.
        _argIndex = 2;
        if (domainUrl == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, domainUrl);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
            final int _cursorIndexOfFriendlyName = _cursor.getColumnIndexOrThrow("friendly_name");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfOnline = _cursor.getColumnIndexOrThrow("online");
            final int _cursorIndexOfDomainUrl = _cursor.getColumnIndexOrThrow("domain_url");
            final int _cursorIndexOfEpgUrl = _cursor.getColumnIndexOrThrow("epg_url");
            final int _cursorIndexOfVodUrl = _cursor.getColumnIndexOrThrow("vod_url");
            final int _cursorIndexOfUsername = _cursor.getColumnIndexOrThrow("username");
            final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("password");
            final int _cursorIndexOfEpgMode = _cursor.getColumnIndexOrThrow("epg_mode");
            final int _cursorIndexOfExpireDate = _cursor.getColumnIndexOrThrow("expire_date");
            final int _cursorIndexOfEpgOffset = _cursor.getColumnIndexOrThrow("epg_offset");
            final int _cursorIndexOfGroupChannelNumbering = _cursor.getColumnIndexOrThrow("group_channel_numbering");
            final int _cursorIndexOfLastLiveUpdatedTime = _cursor.getColumnIndexOrThrow("last_live_updated_time");
            final int _cursorIndexOfLastVodUpdatedTime = _cursor.getColumnIndexOrThrow("last_vod_updated_time");
            final int _cursorIndexOfLastSeriesUpdatedTime = _cursor.getColumnIndexOrThrow("last_series_updated_time");
            final int _cursorIndexOfLastLogin = _cursor.getColumnIndexOrThrow("last_login");
            final int _cursorIndexOfUserAgent = _cursor.getColumnIndexOrThrow("user_agent");
            final ConnectionInfoModel _result;
            // Only the first row is read. If several rows share the name and domain, which one
            // comes back is unspecified because there is no ORDER BY.
            if (_cursor.moveToFirst()) {
                _result = new ConnectionInfoModel();
                final long _tmpUid;
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                _result.setUid(_tmpUid);
                final String _tmpFriendly_name;
                _tmpFriendly_name = _cursor.getString(_cursorIndexOfFriendlyName);
                _result.setFriendly_name(_tmpFriendly_name);
                final String _tmpType;
                _tmpType = _cursor.getString(_cursorIndexOfType);
                _result.setType(_tmpType);
                final boolean _tmpOnline;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfOnline);
                _tmpOnline = _tmp != 0;
                _result.setOnline(_tmpOnline);
                final String _tmpDomain_url;
                _tmpDomain_url = _cursor.getString(_cursorIndexOfDomainUrl);
                _result.setDomain_url(_tmpDomain_url);
                final String _tmpEpg_url;
                _tmpEpg_url = _cursor.getString(_cursorIndexOfEpgUrl);
                _result.setEpg_url(_tmpEpg_url);
                final String _tmpVod_url;
                _tmpVod_url = _cursor.getString(_cursorIndexOfVodUrl);
                _result.setVod_url(_tmpVod_url);
                final String _tmpUsername;
                _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
                _result.setUsername(_tmpUsername);
                final String _tmpPassword;
                _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
                _result.setPassword(_tmpPassword);
                final String _tmpEpg_mode;
                _tmpEpg_mode = _cursor.getString(_cursorIndexOfEpgMode);
                _result.setEpg_mode(_tmpEpg_mode);
                final long _tmpExpire_date;
                _tmpExpire_date = _cursor.getLong(_cursorIndexOfExpireDate);
                _result.setExpire_date(_tmpExpire_date);
                final String _tmpEpg_offset;
                _tmpEpg_offset = _cursor.getString(_cursorIndexOfEpgOffset);
                _result.setEpg_offset(_tmpEpg_offset);
                final String _tmpGroup_channel_numbering;
                _tmpGroup_channel_numbering = _cursor.getString(_cursorIndexOfGroupChannelNumbering);
                _result.setGroup_channel_numbering(_tmpGroup_channel_numbering);
                final long _tmpLast_live_updated_time;
                _tmpLast_live_updated_time = _cursor.getLong(_cursorIndexOfLastLiveUpdatedTime);
                _result.setLast_live_updated_time(_tmpLast_live_updated_time);
                final long _tmpLast_vod_updated_time;
                _tmpLast_vod_updated_time = _cursor.getLong(_cursorIndexOfLastVodUpdatedTime);
                _result.setLast_vod_updated_time(_tmpLast_vod_updated_time);
                final long _tmpLast_series_updated_time;
                _tmpLast_series_updated_time = _cursor.getLong(_cursorIndexOfLastSeriesUpdatedTime);
                _result.setLast_series_updated_time(_tmpLast_series_updated_time);
                final boolean _tmpLast_login;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfLastLogin);
                _tmpLast_login = _tmp_1 != 0;
                _result.setLast_login(_tmpLast_login);
                final String _tmpUser_agent;
                _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
                _result.setUser_agent(_tmpUser_agent);
            } else {
                // Returns null when nothing matches, including whenever either argument is null,
                // so callers must check for it.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public long getUidByNameAndDomain(final String name, final String domainUrl) {
        // Selects only uid, so the cursor has a single column.
        final String _sql = "SELECT uid From ConnectionInfoModel WHERE friendly_name = ? AND domain_url = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        _argIndex = 2;
        if (domainUrl == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, domainUrl);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final long _result;
            if (_cursor.moveToFirst()) {
                // Column 0 is the uid because it is the only selected column.
                _result = _cursor.getLong(0);
            } else {
                // With no matching row, the method returns 0. For example, an unknown name returns
                // 0 instead of throwing.
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public ConnectionInfoModel findLiveUpdated() {
        // Returns a row whose live time is not -1, the value the reset methods write. The -1 here
        // is a quoted text literal; how SQLite compares it depends on the column's declared
        // affinity.
        final String _sql = "SELECT * From ConnectionInfoModel WHERE last_live_updated_time != '-1'";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
            final int _cursorIndexOfFriendlyName = _cursor.getColumnIndexOrThrow("friendly_name");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfOnline = _cursor.getColumnIndexOrThrow("online");
            final int _cursorIndexOfDomainUrl = _cursor.getColumnIndexOrThrow("domain_url");
            final int _cursorIndexOfEpgUrl = _cursor.getColumnIndexOrThrow("epg_url");
            final int _cursorIndexOfVodUrl = _cursor.getColumnIndexOrThrow("vod_url");
            final int _cursorIndexOfUsername = _cursor.getColumnIndexOrThrow("username");
            final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("password");
            final int _cursorIndexOfEpgMode = _cursor.getColumnIndexOrThrow("epg_mode");
            final int _cursorIndexOfExpireDate = _cursor.getColumnIndexOrThrow("expire_date");
            final int _cursorIndexOfEpgOffset = _cursor.getColumnIndexOrThrow("epg_offset");
            final int _cursorIndexOfGroupChannelNumbering = _cursor.getColumnIndexOrThrow("group_channel_numbering");
            final int _cursorIndexOfLastLiveUpdatedTime = _cursor.getColumnIndexOrThrow("last_live_updated_time");
            final int _cursorIndexOfLastVodUpdatedTime = _cursor.getColumnIndexOrThrow("last_vod_updated_time");
            final int _cursorIndexOfLastSeriesUpdatedTime = _cursor.getColumnIndexOrThrow("last_series_updated_time");
            final int _cursorIndexOfLastLogin = _cursor.getColumnIndexOrThrow("last_login");
            final int _cursorIndexOfUserAgent = _cursor.getColumnIndexOrThrow("user_agent");
            final ConnectionInfoModel _result;
            // Only the first qualifying row is copied. Any other rows with a set live time are
            // ignored, and which row comes first is unspecified.
            if (_cursor.moveToFirst()) {
                _result = new ConnectionInfoModel();
                final long _tmpUid;
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                _result.setUid(_tmpUid);
                final String _tmpFriendly_name;
                _tmpFriendly_name = _cursor.getString(_cursorIndexOfFriendlyName);
                _result.setFriendly_name(_tmpFriendly_name);
                final String _tmpType;
                _tmpType = _cursor.getString(_cursorIndexOfType);
                _result.setType(_tmpType);
                final boolean _tmpOnline;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfOnline);
                _tmpOnline = _tmp != 0;
                _result.setOnline(_tmpOnline);
                final String _tmpDomain_url;
                _tmpDomain_url = _cursor.getString(_cursorIndexOfDomainUrl);
                _result.setDomain_url(_tmpDomain_url);
                final String _tmpEpg_url;
                _tmpEpg_url = _cursor.getString(_cursorIndexOfEpgUrl);
                _result.setEpg_url(_tmpEpg_url);
                final String _tmpVod_url;
                _tmpVod_url = _cursor.getString(_cursorIndexOfVodUrl);
                _result.setVod_url(_tmpVod_url);
                final String _tmpUsername;
                _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
                _result.setUsername(_tmpUsername);
                final String _tmpPassword;
                _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
                _result.setPassword(_tmpPassword);
                final String _tmpEpg_mode;
                _tmpEpg_mode = _cursor.getString(_cursorIndexOfEpgMode);
                _result.setEpg_mode(_tmpEpg_mode);
                final long _tmpExpire_date;
                _tmpExpire_date = _cursor.getLong(_cursorIndexOfExpireDate);
                _result.setExpire_date(_tmpExpire_date);
                final String _tmpEpg_offset;
                _tmpEpg_offset = _cursor.getString(_cursorIndexOfEpgOffset);
                _result.setEpg_offset(_tmpEpg_offset);
                final String _tmpGroup_channel_numbering;
                _tmpGroup_channel_numbering = _cursor.getString(_cursorIndexOfGroupChannelNumbering);
                _result.setGroup_channel_numbering(_tmpGroup_channel_numbering);
                final long _tmpLast_live_updated_time;
                _tmpLast_live_updated_time = _cursor.getLong(_cursorIndexOfLastLiveUpdatedTime);
                _result.setLast_live_updated_time(_tmpLast_live_updated_time);
                final long _tmpLast_vod_updated_time;
                _tmpLast_vod_updated_time = _cursor.getLong(_cursorIndexOfLastVodUpdatedTime);
                _result.setLast_vod_updated_time(_tmpLast_vod_updated_time);
                final long _tmpLast_series_updated_time;
                _tmpLast_series_updated_time = _cursor.getLong(_cursorIndexOfLastSeriesUpdatedTime);
                _result.setLast_series_updated_time(_tmpLast_series_updated_time);
                final boolean _tmpLast_login;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfLastLogin);
                _tmpLast_login = _tmp_1 != 0;
                _result.setLast_login(_tmpLast_login);
                final String _tmpUser_agent;
                _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
                _result.setUser_agent(_tmpUser_agent);
            } else {
                // Null when no row qualifies. For example, this happens right after deleteAll.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public ConnectionInfoModel findLiveUpdatedNumeric() {
        // Compares against an unquoted numeric -1, the same literal that resetLiveUpdatedTime
        // writes.
        final String _sql = "SELECT * From ConnectionInfoModel WHERE last_live_updated_time != -1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
            final int _cursorIndexOfFriendlyName = _cursor.getColumnIndexOrThrow("friendly_name");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfOnline = _cursor.getColumnIndexOrThrow("online");
            final int _cursorIndexOfDomainUrl = _cursor.getColumnIndexOrThrow("domain_url");
            final int _cursorIndexOfEpgUrl = _cursor.getColumnIndexOrThrow("epg_url");
            final int _cursorIndexOfVodUrl = _cursor.getColumnIndexOrThrow("vod_url");
            final int _cursorIndexOfUsername = _cursor.getColumnIndexOrThrow("username");
            final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("password");
            final int _cursorIndexOfEpgMode = _cursor.getColumnIndexOrThrow("epg_mode");
            final int _cursorIndexOfExpireDate = _cursor.getColumnIndexOrThrow("expire_date");
            final int _cursorIndexOfEpgOffset = _cursor.getColumnIndexOrThrow("epg_offset");
            final int _cursorIndexOfGroupChannelNumbering = _cursor.getColumnIndexOrThrow("group_channel_numbering");
            final int _cursorIndexOfLastLiveUpdatedTime = _cursor.getColumnIndexOrThrow("last_live_updated_time");
            final int _cursorIndexOfLastVodUpdatedTime = _cursor.getColumnIndexOrThrow("last_vod_updated_time");
            final int _cursorIndexOfLastSeriesUpdatedTime = _cursor.getColumnIndexOrThrow("last_series_updated_time");
            final int _cursorIndexOfLastLogin = _cursor.getColumnIndexOrThrow("last_login");
            final int _cursorIndexOfUserAgent = _cursor.getColumnIndexOrThrow("user_agent");
            final ConnectionInfoModel _result;
            // Reads at most one row, as findLiveUpdated does.
            if (_cursor.moveToFirst()) {
                _result = new ConnectionInfoModel();
                final long _tmpUid;
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                _result.setUid(_tmpUid);
                final String _tmpFriendly_name;
                _tmpFriendly_name = _cursor.getString(_cursorIndexOfFriendlyName);
                _result.setFriendly_name(_tmpFriendly_name);
                final String _tmpType;
                _tmpType = _cursor.getString(_cursorIndexOfType);
                _result.setType(_tmpType);
                final boolean _tmpOnline;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfOnline);
                _tmpOnline = _tmp != 0;
                _result.setOnline(_tmpOnline);
                final String _tmpDomain_url;
                _tmpDomain_url = _cursor.getString(_cursorIndexOfDomainUrl);
                _result.setDomain_url(_tmpDomain_url);
                final String _tmpEpg_url;
                _tmpEpg_url = _cursor.getString(_cursorIndexOfEpgUrl);
                _result.setEpg_url(_tmpEpg_url);
                final String _tmpVod_url;
                _tmpVod_url = _cursor.getString(_cursorIndexOfVodUrl);
                _result.setVod_url(_tmpVod_url);
                final String _tmpUsername;
                _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
                _result.setUsername(_tmpUsername);
                final String _tmpPassword;
                _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
                _result.setPassword(_tmpPassword);
                final String _tmpEpg_mode;
                _tmpEpg_mode = _cursor.getString(_cursorIndexOfEpgMode);
                _result.setEpg_mode(_tmpEpg_mode);
                final long _tmpExpire_date;
                _tmpExpire_date = _cursor.getLong(_cursorIndexOfExpireDate);
                _result.setExpire_date(_tmpExpire_date);
                final String _tmpEpg_offset;
                _tmpEpg_offset = _cursor.getString(_cursorIndexOfEpgOffset);
                _result.setEpg_offset(_tmpEpg_offset);
                final String _tmpGroup_channel_numbering;
                _tmpGroup_channel_numbering = _cursor.getString(_cursorIndexOfGroupChannelNumbering);
                _result.setGroup_channel_numbering(_tmpGroup_channel_numbering);
                final long _tmpLast_live_updated_time;
                _tmpLast_live_updated_time = _cursor.getLong(_cursorIndexOfLastLiveUpdatedTime);
                _result.setLast_live_updated_time(_tmpLast_live_updated_time);
                final long _tmpLast_vod_updated_time;
                _tmpLast_vod_updated_time = _cursor.getLong(_cursorIndexOfLastVodUpdatedTime);
                _result.setLast_vod_updated_time(_tmpLast_vod_updated_time);
                final long _tmpLast_series_updated_time;
                _tmpLast_series_updated_time = _cursor.getLong(_cursorIndexOfLastSeriesUpdatedTime);
                _result.setLast_series_updated_time(_tmpLast_series_updated_time);
                final boolean _tmpLast_login;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfLastLogin);
                _tmpLast_login = _tmp_1 != 0;
                _result.setLast_login(_tmpLast_login);
                final String _tmpUser_agent;
                _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
                _result.setUser_agent(_tmpUser_agent);
            } else {
                // Null when every row's live time is -1 or the table is empty.
                _result = null;
            }
            return _result;
        } finally {
            // The cursor and the pooled query are released on every path, including when a getter
            // throws.
            _cursor.close();
            _statement.release();
        }
    }
}
