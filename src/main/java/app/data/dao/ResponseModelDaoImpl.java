/*
 * Stores and reads ResponseModelFordb rows in a Room database; each row is a uid and one text
 * column, also named responseModelFordb. Writes go through an insertion adapter and a reusable
 * delete-all statement created in the constructor, each inside its own transaction that rolls back
 * if the call throws. Reads return one row by uid or every row, and the cursor and pooled query
 * are freed in finally on both paths.
 */
package app.data.dao;

import android.database.Cursor;

import com.dorvobex.iptv.player.models.ResponseModelFordb;

import app.ResponseModelDao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class ResponseModelDaoImpl implements ResponseModelDao {

    public final RoomDatabase database;

    public final EntityInsertionAdapter<ResponseModelFordb> insertionAdapter;

    public final SharedSQLiteStatement deleteStatement;

    public ResponseModelDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<ResponseModelFordb>(database) {
            @Override
            public String createQuery() {
                // A uid of 0 is passed through nullif and stored as NULL, so if uid is an INTEGER
                // PRIMARY KEY, SQLite chooses the id. OR ABORT makes a clashing uid throw.
                return "INSERT OR ABORT INTO `ResponseModelFordb`(`uid`,`responseModelFordb`) VALUES (nullif(?, 0),?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ResponseModelFordb entity) {
                statement.bindLong(1, entity.getUid());
                // The text comes straight from the public field; null is bound as SQL NULL, since
                // bindString does not accept null.
                if (entity.responseModelFordb == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.responseModelFordb);
                }
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Without a WHERE clause, this empties the whole table.
                final String _query = "DELETE From ResponseModelFordb";
                return _query;
            }
        };
    }

    @Override
    public void insert(final ResponseModelFordb... data) {
        // Every entity in the varargs array is inserted in this single transaction. One failing
        // insert therefore undoes the others from the same call, and an empty array changes
        // nothing.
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
        // The acquire comes before the transaction and the release comes after endTransaction, in
        // finally, so the shared statement is handed back on both success and failure.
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
    public ResponseModelFordb getByUid(final long uid) {
        final String _sql = "SELECT * From ResponseModelFordb WHERE uid = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, uid);
        final Cursor _cursor = database.query(_statement);
        try {
            final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
            final int _cursorIndexOfResponseModelFordb = _cursor.getColumnIndexOrThrow("responseModelFordb");
            final ResponseModelFordb _result;
            // When no row matches, the result is null rather than an empty object, so callers must
            // check for null.
            if (_cursor.moveToFirst()) {
                _result = new ResponseModelFordb();
                final long _tmpUid;
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                _result.setUid(_tmpUid);
                final String _tmpResponseModelFordb;
                _tmpResponseModelFordb = _cursor.getString(_cursorIndexOfResponseModelFordb);
                _result.responseModelFordb = _tmpResponseModelFordb;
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
    public List<ResponseModelFordb> getAll() {
        final String _sql = "SELECT * From ResponseModelFordb";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = database.query(_statement);
        try {
            final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
            final int _cursorIndexOfResponseModelFordb = _cursor.getColumnIndexOrThrow("responseModelFordb");
            // Presizing uses the row count, and an empty table produces an empty list, never null.
            final List<ResponseModelFordb> _result = new ArrayList<ResponseModelFordb>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ResponseModelFordb _item;
                _item = new ResponseModelFordb();
                final long _tmpUid;
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                _item.setUid(_tmpUid);
                final String _tmpResponseModelFordb;
                _tmpResponseModelFordb = _cursor.getString(_cursorIndexOfResponseModelFordb);
                _item.responseModelFordb = _tmpResponseModelFordb;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
