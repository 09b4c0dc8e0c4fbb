package app.data.dao;

import android.database.Cursor;

import com.dorvobex.iptv.player.models.NotificationidstoreModel;

import g.e0.i_2;
import g.e0.v_2;
import g.e0.y;
import g.h0.a.h_2;

public final class NotificationIdDaoImpl extends AppDatabase.NotificationIdDao {
    public final v_2 __db;

    public final i_2<NotificationidstoreModel> notificationIdInsertAdapter;

    public NotificationIdDaoImpl(v_2 __db) {
        this.__db = __db;
        this.notificationIdInsertAdapter = new i_2<NotificationidstoreModel>(__db) {
            @Override
            public String d() {final String _query = "INSERT OR ABORT INTO `NotificationidstoreModel`(`uid`,`notificationid`) VALUES (nullif(?, 0),?)";
                return _query;
            }

            @Override
            public void g(final h_2 statement,
                                  final NotificationidstoreModel value) {
                statement.bindLong(1, value.getUid());
                statement.bindLong(2, value.getNotificationid());
            }
        };
    }

    @Override
    public void insert(final NotificationidstoreModel myNotificationId) {
        __db.b();
        try {
            notificationIdInsertAdapter.i(myNotificationId);
            __db.v();
        } finally {
            __db.h();
        }
    }

    @Override
    public long findNotificationId(final long nId) {
        final String _sql = "SELECT notificationid From NotificationidstoreModel WHERE notificationid =?";
        final y _statement = y.e(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, nId);
        final Cursor _cursor = __db.r(_statement);
        try {
            final long _result;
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
