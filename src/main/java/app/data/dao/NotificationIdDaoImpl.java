/*
 * Stores notification ids and checks whether an id has already been stored. insert writes one row
 * inside its own transaction, and findNotificationId looks the value up again with a one-parameter
 * query.
 */
package app.data.dao;

import android.database.Cursor;

import com.dorvobex.iptv.player.models.NotificationidstoreModel;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class NotificationIdDaoImpl extends AppDatabase.NotificationIdDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<NotificationidstoreModel> notificationIdInsertAdapter;

    public NotificationIdDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.notificationIdInsertAdapter = new EntityInsertionAdapter<NotificationidstoreModel>(__db) {
            @Override
            public String createQuery() {final String _query = "INSERT OR ABORT INTO `NotificationidstoreModel`(`uid`,`notificationid`) VALUES (nullif(?, 0),?)";
                return _query;
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                                  final NotificationidstoreModel value) {
                statement.bindLong(1, value.getUid());
                statement.bindLong(2, value.getNotificationid());
            }
        };
    }

    @Override
    public void insert(final NotificationidstoreModel myNotificationId) {
        // If the adapter throws, the transaction rolls back and the exception reaches the caller.
        __db.beginTransaction();
        try {
            notificationIdInsertAdapter.insert(myNotificationId);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns nId itself when a matching row exists and 0 otherwise. Looking up 0 therefore
     * returns 0 whether or not such a row exists.
     */
    @Override
    public long findNotificationId(final long nId) {
        final String _sql = "SELECT notificationid From NotificationidstoreModel WHERE notificationid =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, nId);
        final Cursor _cursor = __db.query(_statement);
        try {
            final long _result;
            // Only the first matching row is read; duplicate rows carry the same value, so they do
            // not change the result.
            if (_cursor.moveToFirst()) {
                final long _tmp;
                _tmp = _cursor.getLong(0);
                _result = _tmp;
            } else {
                _result = 0L;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
