package app.data.dao;

import android.database.Cursor;

import com.dorvobex.iptv.player.models.RemoteConfigModelFordb;

import app.RemoteConfigDao;

import g.e0.a0;
import g.e0.i_2;
import g.e0.v_2;
import g.e0.y;
import g.h0.a.h_2;

import java.util.ArrayList;
import java.util.List;

// database.b() begins a transaction, v() marks it successful, h() ends it; r() runs a query.
public final class RemoteConfigDaoImpl implements RemoteConfigDao {

    public final v_2 database;

    public final i_2<RemoteConfigModelFordb> insertionAdapter;

    public final a0 deleteStatement;

    public RemoteConfigDaoImpl(v_2 database) {
        this.database = database;
        this.insertionAdapter = new i_2<RemoteConfigModelFordb>(database) {
            @Override
            public String d() {
                return "INSERT OR ABORT INTO `RemoteConfigModelFordb`(`uid`,`remoteconfig`) VALUES (nullif(?, 0),?)";
            }

            @Override
            public void g(h_2 statement, RemoteConfigModelFordb entity) {
                statement.bindLong(1, entity.getUid());
                if (entity.remoteconfig == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.remoteconfig);
                }
            }
        };
        this.deleteStatement = new a0(database) {
            @Override
            public String d() {
                final String _query = "DELETE From RemoteConfigModelFordb";
                return _query;
            }
        };
    }

    @Override
    public void insert(final RemoteConfigModelFordb... data) {
        database.b();
        try {
            insertionAdapter.j(data);
            database.v();
        } finally {
            database.h();
        }
    }

    @Override
    public void deleteAll() {
        final h_2 _stmt = deleteStatement.a();
        database.b();
        try {
            _stmt.executeUpdateDelete();
            database.v();
        } finally {
            database.h();
            deleteStatement.f(_stmt);
        }
    }

    @Override
    public RemoteConfigModelFordb getByUid(final long uid) {
        final String _sql = "SELECT * From RemoteConfigModelFordb WHERE uid = ?";
        final y _statement = y.e(_sql, 1);
        _statement.bindLong(1, uid);
        final Cursor _cursor = database.r(_statement);
        try {
            final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
            final int _cursorIndexOfRemoteconfig = _cursor.getColumnIndexOrThrow("remoteconfig");
            final RemoteConfigModelFordb _result;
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
        final y _statement = y.e(_sql, 0);
        final Cursor _cursor = database.r(_statement);
        try {
            final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
            final int _cursorIndexOfRemoteconfig = _cursor.getColumnIndexOrThrow("remoteconfig");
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
