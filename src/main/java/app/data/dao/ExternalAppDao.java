/*
 * Reads and writes the ExternalAppModel table through a Room database. The constructor prepares a
 * reusable insert adapter and a shared delete statement. insert and deleteByUid each run one of
 * them inside their own transaction, and getAll maps every row of a plain query back into models.
 * Prepared statements are borrowed on each call and handed back when it ends.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvobex.iptv.player.models.ExternalAppModel;

import java.util.ArrayList;
import java.util.List;

// Data access for ExternalAppModel rows: the installed apps added to the dashboard.
public final class ExternalAppDao {
    public final RoomDatabase database;

    public final EntityInsertionAdapter<ExternalAppModel> insertionAdapter;

    public final SharedSQLiteStatement deleteByUidStatement;

    public ExternalAppDao(RoomDatabase database) {
        this.database = database;
        // Inserts one row. With OR ABORT, a constraint conflict stops the statement with an
        // exception rather than replacing or skipping the existing row.
        this.insertionAdapter = new EntityInsertionAdapter<ExternalAppModel>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) stores a uid of 0 as NULL, so a model not yet saved gets a key
                // chosen by SQLite when uid is the table's integer primary key.
                return "INSERT OR ABORT INTO `ExternalAppModel`(`uid`,`player_package_name`,`player_name`,`isadded`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ExternalAppModel entity) {
                statement.bindLong(1, entity.getUid());
                // Columns 2 to 4 take these in order: i = 0 binds player_package_name at 2, and i
                // = 2 binds isadded at 4. A null is bound as SQL NULL because bindString takes no
                // null.
                String[] values = {entity.getPlayer_package_name(), entity.getPlayer_name(), entity.getIsadded()};
                for (int i = 0; i < values.length; i++) {
                    if (values[i] == null) {
                        statement.bindNull(i + 2);
                    } else {
                        statement.bindString(i + 2, values[i]);
                    }
                }
            }
        };
        // Prepared once and shared; acquire hands back the same compiled statement when it is
        // free, so every acquire needs a matching release.
        this.deleteByUidStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE From ExternalAppModel WHERE uid = ?";
            }
        };
    }

    public void insert(final ExternalAppModel model) {
        database.beginTransaction();
        try {
            insertionAdapter.insert(model);
            // Without this mark, endTransaction rolls the insert back, which is what happens when
            // the insert throws.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public void deleteByUid(final long uid) {
        final SupportSQLiteStatement _stmt = deleteByUidStatement.acquire();
        database.beginTransaction();
        try {
            _stmt.bindLong(1, uid);
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Returned in finally, even when the delete throws, so later calls can reuse the
            // statement.
            deleteByUidStatement.release(_stmt);
        }
    }

    public List<ExternalAppModel> getAll() {
        final String _sql = "SELECT * From ExternalAppModel";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = database.query(_statement);
        try {
            // Column positions are looked up once, before the loop; a missing column throws
            // IllegalArgumentException.
            final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
            final int _cursorIndexOfPlayerPackageName = _cursor.getColumnIndexOrThrow("player_package_name");
            final int _cursorIndexOfPlayerName = _cursor.getColumnIndexOrThrow("player_name");
            final int _cursorIndexOfIsadded = _cursor.getColumnIndexOrThrow("isadded");
            // Sized to the row count; an empty table gives an empty list, not null.
            final List<ExternalAppModel> _result = new ArrayList<ExternalAppModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ExternalAppModel _item = new ExternalAppModel();
                _item.setUid(_cursor.getLong(_cursorIndexOfUid));
                _item.setPlayer_package_name(_cursor.getString(_cursorIndexOfPlayerPackageName));
                _item.setPlayer_name(_cursor.getString(_cursorIndexOfPlayerName));
                _item.setIsadded(_cursor.getString(_cursorIndexOfIsadded));
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the pooled query run on every exit, including a
            // failure while mapping rows.
            _cursor.close();
            _statement.release();
        }
    }
}
