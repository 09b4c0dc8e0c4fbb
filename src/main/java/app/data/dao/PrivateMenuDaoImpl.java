/*
 * Stores and reads private menu rows in one SQLite table through Room, mapping each
 * PrivateMenuModel to a uid and five nullable text columns. The insertion and bulk-delete
 * statements are built once in the constructor and reused on every call, and each write runs in
 * its own transaction. getAll rebuilds the whole table as new model objects, and replaceAll runs
 * the parent class's replace logic as a single transaction.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.PrivateMenuDao;

import com.dorvobex.iptv.player.models.PrivateMenuModel;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PrivateMenuDaoImpl extends PrivateMenuDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<PrivateMenuModel> __insertionAdapterOfPrivateMenuModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PrivateMenuDaoImpl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfPrivateMenuModel = new EntityInsertionAdapter<PrivateMenuModel>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a uid of 0 into NULL, so the database assigns a new key, while a uid such
        // as 7 is stored as given; OR ABORT makes an existing uid throw instead of overwriting the
        // row.
        return "INSERT OR ABORT INTO `PrivateMenuModel`(`uid`,`addition_app_icon`,`addition_app_name`,`addition_app_pkg`,`addition_app_url`,`addition_app_status`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PrivateMenuModel value) {
        // Bind positions 1 to 6 must follow the column order of the query above, and a null string
        // is bound as SQL NULL rather than passed to bindString.
        stmt.bindLong(1, value.getUid());
        if (value.getAddition_app_icon() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAddition_app_icon());
        }
        if (value.getAddition_app_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAddition_app_name());
        }
        if (value.getAddition_app_pkg() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAddition_app_pkg());
        }
        if (value.getAddition_app_url() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAddition_app_url());
        }
        if (value.getAddition_app_status() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAddition_app_status());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE From PrivateMenuModel";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<PrivateMenuModel> channelModels) {
    // The whole list shares one transaction, so a failing row, for example a duplicate uid, throws
    // before setTransactionSuccessful and endTransaction rolls back every row of the list, not
    // only that one.
    db.beginTransaction();
    try {
      __insertionAdapterOfPrivateMenuModel.insert(channelModels);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      // Released after the transaction ends and inside finally, so the shared statement is
      // returned even when the delete throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<PrivateMenuModel> getAll() {
    final String _sql = "SELECT * From PrivateMenuModel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = db.query(_statement);
    try {
      // Each column is looked up by name and throws if the table lacks it; an empty table still
      // yields an empty list, never null.
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfAdditionAppIcon = _cursor.getColumnIndexOrThrow("addition_app_icon");
      final int _cursorIndexOfAdditionAppName = _cursor.getColumnIndexOrThrow("addition_app_name");
      final int _cursorIndexOfAdditionAppPkg = _cursor.getColumnIndexOrThrow("addition_app_pkg");
      final int _cursorIndexOfAdditionAppUrl = _cursor.getColumnIndexOrThrow("addition_app_url");
      final int _cursorIndexOfAdditionAppStatus = _cursor.getColumnIndexOrThrow("addition_app_status");
      final List<PrivateMenuModel> _result = new ArrayList<PrivateMenuModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PrivateMenuModel _item;
        _item = new PrivateMenuModel();
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpAddition_app_icon;
        _tmpAddition_app_icon = _cursor.getString(_cursorIndexOfAdditionAppIcon);
        _item.setAddition_app_icon(_tmpAddition_app_icon);
        final String _tmpAddition_app_name;
        _tmpAddition_app_name = _cursor.getString(_cursorIndexOfAdditionAppName);
        _item.setAddition_app_name(_tmpAddition_app_name);
        final String _tmpAddition_app_pkg;
        _tmpAddition_app_pkg = _cursor.getString(_cursorIndexOfAdditionAppPkg);
        _item.setAddition_app_pkg(_tmpAddition_app_pkg);
        final String _tmpAddition_app_url;
        _tmpAddition_app_url = _cursor.getString(_cursorIndexOfAdditionAppUrl);
        _item.setAddition_app_url(_tmpAddition_app_url);
        final String _tmpAddition_app_status;
        _tmpAddition_app_status = _cursor.getString(_cursorIndexOfAdditionAppStatus);
        _item.setAddition_app_status(_tmpAddition_app_status);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void replaceAll(final List<PrivateMenuModel> channelModels) {
    // The parent's replaceAll runs inside this one transaction; if it calls insert or deleteAll,
    // their transactions nest within it, so a failure at any step rolls back the whole replacement
    // and keeps no partial change.
    db.beginTransaction();
    try {
      super.replaceAll(channelModels);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }
}
