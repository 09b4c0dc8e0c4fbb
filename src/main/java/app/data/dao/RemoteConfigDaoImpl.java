/*
 * Stores and reads RemoteConfigModelFordb rows in a Room database; each row is a uid and one
 * remoteconfig text column. Inserts and the delete of all rows run in their own transactions,
 * using an insertion adapter and a reusable delete statement built once in the constructor.
 * Lookups read either one row by uid or every row, and they close their cursor and release the
 * pooled query in a finally block.
 */
package app.data.dao;

import android.database.Cursor;

import com.dorvobex.iptv.player.models.RemoteConfigModelFordb;

import app.RemoteConfigDao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class RemoteConfigDaoImpl implements RemoteConfigDao {

    public final RoomDatabase database;

    public final EntityInsertionAdapter<RemoteConfigModelFordb> insertionAdapter;

    public final SharedSQLiteStatement deleteStatement;

    public RemoteConfigDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<RemoteConfigModelFordb>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a uid of 0 into NULL, so if uid is an INTEGER PRIMARY KEY,
                // SQLite assigns a fresh id. OR ABORT makes a duplicate key throw instead of
                // replacing the existing row.
                return "INSERT OR ABORT INTO `RemoteConfigModelFordb`(`uid`,`remoteconfig`) VALUES (nullif(?, 0),?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, RemoteConfigModelFordb entity) {
                statement.bindLong(1, entity.getUid());
                // The remoteconfig field is read directly, not through a getter, and a null value
                // is stored as SQL NULL because bindString rejects null.
                if (entity.remoteconfig == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.remoteconfig);
                }
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so every row in the table is removed.
                final String _query = "DELETE From RemoteConfigModelFordb";
                return _query;
            }
        };
    }

    @Override
    public void insert(final RemoteConfigModelFordb... data) {
        // All entities passed in one call share this transaction, so a conflict on any of them
        // rolls back every insert from that call. An empty array inserts nothing.
        database.beginTransaction();
        try {
            insertionAdapter.insert(data);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        // The statement is acquired before the transaction and released after it ends, in finally,
        // so it returns to the holder even if the delete throws.
        final SupportSQLiteStatement _stmt = deleteStatement.acquire();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteStatement.release(_stmt);
        }
    }

    @Override
    public RemoteConfigModelFordb getByUid(final long uid) {
        final String _sql = "SELECT * From RemoteConfigModelFordb WHERE uid = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, uid);
        final Cursor _cursor = database.query(_statement);
        try {
            final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
            final int _cursorIndexOfRemoteconfig = _cursor.getColumnIndexOrThrow("remoteconfig");
            final RemoteConfigModelFordb _result;
            // Returns null when no row has this uid; if more than one row matched, only the first
            // would be read.
            if (_cursor.moveToFirst()) {
                _result = new RemoteConfigModelFordb();
                final long _tmpUid;
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                _result.setUid(_tmpUid);
                final String _tmpRemoteconfig;
                _tmpRemoteconfig = _cursor.getString(_cursorIndexOfRemoteconfig);
                _result.remoteconfig = _tmpRemoteconfig;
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
    public List<RemoteConfigModelFordb> getAll() {
        final String _sql = "SELECT * From RemoteConfigModelFordb";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = database.query(_statement);
        try {
            final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
            final int _cursorIndexOfRemoteconfig = _cursor.getColumnIndexOrThrow("remoteconfig");
            // The list is sized from the row count, so an empty table yields an empty list rather
            // than null.
            final List<RemoteConfigModelFordb> _result = new ArrayList<RemoteConfigModelFordb>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final RemoteConfigModelFordb _item;
                _item = new RemoteConfigModelFordb();
                final long _tmpUid;
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                _item.setUid(_tmpUid);
                final String _tmpRemoteconfig;
                _tmpRemoteconfig = _cursor.getString(_cursorIndexOfRemoteconfig);
                _item.remoteconfig = _tmpRemoteconfig;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
