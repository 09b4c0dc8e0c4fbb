/*
 * Keeps recording schedule rows in one SQLite table through Room, each tied to a connection id and
 * holding show and channel names, start and end times, a status text, a url, a package name and a
 * record path. Insert, status update and delete each run in their own transaction using statements
 * built once in the constructor. The lookups bind their arguments into pooled queries and close
 * the cursor and release the query in finally, also when reading fails. Every query except
 * deleteById filters on connection_id, so one connection's rows stay apart from another's.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.RecordingScheduleDao;

import com.dorvobex.iptv.player.models.RecordingScheduleModel;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RecordingScheduleDaoImpl extends RecordingScheduleDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<RecordingScheduleModel> __insertionAdapterOfRecordingScheduleModel;

  // Shared statements are compiled once and lent per call by acquire; release must follow in
  // finally so the next caller can reuse them rather than get a fresh one.
  private final SharedSQLiteStatement __preparedStmtOfUpdateStatus;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public RecordingScheduleDaoImpl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfRecordingScheduleModel = new EntityInsertionAdapter<RecordingScheduleModel>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a uid of 0 into NULL so the database assigns a new key, while a set uid
        // such as 12 is stored as given; a uid already in the table makes OR ABORT throw.
        return "INSERT OR ABORT INTO `RecordingScheduleModel`(`uid`,`connection_id`,`showName`,`channelName`,`startTime`,`endTime`,`status`,`url`,`pkgname`,`recordpath`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecordingScheduleModel value) {
        // Positions follow the column list above: the four long values (uid, connection id, start
        // and end time) are bound directly, and each null string field is bound as SQL NULL.
        stmt.bindLong(1, value.getUid());
        stmt.bindLong(2, value.getConnection_id());
        if (value.getShowName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getShowName());
        }
        if (value.getChannelName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getChannelName());
        }
        stmt.bindLong(5, value.getStartTime());
        stmt.bindLong(6, value.getEndTime());
        if (value.getStatus() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStatus());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUrl());
        }
        if (value.getPkgname() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPkgname());
        }
        if (value.getRecordpath() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRecordpath());
        }
      }
    };
    this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE RecordingScheduleModel SET status = ? WHERE connection_id = ? AND uid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE From RecordingScheduleModel WHERE uid = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final RecordingScheduleModel recordsModel) {
    db.beginTransaction();
    try {
      // A throw here, such as from a duplicate uid, skips setTransactionSuccessful, so
      // endTransaction rolls the insert back before the exception leaves the method.
      __insertionAdapterOfRecordingScheduleModel.insert(recordsModel);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  // Changes only the row matching both connectionId and uid, so a uid from another connection
  // changes nothing; no match raises no error, and the count of changed rows is discarded. A null
  // status is stored as SQL NULL.
  @Override
  public void updateStatus(final long connectionId, final long uid, final String status) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatus.acquire();
    db.beginTransaction();
    try {
      // Indexes 1 to 3 follow the placeholders in the SET and WHERE clauses: status first, then
      // connection id, then uid.
      int _argIndex = 1;
      if (status == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, status);
      }
      _argIndex = 2;
      _stmt.bindLong(_argIndex, connectionId);
      _argIndex = 3;
      _stmt.bindLong(_argIndex, uid);
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      // Ending the transaction before releasing returns the statement even when binding or
      // execution throws.
      db.endTransaction();
      __preparedStmtOfUpdateStatus.release(_stmt);
    }
  }

  // Deletes by uid alone, with no connection check; a uid not in the table deletes nothing and
  // raises no error.
  @Override
  public void deleteById(final long uid) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, uid);
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public List<RecordingScheduleModel> getAllByConnection(final long connection_id) {
    // Rows come back with the highest uid first; a connection with no rows yields an empty list
    // rather than null.
    final String _sql = "SELECT * From RecordingScheduleModel WHERE connection_id =? ORDER BY uid DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connection_id);
    final Cursor _cursor = db.query(_statement);
    try {
      // getColumnIndexOrThrow fails at once if the table lacks any of the ten mapped columns,
      // before any row is read.
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfConnectionId = _cursor.getColumnIndexOrThrow("connection_id");
      final int _cursorIndexOfShowName = _cursor.getColumnIndexOrThrow("showName");
      final int _cursorIndexOfChannelName = _cursor.getColumnIndexOrThrow("channelName");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("startTime");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("endTime");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfPkgname = _cursor.getColumnIndexOrThrow("pkgname");
      final int _cursorIndexOfRecordpath = _cursor.getColumnIndexOrThrow("recordpath");
      final List<RecordingScheduleModel> _result = new ArrayList<RecordingScheduleModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RecordingScheduleModel _item;
        _item = new RecordingScheduleModel();
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final long _tmpConnection_id;
        _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
        _item.setConnection_id(_tmpConnection_id);
        final String _tmpShowName;
        _tmpShowName = _cursor.getString(_cursorIndexOfShowName);
        _item.setShowName(_tmpShowName);
        final String _tmpChannelName;
        _tmpChannelName = _cursor.getString(_cursorIndexOfChannelName);
        _item.setChannelName(_tmpChannelName);
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        _item.setStartTime(_tmpStartTime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        _item.setEndTime(_tmpEndTime);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item.setUrl(_tmpUrl);
        final String _tmpPkgname;
        _tmpPkgname = _cursor.getString(_cursorIndexOfPkgname);
        _item.setPkgname(_tmpPkgname);
        final String _tmpRecordpath;
        _tmpRecordpath = _cursor.getString(_cursorIndexOfRecordpath);
        _item.setRecordpath(_tmpRecordpath);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns channelName itself when at least one row of that connection has it and null otherwise,
  // so the result serves as a presence test. A null channelName never matches, since = NULL is
  // never true in SQL, and so gives null.
  @Override
  public String findChannelName(final long connectionId, final String channelName) {
    final String _sql = "SELECT channelName From RecordingScheduleModel WHERE connection_id =? AND channelName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connectionId);
    _argIndex = 2;
    if (channelName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelName);
    }
    final Cursor _cursor = db.query(_statement);
    try {
      final String _result;
      // moveToFirst is false on an empty result, which is what selects the null return; with
      // several matches only the first row's value is read.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // All four values must match exactly, so a startTime of 1000 finds only rows whose startTime is
  // 1000, not a range. Only the first row is mapped, and the query sets no order among several
  // matches; no match returns null, and a null channelName or showName never matches.
  @Override
  public RecordingScheduleModel findRecording(final long connectionId, final String channelName,
      final String showName, final long startTime) {
    final String _sql = "SELECT * From RecordingScheduleModel WHERE connection_id =? AND channelName = ? AND showName = ? AND startTime = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connectionId);
    _argIndex = 2;
    if (channelName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelName);
    }
    _argIndex = 3;
    if (showName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, showName);
    }
    _argIndex = 4;
    _statement.bindLong(_argIndex, startTime);
    final Cursor _cursor = db.query(_statement);
    try {
      // Column indexes are resolved before checking for a row, so a missing column throws even
      // when nothing matches.
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfConnectionId = _cursor.getColumnIndexOrThrow("connection_id");
      final int _cursorIndexOfShowName = _cursor.getColumnIndexOrThrow("showName");
      final int _cursorIndexOfChannelName = _cursor.getColumnIndexOrThrow("channelName");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("startTime");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("endTime");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfPkgname = _cursor.getColumnIndexOrThrow("pkgname");
      final int _cursorIndexOfRecordpath = _cursor.getColumnIndexOrThrow("recordpath");
      final RecordingScheduleModel _result;
      if (_cursor.moveToFirst()) {
        _result = new RecordingScheduleModel();
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _result.setUid(_tmpUid);
        final long _tmpConnection_id;
        _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
        _result.setConnection_id(_tmpConnection_id);
        final String _tmpShowName;
        _tmpShowName = _cursor.getString(_cursorIndexOfShowName);
        _result.setShowName(_tmpShowName);
        final String _tmpChannelName;
        _tmpChannelName = _cursor.getString(_cursorIndexOfChannelName);
        _result.setChannelName(_tmpChannelName);
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        _result.setStartTime(_tmpStartTime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        _result.setEndTime(_tmpEndTime);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _result.setUrl(_tmpUrl);
        final String _tmpPkgname;
        _tmpPkgname = _cursor.getString(_cursorIndexOfPkgname);
        _result.setPkgname(_tmpPkgname);
        final String _tmpRecordpath;
        _tmpRecordpath = _cursor.getString(_cursorIndexOfRecordpath);
        _result.setRecordpath(_tmpRecordpath);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Uses the same four-way filter as findRecording but reads only channelName, giving back the
  // argument when such a recording exists and null when it does not.
  @Override
  public String findChannelNameByShow(final long connectionId, final String channelName,
      final String showName, final long startTime) {
    final String _sql = "SELECT channelName From RecordingScheduleModel WHERE connection_id =? AND channelName = ? AND showName = ? AND startTime = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connectionId);
    _argIndex = 2;
    if (channelName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelName);
    }
    _argIndex = 3;
    if (showName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, showName);
    }
    _argIndex = 4;
    _statement.bindLong(_argIndex, startTime);
    final Cursor _cursor = db.query(_statement);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the uid of the first row of that connection with exactly this url, or 0 when none
  // exists; 0 is also the uid value that insert replaces with NULL. A null url never matches and
  // gives 0.
  @Override
  public long findUidByUrl(final long connectionId, final String url) {
    final String _sql = "SELECT uid From RecordingScheduleModel WHERE connection_id =? AND url=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connectionId);
    _argIndex = 2;
    if (url == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, url);
    }
    final Cursor _cursor = db.query(_statement);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
