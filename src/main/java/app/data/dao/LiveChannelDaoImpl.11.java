package app.data.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.LiveChannelDao;

import com.dorvobex.iptv.player.models.EPGModel;
import com.dorvobex.iptv.player.models.LiveChannelModel;
import com.dorvobex.iptv.player.models.LiveChannelWithEpgModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO for live channels, read together with the EPG lists keyed by their EPG channel id.
 */
public final class LiveChannelDaoImpl extends LiveChannelDao {
  public final RoomDatabase __db;

  public final SharedSQLiteStatement __preparedStmtOfUpdateArchiveStatement;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAllStatement;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAllStatement2;

  public final SharedSQLiteStatement __preparedStmtOfRemoveStatement;

  @Override
  public List<LiveChannelWithEpgModel> getChannelsWithEpg2(final long conn_id) {
    final String _sql = "SELECT * FROM LiveChannelModel WHERE connection_id =? AND epg_channel_id != 'null' AND epg_channel_id != ''";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, conn_id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final ArrayMap<String, ArrayList<EPGModel>> _collectionEpgList = new ArrayMap<String, ArrayList<EPGModel>>();
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfConnectionId = _cursor.getColumnIndexOrThrow("connection_id");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
      final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("category_name");
      final int _cursorIndexOfNum = _cursor.getColumnIndexOrThrow("num");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfStreamType = _cursor.getColumnIndexOrThrow("stream_type");
      final int _cursorIndexOfStreamId = _cursor.getColumnIndexOrThrow("stream_id");
      final int _cursorIndexOfStreamIcon = _cursor.getColumnIndexOrThrow("stream_icon");
      final int _cursorIndexOfEpgChannelId = _cursor.getColumnIndexOrThrow("epg_channel_id");
      final int _cursorIndexOfUserAgent = _cursor.getColumnIndexOrThrow("user_agent");
      final int _cursorIndexOfAdded = _cursor.getColumnIndexOrThrow("added");
      final int _cursorIndexOfCustomSid = _cursor.getColumnIndexOrThrow("custom_sid");
      final int _cursorIndexOfTvArchive = _cursor.getColumnIndexOrThrow("tv_archive");
      final int _cursorIndexOfDirectSource = _cursor.getColumnIndexOrThrow("direct_source");
      final int _cursorIndexOfTvArchiveDuration = _cursor.getColumnIndexOrThrow("tv_archive_duration");
      final int _cursorIndexOfParentalControl = _cursor.getColumnIndexOrThrow("parental_control");
      final int _cursorIndexOfFavourite = _cursor.getColumnIndexOrThrow("favourite");
      final int _cursorIndexOfChannelCountPerGroup = _cursor.getColumnIndexOrThrow("channel_count_per_group");
      final int _cursorIndexOfDefaultCategoryIndex = _cursor.getColumnIndexOrThrow("default_category_index");
      final int _cursorIndexOfSetAsDefault = _cursor.getColumnIndexOrThrow("set_as_default");
      final int _cursorIndexOfArchive = _cursor.getColumnIndexOrThrow("archive");
      final int _cursorIndexOfChannelarchive = _cursor.getColumnIndexOrThrow("channelarchive");
      final List<LiveChannelWithEpgModel> _result = new ArrayList<LiveChannelWithEpgModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LiveChannelModel _tmp;
        // A row with every column null yields no channel model.
        if (_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfConnectionId) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfCategoryName) && _cursor.isNull(_cursorIndexOfNum) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfStreamType) && _cursor.isNull(_cursorIndexOfStreamId) && _cursor.isNull(_cursorIndexOfStreamIcon) && _cursor.isNull(_cursorIndexOfEpgChannelId) && _cursor.isNull(_cursorIndexOfUserAgent) && _cursor.isNull(_cursorIndexOfAdded) && _cursor.isNull(_cursorIndexOfCustomSid) && _cursor.isNull(_cursorIndexOfTvArchive) && _cursor.isNull(_cursorIndexOfDirectSource) && _cursor.isNull(_cursorIndexOfTvArchiveDuration) && _cursor.isNull(_cursorIndexOfParentalControl) && _cursor.isNull(_cursorIndexOfFavourite) && _cursor.isNull(_cursorIndexOfChannelCountPerGroup) && _cursor.isNull(_cursorIndexOfDefaultCategoryIndex) && _cursor.isNull(_cursorIndexOfSetAsDefault) && _cursor.isNull(_cursorIndexOfArchive) && _cursor.isNull(_cursorIndexOfChannelarchive)) {
          _tmp = null;
        } else {
          _tmp = new LiveChannelModel();
          _tmp.setUid(_cursor.getLong(_cursorIndexOfUid));
          _tmp.setConnection_id(_cursor.getLong(_cursorIndexOfConnectionId));
          _tmp.setCategory_id(_cursor.getString(_cursorIndexOfCategoryId));
          _tmp.setCategory_name(_cursor.getString(_cursorIndexOfCategoryName));
          _tmp.setNum(_cursor.getLong(_cursorIndexOfNum));
          _tmp.setName(_cursor.getString(_cursorIndexOfName));
          _tmp.setStream_type(_cursor.getString(_cursorIndexOfStreamType));
          _tmp.setStream_id(_cursor.getString(_cursorIndexOfStreamId));
          _tmp.setStream_icon(_cursor.getString(_cursorIndexOfStreamIcon));
          _tmp.setEpg_channel_id(_cursor.getString(_cursorIndexOfEpgChannelId));
          _tmp.setUser_agent(_cursor.getString(_cursorIndexOfUserAgent));
          _tmp.setAdded(_cursor.getString(_cursorIndexOfAdded));
          _tmp.setCustom_sid(_cursor.getString(_cursorIndexOfCustomSid));
          _tmp.setTv_archive(_cursor.getString(_cursorIndexOfTvArchive));
          _tmp.setDirect_source(_cursor.getString(_cursorIndexOfDirectSource));
          _tmp.setTv_archive_duration(_cursor.getString(_cursorIndexOfTvArchiveDuration));
          final boolean _tmpParental_control;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfParentalControl);
          _tmpParental_control = _tmp_1 != 0;
          _tmp.setParental_control(_tmpParental_control);
          final boolean _tmpFavourite;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfFavourite);
          _tmpFavourite = _tmp_2 != 0;
          _tmp.setFavourite(_tmpFavourite);
          _tmp.setChannel_count_per_group(_cursor.getInt(_cursorIndexOfChannelCountPerGroup));
          _tmp.setDefault_category_index(_cursor.getInt(_cursorIndexOfDefaultCategoryIndex));
          final boolean _tmpSet_as_default;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfSetAsDefault);
          _tmpSet_as_default = _tmp_3 != 0;
          _tmp.setSet_as_default(_tmpSet_as_default);
          final boolean _tmpArchive;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfArchive);
          _tmpArchive = _tmp_4 != 0;
          _tmp.setArchive(_tmpArchive);
          final boolean _tmpChannelarchive;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfChannelarchive);
          _tmpChannelarchive = _tmp_5 != 0;
          _tmp.setChannelarchive(_tmpChannelarchive);
        }
        final LiveChannelWithEpgModel _item = new LiveChannelWithEpgModel();
        // Channels sharing an EPG id share one list, filled in after the loop.
        if (!_cursor.isNull(_cursorIndexOfEpgChannelId)) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfEpgChannelId);
          ArrayList<EPGModel> _tmpEpgList_1 = _collectionEpgList.get(_tmpKey);
          if (_tmpEpgList_1 == null) {
            _tmpEpgList_1 = new ArrayList<EPGModel>();
            _collectionEpgList.put(_tmpKey, _tmpEpgList_1);
          }
          _item.epg_list = _tmpEpgList_1;
        }
        _item.liveTVModel = _tmp;
        _result.add(_item);
      }
      __fetchRelationshipEPGListAsEPGModel(_collectionEpgList);
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countByCategoryId(final String categoryId) {
    final String _sql = "SELECT COUNT(*) from LiveChannelModel WHERE category_id LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LiveChannelWithEpgModel> getChannelsWithEpgByArchive(final long conn_id,
      final boolean channelarchive) {
    final String _sql = "SELECT * FROM LiveChannelModel WHERE connection_id =? AND epg_channel_id != 'null' AND epg_channel_id != '' AND channelarchive=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, conn_id);
    _argIndex = 2;
    final int _tmp;
    _tmp = channelarchive ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    final Cursor _cursor = __db.query(_statement);
    try {
      final ArrayMap<String, ArrayList<EPGModel>> _collectionEpgList = new ArrayMap<String, ArrayList<EPGModel>>();
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfConnectionId = _cursor.getColumnIndexOrThrow("connection_id");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
      final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("category_name");
      final int _cursorIndexOfNum = _cursor.getColumnIndexOrThrow("num");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfStreamType = _cursor.getColumnIndexOrThrow("stream_type");
      final int _cursorIndexOfStreamId = _cursor.getColumnIndexOrThrow("stream_id");
      final int _cursorIndexOfStreamIcon = _cursor.getColumnIndexOrThrow("stream_icon");
      final int _cursorIndexOfEpgChannelId = _cursor.getColumnIndexOrThrow("epg_channel_id");
      final int _cursorIndexOfUserAgent = _cursor.getColumnIndexOrThrow("user_agent");
      final int _cursorIndexOfAdded = _cursor.getColumnIndexOrThrow("added");
      final int _cursorIndexOfCustomSid = _cursor.getColumnIndexOrThrow("custom_sid");
      final int _cursorIndexOfTvArchive = _cursor.getColumnIndexOrThrow("tv_archive");
      final int _cursorIndexOfDirectSource = _cursor.getColumnIndexOrThrow("direct_source");
      final int _cursorIndexOfTvArchiveDuration = _cursor.getColumnIndexOrThrow("tv_archive_duration");
      final int _cursorIndexOfParentalControl = _cursor.getColumnIndexOrThrow("parental_control");
      final int _cursorIndexOfFavourite = _cursor.getColumnIndexOrThrow("favourite");
      final int _cursorIndexOfChannelCountPerGroup = _cursor.getColumnIndexOrThrow("channel_count_per_group");
      final int _cursorIndexOfDefaultCategoryIndex = _cursor.getColumnIndexOrThrow("default_category_index");
      final int _cursorIndexOfSetAsDefault = _cursor.getColumnIndexOrThrow("set_as_default");
      final int _cursorIndexOfArchive = _cursor.getColumnIndexOrThrow("archive");
      final int _cursorIndexOfChannelarchive = _cursor.getColumnIndexOrThrow("channelarchive");
      final List<LiveChannelWithEpgModel> _result = new ArrayList<LiveChannelWithEpgModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LiveChannelModel _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfConnectionId) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfCategoryName) && _cursor.isNull(_cursorIndexOfNum) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfStreamType) && _cursor.isNull(_cursorIndexOfStreamId) && _cursor.isNull(_cursorIndexOfStreamIcon) && _cursor.isNull(_cursorIndexOfEpgChannelId) && _cursor.isNull(_cursorIndexOfUserAgent) && _cursor.isNull(_cursorIndexOfAdded) && _cursor.isNull(_cursorIndexOfCustomSid) && _cursor.isNull(_cursorIndexOfTvArchive) && _cursor.isNull(_cursorIndexOfDirectSource) && _cursor.isNull(_cursorIndexOfTvArchiveDuration) && _cursor.isNull(_cursorIndexOfParentalControl) && _cursor.isNull(_cursorIndexOfFavourite) && _cursor.isNull(_cursorIndexOfChannelCountPerGroup) && _cursor.isNull(_cursorIndexOfDefaultCategoryIndex) && _cursor.isNull(_cursorIndexOfSetAsDefault) && _cursor.isNull(_cursorIndexOfArchive) && _cursor.isNull(_cursorIndexOfChannelarchive)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = new LiveChannelModel();
          _tmp_1.setUid(_cursor.getLong(_cursorIndexOfUid));
          _tmp_1.setConnection_id(_cursor.getLong(_cursorIndexOfConnectionId));
          _tmp_1.setCategory_id(_cursor.getString(_cursorIndexOfCategoryId));
          _tmp_1.setCategory_name(_cursor.getString(_cursorIndexOfCategoryName));
          _tmp_1.setNum(_cursor.getLong(_cursorIndexOfNum));
          _tmp_1.setName(_cursor.getString(_cursorIndexOfName));
          _tmp_1.setStream_type(_cursor.getString(_cursorIndexOfStreamType));
          _tmp_1.setStream_id(_cursor.getString(_cursorIndexOfStreamId));
          _tmp_1.setStream_icon(_cursor.getString(_cursorIndexOfStreamIcon));
          _tmp_1.setEpg_channel_id(_cursor.getString(_cursorIndexOfEpgChannelId));
          _tmp_1.setUser_agent(_cursor.getString(_cursorIndexOfUserAgent));
          _tmp_1.setAdded(_cursor.getString(_cursorIndexOfAdded));
          _tmp_1.setCustom_sid(_cursor.getString(_cursorIndexOfCustomSid));
          _tmp_1.setTv_archive(_cursor.getString(_cursorIndexOfTvArchive));
          _tmp_1.setDirect_source(_cursor.getString(_cursorIndexOfDirectSource));
          _tmp_1.setTv_archive_duration(_cursor.getString(_cursorIndexOfTvArchiveDuration));
          final boolean _tmpParental_control;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfParentalControl);
          _tmpParental_control = _tmp_2 != 0;
          _tmp_1.setParental_control(_tmpParental_control);
          final boolean _tmpFavourite;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfFavourite);
          _tmpFavourite = _tmp_3 != 0;
          _tmp_1.setFavourite(_tmpFavourite);
          _tmp_1.setChannel_count_per_group(_cursor.getInt(_cursorIndexOfChannelCountPerGroup));
          _tmp_1.setDefault_category_index(_cursor.getInt(_cursorIndexOfDefaultCategoryIndex));
          final boolean _tmpSet_as_default;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfSetAsDefault);
          _tmpSet_as_default = _tmp_4 != 0;
          _tmp_1.setSet_as_default(_tmpSet_as_default);
          final boolean _tmpArchive;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfArchive);
          _tmpArchive = _tmp_5 != 0;
          _tmp_1.setArchive(_tmpArchive);
          final boolean _tmpChannelarchive;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfChannelarchive);
          _tmpChannelarchive = _tmp_6 != 0;
          _tmp_1.setChannelarchive(_tmpChannelarchive);
        }
        final LiveChannelWithEpgModel _item_1 = new LiveChannelWithEpgModel();
        if (!_cursor.isNull(_cursorIndexOfEpgChannelId)) {
          final String _tmpKey_1 = _cursor.getString(_cursorIndexOfEpgChannelId);
          ArrayList<EPGModel> _tmpEpgList_1_1 = _collectionEpgList.get(_tmpKey_1);
          if (_tmpEpgList_1_1 == null) {
            _tmpEpgList_1_1 = new ArrayList<EPGModel>();
            _collectionEpgList.put(_tmpKey_1, _tmpEpgList_1_1);
          }
          _item_1.epg_list = _tmpEpgList_1_1;
        }
        _item_1.liveTVModel = _tmp_1;
        _result.add(_item_1);
      }
      __fetchRelationshipEPGListAsEPGModel(_collectionEpgList);
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateChannelArchiveStatus(final long conn_id, final String catId,
      final boolean archive) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateArchiveStatement.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      final int _tmp;
      _tmp = archive ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, conn_id);
      _argIndex = 3;
      if (catId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, catId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateArchiveStatement.release(_stmt);
    }
  }

  @Override
  public List<LiveChannelWithEpgModel> getChannelsByConnection(final long conn_id) {
    final String _sql = "SELECT * FROM LiveChannelModel WHERE connection_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, conn_id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final ArrayMap<String, ArrayList<EPGModel>> _collectionEpgList = new ArrayMap<String, ArrayList<EPGModel>>();
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfConnectionId = _cursor.getColumnIndexOrThrow("connection_id");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
      final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("category_name");
      final int _cursorIndexOfNum = _cursor.getColumnIndexOrThrow("num");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfStreamType = _cursor.getColumnIndexOrThrow("stream_type");
      final int _cursorIndexOfStreamId = _cursor.getColumnIndexOrThrow("stream_id");
      final int _cursorIndexOfStreamIcon = _cursor.getColumnIndexOrThrow("stream_icon");
      final int _cursorIndexOfEpgChannelId = _cursor.getColumnIndexOrThrow("epg_channel_id");
      final int _cursorIndexOfUserAgent = _cursor.getColumnIndexOrThrow("user_agent");
      final int _cursorIndexOfAdded = _cursor.getColumnIndexOrThrow("added");
      final int _cursorIndexOfCustomSid = _cursor.getColumnIndexOrThrow("custom_sid");
      final int _cursorIndexOfTvArchive = _cursor.getColumnIndexOrThrow("tv_archive");
      final int _cursorIndexOfDirectSource = _cursor.getColumnIndexOrThrow("direct_source");
      final int _cursorIndexOfTvArchiveDuration = _cursor.getColumnIndexOrThrow("tv_archive_duration");
      final int _cursorIndexOfParentalControl = _cursor.getColumnIndexOrThrow("parental_control");
      final int _cursorIndexOfFavourite = _cursor.getColumnIndexOrThrow("favourite");
      final int _cursorIndexOfChannelCountPerGroup = _cursor.getColumnIndexOrThrow("channel_count_per_group");
      final int _cursorIndexOfDefaultCategoryIndex = _cursor.getColumnIndexOrThrow("default_category_index");
      final int _cursorIndexOfSetAsDefault = _cursor.getColumnIndexOrThrow("set_as_default");
      final int _cursorIndexOfArchive = _cursor.getColumnIndexOrThrow("archive");
      final int _cursorIndexOfChannelarchive = _cursor.getColumnIndexOrThrow("channelarchive");
      final List<LiveChannelWithEpgModel> _result = new ArrayList<LiveChannelWithEpgModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LiveChannelModel _tmp;
        if (_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfConnectionId) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfCategoryName) && _cursor.isNull(_cursorIndexOfNum) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfStreamType) && _cursor.isNull(_cursorIndexOfStreamId) && _cursor.isNull(_cursorIndexOfStreamIcon) && _cursor.isNull(_cursorIndexOfEpgChannelId) && _cursor.isNull(_cursorIndexOfUserAgent) && _cursor.isNull(_cursorIndexOfAdded) && _cursor.isNull(_cursorIndexOfCustomSid) && _cursor.isNull(_cursorIndexOfTvArchive) && _cursor.isNull(_cursorIndexOfDirectSource) && _cursor.isNull(_cursorIndexOfTvArchiveDuration) && _cursor.isNull(_cursorIndexOfParentalControl) && _cursor.isNull(_cursorIndexOfFavourite) && _cursor.isNull(_cursorIndexOfChannelCountPerGroup) && _cursor.isNull(_cursorIndexOfDefaultCategoryIndex) && _cursor.isNull(_cursorIndexOfSetAsDefault) && _cursor.isNull(_cursorIndexOfArchive) && _cursor.isNull(_cursorIndexOfChannelarchive)) {
          _tmp = null;
        } else {
          _tmp = new LiveChannelModel();
          _tmp.setUid(_cursor.getLong(_cursorIndexOfUid));
          _tmp.setConnection_id(_cursor.getLong(_cursorIndexOfConnectionId));
          _tmp.setCategory_id(_cursor.getString(_cursorIndexOfCategoryId));
          _tmp.setCategory_name(_cursor.getString(_cursorIndexOfCategoryName));
          _tmp.setNum(_cursor.getLong(_cursorIndexOfNum));
          _tmp.setName(_cursor.getString(_cursorIndexOfName));
          _tmp.setStream_type(_cursor.getString(_cursorIndexOfStreamType));
          _tmp.setStream_id(_cursor.getString(_cursorIndexOfStreamId));
          _tmp.setStream_icon(_cursor.getString(_cursorIndexOfStreamIcon));
          _tmp.setEpg_channel_id(_cursor.getString(_cursorIndexOfEpgChannelId));
          _tmp.setUser_agent(_cursor.getString(_cursorIndexOfUserAgent));
          _tmp.setAdded(_cursor.getString(_cursorIndexOfAdded));
          _tmp.setCustom_sid(_cursor.getString(_cursorIndexOfCustomSid));
          _tmp.setTv_archive(_cursor.getString(_cursorIndexOfTvArchive));
          _tmp.setDirect_source(_cursor.getString(_cursorIndexOfDirectSource));
          _tmp.setTv_archive_duration(_cursor.getString(_cursorIndexOfTvArchiveDuration));
          final boolean _tmpParental_control;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfParentalControl);
          _tmpParental_control = _tmp_1 != 0;
          _tmp.setParental_control(_tmpParental_control);
          final boolean _tmpFavourite;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfFavourite);
          _tmpFavourite = _tmp_2 != 0;
          _tmp.setFavourite(_tmpFavourite);
          _tmp.setChannel_count_per_group(_cursor.getInt(_cursorIndexOfChannelCountPerGroup));
          _tmp.setDefault_category_index(_cursor.getInt(_cursorIndexOfDefaultCategoryIndex));
          final boolean _tmpSet_as_default;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfSetAsDefault);
          _tmpSet_as_default = _tmp_3 != 0;
          _tmp.setSet_as_default(_tmpSet_as_default);
          final boolean _tmpArchive;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfArchive);
          _tmpArchive = _tmp_4 != 0;
          _tmp.setArchive(_tmpArchive);
          final boolean _tmpChannelarchive;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfChannelarchive);
          _tmpChannelarchive = _tmp_5 != 0;
          _tmp.setChannelarchive(_tmpChannelarchive);
        }
        final LiveChannelWithEpgModel _item = new LiveChannelWithEpgModel();
        if (!_cursor.isNull(_cursorIndexOfEpgChannelId)) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfEpgChannelId);
          ArrayList<EPGModel> _tmpEpgList_1 = _collectionEpgList.get(_tmpKey);
          if (_tmpEpgList_1 == null) {
            _tmpEpgList_1 = new ArrayList<EPGModel>();
            _collectionEpgList.put(_tmpKey, _tmpEpgList_1);
          }
          _item.epg_list = _tmpEpgList_1;
        }
        _item.liveTVModel = _tmp;
        _result.add(_item);
      }
      __fetchRelationshipEPGListAsEPGModel(_collectionEpgList);
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
