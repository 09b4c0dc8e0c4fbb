package app.data.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvobex.iptv.player.models.EPGModel;
import com.dorvobex.iptv.player.models.LiveChannelModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

// Data access for LiveChannelModel rows: prepared insert, update and delete statements,
// the EPG lookup by channel id and the channel category queries.
public final class LiveChannelDaoImpl extends DaoAccess.LiveChannelDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<LiveChannelModel> insertionAdapter;

  public final SharedSQLiteStatement updateCategoryNameStatement;

  public final SharedSQLiteStatement updateStreamTypeStatement;

  public final SharedSQLiteStatement deleteAll;

  public final SharedSQLiteStatement deleteByConnectionAndCategory;

  public final SharedSQLiteStatement deleteByConnection;

  public final SharedSQLiteStatement updateFavouriteStatement;

  public final SharedSQLiteStatement updateChannelArchiveStatement;

  public final SharedSQLiteStatement updateParentalControlStatement;

  public final SharedSQLiteStatement updateArchiveStatement;

  public final SharedSQLiteStatement updateVodArchiveStatement;

  public final SharedSQLiteStatement updateSeriesArchiveStatement;

  public final SharedSQLiteStatement setDefaultStatement;

  public final SharedSQLiteStatement clearDefaultByConnection;

  public LiveChannelDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<LiveChannelModel>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `LiveChannelModel`(`uid`,`connection_id`,`category_id`,`category_name`,`num`,`name`,`stream_type`,`stream_id`,`stream_icon`,`epg_channel_id`,`user_agent`,`added`,`custom_sid`,`tv_archive`,`direct_source`,`tv_archive_duration`,`parental_control`,`favourite`,`channel_count_per_group`,`default_category_index`,`set_as_default`,`archive`,`channelarchive`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, LiveChannelModel entity) {
        statement.bindLong(1, entity.getUid());
        statement.bindLong(2, entity.getConnection_id());
        if (entity.getCategory_id() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCategory_id());
        }
        if (entity.getCategory_name() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getCategory_name());
        }
        statement.bindLong(5, entity.getNum());
        if (entity.getName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getName());
        }
        if (entity.getStream_type() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getStream_type());
        }
        if (entity.getStream_id() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getStream_id());
        }
        if (entity.getStream_icon() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getStream_icon());
        }
        if (entity.getEpg_channel_id() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getEpg_channel_id());
        }
        if (entity.getUser_agent() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getUser_agent());
        }
        if (entity.getAdded() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getAdded());
        }
        if (entity.getCustom_sid() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getCustom_sid());
        }
        if (entity.getTv_archive() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getTv_archive());
        }
        if (entity.getDirect_source() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getDirect_source());
        }
        if (entity.getTv_archive_duration() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getTv_archive_duration());
        }
        statement.bindLong(17, entity.isParental_control() ? 1l : 0l);
        statement.bindLong(18, entity.isFavourite() ? 1l : 0l);
        statement.bindLong(19, entity.getChannel_count_per_group());
        statement.bindLong(20, entity.getDefault_category_index());
        statement.bindLong(21, entity.isSet_as_default() ? 1l : 0l);
        statement.bindLong(22, entity.isArchive() ? 1l : 0l);
        statement.bindLong(23, entity.isChannelarchive() ? 1l : 0l);
      }
    };
    this.updateCategoryNameStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE LiveChannelModel SET category_name = ? WHERE category_id LIKE ?";
        return _query;
      }
    };
    this.updateStreamTypeStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE LiveChannelModel SET stream_type = ? WHERE connection_id LIKE ? AND category_id = ?";
        return _query;
      }
    };
    this.deleteAll = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LiveChannelModel";
        return _query;
      }
    };
    this.deleteByConnectionAndCategory = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE From LiveChannelModel WHERE connection_id = ? AND category_id = ?";
        return _query;
      }
    };
    this.deleteByConnection = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE From LiveChannelModel WHERE connection_id LIKE ?";
        return _query;
      }
    };
    this.updateFavouriteStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE LiveChannelModel SET favourite = ? WHERE connection_id = ? AND stream_id = ?";
        return _query;
      }
    };
    this.updateChannelArchiveStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE LiveChannelModel SET channelarchive = ? WHERE connection_id = ? AND stream_id = ?";
        return _query;
      }
    };
    this.updateParentalControlStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE LiveChannelModel SET parental_control = ? WHERE connection_id = ? AND category_id= ?";
        return _query;
      }
    };
    this.updateArchiveStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE LiveChannelModel SET archive = ? WHERE connection_id = ? AND category_id= ?";
        return _query;
      }
    };
    this.updateVodArchiveStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE VodModel SET archive = ? WHERE connection_id = ? AND category_id= ?";
        return _query;
      }
    };
    this.updateSeriesArchiveStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE SeriesModel SET archive = ? WHERE connection_id = ? AND category_id= ?";
        return _query;
      }
    };
    this.setDefaultStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE LiveChannelModel SET set_as_default = '1' WHERE connection_id = ? AND stream_id= ?";
        return _query;
      }
    };
    this.clearDefaultByConnection = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE LiveChannelModel SET set_as_default = '0' WHERE connection_id = ?";
        return _query;
      }
    };
  }

  // Loads the EPG entries for every channel id key of the map, in batches of at most 999 ids.
  private void fillEpgByChannelId(ArrayMap<String, ArrayList<EPGModel>> map) {
    final Set<String> __mapKeySet = map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (map.size() > 999) {
      ArrayMap<String, ArrayList<EPGModel>> _tmpInnerMap = new ArrayMap<>(999);
      int _tmpInnerMapKeyCollectionSize = map.size();
      int _tmpKeyIndex = 0;
      int _tmpIndex = 0;
      while (_tmpIndex < _tmpInnerMapKeyCollectionSize) {
        _tmpInnerMap.put(map.keyAt(_tmpIndex), map.valueAt(_tmpIndex));
        _tmpKeyIndex++;
        _tmpIndex++;
        if (_tmpKeyIndex == 999) {
          fillEpgByChannelId(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<>(999);
          _tmpKeyIndex = 0;
        }
      }
      if (_tmpKeyIndex > 0) {
        fillEpgByChannelId(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `uid`,`connection_id`,`programme_title`,`programme_desc`,`epg_channel_id`,`start_time`,`end_time` FROM `EPGModel` WHERE `epg_channel_id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = database.query(_stmt);
    try {
      final int _itemKeyIndex = _cursor.getColumnIndex("epg_channel_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfConnectionId = _cursor.getColumnIndexOrThrow("connection_id");
      final int _cursorIndexOfProgrammeTitle = _cursor.getColumnIndexOrThrow("programme_title");
      final int _cursorIndexOfProgrammeDesc = _cursor.getColumnIndexOrThrow("programme_desc");
      final int _cursorIndexOfEpgChannelId = _cursor.getColumnIndexOrThrow("epg_channel_id");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("start_time");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("end_time");
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          ArrayList<EPGModel> _tmpRelation = map.get(_tmpKey);
          if (_tmpRelation != null) {
            final EPGModel _item_1;
            _item_1 = new EPGModel();
            _item_1.setUid(_cursor.getLong(_cursorIndexOfUid));
            _item_1.setConnection_id(_cursor.getLong(_cursorIndexOfConnectionId));
            _item_1.setProgramme_title(_cursor.getString(_cursorIndexOfProgrammeTitle));
            _item_1.setProgramme_desc(_cursor.getString(_cursorIndexOfProgrammeDesc));
            _item_1.setEpg_channel_id(_cursor.getString(_cursorIndexOfEpgChannelId));
            _item_1.setStart_time(_cursor.getLong(_cursorIndexOfStartTime));
            _item_1.setEnd_time(_cursor.getLong(_cursorIndexOfEndTime));
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  @Override
  public List<LiveChannelModel> getRadioCategories(boolean parental_control) {
    final String _sql = "SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE   category_id != 'null' AND stream_type = 'radio_streams' AND parental_control=? GROUP BY category_id ORDER BY default_category_index";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, parental_control ? 1l : 0l);
    final Cursor _cursor = database.query(_statement);
    try {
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
      final int _cursorIndexOfChannelCountPerGroup_1 = _cursor.getColumnIndexOrThrow("channel_count_per_group");
      final List<LiveChannelModel> _result = new ArrayList<LiveChannelModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LiveChannelModel _item;
        _item = new LiveChannelModel();
        _item.setUid(_cursor.getLong(_cursorIndexOfUid));
        _item.setConnection_id(_cursor.getLong(_cursorIndexOfConnectionId));
        _item.setCategory_id(_cursor.getString(_cursorIndexOfCategoryId));
        _item.setCategory_name(_cursor.getString(_cursorIndexOfCategoryName));
        _item.setNum(_cursor.getLong(_cursorIndexOfNum));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setStream_type(_cursor.getString(_cursorIndexOfStreamType));
        _item.setStream_id(_cursor.getString(_cursorIndexOfStreamId));
        _item.setStream_icon(_cursor.getString(_cursorIndexOfStreamIcon));
        _item.setEpg_channel_id(_cursor.getString(_cursorIndexOfEpgChannelId));
        _item.setUser_agent(_cursor.getString(_cursorIndexOfUserAgent));
        _item.setAdded(_cursor.getString(_cursorIndexOfAdded));
        _item.setCustom_sid(_cursor.getString(_cursorIndexOfCustomSid));
        _item.setTv_archive(_cursor.getString(_cursorIndexOfTvArchive));
        _item.setDirect_source(_cursor.getString(_cursorIndexOfDirectSource));
        _item.setTv_archive_duration(_cursor.getString(_cursorIndexOfTvArchiveDuration));
        final boolean _tmpParental_control;
        _tmpParental_control = _cursor.getInt(_cursorIndexOfParentalControl) != 0;
        _item.setParental_control(_tmpParental_control);
        final boolean _tmpFavourite;
        _tmpFavourite = _cursor.getInt(_cursorIndexOfFavourite) != 0;
        _item.setFavourite(_tmpFavourite);
        _item.setChannel_count_per_group(_cursor.getInt(_cursorIndexOfChannelCountPerGroup));
        _item.setDefault_category_index(_cursor.getInt(_cursorIndexOfDefaultCategoryIndex));
        final boolean _tmpSet_as_default;
        _tmpSet_as_default = _cursor.getInt(_cursorIndexOfSetAsDefault) != 0;
        _item.setSet_as_default(_tmpSet_as_default);
        final boolean _tmpArchive;
        _tmpArchive = _cursor.getInt(_cursorIndexOfArchive) != 0;
        _item.setArchive(_tmpArchive);
        final boolean _tmpChannelarchive;
        _tmpChannelarchive = _cursor.getInt(_cursorIndexOfChannelarchive) != 0;
        _item.setChannelarchive(_tmpChannelarchive);
        _item.setChannel_count_per_group(_cursor.getInt(_cursorIndexOfChannelCountPerGroup_1));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LiveChannelModel> getCategoriesByTypeAndArchive(long connection_id, String stream_type,
      boolean archive) {
    final String _sql = "SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connection_id = ? AND category_id != 'null' AND stream_type = ? AND archive =? GROUP BY category_id ORDER BY default_category_index";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connection_id);
    _argIndex = 2;
    if (stream_type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, stream_type);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, archive ? 1l : 0l);
    final Cursor _cursor = database.query(_statement);
    try {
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
      final int _cursorIndexOfChannelCountPerGroup_1 = _cursor.getColumnIndexOrThrow("channel_count_per_group");
      final List<LiveChannelModel> _result = new ArrayList<LiveChannelModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LiveChannelModel _item;
        _item = new LiveChannelModel();
        _item.setUid(_cursor.getLong(_cursorIndexOfUid));
        _item.setConnection_id(_cursor.getLong(_cursorIndexOfConnectionId));
        _item.setCategory_id(_cursor.getString(_cursorIndexOfCategoryId));
        _item.setCategory_name(_cursor.getString(_cursorIndexOfCategoryName));
        _item.setNum(_cursor.getLong(_cursorIndexOfNum));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setStream_type(_cursor.getString(_cursorIndexOfStreamType));
        _item.setStream_id(_cursor.getString(_cursorIndexOfStreamId));
        _item.setStream_icon(_cursor.getString(_cursorIndexOfStreamIcon));
        _item.setEpg_channel_id(_cursor.getString(_cursorIndexOfEpgChannelId));
        _item.setUser_agent(_cursor.getString(_cursorIndexOfUserAgent));
        _item.setAdded(_cursor.getString(_cursorIndexOfAdded));
        _item.setCustom_sid(_cursor.getString(_cursorIndexOfCustomSid));
        _item.setTv_archive(_cursor.getString(_cursorIndexOfTvArchive));
        _item.setDirect_source(_cursor.getString(_cursorIndexOfDirectSource));
        _item.setTv_archive_duration(_cursor.getString(_cursorIndexOfTvArchiveDuration));
        final boolean _tmpParental_control;
        _tmpParental_control = _cursor.getInt(_cursorIndexOfParentalControl) != 0;
        _item.setParental_control(_tmpParental_control);
        final boolean _tmpFavourite;
        _tmpFavourite = _cursor.getInt(_cursorIndexOfFavourite) != 0;
        _item.setFavourite(_tmpFavourite);
        _item.setChannel_count_per_group(_cursor.getInt(_cursorIndexOfChannelCountPerGroup));
        _item.setDefault_category_index(_cursor.getInt(_cursorIndexOfDefaultCategoryIndex));
        final boolean _tmpSet_as_default;
        _tmpSet_as_default = _cursor.getInt(_cursorIndexOfSetAsDefault) != 0;
        _item.setSet_as_default(_tmpSet_as_default);
        final boolean _tmpArchive;
        _tmpArchive = _cursor.getInt(_cursorIndexOfArchive) != 0;
        _item.setArchive(_tmpArchive);
        final boolean _tmpChannelarchive;
        _tmpChannelarchive = _cursor.getInt(_cursorIndexOfChannelarchive) != 0;
        _item.setChannelarchive(_tmpChannelarchive);
        _item.setChannel_count_per_group(_cursor.getInt(_cursorIndexOfChannelCountPerGroup_1));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

}
