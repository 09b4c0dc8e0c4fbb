/*
 * Stores and reads plugin records in the PluginsModel table through Room. The constructor builds
 * one reusable insert adapter and one shared delete statement over the given RoomDatabase, and
 * insert and deleteAll run them inside a transaction so a failed write leaves nothing half done.
 * The two list queries map each cursor row into a fresh PluginsModel, carrying booleans as 1 or 0
 * and keeping a null version as null. The cursor and pooled query are released in finally blocks,
 * so a failing read still frees them.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvobex.iptv.player.models.plugins.PluginsModel;

import app.BasePluginDao;

import java.util.ArrayList;
import java.util.List;

public final class PluginDao extends BasePluginDao {
  /**
   * Database that every statement and query here runs against; it also owns the transactions begun
   * in insert and deleteAll.
   */
  public final RoomDatabase database;

  /**
   * Binds a PluginsModel to the INSERT statement; built once in the constructor and reused by
   * every insert call.
   */
  public final EntityInsertionAdapter<PluginsModel> insertionAdapter;

  /**
   * Pooled DELETE statement: acquire hands out a compiled statement, and the matching release is
   * what lets later calls reuse it.
   */
  public final SharedSQLiteStatement deleteAllStatement;

  public PluginDao(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<PluginsModel>(database) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an ids of 0 into NULL, so a model still holding the default id does
        // not insert a literal 0 key; OR ABORT makes a constraint conflict fail the statement with
        // an exception.
        return "INSERT OR ABORT INTO `PluginsModel`(`ids`,`name`,`version`,`playstore_url`,`apk_url`,`status`,`pkg_name`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, PluginsModel entity) {
        // Bind positions 1 to 7 follow the column order in createQuery; reordering either side
        // would silently swap values between columns.
        statement.bindLong(1, entity.getIds());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        // version is a boxed Long, so null is stored as SQL NULL rather than 0; the readers below
        // read it back the same way.
        if (entity.getVersion() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getVersion());
        }
        if (entity.getPlaystore_url() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPlaystore_url());
        }
        if (entity.getApk_url() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getApk_url());
        }
        final int _tmp;
        // status is stored as 1 for true and 0 for false; the readers treat any nonzero value as
        // true.
        _tmp = entity.isStatus() ? 1 : 0;
        statement.bindLong(6, _tmp);
        if (entity.getPkg_name() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getPkg_name());
        }
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE From PluginsModel";
      }
    };
  }

  @Override
  public void deleteAll() {
    // Acquired before the transaction and released in finally after endTransaction, so the
    // statement goes back to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Marked successful only after the delete completes; if executeUpdateDelete throws,
      // endTransaction rolls the delete back.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public void insert(PluginsModel model) {
    database.beginTransaction();
    try {
      // A constraint conflict throws out of the adapter before setTransactionSuccessful, so the
      // transaction ends without commit and the row is not written.
      insertionAdapter.insert(model);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<PluginsModel> getAllPlugins() {
    final String _sql = "SELECT * From PluginsModel";
    // Takes no bind arguments; the pooled query object is handed back by release in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = database.query(_statement);
    try {
      // Column indexes are looked up once, before the loop; getColumnIndexOrThrow fails at once if
      // the result lacks a column.
      final int _cursorIndexOfIds = _cursor.getColumnIndexOrThrow("ids");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfPlaystoreUrl = _cursor.getColumnIndexOrThrow("playstore_url");
      final int _cursorIndexOfApkUrl = _cursor.getColumnIndexOrThrow("apk_url");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfPkgName = _cursor.getColumnIndexOrThrow("pkg_name");
      final List<PluginsModel> _result = new ArrayList<PluginsModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PluginsModel _item;
        _item = new PluginsModel();
        final long _tmpIds;
        _tmpIds = _cursor.getLong(_cursorIndexOfIds);
        _item.setIds(_tmpIds);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final Long _tmpVersion;
        // Checked with isNull because getLong would turn a NULL version into 0, losing the
        // difference between no version and version 0.
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
        }
        _item.setVersion(_tmpVersion);
        final String _tmpPlaystore_url;
        _tmpPlaystore_url = _cursor.getString(_cursorIndexOfPlaystoreUrl);
        _item.setPlaystore_url(_tmpPlaystore_url);
        final String _tmpApk_url;
        _tmpApk_url = _cursor.getString(_cursorIndexOfApkUrl);
        _item.setApk_url(_tmpApk_url);
        final boolean _tmpStatus;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfStatus);
        _tmpStatus = _tmp != 0;
        _item.setStatus(_tmpStatus);
        final String _tmpPkg_name;
        _tmpPkg_name = _cursor.getString(_cursorIndexOfPkgName);
        _item.setPkg_name(_tmpPkg_name);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PluginsModel> getPluginsByStatus(boolean status) {
    // Example: status true binds 1 and returns rows with status 1 whose pkg_name is neither empty
    // nor NULL, since NULL != '' is never true in SQL.
    final String _sql = "SELECT * From PluginsModel WHERE status=? AND pkg_name!=''";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = status ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfIds = _cursor.getColumnIndexOrThrow("ids");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfPlaystoreUrl = _cursor.getColumnIndexOrThrow("playstore_url");
      final int _cursorIndexOfApkUrl = _cursor.getColumnIndexOrThrow("apk_url");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfPkgName = _cursor.getColumnIndexOrThrow("pkg_name");
      final List<PluginsModel> _result = new ArrayList<PluginsModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PluginsModel _item;
        _item = new PluginsModel();
        final long _tmpIds;
        _tmpIds = _cursor.getLong(_cursorIndexOfIds);
        _item.setIds(_tmpIds);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final Long _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
        }
        _item.setVersion(_tmpVersion);
        final String _tmpPlaystore_url;
        _tmpPlaystore_url = _cursor.getString(_cursorIndexOfPlaystoreUrl);
        _item.setPlaystore_url(_tmpPlaystore_url);
        final String _tmpApk_url;
        _tmpApk_url = _cursor.getString(_cursorIndexOfApkUrl);
        _item.setApk_url(_tmpApk_url);
        final boolean _tmpStatus;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
        _tmpStatus = _tmp_1 != 0;
        _item.setStatus(_tmpStatus);
        final String _tmpPkg_name;
        _tmpPkg_name = _cursor.getString(_cursorIndexOfPkgName);
        _item.setPkg_name(_tmpPkg_name);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
