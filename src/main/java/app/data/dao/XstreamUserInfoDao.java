/*
 * Stores and reads the Xtream account record of a connection in the XstreamUserInfoModel table
 * through Room. The constructor builds an insert adapter and a shared delete-by-connection
 * statement. replace runs both in one transaction, so the connection's earlier rows give way to
 * the new one. getByConnection maps the first matching row back into a model, or returns null when
 * there is none.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvobex.iptv.player.models.XstreamUserInfoModel;

// Data access for XstreamUserInfoModel rows: the Xtream account info of a connection.
public final class XstreamUserInfoDao {
    public final RoomDatabase database;

    public final EntityInsertionAdapter<XstreamUserInfoModel> insertionAdapter;

    public final SharedSQLiteStatement deleteByConnectionStatement;

    public XstreamUserInfoDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<XstreamUserInfoModel>(database) {
            @Override
            public String createQuery() {
                // Ten columns and ten placeholders. nullif(?, 0) turns a uid of 0 into NULL so
                // SQLite can choose the key, and OR ABORT makes a conflict throw instead of
                // overwriting.
                return "INSERT OR ABORT INTO `XstreamUserInfoModel`(`uid`,`connection_id`,`user_name`,`account_status`,`expiry_date`,`is_trial`,`active_connection`,`created_at`,`max_connection`,`timezone`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, XstreamUserInfoModel entity) {
                // Positions 1 and 2 hold the two long fields; the eight text fields follow from
                // position 3.
                statement.bindLong(1, entity.getUid());
                statement.bindLong(2, entity.getConnection_id());
                String[] values = {entity.getUser_name(), entity.getAccount_status(), entity.getExpiry_date(),
                        entity.getIs_trial(), entity.getActive_connection(), entity.getCreated_at(),
                        entity.getMax_connection(), entity.getTimezone()};
                // Each string goes to position i + 3: i = 0 puts user_name at 3 and i = 7 puts
                // timezone at 10, matching the column list. Nulls become SQL NULL.
                for (int i = 0; i < values.length; i++) {
                    if (values[i] == null) {
                        statement.bindNull(i + 3);
                    } else {
                        statement.bindString(i + 3, values[i]);
                    }
                }
            }
        };
        // Removes every row of one connection. The statement is shared and reused, so each acquire
        // needs a matching release.
        this.deleteByConnectionStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE From XstreamUserInfoModel WHERE connection_id = ?";
            }
        };
    }

    // Stores the account info of a connection in place of the one it had.
    public void replace(final XstreamUserInfoModel model) {
        // Borrowed before the transaction and given back in finally, whether or not the replace
        // succeeds.
        final SupportSQLiteStatement _stmt = deleteByConnectionStatement.acquire();
        database.beginTransaction();
        try {
            _stmt.bindLong(1, model.getConnection_id());
            // The delete must come before the insert; in the other order, the new row would be
            // deleted as well.
            _stmt.executeUpdateDelete();
            insertionAdapter.insert(model);
            // Both steps commit together. If the insert throws, endTransaction rolls back the
            // delete too, so the old record stays.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteByConnectionStatement.release(_stmt);
        }
    }

    public XstreamUserInfoModel getByConnection(final long connectionId) {
        final String _sql = "SELECT * From XstreamUserInfoModel WHERE connection_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, connectionId);
        final Cursor _cursor = database.query(_statement);
        try {
            final XstreamUserInfoModel _result;
            // Only the first matching row is read; with no match, the method returns null.
            if (_cursor.moveToFirst()) {
                _result = new XstreamUserInfoModel();
                // Each column index is looked up by name where it is used; a column missing from
                // the result throws IllegalArgumentException.
                _result.setUid(_cursor.getLong(_cursor.getColumnIndexOrThrow("uid")));
                _result.setConnection_id(_cursor.getLong(_cursor.getColumnIndexOrThrow("connection_id")));
                _result.setUser_name(_cursor.getString(_cursor.getColumnIndexOrThrow("user_name")));
                _result.setAccount_status(_cursor.getString(_cursor.getColumnIndexOrThrow("account_status")));
                _result.setExpiry_date(_cursor.getString(_cursor.getColumnIndexOrThrow("expiry_date")));
                _result.setIs_trial(_cursor.getString(_cursor.getColumnIndexOrThrow("is_trial")));
                _result.setActive_connection(_cursor.getString(_cursor.getColumnIndexOrThrow("active_connection")));
                _result.setCreated_at(_cursor.getString(_cursor.getColumnIndexOrThrow("created_at")));
                _result.setMax_connection(_cursor.getString(_cursor.getColumnIndexOrThrow("max_connection")));
                _result.setTimezone(_cursor.getString(_cursor.getColumnIndexOrThrow("timezone")));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Runs on every exit, so the cursor closes and the pooled query is returned even when
            // mapping fails.
            _cursor.close();
            _statement.release();
        }
    }
}
