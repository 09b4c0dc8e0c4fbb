package app.data.dao;

import android.database.Cursor;

import com.dorvobex.iptv.player.models.ResponseModelFordb;

import app.ResponseModelDao;

import g.e0.a0;
import g.e0.i_2;
import g.e0.v_2;
import g.e0.y;
import g.h0.a.h_2;

import java.util.ArrayList;
import java.util.List;

// database.b() begins a transaction, v() marks it successful, h() ends it; r() runs a query.
public final class ResponseModelDaoImpl implements ResponseModelDao {

    public final v_2 database;

    public final i_2<ResponseModelFordb> insertionAdapter;

    public final a0 deleteStatement;

    public ResponseModelDaoImpl(v_2 database) {
        this.database = database;
        this.insertionAdapter = new i_2<ResponseModelFordb>(database) {
            @Override
            public String d() {
                return "INSERT OR ABORT INTO `ResponseModelFordb`(`uid`,`responseModelFordb`) VALUES (nullif(?, 0),?)";
            }

            @Override
            public void g(h_2 statement, ResponseModelFordb entity) {
                statement.bindLong(1, entity.getUid());
                if (entity.responseModelFordb == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.responseModelFordb);
                }
            }
        };
        this.deleteStatement = new a0(database) {
            @Override
            public String d() {
                final String _query = "DELETE From ResponseModelFordb";
                return _query;
            }
        };
    }

    @Override
    public void insert(final ResponseModelFordb... data) {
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
    public ResponseModelFordb getByUid(final long uid) {
        final String _sql = "SELECT * From ResponseModelFordb WHERE uid = ?";
        final y _statement = y.e(_sql, 1);
        _statement.bindLong(1, uid);
        final Cursor _cursor = database.r(_statement);
        try {
            final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
            final int _cursorIndexOfResponseModelFordb = _cursor.getColumnIndexOrThrow("responseModelFordb");
            final ResponseModelFordb _result;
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
        final y _statement = y.e(_sql, 0);
        final Cursor _cursor = database.r(_statement);
        try {
            final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
            final int _cursorIndexOfResponseModelFordb = _cursor.getColumnIndexOrThrow("responseModelFordb");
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
