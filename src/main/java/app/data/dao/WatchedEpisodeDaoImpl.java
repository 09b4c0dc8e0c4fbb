/*
 * Stores and reads back watched-episode history rows through Room, all on the database passed to
 * the constructor. The constructor builds an insertion adapter whose SQL and bind method map an
 * entity's six fields onto the table's columns, and insert runs that adapter inside a transaction.
 * loadWatchedEpisodes runs a parameterised select for one connection id and rebuilds each matching
 * row into a new model by reading the same six columns by name.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvobex.iptv.player.models.WatchedEpisodeHistoryModel;

import java.util.ArrayList;
import java.util.List;

import app.BaseWatchedEpisodeDao;

public final class WatchedEpisodeDaoImpl extends BaseWatchedEpisodeDao {
  public final RoomDatabase __db;
  public final EntityInsertionAdapter<WatchedEpisodeHistoryModel> insertionAdapter;

  public WatchedEpisodeDaoImpl(RoomDatabase __db) {
      this.__db = __db;
      this.insertionAdapter = new EntityInsertionAdapter<WatchedEpisodeHistoryModel>(__db) {
          @Override
          public String createQuery() {
              // A uid of 0 is written as NULL by nullif, and any other uid is written as given. OR
              // ABORT makes a constraint clash fail the statement instead of replacing an existing
              // row.
              return "INSERT OR ABORT INTO `WatchedEpisodeHistoryModel`(`uid`,`connection_id`,`stream_id`,`stream_type`,`timedate`,`episodename`) VALUES (nullif(?, 0),?,?,?,?,?)";
          }

          @Override
          public void bind(final SupportSQLiteStatement  statement,
              final WatchedEpisodeHistoryModel entity) {
              // Placeholders are 1-based and follow the column order in the query above, so a
              // change to one must be matched in the other.
              statement.bindLong(1, entity.getUid());
              statement.bindLong(2, entity.getConnection_id());
              // Each string field may be null, so a null is bound as SQL NULL and is never passed
              // to bindString.
              if (entity.stream_id == null) {
                  statement.bindNull(3);
              } else {
                  statement.bindString(3, entity.stream_id);
              }
              if (entity.stream_type == null) {
                  statement.bindNull(4);
              } else {
                  statement.bindString(4, entity.stream_type);
              }
              if (entity.timedate == null) {
                  statement.bindNull(5);
              } else {
                  statement.bindString(5, entity.timedate);
              }
              if (entity.episodename == null) {
                  statement.bindNull(6);
              } else {
                  statement.bindString(6, entity.episodename);
              }
          }
      };
  }

  @Override
  public List<WatchedEpisodeHistoryModel> loadWatchedEpisodes(final long _connection_id) {
    final String _sql = "SELECT * From WatchedEpisodeHistoryModel WHERE connection_id=?";
    // acquire takes the SQL and its argument count, 1 here. The query object comes from a shared
    // pool and is returned by release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, _connection_id);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name, so they hold whatever column order SELECT *
      // returns. A missing column throws before any row is read.
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfConnectionId = _cursor.getColumnIndexOrThrow("connection_id");
      final int _cursorIndexOfStreamId = _cursor.getColumnIndexOrThrow("stream_id");
      final int _cursorIndexOfStreamType = _cursor.getColumnIndexOrThrow("stream_type");
      final int _cursorIndexOfTimedate = _cursor.getColumnIndexOrThrow("timedate");
      final int _cursorIndexOfEpisodename = _cursor.getColumnIndexOrThrow("episodename");
      // The list is sized to the row count. With no matching rows the method returns an empty list
      // rather than null.
      final List<WatchedEpisodeHistoryModel> _result = new ArrayList<WatchedEpisodeHistoryModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WatchedEpisodeHistoryModel _item;
        _item = new WatchedEpisodeHistoryModel();
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final long _tmpConnection_id;
        _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
        _item.setConnection_id(_tmpConnection_id);
        final String _tmpStream_id;
        // getString gives null for a NULL column, so nulls written by bind come back as null
        // fields.
        _tmpStream_id = _cursor.getString(_cursorIndexOfStreamId);
        _item.stream_id = _tmpStream_id;
        final String _tmpStream_type;
        _tmpStream_type = _cursor.getString(_cursorIndexOfStreamType);
        _item.stream_type = _tmpStream_type;
        final String _tmpTimedate;
        _tmpTimedate = _cursor.getString(_cursorIndexOfTimedate);
        _item.timedate = _tmpTimedate;
        final String _tmpEpisodename;
        _tmpEpisodename = _cursor.getString(_cursorIndexOfEpisodename);
        _item.episodename = _tmpEpisodename;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final WatchedEpisodeHistoryModel watchedMovie) {
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls back. No
    // partial write remains, and the exception reaches the caller.
    __db.beginTransaction();
    try {
      insertionAdapter.insert(watchedMovie);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
