package app.data.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.LiveChannelDao;
import com.dorvobex.iptv.player.models.EPGModel;
import com.dorvobex.iptv.player.models.LiveChannelModel;
import com.dorvobex.iptv.player.models.LiveChannelWithEpgModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

// Data access for LiveChannelModel rows: prepared insert, update and delete statements,
// the EPG lookup by channel id and the channel category queries.
public final class LiveChannelDaoImpl extends LiveChannelDao {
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

  public final SharedSQLiteStatement deleteChannelsStatement;

  public final SharedSQLiteStatement deleteAllStatement;

  public final SharedSQLiteStatement deleteByConnectionStatement;

  public final SharedSQLiteStatement deleteChannelsByConnectionStatement;

  public final SharedSQLiteStatement __preparedStmtOfUpdateArchiveStatement;

  public final SharedSQLiteStatement updateCategoryStatement;

  public final SharedSQLiteStatement updateStatusStatement;

  public final SharedSQLiteStatement updateCategoryFavouriteStatement;

  public final SharedSQLiteStatement renameCategoryStatement;

  public final SharedSQLiteStatement updateCategoryDefaultStatement;

  public final SharedSQLiteStatement removeStatement;

  public final SharedSQLiteStatement deleteStatement;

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
    this.deleteChannelsStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE From LiveChannelModel WHERE connection_id = ? AND category_id = ?";
        return _query;
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LiveChannelModel";
        return _query;
      }
    };
    this.deleteByConnectionStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE From LiveChannelModel WHERE connection_id LIKE ?";
        return _query;
      }
    };
    this.deleteChannelsByConnectionStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE From LiveChannelModel WHERE connection_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateArchiveStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE LiveChannelModel SET archive = ? WHERE connection_id = ? AND category_id= ?";
        return _query;
      }
    };
    this.updateCategoryStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE LiveChannelModel SET category_name = ?2 WHERE category_id LIKE ?1";
        return _query;
      }
    };
    this.updateStatusStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE LiveChannelModel SET parental_control = ? WHERE connection_id = ? AND category_id= ?";
        return _query;
      }
    };
    this.updateCategoryFavouriteStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE LiveChannelModel SET favourite = ? WHERE connection_id = ? AND category_id= ?";
        return _query;
      }
    };
    this.renameCategoryStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE LiveChannelModel SET category_name = ?3 WHERE connection_id = ?2 AND category_id= ?1";
        return _query;
      }
    };
    this.updateCategoryDefaultStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE LiveChannelModel SET set_as_default = ? WHERE connection_id = ? AND category_id= ?";
        return _query;
      }
    };
    this.removeStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE LiveChannelModel SET parental_control = ? WHERE connection_id = ? AND category_id= ?";
        return _query;
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE LiveChannelModel SET favourite = ? WHERE connection_id = ? AND category_id= ?";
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

    @Override
    public List<LiveChannelModel> getChannelsByCategory(String categoryId) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * From LiveChannelModel WHERE category_id LIKE ?",
                1);
        if (categoryId instanceof String)
            _statement.bindString(1, categoryId);
        else
            _statement.bindNull(1);
        final Cursor _cursor = this.database.query(_statement);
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
            final List<LiveChannelModel> _result = new ArrayList<LiveChannelModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LiveChannelModel _item;
                _item = new LiveChannelModel();
                final long _tmpUid;
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                _item.setUid(_tmpUid);
                final long _tmpConnection_id;
                _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
                _item.setConnection_id(_tmpConnection_id);
                final String _tmpCategory_id;
                _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
                _item.setCategory_id(_tmpCategory_id);
                final String _tmpCategory_name;
                _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
                _item.setCategory_name(_tmpCategory_name);
                final long _tmpNum;
                _tmpNum = _cursor.getLong(_cursorIndexOfNum);
                _item.setNum(_tmpNum);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final String _tmpStream_type;
                _tmpStream_type = _cursor.getString(_cursorIndexOfStreamType);
                _item.setStream_type(_tmpStream_type);
                final String _tmpStream_id;
                _tmpStream_id = _cursor.getString(_cursorIndexOfStreamId);
                _item.setStream_id(_tmpStream_id);
                final String _tmpStream_icon;
                _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
                _item.setStream_icon(_tmpStream_icon);
                final String _tmpEpg_channel_id;
                _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
                _item.setEpg_channel_id(_tmpEpg_channel_id);
                final String _tmpUser_agent;
                _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
                _item.setUser_agent(_tmpUser_agent);
                final String _tmpAdded;
                _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
                _item.setAdded(_tmpAdded);
                final String _tmpCustom_sid;
                _tmpCustom_sid = _cursor.getString(_cursorIndexOfCustomSid);
                _item.setCustom_sid(_tmpCustom_sid);
                final String _tmpTv_archive;
                _tmpTv_archive = _cursor.getString(_cursorIndexOfTvArchive);
                _item.setTv_archive(_tmpTv_archive);
                final String _tmpDirect_source;
                _tmpDirect_source = _cursor.getString(_cursorIndexOfDirectSource);
                _item.setDirect_source(_tmpDirect_source);
                final String _tmpTv_archive_duration;
                _tmpTv_archive_duration = _cursor.getString(_cursorIndexOfTvArchiveDuration);
                _item.setTv_archive_duration(_tmpTv_archive_duration);
                final boolean _tmpParental_control;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfParentalControl);
                _tmpParental_control = _tmp != 0;
                _item.setParental_control(_tmpParental_control);
                final boolean _tmpFavourite;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
                _tmpFavourite = _tmp_1 != 0;
                _item.setFavourite(_tmpFavourite);
                final int _tmpChannel_count_per_group;
                _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
                _item.setChannel_count_per_group(_tmpChannel_count_per_group);
                final int _tmpDefault_category_index;
                _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
                _item.setDefault_category_index(_tmpDefault_category_index);
                final boolean _tmpSet_as_default;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfSetAsDefault);
                _tmpSet_as_default = _tmp_2 != 0;
                _item.setSet_as_default(_tmpSet_as_default);
                final boolean _tmpArchive;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfArchive);
                _tmpArchive = _tmp_3 != 0;
                _item.setArchive(_tmpArchive);
                final boolean _tmpChannelarchive;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfChannelarchive);
                _tmpChannelarchive = _tmp_4 != 0;
                _item.setChannelarchive(_tmpChannelarchive);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public LiveChannelWithEpgModel getDefaultChannelWithEpg(long connectionId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM LiveChannelModel WHERE connection_id =? AND set_as_default = '1'",
                1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionId);
        final Cursor _cursor = this.database.query(_statement);
        try {
            final ArrayMap<String, ArrayList<EPGModel>> _epgHashMap = new ArrayMap<String, ArrayList<EPGModel>>();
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
            final LiveChannelWithEpgModel _result;
            if (_cursor.moveToFirst()) {
                final LiveChannelModel _tmpLiveTVModel;
                if (!((_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfConnectionId) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfCategoryName) && _cursor.isNull(_cursorIndexOfNum) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfStreamType) && _cursor.isNull(_cursorIndexOfStreamId) && _cursor.isNull(_cursorIndexOfStreamIcon) && _cursor.isNull(_cursorIndexOfEpgChannelId) && _cursor.isNull(_cursorIndexOfUserAgent) && _cursor.isNull(_cursorIndexOfAdded) && _cursor.isNull(_cursorIndexOfCustomSid) && _cursor.isNull(_cursorIndexOfTvArchive) && _cursor.isNull(_cursorIndexOfDirectSource) && _cursor.isNull(_cursorIndexOfTvArchiveDuration) && _cursor.isNull(_cursorIndexOfParentalControl) && _cursor.isNull(_cursorIndexOfFavourite) && _cursor.isNull(_cursorIndexOfChannelCountPerGroup) && _cursor.isNull(_cursorIndexOfDefaultCategoryIndex) && _cursor.isNull(_cursorIndexOfSetAsDefault) && _cursor.isNull(_cursorIndexOfArchive) && _cursor.isNull(_cursorIndexOfChannelarchive)))) {
                    _tmpLiveTVModel = new LiveChannelModel();
                    final long _tmpUid;
                    _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                    _tmpLiveTVModel.setUid(_tmpUid);
                    final long _tmpConnection_id;
                    _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
                    _tmpLiveTVModel.setConnection_id(_tmpConnection_id);
                    final String _tmpCategory_id;
                    _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
                    _tmpLiveTVModel.setCategory_id(_tmpCategory_id);
                    final String _tmpCategory_name;
                    _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
                    _tmpLiveTVModel.setCategory_name(_tmpCategory_name);
                    final long _tmpNum;
                    _tmpNum = _cursor.getLong(_cursorIndexOfNum);
                    _tmpLiveTVModel.setNum(_tmpNum);
                    final String _tmpName;
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                    _tmpLiveTVModel.setName(_tmpName);
                    final String _tmpStream_type;
                    _tmpStream_type = _cursor.getString(_cursorIndexOfStreamType);
                    _tmpLiveTVModel.setStream_type(_tmpStream_type);
                    final String _tmpStream_id;
                    _tmpStream_id = _cursor.getString(_cursorIndexOfStreamId);
                    _tmpLiveTVModel.setStream_id(_tmpStream_id);
                    final String _tmpStream_icon;
                    _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
                    _tmpLiveTVModel.setStream_icon(_tmpStream_icon);
                    final String _tmpEpg_channel_id;
                    _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
                    _tmpLiveTVModel.setEpg_channel_id(_tmpEpg_channel_id);
                    final String _tmpUser_agent;
                    _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
                    _tmpLiveTVModel.setUser_agent(_tmpUser_agent);
                    final String _tmpAdded;
                    _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
                    _tmpLiveTVModel.setAdded(_tmpAdded);
                    final String _tmpCustom_sid;
                    _tmpCustom_sid = _cursor.getString(_cursorIndexOfCustomSid);
                    _tmpLiveTVModel.setCustom_sid(_tmpCustom_sid);
                    final String _tmpTv_archive;
                    _tmpTv_archive = _cursor.getString(_cursorIndexOfTvArchive);
                    _tmpLiveTVModel.setTv_archive(_tmpTv_archive);
                    final String _tmpDirect_source;
                    _tmpDirect_source = _cursor.getString(_cursorIndexOfDirectSource);
                    _tmpLiveTVModel.setDirect_source(_tmpDirect_source);
                    final String _tmpTv_archive_duration;
                    _tmpTv_archive_duration = _cursor.getString(_cursorIndexOfTvArchiveDuration);
                    _tmpLiveTVModel.setTv_archive_duration(_tmpTv_archive_duration);
                    final boolean _tmpParental_control;
                    final int _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfParentalControl);
                    _tmpParental_control = _tmp != 0;
                    _tmpLiveTVModel.setParental_control(_tmpParental_control);
                    final boolean _tmpFavourite;
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
                    _tmpFavourite = _tmp_1 != 0;
                    _tmpLiveTVModel.setFavourite(_tmpFavourite);
                    final int _tmpChannel_count_per_group;
                    _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
                    _tmpLiveTVModel.setChannel_count_per_group(_tmpChannel_count_per_group);
                    final int _tmpDefault_category_index;
                    _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
                    _tmpLiveTVModel.setDefault_category_index(_tmpDefault_category_index);
                    final boolean _tmpSet_as_default;
                    final int _tmp_2;
                    _tmp_2 = _cursor.getInt(_cursorIndexOfSetAsDefault);
                    _tmpSet_as_default = _tmp_2 != 0;
                    _tmpLiveTVModel.setSet_as_default(_tmpSet_as_default);
                    final boolean _tmpArchive;
                    final int _tmp_3;
                    _tmp_3 = _cursor.getInt(_cursorIndexOfArchive);
                    _tmpArchive = _tmp_3 != 0;
                    _tmpLiveTVModel.setArchive(_tmpArchive);
                    final boolean _tmpChannelarchive;
                    final int _tmp_4;
                    _tmp_4 = _cursor.getInt(_cursorIndexOfChannelarchive);
                    _tmpChannelarchive = _tmp_4 != 0;
                    _tmpLiveTVModel.setChannelarchive(_tmpChannelarchive);
                } else {
                    _tmpLiveTVModel = null;
                }
                _result = new LiveChannelWithEpgModel();
                if (!_cursor.isNull(_cursorIndexOfEpgChannelId)) {
                    final String _tmpKey;
                    _tmpKey = _cursor.getString(_cursorIndexOfEpgChannelId);
                    ArrayList<EPGModel> _tmpEpgCollection = _epgHashMap.get(_tmpKey);
                    if (_tmpEpgCollection == null) {
                        _tmpEpgCollection = new ArrayList<EPGModel>();
                        _epgHashMap.put(_tmpKey, _tmpEpgCollection);
                    }
                    _result.epg_list = _tmpEpgCollection;
                }
                _result.liveTVModel = _tmpLiveTVModel;
            } else {
                _result = null;
            }
            fillEpgByChannelId(_epgHashMap);
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<LiveChannelModel> getCategoriesWithEpg(long connectionId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connection_id = ? AND epg_channel_id != 'null'  AND epg_channel_id != '' GROUP BY category_id ORDER BY default_category_index",
                1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionId);
        final Cursor _cursor = this.database.query(_statement);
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
                final long _tmpUid;
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                _item.setUid(_tmpUid);
                final long _tmpConnection_id;
                _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
                _item.setConnection_id(_tmpConnection_id);
                final String _tmpCategory_id;
                _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
                _item.setCategory_id(_tmpCategory_id);
                final String _tmpCategory_name;
                _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
                _item.setCategory_name(_tmpCategory_name);
                final long _tmpNum;
                _tmpNum = _cursor.getLong(_cursorIndexOfNum);
                _item.setNum(_tmpNum);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final String _tmpStream_type;
                _tmpStream_type = _cursor.getString(_cursorIndexOfStreamType);
                _item.setStream_type(_tmpStream_type);
                final String _tmpStream_id;
                _tmpStream_id = _cursor.getString(_cursorIndexOfStreamId);
                _item.setStream_id(_tmpStream_id);
                final String _tmpStream_icon;
                _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
                _item.setStream_icon(_tmpStream_icon);
                final String _tmpEpg_channel_id;
                _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
                _item.setEpg_channel_id(_tmpEpg_channel_id);
                final String _tmpUser_agent;
                _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
                _item.setUser_agent(_tmpUser_agent);
                final String _tmpAdded;
                _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
                _item.setAdded(_tmpAdded);
                final String _tmpCustom_sid;
                _tmpCustom_sid = _cursor.getString(_cursorIndexOfCustomSid);
                _item.setCustom_sid(_tmpCustom_sid);
                final String _tmpTv_archive;
                _tmpTv_archive = _cursor.getString(_cursorIndexOfTvArchive);
                _item.setTv_archive(_tmpTv_archive);
                final String _tmpDirect_source;
                _tmpDirect_source = _cursor.getString(_cursorIndexOfDirectSource);
                _item.setDirect_source(_tmpDirect_source);
                final String _tmpTv_archive_duration;
                _tmpTv_archive_duration = _cursor.getString(_cursorIndexOfTvArchiveDuration);
                _item.setTv_archive_duration(_tmpTv_archive_duration);
                final boolean _tmpParental_control;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfParentalControl);
                _tmpParental_control = _tmp != 0;
                _item.setParental_control(_tmpParental_control);
                final boolean _tmpFavourite;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
                _tmpFavourite = _tmp_1 != 0;
                _item.setFavourite(_tmpFavourite);
                final int _tmpChannel_count_per_group;
                _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
                _item.setChannel_count_per_group(_tmpChannel_count_per_group);
                final int _tmpDefault_category_index;
                _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
                _item.setDefault_category_index(_tmpDefault_category_index);
                final boolean _tmpSet_as_default;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfSetAsDefault);
                _tmpSet_as_default = _tmp_2 != 0;
                _item.setSet_as_default(_tmpSet_as_default);
                final boolean _tmpArchive;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfArchive);
                _tmpArchive = _tmp_3 != 0;
                _item.setArchive(_tmpArchive);
                final boolean _tmpChannelarchive;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfChannelarchive);
                _tmpChannelarchive = _tmp_4 != 0;
                _item.setChannelarchive(_tmpChannelarchive);
                final int _tmpChannel_count_per_group_1;
                _tmpChannel_count_per_group_1 = _cursor.getInt(_cursorIndexOfChannelCountPerGroup_1);
                _item.setChannel_count_per_group(_tmpChannel_count_per_group_1);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<LiveChannelModel> getFilteredCategories(long connectionId, boolean parentalControl, boolean archive) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connection_id = ? AND epg_channel_id != 'null'  AND epg_channel_id != '' AND parental_control=?  AND archive =? GROUP BY category_id ORDER BY default_category_index",
                3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionId);
        _argIndex = 2;
        final int _tmp;
        _tmp = parentalControl ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        _argIndex = 3;
        final int _tmp_1;
        _tmp_1 = archive ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp_1);
        final Cursor _cursor = this.database.query(_statement);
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
                final long _tmpUid;
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                _item.setUid(_tmpUid);
                final long _tmpConnection_id;
                _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
                _item.setConnection_id(_tmpConnection_id);
                final String _tmpCategory_id;
                _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
                _item.setCategory_id(_tmpCategory_id);
                final String _tmpCategory_name;
                _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
                _item.setCategory_name(_tmpCategory_name);
                final long _tmpNum;
                _tmpNum = _cursor.getLong(_cursorIndexOfNum);
                _item.setNum(_tmpNum);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final String _tmpStream_type;
                _tmpStream_type = _cursor.getString(_cursorIndexOfStreamType);
                _item.setStream_type(_tmpStream_type);
                final String _tmpStream_id;
                _tmpStream_id = _cursor.getString(_cursorIndexOfStreamId);
                _item.setStream_id(_tmpStream_id);
                final String _tmpStream_icon;
                _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
                _item.setStream_icon(_tmpStream_icon);
                final String _tmpEpg_channel_id;
                _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
                _item.setEpg_channel_id(_tmpEpg_channel_id);
                final String _tmpUser_agent;
                _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
                _item.setUser_agent(_tmpUser_agent);
                final String _tmpAdded;
                _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
                _item.setAdded(_tmpAdded);
                final String _tmpCustom_sid;
                _tmpCustom_sid = _cursor.getString(_cursorIndexOfCustomSid);
                _item.setCustom_sid(_tmpCustom_sid);
                final String _tmpTv_archive;
                _tmpTv_archive = _cursor.getString(_cursorIndexOfTvArchive);
                _item.setTv_archive(_tmpTv_archive);
                final String _tmpDirect_source;
                _tmpDirect_source = _cursor.getString(_cursorIndexOfDirectSource);
                _item.setDirect_source(_tmpDirect_source);
                final String _tmpTv_archive_duration;
                _tmpTv_archive_duration = _cursor.getString(_cursorIndexOfTvArchiveDuration);
                _item.setTv_archive_duration(_tmpTv_archive_duration);
                final boolean _tmpParental_control;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfParentalControl);
                _tmpParental_control = _tmp_2 != 0;
                _item.setParental_control(_tmpParental_control);
                final boolean _tmpFavourite;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfFavourite);
                _tmpFavourite = _tmp_3 != 0;
                _item.setFavourite(_tmpFavourite);
                final int _tmpChannel_count_per_group;
                _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
                _item.setChannel_count_per_group(_tmpChannel_count_per_group);
                final int _tmpDefault_category_index;
                _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
                _item.setDefault_category_index(_tmpDefault_category_index);
                final boolean _tmpSet_as_default;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfSetAsDefault);
                _tmpSet_as_default = _tmp_4 != 0;
                _item.setSet_as_default(_tmpSet_as_default);
                final boolean _tmpArchive;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfArchive);
                _tmpArchive = _tmp_5 != 0;
                _item.setArchive(_tmpArchive);
                final boolean _tmpChannelarchive;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfChannelarchive);
                _tmpChannelarchive = _tmp_6 != 0;
                _item.setChannelarchive(_tmpChannelarchive);
                final int _tmpChannel_count_per_group_1;
                _tmpChannel_count_per_group_1 = _cursor.getInt(_cursorIndexOfChannelCountPerGroup_1);
                _item.setChannel_count_per_group(_tmpChannel_count_per_group_1);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<LiveChannelModel> getChannelGroupsByParentalControl(long connection_id, boolean parentalControl) {
        final String _sql = "SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connection_id = ? AND epg_channel_id != 'null'  AND epg_channel_id != '' AND parental_control=?  GROUP BY category_id ORDER BY default_category_index";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        _statement.bindLong(1, connection_id);
        final int _tmp = parentalControl ? 1 : 0;
        _statement.bindLong(2, _tmp);
        Cursor _cursor = database.query(_statement);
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
            final int _cursorIndexOfChannelCountPerGroup2 = _cursor.getColumnIndexOrThrow("channel_count_per_group");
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
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfParentalControl);
                _item.setParental_control(_tmp_1 != 0);
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfFavourite);
                _item.setFavourite(_tmp_2 != 0);
                _item.setChannel_count_per_group(_cursor.getInt(_cursorIndexOfChannelCountPerGroup));
                _item.setDefault_category_index(_cursor.getInt(_cursorIndexOfDefaultCategoryIndex));
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfSetAsDefault);
                _item.setSet_as_default(_tmp_3 != 0);
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfArchive);
                _item.setArchive(_tmp_4 != 0);
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfChannelarchive);
                _item.setChannelarchive(_tmp_5 != 0);
                _item.setChannel_count_per_group(_cursor.getInt(_cursorIndexOfChannelCountPerGroup2));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<LiveChannelModel> getChannelGroupsByArchive(long connection_id, boolean archive) {
        final String _sql = "SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connection_id = ? AND epg_channel_id != 'null'  AND epg_channel_id != '' AND archive =? GROUP BY category_id ORDER BY default_category_index";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        _statement.bindLong(1, connection_id);
        final int _tmp = archive ? 1 : 0;
        _statement.bindLong(2, _tmp);
        Cursor _cursor = database.query(_statement);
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
            final int _cursorIndexOfChannelCountPerGroup2 = _cursor.getColumnIndexOrThrow("channel_count_per_group");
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
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfParentalControl);
                _item.setParental_control(_tmp_1 != 0);
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfFavourite);
                _item.setFavourite(_tmp_2 != 0);
                _item.setChannel_count_per_group(_cursor.getInt(_cursorIndexOfChannelCountPerGroup));
                _item.setDefault_category_index(_cursor.getInt(_cursorIndexOfDefaultCategoryIndex));
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfSetAsDefault);
                _item.setSet_as_default(_tmp_3 != 0);
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfArchive);
                _item.setArchive(_tmp_4 != 0);
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfChannelarchive);
                _item.setChannelarchive(_tmp_5 != 0);
                _item.setChannel_count_per_group(_cursor.getInt(_cursorIndexOfChannelCountPerGroup2));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<LiveChannelWithEpgModel> getChannelsWithEpgByCategory(long connection_id, String category) {
        final String _sql = "SELECT * FROM LiveChannelModel WHERE connection_id =? AND category_name = ? AND epg_channel_id != 'null' AND epg_channel_id != ''";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        _statement.bindLong(1, connection_id);
        if (category == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, category);
        }
        Cursor _cursor = database.query(_statement);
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
                final LiveChannelModel _tmpLiveTVModel;
                if (_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfConnectionId) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfCategoryName) && _cursor.isNull(_cursorIndexOfNum) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfStreamType) && _cursor.isNull(_cursorIndexOfStreamId) && _cursor.isNull(_cursorIndexOfStreamIcon) && _cursor.isNull(_cursorIndexOfEpgChannelId) && _cursor.isNull(_cursorIndexOfUserAgent) && _cursor.isNull(_cursorIndexOfAdded) && _cursor.isNull(_cursorIndexOfCustomSid) && _cursor.isNull(_cursorIndexOfTvArchive) && _cursor.isNull(_cursorIndexOfDirectSource) && _cursor.isNull(_cursorIndexOfTvArchiveDuration) && _cursor.isNull(_cursorIndexOfParentalControl) && _cursor.isNull(_cursorIndexOfFavourite) && _cursor.isNull(_cursorIndexOfChannelCountPerGroup) && _cursor.isNull(_cursorIndexOfDefaultCategoryIndex) && _cursor.isNull(_cursorIndexOfSetAsDefault) && _cursor.isNull(_cursorIndexOfArchive) && _cursor.isNull(_cursorIndexOfChannelarchive)) {
                    _tmpLiveTVModel = null;
                } else {
                    _tmpLiveTVModel = new LiveChannelModel();
                    _tmpLiveTVModel.setUid(_cursor.getLong(_cursorIndexOfUid));
                    _tmpLiveTVModel.setConnection_id(_cursor.getLong(_cursorIndexOfConnectionId));
                    _tmpLiveTVModel.setCategory_id(_cursor.getString(_cursorIndexOfCategoryId));
                    _tmpLiveTVModel.setCategory_name(_cursor.getString(_cursorIndexOfCategoryName));
                    _tmpLiveTVModel.setNum(_cursor.getLong(_cursorIndexOfNum));
                    _tmpLiveTVModel.setName(_cursor.getString(_cursorIndexOfName));
                    _tmpLiveTVModel.setStream_type(_cursor.getString(_cursorIndexOfStreamType));
                    _tmpLiveTVModel.setStream_id(_cursor.getString(_cursorIndexOfStreamId));
                    _tmpLiveTVModel.setStream_icon(_cursor.getString(_cursorIndexOfStreamIcon));
                    _tmpLiveTVModel.setEpg_channel_id(_cursor.getString(_cursorIndexOfEpgChannelId));
                    _tmpLiveTVModel.setUser_agent(_cursor.getString(_cursorIndexOfUserAgent));
                    _tmpLiveTVModel.setAdded(_cursor.getString(_cursorIndexOfAdded));
                    _tmpLiveTVModel.setCustom_sid(_cursor.getString(_cursorIndexOfCustomSid));
                    _tmpLiveTVModel.setTv_archive(_cursor.getString(_cursorIndexOfTvArchive));
                    _tmpLiveTVModel.setDirect_source(_cursor.getString(_cursorIndexOfDirectSource));
                    _tmpLiveTVModel.setTv_archive_duration(_cursor.getString(_cursorIndexOfTvArchiveDuration));
                    final int _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfParentalControl);
                    _tmpLiveTVModel.setParental_control(_tmp != 0);
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
                    _tmpLiveTVModel.setFavourite(_tmp_1 != 0);
                    _tmpLiveTVModel.setChannel_count_per_group(_cursor.getInt(_cursorIndexOfChannelCountPerGroup));
                    _tmpLiveTVModel.setDefault_category_index(_cursor.getInt(_cursorIndexOfDefaultCategoryIndex));
                    final int _tmp_2;
                    _tmp_2 = _cursor.getInt(_cursorIndexOfSetAsDefault);
                    _tmpLiveTVModel.setSet_as_default(_tmp_2 != 0);
                    final int _tmp_3;
                    _tmp_3 = _cursor.getInt(_cursorIndexOfArchive);
                    _tmpLiveTVModel.setArchive(_tmp_3 != 0);
                    final int _tmp_4;
                    _tmp_4 = _cursor.getInt(_cursorIndexOfChannelarchive);
                    _tmpLiveTVModel.setChannelarchive(_tmp_4 != 0);
                }
                final LiveChannelWithEpgModel _item;
                _item = new LiveChannelWithEpgModel();
                if (!_cursor.isNull(_cursorIndexOfEpgChannelId)) {
                    final String _tmpKey;
                    _tmpKey = _cursor.getString(_cursorIndexOfEpgChannelId);
                    ArrayList<EPGModel> _tmpEpg_listCollection = _collectionEpgList.get(_tmpKey);
                    if (_tmpEpg_listCollection == null) {
                        _tmpEpg_listCollection = new ArrayList<EPGModel>();
                        _collectionEpgList.put(_tmpKey, _tmpEpg_listCollection);
                    }
                    _item.epg_list = _tmpEpg_listCollection;
                }
                _item.liveTVModel = _tmpLiveTVModel;
                _result.add(_item);
            }
            // Loads the EPG entries into the lists collected per epg_channel_id
            fillEpgByChannelId(_collectionEpgList);
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

  @Override
  public List<LiveChannelWithEpgModel> getLiveChannelsWithEpgByCategory(long connId,
      String category_name, boolean isChannelArchive) {
    final String _sql = "SELECT * FROM LiveChannelModel WHERE connection_id =? AND category_name = ? AND epg_channel_id != 'null' AND epg_channel_id != '' AND  channelarchive=?";
    final RoomSQLiteQuery _statement  = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connId);
    _argIndex = 2;
    if (category_name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category_name);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, isChannelArchive ? 1L : 0L);
    final Cursor _cursor = database.query(_statement );
    try {
      // EPG lists keyed by epg_channel_id, filled once all rows are read
      final ArrayMap<String, ArrayList<EPGModel>> _collectionEpg_list = new ArrayMap<String, ArrayList<EPGModel>>();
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
        final LiveChannelModel _tmpObject;
        if (_cursor.isNull(_cursorIndexOfUid)
            && _cursor.isNull(_cursorIndexOfConnectionId)
            && _cursor.isNull(_cursorIndexOfCategoryId)
            && _cursor.isNull(_cursorIndexOfCategoryName)
            && _cursor.isNull(_cursorIndexOfNum)
            && _cursor.isNull(_cursorIndexOfName)
            && _cursor.isNull(_cursorIndexOfStreamType)
            && _cursor.isNull(_cursorIndexOfStreamId)
            && _cursor.isNull(_cursorIndexOfStreamIcon)
            && _cursor.isNull(_cursorIndexOfEpgChannelId)
            && _cursor.isNull(_cursorIndexOfUserAgent)
            && _cursor.isNull(_cursorIndexOfAdded)
            && _cursor.isNull(_cursorIndexOfCustomSid)
            && _cursor.isNull(_cursorIndexOfTvArchive)
            && _cursor.isNull(_cursorIndexOfDirectSource)
            && _cursor.isNull(_cursorIndexOfTvArchiveDuration)
            && _cursor.isNull(_cursorIndexOfParentalControl)
            && _cursor.isNull(_cursorIndexOfFavourite)
            && _cursor.isNull(_cursorIndexOfChannelCountPerGroup)
            && _cursor.isNull(_cursorIndexOfDefaultCategoryIndex)
            && _cursor.isNull(_cursorIndexOfSetAsDefault)
            && _cursor.isNull(_cursorIndexOfArchive)
            && _cursor.isNull(_cursorIndexOfChannelarchive)) {
          _tmpObject = null;
        } else {
          _tmpObject = new LiveChannelModel();
          _tmpObject.setUid(_cursor.getLong(_cursorIndexOfUid));
          _tmpObject.setConnection_id(_cursor.getLong(_cursorIndexOfConnectionId));
          _tmpObject.setCategory_id(_cursor.getString(_cursorIndexOfCategoryId));
          _tmpObject.setCategory_name(_cursor.getString(_cursorIndexOfCategoryName));
          _tmpObject.setNum(_cursor.getLong(_cursorIndexOfNum));
          _tmpObject.setName(_cursor.getString(_cursorIndexOfName));
          _tmpObject.setStream_type(_cursor.getString(_cursorIndexOfStreamType));
          _tmpObject.setStream_id(_cursor.getString(_cursorIndexOfStreamId));
          _tmpObject.setStream_icon(_cursor.getString(_cursorIndexOfStreamIcon));
          _tmpObject.setEpg_channel_id(_cursor.getString(_cursorIndexOfEpgChannelId));
          _tmpObject.setUser_agent(_cursor.getString(_cursorIndexOfUserAgent));
          _tmpObject.setAdded(_cursor.getString(_cursorIndexOfAdded));
          _tmpObject.setCustom_sid(_cursor.getString(_cursorIndexOfCustomSid));
          _tmpObject.setTv_archive(_cursor.getString(_cursorIndexOfTvArchive));
          _tmpObject.setDirect_source(_cursor.getString(_cursorIndexOfDirectSource));
          _tmpObject.setTv_archive_duration(_cursor.getString(_cursorIndexOfTvArchiveDuration));
          final boolean _tmpParental_control;
          _tmpParental_control = _cursor.getInt(_cursorIndexOfParentalControl) != 0;
          _tmpObject.setParental_control(_tmpParental_control);
          final boolean _tmpFavourite;
          _tmpFavourite = _cursor.getInt(_cursorIndexOfFavourite) != 0;
          _tmpObject.setFavourite(_tmpFavourite);
          _tmpObject.setChannel_count_per_group(_cursor.getInt(_cursorIndexOfChannelCountPerGroup));
          _tmpObject.setDefault_category_index(_cursor.getInt(_cursorIndexOfDefaultCategoryIndex));
          final boolean _tmpSet_as_default;
          _tmpSet_as_default = _cursor.getInt(_cursorIndexOfSetAsDefault) != 0;
          _tmpObject.setSet_as_default(_tmpSet_as_default);
          final boolean _tmpArchive;
          _tmpArchive = _cursor.getInt(_cursorIndexOfArchive) != 0;
          _tmpObject.setArchive(_tmpArchive);
          final boolean _tmpChannelarchive;
          _tmpChannelarchive = _cursor.getInt(_cursorIndexOfChannelarchive) != 0;
          _tmpObject.setChannelarchive(_tmpChannelarchive);
        }
        final LiveChannelWithEpgModel _item;
        _item = new LiveChannelWithEpgModel();;
        if (!_cursor.isNull(_cursorIndexOfEpgChannelId)) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_cursorIndexOfEpgChannelId);
          ArrayList<EPGModel> _tmpEpg_listCollection = _collectionEpg_list.get(_tmpKey);
          if (_tmpEpg_listCollection == null) {
            _tmpEpg_listCollection = new ArrayList<EPGModel>();
            _collectionEpg_list.put(_tmpKey, _tmpEpg_listCollection);
          }
          _item.epg_list = _tmpEpg_listCollection;
        }
        _item.liveTVModel =_tmpObject;
        _result.add(_item);
      }
      fillEpgByChannelId(_collectionEpg_list);
      return _result;
    } finally {
      _cursor.close();
      _statement .release();
    }
  }

  @Override
  public List<LiveChannelWithEpgModel> getArchivedFavouriteChannels(long connId) {
    final String _sql = "SELECT * FROM LiveChannelModel WHERE connection_id =? AND tv_archive = '1' AND favourite='1'";
    final RoomSQLiteQuery _statement  = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connId);
    final Cursor _cursor = database.query(_statement );
    try {
      // EPG lists keyed by epg_channel_id, filled once all rows are read
      final ArrayMap<String, ArrayList<EPGModel>> _collectionEpg_list = new ArrayMap<String, ArrayList<EPGModel>>();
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
        final LiveChannelModel _tmpObject;
        if (_cursor.isNull(_cursorIndexOfUid)
            && _cursor.isNull(_cursorIndexOfConnectionId)
            && _cursor.isNull(_cursorIndexOfCategoryId)
            && _cursor.isNull(_cursorIndexOfCategoryName)
            && _cursor.isNull(_cursorIndexOfNum)
            && _cursor.isNull(_cursorIndexOfName)
            && _cursor.isNull(_cursorIndexOfStreamType)
            && _cursor.isNull(_cursorIndexOfStreamId)
            && _cursor.isNull(_cursorIndexOfStreamIcon)
            && _cursor.isNull(_cursorIndexOfEpgChannelId)
            && _cursor.isNull(_cursorIndexOfUserAgent)
            && _cursor.isNull(_cursorIndexOfAdded)
            && _cursor.isNull(_cursorIndexOfCustomSid)
            && _cursor.isNull(_cursorIndexOfTvArchive)
            && _cursor.isNull(_cursorIndexOfDirectSource)
            && _cursor.isNull(_cursorIndexOfTvArchiveDuration)
            && _cursor.isNull(_cursorIndexOfParentalControl)
            && _cursor.isNull(_cursorIndexOfFavourite)
            && _cursor.isNull(_cursorIndexOfChannelCountPerGroup)
            && _cursor.isNull(_cursorIndexOfDefaultCategoryIndex)
            && _cursor.isNull(_cursorIndexOfSetAsDefault)
            && _cursor.isNull(_cursorIndexOfArchive)
            && _cursor.isNull(_cursorIndexOfChannelarchive)) {
          _tmpObject = null;
        } else {
          _tmpObject = new LiveChannelModel();
          _tmpObject.setUid(_cursor.getLong(_cursorIndexOfUid));
          _tmpObject.setConnection_id(_cursor.getLong(_cursorIndexOfConnectionId));
          _tmpObject.setCategory_id(_cursor.getString(_cursorIndexOfCategoryId));
          _tmpObject.setCategory_name(_cursor.getString(_cursorIndexOfCategoryName));
          _tmpObject.setNum(_cursor.getLong(_cursorIndexOfNum));
          _tmpObject.setName(_cursor.getString(_cursorIndexOfName));
          _tmpObject.setStream_type(_cursor.getString(_cursorIndexOfStreamType));
          _tmpObject.setStream_id(_cursor.getString(_cursorIndexOfStreamId));
          _tmpObject.setStream_icon(_cursor.getString(_cursorIndexOfStreamIcon));
          _tmpObject.setEpg_channel_id(_cursor.getString(_cursorIndexOfEpgChannelId));
          _tmpObject.setUser_agent(_cursor.getString(_cursorIndexOfUserAgent));
          _tmpObject.setAdded(_cursor.getString(_cursorIndexOfAdded));
          _tmpObject.setCustom_sid(_cursor.getString(_cursorIndexOfCustomSid));
          _tmpObject.setTv_archive(_cursor.getString(_cursorIndexOfTvArchive));
          _tmpObject.setDirect_source(_cursor.getString(_cursorIndexOfDirectSource));
          _tmpObject.setTv_archive_duration(_cursor.getString(_cursorIndexOfTvArchiveDuration));
          final boolean _tmpParental_control;
          _tmpParental_control = _cursor.getInt(_cursorIndexOfParentalControl) != 0;
          _tmpObject.setParental_control(_tmpParental_control);
          final boolean _tmpFavourite;
          _tmpFavourite = _cursor.getInt(_cursorIndexOfFavourite) != 0;
          _tmpObject.setFavourite(_tmpFavourite);
          _tmpObject.setChannel_count_per_group(_cursor.getInt(_cursorIndexOfChannelCountPerGroup));
          _tmpObject.setDefault_category_index(_cursor.getInt(_cursorIndexOfDefaultCategoryIndex));
          final boolean _tmpSet_as_default;
          _tmpSet_as_default = _cursor.getInt(_cursorIndexOfSetAsDefault) != 0;
          _tmpObject.setSet_as_default(_tmpSet_as_default);
          final boolean _tmpArchive;
          _tmpArchive = _cursor.getInt(_cursorIndexOfArchive) != 0;
          _tmpObject.setArchive(_tmpArchive);
          final boolean _tmpChannelarchive;
          _tmpChannelarchive = _cursor.getInt(_cursorIndexOfChannelarchive) != 0;
          _tmpObject.setChannelarchive(_tmpChannelarchive);
        }
        final LiveChannelWithEpgModel _item;
        _item = new LiveChannelWithEpgModel();;
        if (!_cursor.isNull(_cursorIndexOfEpgChannelId)) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_cursorIndexOfEpgChannelId);
          ArrayList<EPGModel> _tmpEpg_listCollection = _collectionEpg_list.get(_tmpKey);
          if (_tmpEpg_listCollection == null) {
            _tmpEpg_listCollection = new ArrayList<EPGModel>();
            _collectionEpg_list.put(_tmpKey, _tmpEpg_listCollection);
          }
          _item.epg_list = _tmpEpg_listCollection;
        }
        _item.liveTVModel =_tmpObject;
        _result.add(_item);
      }
      fillEpgByChannelId(_collectionEpg_list);
      return _result;
    } finally {
      _cursor.close();
      _statement .release();
    }
  }

  @Override
  public List<LiveChannelWithEpgModel> getFavouriteChannelsWithEpg(long connId) {
    final String _sql = "SELECT * FROM LiveChannelModel WHERE connection_id =? AND epg_channel_id != 'null' AND epg_channel_id != '' AND favourite = '1'";
    final RoomSQLiteQuery _statement  = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connId);
    final Cursor _cursor = database.query(_statement );
    try {
      // EPG lists keyed by epg_channel_id, filled once all rows are read
      final ArrayMap<String, ArrayList<EPGModel>> _collectionEpg_list = new ArrayMap<String, ArrayList<EPGModel>>();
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
        final LiveChannelModel _tmpObject;
        if (_cursor.isNull(_cursorIndexOfUid)
            && _cursor.isNull(_cursorIndexOfConnectionId)
            && _cursor.isNull(_cursorIndexOfCategoryId)
            && _cursor.isNull(_cursorIndexOfCategoryName)
            && _cursor.isNull(_cursorIndexOfNum)
            && _cursor.isNull(_cursorIndexOfName)
            && _cursor.isNull(_cursorIndexOfStreamType)
            && _cursor.isNull(_cursorIndexOfStreamId)
            && _cursor.isNull(_cursorIndexOfStreamIcon)
            && _cursor.isNull(_cursorIndexOfEpgChannelId)
            && _cursor.isNull(_cursorIndexOfUserAgent)
            && _cursor.isNull(_cursorIndexOfAdded)
            && _cursor.isNull(_cursorIndexOfCustomSid)
            && _cursor.isNull(_cursorIndexOfTvArchive)
            && _cursor.isNull(_cursorIndexOfDirectSource)
            && _cursor.isNull(_cursorIndexOfTvArchiveDuration)
            && _cursor.isNull(_cursorIndexOfParentalControl)
            && _cursor.isNull(_cursorIndexOfFavourite)
            && _cursor.isNull(_cursorIndexOfChannelCountPerGroup)
            && _cursor.isNull(_cursorIndexOfDefaultCategoryIndex)
            && _cursor.isNull(_cursorIndexOfSetAsDefault)
            && _cursor.isNull(_cursorIndexOfArchive)
            && _cursor.isNull(_cursorIndexOfChannelarchive)) {
          _tmpObject = null;
        } else {
          _tmpObject = new LiveChannelModel();
          _tmpObject.setUid(_cursor.getLong(_cursorIndexOfUid));
          _tmpObject.setConnection_id(_cursor.getLong(_cursorIndexOfConnectionId));
          _tmpObject.setCategory_id(_cursor.getString(_cursorIndexOfCategoryId));
          _tmpObject.setCategory_name(_cursor.getString(_cursorIndexOfCategoryName));
          _tmpObject.setNum(_cursor.getLong(_cursorIndexOfNum));
          _tmpObject.setName(_cursor.getString(_cursorIndexOfName));
          _tmpObject.setStream_type(_cursor.getString(_cursorIndexOfStreamType));
          _tmpObject.setStream_id(_cursor.getString(_cursorIndexOfStreamId));
          _tmpObject.setStream_icon(_cursor.getString(_cursorIndexOfStreamIcon));
          _tmpObject.setEpg_channel_id(_cursor.getString(_cursorIndexOfEpgChannelId));
          _tmpObject.setUser_agent(_cursor.getString(_cursorIndexOfUserAgent));
          _tmpObject.setAdded(_cursor.getString(_cursorIndexOfAdded));
          _tmpObject.setCustom_sid(_cursor.getString(_cursorIndexOfCustomSid));
          _tmpObject.setTv_archive(_cursor.getString(_cursorIndexOfTvArchive));
          _tmpObject.setDirect_source(_cursor.getString(_cursorIndexOfDirectSource));
          _tmpObject.setTv_archive_duration(_cursor.getString(_cursorIndexOfTvArchiveDuration));
          final boolean _tmpParental_control;
          _tmpParental_control = _cursor.getInt(_cursorIndexOfParentalControl) != 0;
          _tmpObject.setParental_control(_tmpParental_control);
          final boolean _tmpFavourite;
          _tmpFavourite = _cursor.getInt(_cursorIndexOfFavourite) != 0;
          _tmpObject.setFavourite(_tmpFavourite);
          _tmpObject.setChannel_count_per_group(_cursor.getInt(_cursorIndexOfChannelCountPerGroup));
          _tmpObject.setDefault_category_index(_cursor.getInt(_cursorIndexOfDefaultCategoryIndex));
          final boolean _tmpSet_as_default;
          _tmpSet_as_default = _cursor.getInt(_cursorIndexOfSetAsDefault) != 0;
          _tmpObject.setSet_as_default(_tmpSet_as_default);
          final boolean _tmpArchive;
          _tmpArchive = _cursor.getInt(_cursorIndexOfArchive) != 0;
          _tmpObject.setArchive(_tmpArchive);
          final boolean _tmpChannelarchive;
          _tmpChannelarchive = _cursor.getInt(_cursorIndexOfChannelarchive) != 0;
          _tmpObject.setChannelarchive(_tmpChannelarchive);
        }
        final LiveChannelWithEpgModel _item;
        _item = new LiveChannelWithEpgModel();;
        if (!_cursor.isNull(_cursorIndexOfEpgChannelId)) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_cursorIndexOfEpgChannelId);
          ArrayList<EPGModel> _tmpEpg_listCollection = _collectionEpg_list.get(_tmpKey);
          if (_tmpEpg_listCollection == null) {
            _tmpEpg_listCollection = new ArrayList<EPGModel>();
            _collectionEpg_list.put(_tmpKey, _tmpEpg_listCollection);
          }
          _item.epg_list = _tmpEpg_listCollection;
        }
        _item.liveTVModel =_tmpObject;
        _result.add(_item);
      }
      fillEpgByChannelId(_collectionEpg_list);
      return _result;
    } finally {
      _cursor.close();
      _statement .release();
    }
  }

  @Override
  public List<LiveChannelWithEpgModel> getFavouriteChannelsWithEpgByArchive(long connectionId,
      boolean channelarchive) {
    RoomSQLiteQuery _statement =RoomSQLiteQuery.acquire("SELECT * FROM LiveChannelModel WHERE connection_id =? AND epg_channel_id != 'null' AND epg_channel_id != '' AND favourite = '1' AND channelarchive=?", 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connectionId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, channelarchive ? 1L : 0L);
    final Cursor _cursor = database.query(_statement);
    try {
      final ArrayMap<String, ArrayList<EPGModel>> _collectionEpg = new ArrayMap<String, ArrayList<EPGModel>>();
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
      while(_cursor.moveToNext()) {
        final LiveChannelWithEpgModel _item;
        final LiveChannelModel _tmpFavouriteModel;
        final boolean _tmpIsNull = _cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfConnectionId) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfCategoryName) && _cursor.isNull(_cursorIndexOfNum) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfStreamType) && _cursor.isNull(_cursorIndexOfStreamId) && _cursor.isNull(_cursorIndexOfStreamIcon) && _cursor.isNull(_cursorIndexOfEpgChannelId) && _cursor.isNull(_cursorIndexOfUserAgent) && _cursor.isNull(_cursorIndexOfAdded) && _cursor.isNull(_cursorIndexOfCustomSid) && _cursor.isNull(_cursorIndexOfTvArchive) && _cursor.isNull(_cursorIndexOfDirectSource) && _cursor.isNull(_cursorIndexOfTvArchiveDuration) && _cursor.isNull(_cursorIndexOfParentalControl) && _cursor.isNull(_cursorIndexOfFavourite) && _cursor.isNull(_cursorIndexOfChannelCountPerGroup) && _cursor.isNull(_cursorIndexOfDefaultCategoryIndex) && _cursor.isNull(_cursorIndexOfSetAsDefault) && _cursor.isNull(_cursorIndexOfArchive) && _cursor.isNull(_cursorIndexOfChannelarchive);
        if (_tmpIsNull) {
          _tmpFavouriteModel = null;
        } else {
          _tmpFavouriteModel = new LiveChannelModel();
          final long _tmpUid;
          _tmpUid = _cursor.getLong(_cursorIndexOfUid);
          _tmpFavouriteModel.setUid(_tmpUid);
          final long _tmpConnection_id;
          _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
          _tmpFavouriteModel.setConnection_id(_tmpConnection_id);
          final String _tmpCategory_id;
          _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
          _tmpFavouriteModel.setCategory_id(_tmpCategory_id);
          final String _tmpCategory_name;
          _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
          _tmpFavouriteModel.setCategory_name(_tmpCategory_name);
          final long _tmpNum;
          _tmpNum = _cursor.getLong(_cursorIndexOfNum);
          _tmpFavouriteModel.setNum(_tmpNum);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          _tmpFavouriteModel.setName(_tmpName);
          final String _tmpStream_type;
          _tmpStream_type = _cursor.getString(_cursorIndexOfStreamType);
          _tmpFavouriteModel.setStream_type(_tmpStream_type);
          final String _tmpStream_id;
          _tmpStream_id = _cursor.getString(_cursorIndexOfStreamId);
          _tmpFavouriteModel.setStream_id(_tmpStream_id);
          final String _tmpStream_icon;
          _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
          _tmpFavouriteModel.setStream_icon(_tmpStream_icon);
          final String _tmpEpg_channel_id;
          _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
          _tmpFavouriteModel.setEpg_channel_id(_tmpEpg_channel_id);
          final String _tmpUser_agent;
          _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
          _tmpFavouriteModel.setUser_agent(_tmpUser_agent);
          final String _tmpAdded;
          _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
          _tmpFavouriteModel.setAdded(_tmpAdded);
          final String _tmpCustom_sid;
          _tmpCustom_sid = _cursor.getString(_cursorIndexOfCustomSid);
          _tmpFavouriteModel.setCustom_sid(_tmpCustom_sid);
          final String _tmpTv_archive;
          _tmpTv_archive = _cursor.getString(_cursorIndexOfTvArchive);
          _tmpFavouriteModel.setTv_archive(_tmpTv_archive);
          final String _tmpDirect_source;
          _tmpDirect_source = _cursor.getString(_cursorIndexOfDirectSource);
          _tmpFavouriteModel.setDirect_source(_tmpDirect_source);
          final String _tmpTv_archive_duration;
          _tmpTv_archive_duration = _cursor.getString(_cursorIndexOfTvArchiveDuration);
          _tmpFavouriteModel.setTv_archive_duration(_tmpTv_archive_duration);
          final boolean _tmpParental_control;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfParentalControl);
          _tmpParental_control = _tmp != 0;
          _tmpFavouriteModel.setParental_control(_tmpParental_control);
          final boolean _tmpFavourite;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
          _tmpFavourite = _tmp_1 != 0;
          _tmpFavouriteModel.setFavourite(_tmpFavourite);
          final int _tmpChannel_count_per_group;
          _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
          _tmpFavouriteModel.setChannel_count_per_group(_tmpChannel_count_per_group);
          final int _tmpDefault_category_index;
          _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
          _tmpFavouriteModel.setDefault_category_index(_tmpDefault_category_index);
          final boolean _tmpSet_as_default;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfSetAsDefault);
          _tmpSet_as_default = _tmp_2 != 0;
          _tmpFavouriteModel.setSet_as_default(_tmpSet_as_default);
          final boolean _tmpArchive;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfArchive);
          _tmpArchive = _tmp_3 != 0;
          _tmpFavouriteModel.setArchive(_tmpArchive);
          final boolean _tmpChannelarchive;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfChannelarchive);
          _tmpChannelarchive = _tmp_4 != 0;
          _tmpFavouriteModel.setChannelarchive(_tmpChannelarchive);
        }
        _item = new LiveChannelWithEpgModel();
        if (!_cursor.isNull(_cursorIndexOfEpgChannelId)) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfEpgChannelId);
          ArrayList<EPGModel> _tmpEpgTmpCollection = _collectionEpg.get(_tmpKey);
          if(_tmpEpgTmpCollection == null) {
            _tmpEpgTmpCollection = new ArrayList<EPGModel>();
            _collectionEpg.put(_tmpKey, _tmpEpgTmpCollection);
          }
          _item.epg_list = _tmpEpgTmpCollection;
        }
        _item.liveTVModel = _tmpFavouriteModel;
        _result.add(_item);
      }
      fillEpgByChannelId(_collectionEpg);
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LiveChannelWithEpgModel> getFavouriteChannels(long connectionId) {
    RoomSQLiteQuery _statement =RoomSQLiteQuery.acquire("SELECT * FROM LiveChannelModel WHERE connection_id =? AND favourite = '1'", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connectionId);
    final Cursor _cursor = database.query(_statement);
    try {
      final ArrayMap<String, ArrayList<EPGModel>> _collectionEpg = new ArrayMap<String, ArrayList<EPGModel>>();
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
      while(_cursor.moveToNext()) {
        final LiveChannelWithEpgModel _item;
        final LiveChannelModel _tmpFavouriteModel;
        final boolean _tmpIsNull = _cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfConnectionId) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfCategoryName) && _cursor.isNull(_cursorIndexOfNum) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfStreamType) && _cursor.isNull(_cursorIndexOfStreamId) && _cursor.isNull(_cursorIndexOfStreamIcon) && _cursor.isNull(_cursorIndexOfEpgChannelId) && _cursor.isNull(_cursorIndexOfUserAgent) && _cursor.isNull(_cursorIndexOfAdded) && _cursor.isNull(_cursorIndexOfCustomSid) && _cursor.isNull(_cursorIndexOfTvArchive) && _cursor.isNull(_cursorIndexOfDirectSource) && _cursor.isNull(_cursorIndexOfTvArchiveDuration) && _cursor.isNull(_cursorIndexOfParentalControl) && _cursor.isNull(_cursorIndexOfFavourite) && _cursor.isNull(_cursorIndexOfChannelCountPerGroup) && _cursor.isNull(_cursorIndexOfDefaultCategoryIndex) && _cursor.isNull(_cursorIndexOfSetAsDefault) && _cursor.isNull(_cursorIndexOfArchive) && _cursor.isNull(_cursorIndexOfChannelarchive);
        if (_tmpIsNull) {
          _tmpFavouriteModel = null;
        } else {
          _tmpFavouriteModel = new LiveChannelModel();
          final long _tmpUid;
          _tmpUid = _cursor.getLong(_cursorIndexOfUid);
          _tmpFavouriteModel.setUid(_tmpUid);
          final long _tmpConnection_id;
          _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
          _tmpFavouriteModel.setConnection_id(_tmpConnection_id);
          final String _tmpCategory_id;
          _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
          _tmpFavouriteModel.setCategory_id(_tmpCategory_id);
          final String _tmpCategory_name;
          _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
          _tmpFavouriteModel.setCategory_name(_tmpCategory_name);
          final long _tmpNum;
          _tmpNum = _cursor.getLong(_cursorIndexOfNum);
          _tmpFavouriteModel.setNum(_tmpNum);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          _tmpFavouriteModel.setName(_tmpName);
          final String _tmpStream_type;
          _tmpStream_type = _cursor.getString(_cursorIndexOfStreamType);
          _tmpFavouriteModel.setStream_type(_tmpStream_type);
          final String _tmpStream_id;
          _tmpStream_id = _cursor.getString(_cursorIndexOfStreamId);
          _tmpFavouriteModel.setStream_id(_tmpStream_id);
          final String _tmpStream_icon;
          _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
          _tmpFavouriteModel.setStream_icon(_tmpStream_icon);
          final String _tmpEpg_channel_id;
          _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
          _tmpFavouriteModel.setEpg_channel_id(_tmpEpg_channel_id);
          final String _tmpUser_agent;
          _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
          _tmpFavouriteModel.setUser_agent(_tmpUser_agent);
          final String _tmpAdded;
          _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
          _tmpFavouriteModel.setAdded(_tmpAdded);
          final String _tmpCustom_sid;
          _tmpCustom_sid = _cursor.getString(_cursorIndexOfCustomSid);
          _tmpFavouriteModel.setCustom_sid(_tmpCustom_sid);
          final String _tmpTv_archive;
          _tmpTv_archive = _cursor.getString(_cursorIndexOfTvArchive);
          _tmpFavouriteModel.setTv_archive(_tmpTv_archive);
          final String _tmpDirect_source;
          _tmpDirect_source = _cursor.getString(_cursorIndexOfDirectSource);
          _tmpFavouriteModel.setDirect_source(_tmpDirect_source);
          final String _tmpTv_archive_duration;
          _tmpTv_archive_duration = _cursor.getString(_cursorIndexOfTvArchiveDuration);
          _tmpFavouriteModel.setTv_archive_duration(_tmpTv_archive_duration);
          final boolean _tmpParental_control;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfParentalControl);
          _tmpParental_control = _tmp != 0;
          _tmpFavouriteModel.setParental_control(_tmpParental_control);
          final boolean _tmpFavourite;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
          _tmpFavourite = _tmp_1 != 0;
          _tmpFavouriteModel.setFavourite(_tmpFavourite);
          final int _tmpChannel_count_per_group;
          _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
          _tmpFavouriteModel.setChannel_count_per_group(_tmpChannel_count_per_group);
          final int _tmpDefault_category_index;
          _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
          _tmpFavouriteModel.setDefault_category_index(_tmpDefault_category_index);
          final boolean _tmpSet_as_default;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfSetAsDefault);
          _tmpSet_as_default = _tmp_2 != 0;
          _tmpFavouriteModel.setSet_as_default(_tmpSet_as_default);
          final boolean _tmpArchive;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfArchive);
          _tmpArchive = _tmp_3 != 0;
          _tmpFavouriteModel.setArchive(_tmpArchive);
          final boolean _tmpChannelarchive;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfChannelarchive);
          _tmpChannelarchive = _tmp_4 != 0;
          _tmpFavouriteModel.setChannelarchive(_tmpChannelarchive);
        }
        _item = new LiveChannelWithEpgModel();
        if (!_cursor.isNull(_cursorIndexOfEpgChannelId)) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfEpgChannelId);
          ArrayList<EPGModel> _tmpEpgTmpCollection = _collectionEpg.get(_tmpKey);
          if(_tmpEpgTmpCollection == null) {
            _tmpEpgTmpCollection = new ArrayList<EPGModel>();
            _collectionEpg.put(_tmpKey, _tmpEpgTmpCollection);
          }
          _item.epg_list = _tmpEpgTmpCollection;
        }
        _item.liveTVModel = _tmpFavouriteModel;
        _result.add(_item);
      }
      fillEpgByChannelId(_collectionEpg);
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LiveChannelWithEpgModel> getFavouriteArchiveChannels(long connectionId,
      boolean channelarchive) {
    RoomSQLiteQuery _statement =RoomSQLiteQuery.acquire("SELECT * FROM LiveChannelModel WHERE connection_id =? AND favourite = '1' AND channelarchive=?", 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connectionId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, channelarchive ? 1L : 0L);
    final Cursor _cursor = database.query(_statement);
    try {
      final ArrayMap<String, ArrayList<EPGModel>> _collectionEpg = new ArrayMap<String, ArrayList<EPGModel>>();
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
      while(_cursor.moveToNext()) {
        final LiveChannelWithEpgModel _item;
        final LiveChannelModel _tmpFavouriteModel;
        final boolean _tmpIsNull = _cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfConnectionId) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfCategoryName) && _cursor.isNull(_cursorIndexOfNum) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfStreamType) && _cursor.isNull(_cursorIndexOfStreamId) && _cursor.isNull(_cursorIndexOfStreamIcon) && _cursor.isNull(_cursorIndexOfEpgChannelId) && _cursor.isNull(_cursorIndexOfUserAgent) && _cursor.isNull(_cursorIndexOfAdded) && _cursor.isNull(_cursorIndexOfCustomSid) && _cursor.isNull(_cursorIndexOfTvArchive) && _cursor.isNull(_cursorIndexOfDirectSource) && _cursor.isNull(_cursorIndexOfTvArchiveDuration) && _cursor.isNull(_cursorIndexOfParentalControl) && _cursor.isNull(_cursorIndexOfFavourite) && _cursor.isNull(_cursorIndexOfChannelCountPerGroup) && _cursor.isNull(_cursorIndexOfDefaultCategoryIndex) && _cursor.isNull(_cursorIndexOfSetAsDefault) && _cursor.isNull(_cursorIndexOfArchive) && _cursor.isNull(_cursorIndexOfChannelarchive);
        if (_tmpIsNull) {
          _tmpFavouriteModel = null;
        } else {
          _tmpFavouriteModel = new LiveChannelModel();
          final long _tmpUid;
          _tmpUid = _cursor.getLong(_cursorIndexOfUid);
          _tmpFavouriteModel.setUid(_tmpUid);
          final long _tmpConnection_id;
          _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
          _tmpFavouriteModel.setConnection_id(_tmpConnection_id);
          final String _tmpCategory_id;
          _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
          _tmpFavouriteModel.setCategory_id(_tmpCategory_id);
          final String _tmpCategory_name;
          _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
          _tmpFavouriteModel.setCategory_name(_tmpCategory_name);
          final long _tmpNum;
          _tmpNum = _cursor.getLong(_cursorIndexOfNum);
          _tmpFavouriteModel.setNum(_tmpNum);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          _tmpFavouriteModel.setName(_tmpName);
          final String _tmpStream_type;
          _tmpStream_type = _cursor.getString(_cursorIndexOfStreamType);
          _tmpFavouriteModel.setStream_type(_tmpStream_type);
          final String _tmpStream_id;
          _tmpStream_id = _cursor.getString(_cursorIndexOfStreamId);
          _tmpFavouriteModel.setStream_id(_tmpStream_id);
          final String _tmpStream_icon;
          _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
          _tmpFavouriteModel.setStream_icon(_tmpStream_icon);
          final String _tmpEpg_channel_id;
          _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
          _tmpFavouriteModel.setEpg_channel_id(_tmpEpg_channel_id);
          final String _tmpUser_agent;
          _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
          _tmpFavouriteModel.setUser_agent(_tmpUser_agent);
          final String _tmpAdded;
          _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
          _tmpFavouriteModel.setAdded(_tmpAdded);
          final String _tmpCustom_sid;
          _tmpCustom_sid = _cursor.getString(_cursorIndexOfCustomSid);
          _tmpFavouriteModel.setCustom_sid(_tmpCustom_sid);
          final String _tmpTv_archive;
          _tmpTv_archive = _cursor.getString(_cursorIndexOfTvArchive);
          _tmpFavouriteModel.setTv_archive(_tmpTv_archive);
          final String _tmpDirect_source;
          _tmpDirect_source = _cursor.getString(_cursorIndexOfDirectSource);
          _tmpFavouriteModel.setDirect_source(_tmpDirect_source);
          final String _tmpTv_archive_duration;
          _tmpTv_archive_duration = _cursor.getString(_cursorIndexOfTvArchiveDuration);
          _tmpFavouriteModel.setTv_archive_duration(_tmpTv_archive_duration);
          final boolean _tmpParental_control;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfParentalControl);
          _tmpParental_control = _tmp != 0;
          _tmpFavouriteModel.setParental_control(_tmpParental_control);
          final boolean _tmpFavourite;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
          _tmpFavourite = _tmp_1 != 0;
          _tmpFavouriteModel.setFavourite(_tmpFavourite);
          final int _tmpChannel_count_per_group;
          _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
          _tmpFavouriteModel.setChannel_count_per_group(_tmpChannel_count_per_group);
          final int _tmpDefault_category_index;
          _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
          _tmpFavouriteModel.setDefault_category_index(_tmpDefault_category_index);
          final boolean _tmpSet_as_default;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfSetAsDefault);
          _tmpSet_as_default = _tmp_2 != 0;
          _tmpFavouriteModel.setSet_as_default(_tmpSet_as_default);
          final boolean _tmpArchive;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfArchive);
          _tmpArchive = _tmp_3 != 0;
          _tmpFavouriteModel.setArchive(_tmpArchive);
          final boolean _tmpChannelarchive;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfChannelarchive);
          _tmpChannelarchive = _tmp_4 != 0;
          _tmpFavouriteModel.setChannelarchive(_tmpChannelarchive);
        }
        _item = new LiveChannelWithEpgModel();
        if (!_cursor.isNull(_cursorIndexOfEpgChannelId)) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfEpgChannelId);
          ArrayList<EPGModel> _tmpEpgTmpCollection = _collectionEpg.get(_tmpKey);
          if(_tmpEpgTmpCollection == null) {
            _tmpEpgTmpCollection = new ArrayList<EPGModel>();
            _collectionEpg.put(_tmpKey, _tmpEpgTmpCollection);
          }
          _item.epg_list = _tmpEpgTmpCollection;
        }
        _item.liveTVModel = _tmpFavouriteModel;
        _result.add(_item);
      }
      fillEpgByChannelId(_collectionEpg);
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

    @Override
    public List<LiveChannelWithEpgModel> getFavouriteChannelsWithEpg(final long connectId,
                                                                     final boolean archive) {
        final String _sql = "SELECT * FROM LiveChannelModel WHERE connection_id =? AND favourite = '1' AND archive=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, archive ? 1 : 0);
        final Cursor _cursor = database.query(_statement);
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
                final LiveChannelWithEpgModel _item;
                final LiveChannelModel _tmpLiveTVModel;
                // the embedded channel is null only when every one of its columns is null
                if (!(_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfConnectionId)
                    && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfCategoryName)
                    && _cursor.isNull(_cursorIndexOfNum) && _cursor.isNull(_cursorIndexOfName)
                    && _cursor.isNull(_cursorIndexOfStreamType) && _cursor.isNull(_cursorIndexOfStreamId)
                    && _cursor.isNull(_cursorIndexOfStreamIcon) && _cursor.isNull(_cursorIndexOfEpgChannelId)
                    && _cursor.isNull(_cursorIndexOfUserAgent) && _cursor.isNull(_cursorIndexOfAdded)
                    && _cursor.isNull(_cursorIndexOfCustomSid) && _cursor.isNull(_cursorIndexOfTvArchive)
                    && _cursor.isNull(_cursorIndexOfDirectSource) && _cursor.isNull(_cursorIndexOfTvArchiveDuration)
                    && _cursor.isNull(_cursorIndexOfParentalControl) && _cursor.isNull(_cursorIndexOfFavourite)
                    && _cursor.isNull(_cursorIndexOfChannelCountPerGroup) && _cursor.isNull(_cursorIndexOfDefaultCategoryIndex)
                    && _cursor.isNull(_cursorIndexOfSetAsDefault) && _cursor.isNull(_cursorIndexOfArchive)
                    && _cursor.isNull(_cursorIndexOfChannelarchive))) {
                    _tmpLiveTVModel = new LiveChannelModel();
                    _tmpLiveTVModel.setUid(_cursor.getLong(_cursorIndexOfUid));
                    _tmpLiveTVModel.setConnection_id(_cursor.getLong(_cursorIndexOfConnectionId));
                    _tmpLiveTVModel.setCategory_id(_cursor.getString(_cursorIndexOfCategoryId));
                    _tmpLiveTVModel.setCategory_name(_cursor.getString(_cursorIndexOfCategoryName));
                    _tmpLiveTVModel.setNum(_cursor.getLong(_cursorIndexOfNum));
                    _tmpLiveTVModel.setName(_cursor.getString(_cursorIndexOfName));
                    _tmpLiveTVModel.setStream_type(_cursor.getString(_cursorIndexOfStreamType));
                    _tmpLiveTVModel.setStream_id(_cursor.getString(_cursorIndexOfStreamId));
                    _tmpLiveTVModel.setStream_icon(_cursor.getString(_cursorIndexOfStreamIcon));
                    _tmpLiveTVModel.setEpg_channel_id(_cursor.getString(_cursorIndexOfEpgChannelId));
                    _tmpLiveTVModel.setUser_agent(_cursor.getString(_cursorIndexOfUserAgent));
                    _tmpLiveTVModel.setAdded(_cursor.getString(_cursorIndexOfAdded));
                    _tmpLiveTVModel.setCustom_sid(_cursor.getString(_cursorIndexOfCustomSid));
                    _tmpLiveTVModel.setTv_archive(_cursor.getString(_cursorIndexOfTvArchive));
                    _tmpLiveTVModel.setDirect_source(_cursor.getString(_cursorIndexOfDirectSource));
                    _tmpLiveTVModel.setTv_archive_duration(_cursor.getString(_cursorIndexOfTvArchiveDuration));
                    final boolean _tmpParental_control;
                    _tmpParental_control = _cursor.getInt(_cursorIndexOfParentalControl) != 0;
                    _tmpLiveTVModel.setParental_control(_tmpParental_control);
                    final boolean _tmpFavourite;
                    _tmpFavourite = _cursor.getInt(_cursorIndexOfFavourite) != 0;
                    _tmpLiveTVModel.setFavourite(_tmpFavourite);
                    _tmpLiveTVModel.setChannel_count_per_group(_cursor.getInt(_cursorIndexOfChannelCountPerGroup));
                    _tmpLiveTVModel.setDefault_category_index(_cursor.getInt(_cursorIndexOfDefaultCategoryIndex));
                    _tmpLiveTVModel.setSet_as_default(_cursor.getInt(_cursorIndexOfSetAsDefault) != 0);
                    _tmpLiveTVModel.setArchive(_cursor.getInt(_cursorIndexOfArchive) != 0);
                    _tmpLiveTVModel.setChannelarchive(_cursor.getInt(_cursorIndexOfChannelarchive) != 0);
                } else {
                    _tmpLiveTVModel = null;
                }
                _item = new LiveChannelWithEpgModel();
                if (!_cursor.isNull(_cursorIndexOfEpgChannelId)) {
                    final String _tmpKey;
                    _tmpKey = _cursor.getString(_cursorIndexOfEpgChannelId);
                    ArrayList<EPGModel> _tmpEpg_listCollection = _collectionEpgList.get(_tmpKey);
                    if (_tmpEpg_listCollection == null) {
                        _tmpEpg_listCollection = new ArrayList<EPGModel>();
                        _collectionEpgList.put(_tmpKey, _tmpEpg_listCollection);
                    }
                    _item.epg_list = _tmpEpg_listCollection;
                }
                _item.liveTVModel = _tmpLiveTVModel;
                _result.add(_item);
            }
            fillEpgByChannelId(_collectionEpgList);
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<LiveChannelModel> getChannelsByCategory(final long connectId,
                                                        final String categoryId) {
        final String _sql = "SELECT * FROM LiveChannelModel WHERE connection_id = ? AND category_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectId);
        _argIndex = 2;
        if (categoryId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, categoryId);
        }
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
                _item.setSet_as_default(_cursor.getInt(_cursorIndexOfSetAsDefault) != 0);
                _item.setArchive(_cursor.getInt(_cursorIndexOfArchive) != 0);
                _item.setChannelarchive(_cursor.getInt(_cursorIndexOfChannelarchive) != 0);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public LiveChannelWithEpgModel getChannelByNumber(final long connectId, final long chNum) {
        final String _sql = "SELECT * FROM LiveChannelModel WHERE connection_id =? AND num = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, chNum);
        final Cursor _cursor = database.query(_statement);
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
            final LiveChannelWithEpgModel _result;
            if (_cursor.moveToFirst()) {
                final LiveChannelModel _tmpLiveTVModel;
                // the embedded channel is null only when every one of its columns is null
                if (!(_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfConnectionId)
                    && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfCategoryName)
                    && _cursor.isNull(_cursorIndexOfNum) && _cursor.isNull(_cursorIndexOfName)
                    && _cursor.isNull(_cursorIndexOfStreamType) && _cursor.isNull(_cursorIndexOfStreamId)
                    && _cursor.isNull(_cursorIndexOfStreamIcon) && _cursor.isNull(_cursorIndexOfEpgChannelId)
                    && _cursor.isNull(_cursorIndexOfUserAgent) && _cursor.isNull(_cursorIndexOfAdded)
                    && _cursor.isNull(_cursorIndexOfCustomSid) && _cursor.isNull(_cursorIndexOfTvArchive)
                    && _cursor.isNull(_cursorIndexOfDirectSource) && _cursor.isNull(_cursorIndexOfTvArchiveDuration)
                    && _cursor.isNull(_cursorIndexOfParentalControl) && _cursor.isNull(_cursorIndexOfFavourite)
                    && _cursor.isNull(_cursorIndexOfChannelCountPerGroup) && _cursor.isNull(_cursorIndexOfDefaultCategoryIndex)
                    && _cursor.isNull(_cursorIndexOfSetAsDefault) && _cursor.isNull(_cursorIndexOfArchive)
                    && _cursor.isNull(_cursorIndexOfChannelarchive))) {
                    _tmpLiveTVModel = new LiveChannelModel();
                    _tmpLiveTVModel.setUid(_cursor.getLong(_cursorIndexOfUid));
                    _tmpLiveTVModel.setConnection_id(_cursor.getLong(_cursorIndexOfConnectionId));
                    _tmpLiveTVModel.setCategory_id(_cursor.getString(_cursorIndexOfCategoryId));
                    _tmpLiveTVModel.setCategory_name(_cursor.getString(_cursorIndexOfCategoryName));
                    _tmpLiveTVModel.setNum(_cursor.getLong(_cursorIndexOfNum));
                    _tmpLiveTVModel.setName(_cursor.getString(_cursorIndexOfName));
                    _tmpLiveTVModel.setStream_type(_cursor.getString(_cursorIndexOfStreamType));
                    _tmpLiveTVModel.setStream_id(_cursor.getString(_cursorIndexOfStreamId));
                    _tmpLiveTVModel.setStream_icon(_cursor.getString(_cursorIndexOfStreamIcon));
                    _tmpLiveTVModel.setEpg_channel_id(_cursor.getString(_cursorIndexOfEpgChannelId));
                    _tmpLiveTVModel.setUser_agent(_cursor.getString(_cursorIndexOfUserAgent));
                    _tmpLiveTVModel.setAdded(_cursor.getString(_cursorIndexOfAdded));
                    _tmpLiveTVModel.setCustom_sid(_cursor.getString(_cursorIndexOfCustomSid));
                    _tmpLiveTVModel.setTv_archive(_cursor.getString(_cursorIndexOfTvArchive));
                    _tmpLiveTVModel.setDirect_source(_cursor.getString(_cursorIndexOfDirectSource));
                    _tmpLiveTVModel.setTv_archive_duration(_cursor.getString(_cursorIndexOfTvArchiveDuration));
                    final boolean _tmpParental_control;
                    _tmpParental_control = _cursor.getInt(_cursorIndexOfParentalControl) != 0;
                    _tmpLiveTVModel.setParental_control(_tmpParental_control);
                    final boolean _tmpFavourite;
                    _tmpFavourite = _cursor.getInt(_cursorIndexOfFavourite) != 0;
                    _tmpLiveTVModel.setFavourite(_tmpFavourite);
                    _tmpLiveTVModel.setChannel_count_per_group(_cursor.getInt(_cursorIndexOfChannelCountPerGroup));
                    _tmpLiveTVModel.setDefault_category_index(_cursor.getInt(_cursorIndexOfDefaultCategoryIndex));
                    _tmpLiveTVModel.setSet_as_default(_cursor.getInt(_cursorIndexOfSetAsDefault) != 0);
                    _tmpLiveTVModel.setArchive(_cursor.getInt(_cursorIndexOfArchive) != 0);
                    _tmpLiveTVModel.setChannelarchive(_cursor.getInt(_cursorIndexOfChannelarchive) != 0);
                } else {
                    _tmpLiveTVModel = null;
                }
                _result = new LiveChannelWithEpgModel();
                if (!_cursor.isNull(_cursorIndexOfEpgChannelId)) {
                    final String _tmpKey;
                    _tmpKey = _cursor.getString(_cursorIndexOfEpgChannelId);
                    ArrayList<EPGModel> _tmpEpg_listCollection = _collectionEpgList.get(_tmpKey);
                    if (_tmpEpg_listCollection == null) {
                        _tmpEpg_listCollection = new ArrayList<EPGModel>();
                        _collectionEpgList.put(_tmpKey, _tmpEpg_listCollection);
                    }
                    _result.epg_list = _tmpEpg_listCollection;
                }
                _result.liveTVModel = _tmpLiveTVModel;
            } else {
                _result = null;
            }
            fillEpgByChannelId(_collectionEpgList);
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public LiveChannelWithEpgModel findByStreamId(final long connId, final String streamId) {
        final String _sql = "SELECT * FROM LiveChannelModel WHERE connection_id =? AND stream_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connId);
        _argIndex = 2;
        if (streamId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, streamId);
        }
        final Cursor _cursor = database.query(_statement);
        try {
            final ArrayMap<String, ArrayList<EPGModel>> _collectionEpg_list = new ArrayMap<String, ArrayList<EPGModel>>();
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
            final LiveChannelWithEpgModel _result;
            if (_cursor.moveToFirst()) {
                final LiveChannelModel _tmpLiveTVModel;
                if (!(_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfConnectionId) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfCategoryName) && _cursor.isNull(_cursorIndexOfNum) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfStreamType) && _cursor.isNull(_cursorIndexOfStreamId) && _cursor.isNull(_cursorIndexOfStreamIcon) && _cursor.isNull(_cursorIndexOfEpgChannelId) && _cursor.isNull(_cursorIndexOfUserAgent) && _cursor.isNull(_cursorIndexOfAdded) && _cursor.isNull(_cursorIndexOfCustomSid) && _cursor.isNull(_cursorIndexOfTvArchive) && _cursor.isNull(_cursorIndexOfDirectSource) && _cursor.isNull(_cursorIndexOfTvArchiveDuration) && _cursor.isNull(_cursorIndexOfParentalControl) && _cursor.isNull(_cursorIndexOfFavourite) && _cursor.isNull(_cursorIndexOfChannelCountPerGroup) && _cursor.isNull(_cursorIndexOfDefaultCategoryIndex) && _cursor.isNull(_cursorIndexOfSetAsDefault) && _cursor.isNull(_cursorIndexOfArchive) && _cursor.isNull(_cursorIndexOfChannelarchive))) {
                    _tmpLiveTVModel = new LiveChannelModel();
                    _tmpLiveTVModel.setUid(_cursor.getLong(_cursorIndexOfUid));
                    _tmpLiveTVModel.setConnection_id(_cursor.getLong(_cursorIndexOfConnectionId));
                    _tmpLiveTVModel.setCategory_id(_cursor.getString(_cursorIndexOfCategoryId));
                    _tmpLiveTVModel.setCategory_name(_cursor.getString(_cursorIndexOfCategoryName));
                    _tmpLiveTVModel.setNum(_cursor.getLong(_cursorIndexOfNum));
                    _tmpLiveTVModel.setName(_cursor.getString(_cursorIndexOfName));
                    _tmpLiveTVModel.setStream_type(_cursor.getString(_cursorIndexOfStreamType));
                    _tmpLiveTVModel.setStream_id(_cursor.getString(_cursorIndexOfStreamId));
                    _tmpLiveTVModel.setStream_icon(_cursor.getString(_cursorIndexOfStreamIcon));
                    _tmpLiveTVModel.setEpg_channel_id(_cursor.getString(_cursorIndexOfEpgChannelId));
                    _tmpLiveTVModel.setUser_agent(_cursor.getString(_cursorIndexOfUserAgent));
                    _tmpLiveTVModel.setAdded(_cursor.getString(_cursorIndexOfAdded));
                    _tmpLiveTVModel.setCustom_sid(_cursor.getString(_cursorIndexOfCustomSid));
                    _tmpLiveTVModel.setTv_archive(_cursor.getString(_cursorIndexOfTvArchive));
                    _tmpLiveTVModel.setDirect_source(_cursor.getString(_cursorIndexOfDirectSource));
                    _tmpLiveTVModel.setTv_archive_duration(_cursor.getString(_cursorIndexOfTvArchiveDuration));
                    final int _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfParentalControl);
                    _tmpLiveTVModel.setParental_control(_tmp != 0);
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
                    _tmpLiveTVModel.setFavourite(_tmp_1 != 0);
                    _tmpLiveTVModel.setChannel_count_per_group(_cursor.getInt(_cursorIndexOfChannelCountPerGroup));
                    _tmpLiveTVModel.setDefault_category_index(_cursor.getInt(_cursorIndexOfDefaultCategoryIndex));
                    final int _tmp_2;
                    _tmp_2 = _cursor.getInt(_cursorIndexOfSetAsDefault);
                    _tmpLiveTVModel.setSet_as_default(_tmp_2 != 0);
                    final int _tmp_3;
                    _tmp_3 = _cursor.getInt(_cursorIndexOfArchive);
                    _tmpLiveTVModel.setArchive(_tmp_3 != 0);
                    final int _tmp_4;
                    _tmp_4 = _cursor.getInt(_cursorIndexOfChannelarchive);
                    _tmpLiveTVModel.setChannelarchive(_tmp_4 != 0);
                } else {
                    _tmpLiveTVModel = null;
                }
                _result = new LiveChannelWithEpgModel();
                // Channels with the same EPG channel id share one list, filled after the cursor is read.
                if (!_cursor.isNull(_cursorIndexOfEpgChannelId)) {
                    final String _tmpKey = _cursor.getString(_cursorIndexOfEpgChannelId);
                    ArrayList<EPGModel> _tmpEpg_listCollection = _collectionEpg_list.get(_tmpKey);
                    if (_tmpEpg_listCollection == null) {
                        _tmpEpg_listCollection = new ArrayList<>();
                        _collectionEpg_list.put(_tmpKey, _tmpEpg_listCollection);
                    }
                    _result.epg_list = _tmpEpg_listCollection;
                }
                _result.liveTVModel = _tmpLiveTVModel;
            } else {
                _result = null;
            }
            fillEpgByChannelId(_collectionEpg_list);
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<LiveChannelWithEpgModel> findByCategoryName(final long connectionId,
                                                            final String category_name) {
        final String _sql = "SELECT * FROM LiveChannelModel WHERE connection_id =? AND category_name = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionId);
        _argIndex = 2;
        if (category_name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, category_name);
        }
        final Cursor _cursor = database.query(_statement);
        try {
            final ArrayMap<String, ArrayList<EPGModel>> _collectionEpg_list = new ArrayMap<String, ArrayList<EPGModel>>();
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
                final LiveChannelWithEpgModel _item;
                final LiveChannelModel _tmpLiveTVModel;
                if (!(_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfConnectionId) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfCategoryName) && _cursor.isNull(_cursorIndexOfNum) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfStreamType) && _cursor.isNull(_cursorIndexOfStreamId) && _cursor.isNull(_cursorIndexOfStreamIcon) && _cursor.isNull(_cursorIndexOfEpgChannelId) && _cursor.isNull(_cursorIndexOfUserAgent) && _cursor.isNull(_cursorIndexOfAdded) && _cursor.isNull(_cursorIndexOfCustomSid) && _cursor.isNull(_cursorIndexOfTvArchive) && _cursor.isNull(_cursorIndexOfDirectSource) && _cursor.isNull(_cursorIndexOfTvArchiveDuration) && _cursor.isNull(_cursorIndexOfParentalControl) && _cursor.isNull(_cursorIndexOfFavourite) && _cursor.isNull(_cursorIndexOfChannelCountPerGroup) && _cursor.isNull(_cursorIndexOfDefaultCategoryIndex) && _cursor.isNull(_cursorIndexOfSetAsDefault) && _cursor.isNull(_cursorIndexOfArchive) && _cursor.isNull(_cursorIndexOfChannelarchive))) {
                    _tmpLiveTVModel = new LiveChannelModel();
                    _tmpLiveTVModel.setUid(_cursor.getLong(_cursorIndexOfUid));
                    _tmpLiveTVModel.setConnection_id(_cursor.getLong(_cursorIndexOfConnectionId));
                    _tmpLiveTVModel.setCategory_id(_cursor.getString(_cursorIndexOfCategoryId));
                    _tmpLiveTVModel.setCategory_name(_cursor.getString(_cursorIndexOfCategoryName));
                    _tmpLiveTVModel.setNum(_cursor.getLong(_cursorIndexOfNum));
                    _tmpLiveTVModel.setName(_cursor.getString(_cursorIndexOfName));
                    _tmpLiveTVModel.setStream_type(_cursor.getString(_cursorIndexOfStreamType));
                    _tmpLiveTVModel.setStream_id(_cursor.getString(_cursorIndexOfStreamId));
                    _tmpLiveTVModel.setStream_icon(_cursor.getString(_cursorIndexOfStreamIcon));
                    _tmpLiveTVModel.setEpg_channel_id(_cursor.getString(_cursorIndexOfEpgChannelId));
                    _tmpLiveTVModel.setUser_agent(_cursor.getString(_cursorIndexOfUserAgent));
                    _tmpLiveTVModel.setAdded(_cursor.getString(_cursorIndexOfAdded));
                    _tmpLiveTVModel.setCustom_sid(_cursor.getString(_cursorIndexOfCustomSid));
                    _tmpLiveTVModel.setTv_archive(_cursor.getString(_cursorIndexOfTvArchive));
                    _tmpLiveTVModel.setDirect_source(_cursor.getString(_cursorIndexOfDirectSource));
                    _tmpLiveTVModel.setTv_archive_duration(_cursor.getString(_cursorIndexOfTvArchiveDuration));
                    final int _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfParentalControl);
                    _tmpLiveTVModel.setParental_control(_tmp != 0);
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
                    _tmpLiveTVModel.setFavourite(_tmp_1 != 0);
                    _tmpLiveTVModel.setChannel_count_per_group(_cursor.getInt(_cursorIndexOfChannelCountPerGroup));
                    _tmpLiveTVModel.setDefault_category_index(_cursor.getInt(_cursorIndexOfDefaultCategoryIndex));
                    final int _tmp_2;
                    _tmp_2 = _cursor.getInt(_cursorIndexOfSetAsDefault);
                    _tmpLiveTVModel.setSet_as_default(_tmp_2 != 0);
                    final int _tmp_3;
                    _tmp_3 = _cursor.getInt(_cursorIndexOfArchive);
                    _tmpLiveTVModel.setArchive(_tmp_3 != 0);
                    final int _tmp_4;
                    _tmp_4 = _cursor.getInt(_cursorIndexOfChannelarchive);
                    _tmpLiveTVModel.setChannelarchive(_tmp_4 != 0);
                } else {
                    _tmpLiveTVModel = null;
                }
                _item = new LiveChannelWithEpgModel();
                if (!_cursor.isNull(_cursorIndexOfEpgChannelId)) {
                    final String _tmpKey = _cursor.getString(_cursorIndexOfEpgChannelId);
                    ArrayList<EPGModel> _tmpEpg_listCollection = _collectionEpg_list.get(_tmpKey);
                    if (_tmpEpg_listCollection == null) {
                        _tmpEpg_listCollection = new ArrayList<>();
                        _collectionEpg_list.put(_tmpKey, _tmpEpg_listCollection);
                    }
                    _item.epg_list = _tmpEpg_listCollection;
                }
                _item.liveTVModel = _tmpLiveTVModel;
                _result.add(_item);
            }
            fillEpgByChannelId(_collectionEpg_list);
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<LiveChannelWithEpgModel> findByCategoryNameAndArchive(final long connectionId,
                                                                      final String category_name,
                                                                      final boolean archive) {
        final String _sql = "SELECT * FROM LiveChannelModel WHERE connection_id =? AND category_name = ? AND archive=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionId);
        _argIndex = 2;
        if (category_name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, category_name);
        }
        _argIndex = 3;
        final int _tmp = archive ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        final Cursor _cursor = database.query(_statement);
        try {
            final ArrayMap<String, ArrayList<EPGModel>> _collectionEpg_list = new ArrayMap<String, ArrayList<EPGModel>>();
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
                final LiveChannelWithEpgModel _item;
                final LiveChannelModel _tmpLiveTVModel;
                if (!(_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfConnectionId) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfCategoryName) && _cursor.isNull(_cursorIndexOfNum) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfStreamType) && _cursor.isNull(_cursorIndexOfStreamId) && _cursor.isNull(_cursorIndexOfStreamIcon) && _cursor.isNull(_cursorIndexOfEpgChannelId) && _cursor.isNull(_cursorIndexOfUserAgent) && _cursor.isNull(_cursorIndexOfAdded) && _cursor.isNull(_cursorIndexOfCustomSid) && _cursor.isNull(_cursorIndexOfTvArchive) && _cursor.isNull(_cursorIndexOfDirectSource) && _cursor.isNull(_cursorIndexOfTvArchiveDuration) && _cursor.isNull(_cursorIndexOfParentalControl) && _cursor.isNull(_cursorIndexOfFavourite) && _cursor.isNull(_cursorIndexOfChannelCountPerGroup) && _cursor.isNull(_cursorIndexOfDefaultCategoryIndex) && _cursor.isNull(_cursorIndexOfSetAsDefault) && _cursor.isNull(_cursorIndexOfArchive) && _cursor.isNull(_cursorIndexOfChannelarchive))) {
                    _tmpLiveTVModel = new LiveChannelModel();
                    _tmpLiveTVModel.setUid(_cursor.getLong(_cursorIndexOfUid));
                    _tmpLiveTVModel.setConnection_id(_cursor.getLong(_cursorIndexOfConnectionId));
                    _tmpLiveTVModel.setCategory_id(_cursor.getString(_cursorIndexOfCategoryId));
                    _tmpLiveTVModel.setCategory_name(_cursor.getString(_cursorIndexOfCategoryName));
                    _tmpLiveTVModel.setNum(_cursor.getLong(_cursorIndexOfNum));
                    _tmpLiveTVModel.setName(_cursor.getString(_cursorIndexOfName));
                    _tmpLiveTVModel.setStream_type(_cursor.getString(_cursorIndexOfStreamType));
                    _tmpLiveTVModel.setStream_id(_cursor.getString(_cursorIndexOfStreamId));
                    _tmpLiveTVModel.setStream_icon(_cursor.getString(_cursorIndexOfStreamIcon));
                    _tmpLiveTVModel.setEpg_channel_id(_cursor.getString(_cursorIndexOfEpgChannelId));
                    _tmpLiveTVModel.setUser_agent(_cursor.getString(_cursorIndexOfUserAgent));
                    _tmpLiveTVModel.setAdded(_cursor.getString(_cursorIndexOfAdded));
                    _tmpLiveTVModel.setCustom_sid(_cursor.getString(_cursorIndexOfCustomSid));
                    _tmpLiveTVModel.setTv_archive(_cursor.getString(_cursorIndexOfTvArchive));
                    _tmpLiveTVModel.setDirect_source(_cursor.getString(_cursorIndexOfDirectSource));
                    _tmpLiveTVModel.setTv_archive_duration(_cursor.getString(_cursorIndexOfTvArchiveDuration));
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(_cursorIndexOfParentalControl);
                    _tmpLiveTVModel.setParental_control(_tmp_1 != 0);
                    final int _tmp_2;
                    _tmp_2 = _cursor.getInt(_cursorIndexOfFavourite);
                    _tmpLiveTVModel.setFavourite(_tmp_2 != 0);
                    _tmpLiveTVModel.setChannel_count_per_group(_cursor.getInt(_cursorIndexOfChannelCountPerGroup));
                    _tmpLiveTVModel.setDefault_category_index(_cursor.getInt(_cursorIndexOfDefaultCategoryIndex));
                    final int _tmp_3;
                    _tmp_3 = _cursor.getInt(_cursorIndexOfSetAsDefault);
                    _tmpLiveTVModel.setSet_as_default(_tmp_3 != 0);
                    final int _tmp_4;
                    _tmp_4 = _cursor.getInt(_cursorIndexOfArchive);
                    _tmpLiveTVModel.setArchive(_tmp_4 != 0);
                    final int _tmp_5;
                    _tmp_5 = _cursor.getInt(_cursorIndexOfChannelarchive);
                    _tmpLiveTVModel.setChannelarchive(_tmp_5 != 0);
                } else {
                    _tmpLiveTVModel = null;
                }
                _item = new LiveChannelWithEpgModel();
                if (!_cursor.isNull(_cursorIndexOfEpgChannelId)) {
                    final String _tmpKey = _cursor.getString(_cursorIndexOfEpgChannelId);
                    ArrayList<EPGModel> _tmpEpg_listCollection = _collectionEpg_list.get(_tmpKey);
                    if (_tmpEpg_listCollection == null) {
                        _tmpEpg_listCollection = new ArrayList<>();
                        _collectionEpg_list.put(_tmpKey, _tmpEpg_listCollection);
                    }
                    _item.epg_list = _tmpEpg_listCollection;
                }
                _item.liveTVModel = _tmpLiveTVModel;
                _result.add(_item);
            }
            fillEpgByChannelId(_collectionEpg_list);
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<LiveChannelWithEpgModel> getRadioChannelsByCategory(long connection_id, String category_name) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM LiveChannelModel WHERE connection_id =? AND category_name = ? AND stream_type='radio_streams'", 2);
        _statement.bindLong(1, connection_id);
        if (category_name == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, category_name);
        }
        Cursor _cursor = this.database.query(_statement);
        try {
            // EPG lists keyed by epg_channel_id, filled in after the rows are read
            ArrayMap<String, ArrayList<EPGModel>> _map = new ArrayMap<>();
            int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
            int _cursorIndexOfConnectionId = _cursor.getColumnIndexOrThrow("connection_id");
            int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
            int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("category_name");
            int _cursorIndexOfNum = _cursor.getColumnIndexOrThrow("num");
            int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            int _cursorIndexOfStreamType = _cursor.getColumnIndexOrThrow("stream_type");
            int _cursorIndexOfStreamId = _cursor.getColumnIndexOrThrow("stream_id");
            int _cursorIndexOfStreamIcon = _cursor.getColumnIndexOrThrow("stream_icon");
            int _cursorIndexOfEpgChannelId = _cursor.getColumnIndexOrThrow("epg_channel_id");
            int _cursorIndexOfUserAgent = _cursor.getColumnIndexOrThrow("user_agent");
            int _cursorIndexOfAdded = _cursor.getColumnIndexOrThrow("added");
            int _cursorIndexOfCustomSid = _cursor.getColumnIndexOrThrow("custom_sid");
            int _cursorIndexOfTvArchive = _cursor.getColumnIndexOrThrow("tv_archive");
            int _cursorIndexOfDirectSource = _cursor.getColumnIndexOrThrow("direct_source");
            int _cursorIndexOfTvArchiveDuration = _cursor.getColumnIndexOrThrow("tv_archive_duration");
            int _cursorIndexOfParentalControl = _cursor.getColumnIndexOrThrow("parental_control");
            int _cursorIndexOfFavourite = _cursor.getColumnIndexOrThrow("favourite");
            int _cursorIndexOfChannelCountPerGroup = _cursor.getColumnIndexOrThrow("channel_count_per_group");
            int _cursorIndexOfDefaultCategoryIndex = _cursor.getColumnIndexOrThrow("default_category_index");
            int _cursorIndexOfSetAsDefault = _cursor.getColumnIndexOrThrow("set_as_default");
            int _cursorIndexOfArchive = _cursor.getColumnIndexOrThrow("archive");
            int _cursorIndexOfChannelarchive = _cursor.getColumnIndexOrThrow("channelarchive");

            List<LiveChannelWithEpgModel> _result = new ArrayList<>(_cursor.getCount());

            while (_cursor.moveToNext()) {
                final LiveChannelModel _tmpTmpLiveModel;
                // A row with every column null carries no channel
                if (!(_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfConnectionId) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfCategoryName) && _cursor.isNull(_cursorIndexOfNum) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfStreamType) && _cursor.isNull(_cursorIndexOfStreamId) && _cursor.isNull(_cursorIndexOfStreamIcon) && _cursor.isNull(_cursorIndexOfEpgChannelId) && _cursor.isNull(_cursorIndexOfUserAgent) && _cursor.isNull(_cursorIndexOfAdded) && _cursor.isNull(_cursorIndexOfCustomSid) && _cursor.isNull(_cursorIndexOfTvArchive) && _cursor.isNull(_cursorIndexOfDirectSource) && _cursor.isNull(_cursorIndexOfTvArchiveDuration) && _cursor.isNull(_cursorIndexOfParentalControl) && _cursor.isNull(_cursorIndexOfFavourite) && _cursor.isNull(_cursorIndexOfChannelCountPerGroup) && _cursor.isNull(_cursorIndexOfDefaultCategoryIndex) && _cursor.isNull(_cursorIndexOfSetAsDefault) && _cursor.isNull(_cursorIndexOfArchive) && _cursor.isNull(_cursorIndexOfChannelarchive))) {
                    _tmpTmpLiveModel = new LiveChannelModel();
                    _tmpTmpLiveModel.setUid(_cursor.getLong(_cursorIndexOfUid));
                    _tmpTmpLiveModel.setConnection_id(_cursor.getLong(_cursorIndexOfConnectionId));
                    _tmpTmpLiveModel.setCategory_id(_cursor.getString(_cursorIndexOfCategoryId));
                    _tmpTmpLiveModel.setCategory_name(_cursor.getString(_cursorIndexOfCategoryName));
                    _tmpTmpLiveModel.setNum(_cursor.getLong(_cursorIndexOfNum));
                    _tmpTmpLiveModel.setName(_cursor.getString(_cursorIndexOfName));
                    _tmpTmpLiveModel.setStream_type(_cursor.getString(_cursorIndexOfStreamType));
                    _tmpTmpLiveModel.setStream_id(_cursor.getString(_cursorIndexOfStreamId));
                    _tmpTmpLiveModel.setStream_icon(_cursor.getString(_cursorIndexOfStreamIcon));
                    _tmpTmpLiveModel.setEpg_channel_id(_cursor.getString(_cursorIndexOfEpgChannelId));
                    _tmpTmpLiveModel.setUser_agent(_cursor.getString(_cursorIndexOfUserAgent));
                    _tmpTmpLiveModel.setAdded(_cursor.getString(_cursorIndexOfAdded));
                    _tmpTmpLiveModel.setCustom_sid(_cursor.getString(_cursorIndexOfCustomSid));
                    _tmpTmpLiveModel.setTv_archive(_cursor.getString(_cursorIndexOfTvArchive));
                    _tmpTmpLiveModel.setDirect_source(_cursor.getString(_cursorIndexOfDirectSource));
                    _tmpTmpLiveModel.setTv_archive_duration(_cursor.getString(_cursorIndexOfTvArchiveDuration));
                    final boolean _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfParentalControl) != 0;
                    _tmpTmpLiveModel.setParental_control(_tmp);
                    final boolean _tmp_1;
                    _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite) != 0;
                    _tmpTmpLiveModel.setFavourite(_tmp_1);
                    _tmpTmpLiveModel.setChannel_count_per_group(_cursor.getInt(_cursorIndexOfChannelCountPerGroup));
                    _tmpTmpLiveModel.setDefault_category_index(_cursor.getInt(_cursorIndexOfDefaultCategoryIndex));
                    final boolean _tmp_2;
                    _tmp_2 = _cursor.getInt(_cursorIndexOfSetAsDefault) != 0;
                    _tmpTmpLiveModel.setSet_as_default(_tmp_2);
                    final boolean _tmp_3;
                    _tmp_3 = _cursor.getInt(_cursorIndexOfArchive) != 0;
                    _tmpTmpLiveModel.setArchive(_tmp_3);
                    final boolean _tmp_4;
                    _tmp_4 = _cursor.getInt(_cursorIndexOfChannelarchive) != 0;
                    _tmpTmpLiveModel.setChannelarchive(_tmp_4);
                } else {
                    _tmpTmpLiveModel = null;
                }
                LiveChannelWithEpgModel _item = new LiveChannelWithEpgModel();
                if (!_cursor.isNull(_cursorIndexOfEpgChannelId)) {
                    final String _tmpKey = _cursor.getString(_cursorIndexOfEpgChannelId);
                    ArrayList<EPGModel> _tmpEpg_list_1 = _map.get(_tmpKey);
                    if (_tmpEpg_list_1 == null) {
                        _tmpEpg_list_1 = new ArrayList<>();
                        _map.put(_tmpKey, _tmpEpg_list_1);
                    }
                    _item.epg_list = _tmpEpg_list_1;
                }
                _item.liveTVModel = _tmpTmpLiveModel;
                _result.add(_item);
            }
            fillEpgByChannelId(_map);
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<LiveChannelWithEpgModel> getChannelsByCategoryAndArchive(long connection_id, String category_name,
                                                                         boolean channelarchive) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM LiveChannelModel WHERE connection_id =? AND category_name = ? AND channelarchive=?", 3);
        _statement.bindLong(1, connection_id);
        if (category_name == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, category_name);
        }
        int _tmp = channelarchive ? 1 : 0;
        _statement.bindLong(3, _tmp);
        Cursor _cursor = this.database.query(_statement);
        try {
            ArrayMap<String, ArrayList<EPGModel>> _map = new ArrayMap<>();
            int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
            int _cursorIndexOfConnectionId = _cursor.getColumnIndexOrThrow("connection_id");
            int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
            int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("category_name");
            int _cursorIndexOfNum = _cursor.getColumnIndexOrThrow("num");
            int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            int _cursorIndexOfStreamType = _cursor.getColumnIndexOrThrow("stream_type");
            int _cursorIndexOfStreamId = _cursor.getColumnIndexOrThrow("stream_id");
            int _cursorIndexOfStreamIcon = _cursor.getColumnIndexOrThrow("stream_icon");
            int _cursorIndexOfEpgChannelId = _cursor.getColumnIndexOrThrow("epg_channel_id");
            int _cursorIndexOfUserAgent = _cursor.getColumnIndexOrThrow("user_agent");
            int _cursorIndexOfAdded = _cursor.getColumnIndexOrThrow("added");
            int _cursorIndexOfCustomSid = _cursor.getColumnIndexOrThrow("custom_sid");
            int _cursorIndexOfTvArchive = _cursor.getColumnIndexOrThrow("tv_archive");
            int _cursorIndexOfDirectSource = _cursor.getColumnIndexOrThrow("direct_source");
            int _cursorIndexOfTvArchiveDuration = _cursor.getColumnIndexOrThrow("tv_archive_duration");
            int _cursorIndexOfParentalControl = _cursor.getColumnIndexOrThrow("parental_control");
            int _cursorIndexOfFavourite = _cursor.getColumnIndexOrThrow("favourite");
            int _cursorIndexOfChannelCountPerGroup = _cursor.getColumnIndexOrThrow("channel_count_per_group");
            int _cursorIndexOfDefaultCategoryIndex = _cursor.getColumnIndexOrThrow("default_category_index");
            int _cursorIndexOfSetAsDefault = _cursor.getColumnIndexOrThrow("set_as_default");
            int _cursorIndexOfArchive = _cursor.getColumnIndexOrThrow("archive");
            int _cursorIndexOfChannelarchive = _cursor.getColumnIndexOrThrow("channelarchive");

            List<LiveChannelWithEpgModel> _result = new ArrayList<>(_cursor.getCount());

            while (_cursor.moveToNext()) {
                final LiveChannelModel _tmpTmpLiveModel;
                if (!(_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfConnectionId) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfCategoryName) && _cursor.isNull(_cursorIndexOfNum) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfStreamType) && _cursor.isNull(_cursorIndexOfStreamId) && _cursor.isNull(_cursorIndexOfStreamIcon) && _cursor.isNull(_cursorIndexOfEpgChannelId) && _cursor.isNull(_cursorIndexOfUserAgent) && _cursor.isNull(_cursorIndexOfAdded) && _cursor.isNull(_cursorIndexOfCustomSid) && _cursor.isNull(_cursorIndexOfTvArchive) && _cursor.isNull(_cursorIndexOfDirectSource) && _cursor.isNull(_cursorIndexOfTvArchiveDuration) && _cursor.isNull(_cursorIndexOfParentalControl) && _cursor.isNull(_cursorIndexOfFavourite) && _cursor.isNull(_cursorIndexOfChannelCountPerGroup) && _cursor.isNull(_cursorIndexOfDefaultCategoryIndex) && _cursor.isNull(_cursorIndexOfSetAsDefault) && _cursor.isNull(_cursorIndexOfArchive) && _cursor.isNull(_cursorIndexOfChannelarchive))) {
                    _tmpTmpLiveModel = new LiveChannelModel();
                    _tmpTmpLiveModel.setUid(_cursor.getLong(_cursorIndexOfUid));
                    _tmpTmpLiveModel.setConnection_id(_cursor.getLong(_cursorIndexOfConnectionId));
                    _tmpTmpLiveModel.setCategory_id(_cursor.getString(_cursorIndexOfCategoryId));
                    _tmpTmpLiveModel.setCategory_name(_cursor.getString(_cursorIndexOfCategoryName));
                    _tmpTmpLiveModel.setNum(_cursor.getLong(_cursorIndexOfNum));
                    _tmpTmpLiveModel.setName(_cursor.getString(_cursorIndexOfName));
                    _tmpTmpLiveModel.setStream_type(_cursor.getString(_cursorIndexOfStreamType));
                    _tmpTmpLiveModel.setStream_id(_cursor.getString(_cursorIndexOfStreamId));
                    _tmpTmpLiveModel.setStream_icon(_cursor.getString(_cursorIndexOfStreamIcon));
                    _tmpTmpLiveModel.setEpg_channel_id(_cursor.getString(_cursorIndexOfEpgChannelId));
                    _tmpTmpLiveModel.setUser_agent(_cursor.getString(_cursorIndexOfUserAgent));
                    _tmpTmpLiveModel.setAdded(_cursor.getString(_cursorIndexOfAdded));
                    _tmpTmpLiveModel.setCustom_sid(_cursor.getString(_cursorIndexOfCustomSid));
                    _tmpTmpLiveModel.setTv_archive(_cursor.getString(_cursorIndexOfTvArchive));
                    _tmpTmpLiveModel.setDirect_source(_cursor.getString(_cursorIndexOfDirectSource));
                    _tmpTmpLiveModel.setTv_archive_duration(_cursor.getString(_cursorIndexOfTvArchiveDuration));
                    final boolean _tmp_1;
                    _tmp_1 = _cursor.getInt(_cursorIndexOfParentalControl) != 0;
                    _tmpTmpLiveModel.setParental_control(_tmp_1);
                    final boolean _tmp_2;
                    _tmp_2 = _cursor.getInt(_cursorIndexOfFavourite) != 0;
                    _tmpTmpLiveModel.setFavourite(_tmp_2);
                    _tmpTmpLiveModel.setChannel_count_per_group(_cursor.getInt(_cursorIndexOfChannelCountPerGroup));
                    _tmpTmpLiveModel.setDefault_category_index(_cursor.getInt(_cursorIndexOfDefaultCategoryIndex));
                    final boolean _tmp_3;
                    _tmp_3 = _cursor.getInt(_cursorIndexOfSetAsDefault) != 0;
                    _tmpTmpLiveModel.setSet_as_default(_tmp_3);
                    final boolean _tmp_4;
                    _tmp_4 = _cursor.getInt(_cursorIndexOfArchive) != 0;
                    _tmpTmpLiveModel.setArchive(_tmp_4);
                    final boolean _tmp_5;
                    _tmp_5 = _cursor.getInt(_cursorIndexOfChannelarchive) != 0;
                    _tmpTmpLiveModel.setChannelarchive(_tmp_5);
                } else {
                    _tmpTmpLiveModel = null;
                }
                LiveChannelWithEpgModel _item = new LiveChannelWithEpgModel();
                if (!_cursor.isNull(_cursorIndexOfEpgChannelId)) {
                    final String _tmpKey = _cursor.getString(_cursorIndexOfEpgChannelId);
                    ArrayList<EPGModel> _tmpEpg_list_1 = _map.get(_tmpKey);
                    if (_tmpEpg_list_1 == null) {
                        _tmpEpg_list_1 = new ArrayList<>();
                        _map.put(_tmpKey, _tmpEpg_list_1);
                    }
                    _item.epg_list = _tmpEpg_list_1;
                }
                _item.liveTVModel = _tmpTmpLiveModel;
                _result.add(_item);
            }
            fillEpgByChannelId(_map);
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<LiveChannelWithEpgModel> getRadioChannelsByCategoryAndArchive(long connection_id,
                                                                              String category_name, boolean channelarchive) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM LiveChannelModel WHERE connection_id =? AND category_name = ? AND channelarchive=? AND stream_type='radio_streams'", 3);
        _statement.bindLong(1, connection_id);
        if (category_name == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, category_name);
        }
        int _tmp = channelarchive ? 1 : 0;
        _statement.bindLong(3, _tmp);
        Cursor _cursor = this.database.query(_statement);
        try {
            ArrayMap<String, ArrayList<EPGModel>> _map = new ArrayMap<>();
            int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
            int _cursorIndexOfConnectionId = _cursor.getColumnIndexOrThrow("connection_id");
            int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
            int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("category_name");
            int _cursorIndexOfNum = _cursor.getColumnIndexOrThrow("num");
            int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            int _cursorIndexOfStreamType = _cursor.getColumnIndexOrThrow("stream_type");
            int _cursorIndexOfStreamId = _cursor.getColumnIndexOrThrow("stream_id");
            int _cursorIndexOfStreamIcon = _cursor.getColumnIndexOrThrow("stream_icon");
            int _cursorIndexOfEpgChannelId = _cursor.getColumnIndexOrThrow("epg_channel_id");
            int _cursorIndexOfUserAgent = _cursor.getColumnIndexOrThrow("user_agent");
            int _cursorIndexOfAdded = _cursor.getColumnIndexOrThrow("added");
            int _cursorIndexOfCustomSid = _cursor.getColumnIndexOrThrow("custom_sid");
            int _cursorIndexOfTvArchive = _cursor.getColumnIndexOrThrow("tv_archive");
            int _cursorIndexOfDirectSource = _cursor.getColumnIndexOrThrow("direct_source");
            int _cursorIndexOfTvArchiveDuration = _cursor.getColumnIndexOrThrow("tv_archive_duration");
            int _cursorIndexOfParentalControl = _cursor.getColumnIndexOrThrow("parental_control");
            int _cursorIndexOfFavourite = _cursor.getColumnIndexOrThrow("favourite");
            int _cursorIndexOfChannelCountPerGroup = _cursor.getColumnIndexOrThrow("channel_count_per_group");
            int _cursorIndexOfDefaultCategoryIndex = _cursor.getColumnIndexOrThrow("default_category_index");
            int _cursorIndexOfSetAsDefault = _cursor.getColumnIndexOrThrow("set_as_default");
            int _cursorIndexOfArchive = _cursor.getColumnIndexOrThrow("archive");
            int _cursorIndexOfChannelarchive = _cursor.getColumnIndexOrThrow("channelarchive");

            List<LiveChannelWithEpgModel> _result = new ArrayList<>(_cursor.getCount());

            while (_cursor.moveToNext()) {
                final LiveChannelModel _tmpTmpLiveModel;
                if (!(_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfConnectionId) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfCategoryName) && _cursor.isNull(_cursorIndexOfNum) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfStreamType) && _cursor.isNull(_cursorIndexOfStreamId) && _cursor.isNull(_cursorIndexOfStreamIcon) && _cursor.isNull(_cursorIndexOfEpgChannelId) && _cursor.isNull(_cursorIndexOfUserAgent) && _cursor.isNull(_cursorIndexOfAdded) && _cursor.isNull(_cursorIndexOfCustomSid) && _cursor.isNull(_cursorIndexOfTvArchive) && _cursor.isNull(_cursorIndexOfDirectSource) && _cursor.isNull(_cursorIndexOfTvArchiveDuration) && _cursor.isNull(_cursorIndexOfParentalControl) && _cursor.isNull(_cursorIndexOfFavourite) && _cursor.isNull(_cursorIndexOfChannelCountPerGroup) && _cursor.isNull(_cursorIndexOfDefaultCategoryIndex) && _cursor.isNull(_cursorIndexOfSetAsDefault) && _cursor.isNull(_cursorIndexOfArchive) && _cursor.isNull(_cursorIndexOfChannelarchive))) {
                    _tmpTmpLiveModel = new LiveChannelModel();
                    _tmpTmpLiveModel.setUid(_cursor.getLong(_cursorIndexOfUid));
                    _tmpTmpLiveModel.setConnection_id(_cursor.getLong(_cursorIndexOfConnectionId));
                    _tmpTmpLiveModel.setCategory_id(_cursor.getString(_cursorIndexOfCategoryId));
                    _tmpTmpLiveModel.setCategory_name(_cursor.getString(_cursorIndexOfCategoryName));
                    _tmpTmpLiveModel.setNum(_cursor.getLong(_cursorIndexOfNum));
                    _tmpTmpLiveModel.setName(_cursor.getString(_cursorIndexOfName));
                    _tmpTmpLiveModel.setStream_type(_cursor.getString(_cursorIndexOfStreamType));
                    _tmpTmpLiveModel.setStream_id(_cursor.getString(_cursorIndexOfStreamId));
                    _tmpTmpLiveModel.setStream_icon(_cursor.getString(_cursorIndexOfStreamIcon));
                    _tmpTmpLiveModel.setEpg_channel_id(_cursor.getString(_cursorIndexOfEpgChannelId));
                    _tmpTmpLiveModel.setUser_agent(_cursor.getString(_cursorIndexOfUserAgent));
                    _tmpTmpLiveModel.setAdded(_cursor.getString(_cursorIndexOfAdded));
                    _tmpTmpLiveModel.setCustom_sid(_cursor.getString(_cursorIndexOfCustomSid));
                    _tmpTmpLiveModel.setTv_archive(_cursor.getString(_cursorIndexOfTvArchive));
                    _tmpTmpLiveModel.setDirect_source(_cursor.getString(_cursorIndexOfDirectSource));
                    _tmpTmpLiveModel.setTv_archive_duration(_cursor.getString(_cursorIndexOfTvArchiveDuration));
                    final boolean _tmp_1;
                    _tmp_1 = _cursor.getInt(_cursorIndexOfParentalControl) != 0;
                    _tmpTmpLiveModel.setParental_control(_tmp_1);
                    final boolean _tmp_2;
                    _tmp_2 = _cursor.getInt(_cursorIndexOfFavourite) != 0;
                    _tmpTmpLiveModel.setFavourite(_tmp_2);
                    _tmpTmpLiveModel.setChannel_count_per_group(_cursor.getInt(_cursorIndexOfChannelCountPerGroup));
                    _tmpTmpLiveModel.setDefault_category_index(_cursor.getInt(_cursorIndexOfDefaultCategoryIndex));
                    final boolean _tmp_3;
                    _tmp_3 = _cursor.getInt(_cursorIndexOfSetAsDefault) != 0;
                    _tmpTmpLiveModel.setSet_as_default(_tmp_3);
                    final boolean _tmp_4;
                    _tmp_4 = _cursor.getInt(_cursorIndexOfArchive) != 0;
                    _tmpTmpLiveModel.setArchive(_tmp_4);
                    final boolean _tmp_5;
                    _tmp_5 = _cursor.getInt(_cursorIndexOfChannelarchive) != 0;
                    _tmpTmpLiveModel.setChannelarchive(_tmp_5);
                } else {
                    _tmpTmpLiveModel = null;
                }
                LiveChannelWithEpgModel _item = new LiveChannelWithEpgModel();
                if (!_cursor.isNull(_cursorIndexOfEpgChannelId)) {
                    final String _tmpKey = _cursor.getString(_cursorIndexOfEpgChannelId);
                    ArrayList<EPGModel> _tmpEpg_list_1 = _map.get(_tmpKey);
                    if (_tmpEpg_list_1 == null) {
                        _tmpEpg_list_1 = new ArrayList<>();
                        _map.put(_tmpKey, _tmpEpg_list_1);
                    }
                    _item.epg_list = _tmpEpg_list_1;
                }
                _item.liveTVModel = _tmpTmpLiveModel;
                _result.add(_item);
            }
            fillEpgByChannelId(_map);
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public long countArchivedChannels(long connection_id) {
        final String _sql = "SELECT COUNT(*) From LiveChannelModel WHERE connection_id LIKE ? AND tv_archive = '1'";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, connection_id);
        final Cursor _cursor = this.database.query(_statement);
        try {
            final long _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getLong(0);
            } else {
                _result = 0L;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public long countChannelsWithEpg(long connection_id) {
        final String _sql = "SELECT COUNT(*) From LiveChannelModel WHERE connection_id LIKE ? AND epg_channel_id != 'null' AND epg_channel_id != ''";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, connection_id);
        final Cursor _cursor = this.database.query(_statement);
        try {
            final long _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getLong(0);
            } else {
                _result = 0L;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteChannelsByCategory(long connection_id, String category_name) {
        final SupportSQLiteStatement _stmt = this.deleteChannelsStatement.acquire();
        this.database.beginTransaction();
        try {
            _stmt.bindLong(1, connection_id);
            if (category_name == null) {
                _stmt.bindNull(2);
            } else {
                _stmt.bindString(2, category_name);
            }
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteChannelsStatement.release(_stmt);
        }
    }

    @Override
    public long countFavouriteChannelsWithEpg(long connection_id) {
        final String _sql = "SELECT COUNT(*) From LiveChannelModel WHERE connection_id LIKE ? AND favourite = '1' AND epg_channel_id != 'null' AND epg_channel_id != ''";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, connection_id);
        final Cursor _cursor = this.database.query(_statement);
        try {
            final long _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getLong(0);
            } else {
                _result = 0L;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

  @Override
  public void deleteAll() {
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public void deleteByConnection(final long id) {
    final SupportSQLiteStatement _stmt = deleteByConnectionStatement.acquire();
    database.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, id);
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteByConnectionStatement.release(_stmt);
    }
  }

  @Override
  public void deleteByConnectionAndType(final long connectionId, final String type) {
    final SupportSQLiteStatement _stmt = deleteByConnectionAndCategory.acquire();
    database.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, connectionId);
      _argIndex = 2;
      if (type == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, type);
      }
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteByConnectionAndCategory.release(_stmt);
    }
  }

  @Override
  public long countByConnection(final long uid) {
    final String _sql = "SELECT COUNT(*) From LiveChannelModel WHERE connection_id LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    final Cursor _cursor = database.query(_statement);
    try {
      long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long countFavourites(final long connectionID) {
    final String _sql = "SELECT COUNT(*) From LiveChannelModel WHERE connection_id LIKE ? AND favourite = '1'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connectionID);
    final Cursor _cursor = database.query(_statement);
    try {
      long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long countArchivedFavourites(final long connectionID) {
    final String _sql = "SELECT COUNT(*) From LiveChannelModel WHERE connection_id LIKE ? AND tv_archive = '1' AND favourite = '1'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connectionID);
    final Cursor _cursor = database.query(_statement);
    try {
      long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LiveChannelModel> getGroupsByStreamType(final long connectionID, final String type) {
    final String _sql = "SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connection_id = ? AND category_id != 'null' AND stream_type = ? AND category_name LIKE '%24%' GROUP BY category_id ORDER BY default_category_index";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connectionID);
    _argIndex = 2;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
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
      final int _cursorIndexOfChannelCounter = _cursor.getColumnIndexOrThrow("channel_count_per_group");
      final int _cursorIndexOfDefaultCategoryIndex = _cursor.getColumnIndexOrThrow("default_category_index");
      final int _cursorIndexOfSetAsDefault = _cursor.getColumnIndexOrThrow("set_as_default");
      final int _cursorIndexOfArchive = _cursor.getColumnIndexOrThrow("archive");
      final int _cursorIndexOfChannelarchive = _cursor.getColumnIndexOrThrow("channelarchive");
      final int _cursorIndexOfChannelcountpergroup = _cursor.getColumnIndexOrThrow("channel_count_per_group");
      final List<LiveChannelModel> _result = new ArrayList<LiveChannelModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LiveChannelModel _item;
        _item = new LiveChannelModel();
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final long _tmpConnection_id;
        _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
        _item.setConnection_id(_tmpConnection_id);
        final String _tmpCategory_id;
        _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
        _item.setCategory_id(_tmpCategory_id);
        final String _tmpCategory_name;
        _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
        _item.setCategory_name(_tmpCategory_name);
        final long _tmpNum;
        _tmpNum = _cursor.getLong(_cursorIndexOfNum);
        _item.setNum(_tmpNum);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpStream_type;
        _tmpStream_type = _cursor.getString(_cursorIndexOfStreamType);
        _item.setStream_type(_tmpStream_type);
        final String _tmpStream_id;
        _tmpStream_id = _cursor.getString(_cursorIndexOfStreamId);
        _item.setStream_id(_tmpStream_id);
        final String _tmpStream_icon;
        _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
        _item.setStream_icon(_tmpStream_icon);
        final String _tmpEpg_channel_id;
        _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
        _item.setEpg_channel_id(_tmpEpg_channel_id);
        final String _tmpUser_agent;
        _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
        _item.setUser_agent(_tmpUser_agent);
        final String _tmpAdded;
        _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
        _item.setAdded(_tmpAdded);
        final String _tmpCustom_sid;
        _tmpCustom_sid = _cursor.getString(_cursorIndexOfCustomSid);
        _item.setCustom_sid(_tmpCustom_sid);
        final String _tmpTv_archive;
        _tmpTv_archive = _cursor.getString(_cursorIndexOfTvArchive);
        _item.setTv_archive(_tmpTv_archive);
        final String _tmpDirect_source;
        _tmpDirect_source = _cursor.getString(_cursorIndexOfDirectSource);
        _item.setDirect_source(_tmpDirect_source);
        final String _tmpTv_archive_duration;
        _tmpTv_archive_duration = _cursor.getString(_cursorIndexOfTvArchiveDuration);
        _item.setTv_archive_duration(_tmpTv_archive_duration);
        final boolean _tmpParental_control;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfParentalControl);
        _tmpParental_control = _tmp != 0;
        _item.setParental_control(_tmpParental_control);
        final boolean _tmpFavourite;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
        _tmpFavourite = _tmp_1 != 0;
        _item.setFavourite(_tmpFavourite);
        final int _tmpChannel_count_per_group;
        _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCounter);
        _item.setChannel_count_per_group(_tmpChannel_count_per_group);
        final int _tmpDefault_category_index;
        _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
        _item.setDefault_category_index(_tmpDefault_category_index);
        final boolean _tmpSet_as_default;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSetAsDefault);
        _tmpSet_as_default = _tmp_2 != 0;
        _item.setSet_as_default(_tmpSet_as_default);
        final boolean _tmpArchive;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfArchive);
        _tmpArchive = _tmp_3 != 0;
        _item.setArchive(_tmpArchive);
        final boolean _tmpChannelarchive;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfChannelarchive);
        _tmpChannelarchive = _tmp_4 != 0;
        _item.setChannelarchive(_tmpChannelarchive);
        final int _tmpChannel_count_per_group_1;
        _tmpChannel_count_per_group_1 = _cursor.getInt(_cursorIndexOfChannelcountpergroup);
        _item.setChannel_count_per_group(_tmpChannel_count_per_group_1);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LiveChannelModel> getAllChannels() {
    final String _sql = "SELECT * FROM LiveChannelModel ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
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
      final int _cursorIndexOfChannelCounter = _cursor.getColumnIndexOrThrow("channel_count_per_group");
      final int _cursorIndexOfDefaultCategoryIndex = _cursor.getColumnIndexOrThrow("default_category_index");
      final int _cursorIndexOfSetAsDefault = _cursor.getColumnIndexOrThrow("set_as_default");
      final int _cursorIndexOfArchive = _cursor.getColumnIndexOrThrow("archive");
      final int _cursorIndexOfChannelarchive = _cursor.getColumnIndexOrThrow("channelarchive");
      final List<LiveChannelModel> _result = new ArrayList<LiveChannelModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LiveChannelModel _item;
        _item = new LiveChannelModel();
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final long _tmpConnection_id;
        _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
        _item.setConnection_id(_tmpConnection_id);
        final String _tmpCategory_id;
        _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
        _item.setCategory_id(_tmpCategory_id);
        final String _tmpCategory_name;
        _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
        _item.setCategory_name(_tmpCategory_name);
        final long _tmpNum;
        _tmpNum = _cursor.getLong(_cursorIndexOfNum);
        _item.setNum(_tmpNum);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpStream_type;
        _tmpStream_type = _cursor.getString(_cursorIndexOfStreamType);
        _item.setStream_type(_tmpStream_type);
        final String _tmpStream_id;
        _tmpStream_id = _cursor.getString(_cursorIndexOfStreamId);
        _item.setStream_id(_tmpStream_id);
        final String _tmpStream_icon;
        _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
        _item.setStream_icon(_tmpStream_icon);
        final String _tmpEpg_channel_id;
        _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
        _item.setEpg_channel_id(_tmpEpg_channel_id);
        final String _tmpUser_agent;
        _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
        _item.setUser_agent(_tmpUser_agent);
        final String _tmpAdded;
        _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
        _item.setAdded(_tmpAdded);
        final String _tmpCustom_sid;
        _tmpCustom_sid = _cursor.getString(_cursorIndexOfCustomSid);
        _item.setCustom_sid(_tmpCustom_sid);
        final String _tmpTv_archive;
        _tmpTv_archive = _cursor.getString(_cursorIndexOfTvArchive);
        _item.setTv_archive(_tmpTv_archive);
        final String _tmpDirect_source;
        _tmpDirect_source = _cursor.getString(_cursorIndexOfDirectSource);
        _item.setDirect_source(_tmpDirect_source);
        final String _tmpTv_archive_duration;
        _tmpTv_archive_duration = _cursor.getString(_cursorIndexOfTvArchiveDuration);
        _item.setTv_archive_duration(_tmpTv_archive_duration);
        final boolean _tmpParental_control;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfParentalControl);
        _tmpParental_control = _tmp != 0;
        _item.setParental_control(_tmpParental_control);
        final boolean _tmpFavourite;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
        _tmpFavourite = _tmp_1 != 0;
        _item.setFavourite(_tmpFavourite);
        final int _tmpChannel_count_per_group;
        _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCounter);
        _item.setChannel_count_per_group(_tmpChannel_count_per_group);
        final int _tmpDefault_category_index;
        _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
        _item.setDefault_category_index(_tmpDefault_category_index);
        final boolean _tmpSet_as_default;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSetAsDefault);
        _tmpSet_as_default = _tmp_2 != 0;
        _item.setSet_as_default(_tmpSet_as_default);
        final boolean _tmpArchive;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfArchive);
        _tmpArchive = _tmp_3 != 0;
        _item.setArchive(_tmpArchive);
        final boolean _tmpChannelarchive;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfChannelarchive);
        _tmpChannelarchive = _tmp_4 != 0;
        _item.setChannelarchive(_tmpChannelarchive);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LiveChannelModel> getRadioChannels() {
    final String _sql = "SELECT * FROM LiveChannelModel WHERE stream_type = 'radio_streams'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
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
      final int _cursorIndexOfChannelCounter = _cursor.getColumnIndexOrThrow("channel_count_per_group");
      final int _cursorIndexOfDefaultCategoryIndex = _cursor.getColumnIndexOrThrow("default_category_index");
      final int _cursorIndexOfSetAsDefault = _cursor.getColumnIndexOrThrow("set_as_default");
      final int _cursorIndexOfArchive = _cursor.getColumnIndexOrThrow("archive");
      final int _cursorIndexOfChannelarchive = _cursor.getColumnIndexOrThrow("channelarchive");
      final List<LiveChannelModel> _result = new ArrayList<LiveChannelModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LiveChannelModel _item;
        _item = new LiveChannelModel();
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final long _tmpConnection_id;
        _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
        _item.setConnection_id(_tmpConnection_id);
        final String _tmpCategory_id;
        _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
        _item.setCategory_id(_tmpCategory_id);
        final String _tmpCategory_name;
        _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
        _item.setCategory_name(_tmpCategory_name);
        final long _tmpNum;
        _tmpNum = _cursor.getLong(_cursorIndexOfNum);
        _item.setNum(_tmpNum);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpStream_type;
        _tmpStream_type = _cursor.getString(_cursorIndexOfStreamType);
        _item.setStream_type(_tmpStream_type);
        final String _tmpStream_id;
        _tmpStream_id = _cursor.getString(_cursorIndexOfStreamId);
        _item.setStream_id(_tmpStream_id);
        final String _tmpStream_icon;
        _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
        _item.setStream_icon(_tmpStream_icon);
        final String _tmpEpg_channel_id;
        _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
        _item.setEpg_channel_id(_tmpEpg_channel_id);
        final String _tmpUser_agent;
        _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
        _item.setUser_agent(_tmpUser_agent);
        final String _tmpAdded;
        _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
        _item.setAdded(_tmpAdded);
        final String _tmpCustom_sid;
        _tmpCustom_sid = _cursor.getString(_cursorIndexOfCustomSid);
        _item.setCustom_sid(_tmpCustom_sid);
        final String _tmpTv_archive;
        _tmpTv_archive = _cursor.getString(_cursorIndexOfTvArchive);
        _item.setTv_archive(_tmpTv_archive);
        final String _tmpDirect_source;
        _tmpDirect_source = _cursor.getString(_cursorIndexOfDirectSource);
        _item.setDirect_source(_tmpDirect_source);
        final String _tmpTv_archive_duration;
        _tmpTv_archive_duration = _cursor.getString(_cursorIndexOfTvArchiveDuration);
        _item.setTv_archive_duration(_tmpTv_archive_duration);
        final boolean _tmpParental_control;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfParentalControl);
        _tmpParental_control = _tmp != 0;
        _item.setParental_control(_tmpParental_control);
        final boolean _tmpFavourite;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
        _tmpFavourite = _tmp_1 != 0;
        _item.setFavourite(_tmpFavourite);
        final int _tmpChannel_count_per_group;
        _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCounter);
        _item.setChannel_count_per_group(_tmpChannel_count_per_group);
        final int _tmpDefault_category_index;
        _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
        _item.setDefault_category_index(_tmpDefault_category_index);
        final boolean _tmpSet_as_default;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSetAsDefault);
        _tmpSet_as_default = _tmp_2 != 0;
        _item.setSet_as_default(_tmpSet_as_default);
        final boolean _tmpArchive;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfArchive);
        _tmpArchive = _tmp_3 != 0;
        _item.setArchive(_tmpArchive);
        final boolean _tmpChannelarchive;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfChannelarchive);
        _tmpChannelarchive = _tmp_4 != 0;
        _item.setChannelarchive(_tmpChannelarchive);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LiveChannelModel> getGroupsByStreamTypeAndParentalControl(final long connectionId,
      final String type, final boolean isParentalControl) {
    final String _sql = "SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connection_id = ? AND category_id != 'null' AND stream_type = ? AND parental_control=? AND category_name LIKE '%24%' GROUP BY category_id ORDER BY default_category_index";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connectionId);
    _argIndex = 2;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 3;
    final int _tmp;
    _tmp = isParentalControl ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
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
      final int _cursorIndexOfChannelCounter = _cursor.getColumnIndexOrThrow("channel_count_per_group");
      final int _cursorIndexOfDefaultCategoryIndex = _cursor.getColumnIndexOrThrow("default_category_index");
      final int _cursorIndexOfSetAsDefault = _cursor.getColumnIndexOrThrow("set_as_default");
      final int _cursorIndexOfArchive = _cursor.getColumnIndexOrThrow("archive");
      final int _cursorIndexOfChannelarchive = _cursor.getColumnIndexOrThrow("channelarchive");
      final int _cursorIndexOfChannelcountpergroup = _cursor.getColumnIndexOrThrow("channel_count_per_group");
      final List<LiveChannelModel> _result = new ArrayList<LiveChannelModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LiveChannelModel _item;
        _item = new LiveChannelModel();
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final long _tmpConnection_id;
        _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
        _item.setConnection_id(_tmpConnection_id);
        final String _tmpCategory_id;
        _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
        _item.setCategory_id(_tmpCategory_id);
        final String _tmpCategory_name;
        _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
        _item.setCategory_name(_tmpCategory_name);
        final long _tmpNum;
        _tmpNum = _cursor.getLong(_cursorIndexOfNum);
        _item.setNum(_tmpNum);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpStream_type;
        _tmpStream_type = _cursor.getString(_cursorIndexOfStreamType);
        _item.setStream_type(_tmpStream_type);
        final String _tmpStream_id;
        _tmpStream_id = _cursor.getString(_cursorIndexOfStreamId);
        _item.setStream_id(_tmpStream_id);
        final String _tmpStream_icon;
        _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
        _item.setStream_icon(_tmpStream_icon);
        final String _tmpEpg_channel_id;
        _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
        _item.setEpg_channel_id(_tmpEpg_channel_id);
        final String _tmpUser_agent;
        _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
        _item.setUser_agent(_tmpUser_agent);
        final String _tmpAdded;
        _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
        _item.setAdded(_tmpAdded);
        final String _tmpCustom_sid;
        _tmpCustom_sid = _cursor.getString(_cursorIndexOfCustomSid);
        _item.setCustom_sid(_tmpCustom_sid);
        final String _tmpTv_archive;
        _tmpTv_archive = _cursor.getString(_cursorIndexOfTvArchive);
        _item.setTv_archive(_tmpTv_archive);
        final String _tmpDirect_source;
        _tmpDirect_source = _cursor.getString(_cursorIndexOfDirectSource);
        _item.setDirect_source(_tmpDirect_source);
        final String _tmpTv_archive_duration;
        _tmpTv_archive_duration = _cursor.getString(_cursorIndexOfTvArchiveDuration);
        _item.setTv_archive_duration(_tmpTv_archive_duration);
        final boolean _tmpParental_control;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfParentalControl);
        _tmpParental_control = _tmp_1 != 0;
        _item.setParental_control(_tmpParental_control);
        final boolean _tmpFavourite;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfFavourite);
        _tmpFavourite = _tmp_2 != 0;
        _item.setFavourite(_tmpFavourite);
        final int _tmpChannel_count_per_group;
        _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCounter);
        _item.setChannel_count_per_group(_tmpChannel_count_per_group);
        final int _tmpDefault_category_index;
        _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
        _item.setDefault_category_index(_tmpDefault_category_index);
        final boolean _tmpSet_as_default;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSetAsDefault);
        _tmpSet_as_default = _tmp_3 != 0;
        _item.setSet_as_default(_tmpSet_as_default);
        final boolean _tmpArchive;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfArchive);
        _tmpArchive = _tmp_4 != 0;
        _item.setArchive(_tmpArchive);
        final boolean _tmpChannelarchive;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfChannelarchive);
        _tmpChannelarchive = _tmp_5 != 0;
        _item.setChannelarchive(_tmpChannelarchive);
        final int _tmpChannel_count_per_group_1;
        _tmpChannel_count_per_group_1 = _cursor.getInt(_cursorIndexOfChannelcountpergroup);
        _item.setChannel_count_per_group(_tmpChannel_count_per_group_1);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertChannel(final LiveChannelModel channel) {
    database.beginTransaction();
    try {
      insertionAdapter.insert(channel);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insertChannels(final List<LiveChannelModel> channels) {
    database.beginTransaction();
    try {
      insertionAdapter.insert(channels);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<LiveChannelWithEpgModel> getChannelsWithEpg(final long connectionId) {
    final String _sql = "SELECT * FROM LiveChannelModel WHERE connection_id =? AND tv_archive = '1'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connectionId);
    final Cursor _cursor = database.query(_statement);
    try {
      final ArrayMap<String, ArrayList<EPGModel>> _collectionEpgModel = new ArrayMap<String, ArrayList<EPGModel>>();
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
        final LiveChannelModel _tmpLiveTVModel;
        // A row whose channel columns are all null carries no channel
        if (_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfConnectionId) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfCategoryName) && _cursor.isNull(_cursorIndexOfNum) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfStreamType) && _cursor.isNull(_cursorIndexOfStreamId) && _cursor.isNull(_cursorIndexOfStreamIcon) && _cursor.isNull(_cursorIndexOfEpgChannelId) && _cursor.isNull(_cursorIndexOfUserAgent) && _cursor.isNull(_cursorIndexOfAdded) && _cursor.isNull(_cursorIndexOfCustomSid) && _cursor.isNull(_cursorIndexOfTvArchive) && _cursor.isNull(_cursorIndexOfDirectSource) && _cursor.isNull(_cursorIndexOfTvArchiveDuration) && _cursor.isNull(_cursorIndexOfParentalControl) && _cursor.isNull(_cursorIndexOfFavourite) && _cursor.isNull(_cursorIndexOfChannelCountPerGroup) && _cursor.isNull(_cursorIndexOfDefaultCategoryIndex) && _cursor.isNull(_cursorIndexOfSetAsDefault) && _cursor.isNull(_cursorIndexOfArchive) && _cursor.isNull(_cursorIndexOfChannelarchive)) {
          _tmpLiveTVModel = null;
        } else {
          _tmpLiveTVModel = new LiveChannelModel();
          final long _tmpUid;
          _tmpUid = _cursor.getLong(_cursorIndexOfUid);
          _tmpLiveTVModel.setUid(_tmpUid);
          final long _tmpConnection_id;
          _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
          _tmpLiveTVModel.setConnection_id(_tmpConnection_id);
          final String _tmpCategory_id;
          _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
          _tmpLiveTVModel.setCategory_id(_tmpCategory_id);
          final String _tmpCategory_name;
          _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
          _tmpLiveTVModel.setCategory_name(_tmpCategory_name);
          final long _tmpNum;
          _tmpNum = _cursor.getLong(_cursorIndexOfNum);
          _tmpLiveTVModel.setNum(_tmpNum);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          _tmpLiveTVModel.setName(_tmpName);
          final String _tmpStream_type;
          _tmpStream_type = _cursor.getString(_cursorIndexOfStreamType);
          _tmpLiveTVModel.setStream_type(_tmpStream_type);
          final String _tmpStream_id;
          _tmpStream_id = _cursor.getString(_cursorIndexOfStreamId);
          _tmpLiveTVModel.setStream_id(_tmpStream_id);
          final String _tmpStream_icon;
          _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
          _tmpLiveTVModel.setStream_icon(_tmpStream_icon);
          final String _tmpEpg_channel_id;
          _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
          _tmpLiveTVModel.setEpg_channel_id(_tmpEpg_channel_id);
          final String _tmpUser_agent;
          _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
          _tmpLiveTVModel.setUser_agent(_tmpUser_agent);
          final String _tmpAdded;
          _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
          _tmpLiveTVModel.setAdded(_tmpAdded);
          final String _tmpCustom_sid;
          _tmpCustom_sid = _cursor.getString(_cursorIndexOfCustomSid);
          _tmpLiveTVModel.setCustom_sid(_tmpCustom_sid);
          final String _tmpTv_archive;
          _tmpTv_archive = _cursor.getString(_cursorIndexOfTvArchive);
          _tmpLiveTVModel.setTv_archive(_tmpTv_archive);
          final String _tmpDirect_source;
          _tmpDirect_source = _cursor.getString(_cursorIndexOfDirectSource);
          _tmpLiveTVModel.setDirect_source(_tmpDirect_source);
          final String _tmpTv_archive_duration;
          _tmpTv_archive_duration = _cursor.getString(_cursorIndexOfTvArchiveDuration);
          _tmpLiveTVModel.setTv_archive_duration(_tmpTv_archive_duration);
          final boolean _tmpParental_control;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfParentalControl);
          _tmpParental_control = _tmp != 0;
          _tmpLiveTVModel.setParental_control(_tmpParental_control);
          final boolean _tmpFavourite;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
          _tmpFavourite = _tmp_1 != 0;
          _tmpLiveTVModel.setFavourite(_tmpFavourite);
          final int _tmpChannel_count_per_group;
          _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
          _tmpLiveTVModel.setChannel_count_per_group(_tmpChannel_count_per_group);
          final int _tmpDefault_category_index;
          _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
          _tmpLiveTVModel.setDefault_category_index(_tmpDefault_category_index);
          final boolean _tmpSet_as_default;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfSetAsDefault);
          _tmpSet_as_default = _tmp_2 != 0;
          _tmpLiveTVModel.setSet_as_default(_tmpSet_as_default);
          final boolean _tmpArchive;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfArchive);
          _tmpArchive = _tmp_3 != 0;
          _tmpLiveTVModel.setArchive(_tmpArchive);
          final boolean _tmpChannelarchive;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfChannelarchive);
          _tmpChannelarchive = _tmp_4 != 0;
          _tmpLiveTVModel.setChannelarchive(_tmpChannelarchive);
        }
        final LiveChannelWithEpgModel _item;
        _item = new LiveChannelWithEpgModel();
        if (!_cursor.isNull(_cursorIndexOfEpgChannelId)) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_cursorIndexOfEpgChannelId);
          ArrayList<EPGModel> _epgList_3 = _collectionEpgModel.get(_tmpKey);
          if (_epgList_3 == null) {
            _epgList_3 = new ArrayList<EPGModel>();
            _collectionEpgModel.put(_tmpKey, _epgList_3);
          }
          _item.epg_list = _epgList_3;
        }
        _item.liveTVModel = _tmpLiveTVModel;
        _result.add(_item);
      }
      fillEpgByChannelId(_collectionEpgModel);
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LiveChannelModel> getCategoryGroups(final long connectionId, final String streamType,
      final boolean isArchive) {
    final String _sql = "SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connection_id = ? AND category_id != 'null' AND stream_type = ? AND archive =? AND category_name LIKE '%24%' GROUP BY category_id ORDER BY default_category_index";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connectionId);
    _argIndex = 2;
    if (streamType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, streamType);
    }
    _argIndex = 3;
    final int _tmp;
    _tmp = isArchive ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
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
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final long _tmpConnection_id;
        _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
        _item.setConnection_id(_tmpConnection_id);
        final String _tmpCategory_id;
        _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
        _item.setCategory_id(_tmpCategory_id);
        final String _tmpCategory_name;
        _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
        _item.setCategory_name(_tmpCategory_name);
        final long _tmpNum;
        _tmpNum = _cursor.getLong(_cursorIndexOfNum);
        _item.setNum(_tmpNum);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpStream_type;
        _tmpStream_type = _cursor.getString(_cursorIndexOfStreamType);
        _item.setStream_type(_tmpStream_type);
        final String _tmpStream_id;
        _tmpStream_id = _cursor.getString(_cursorIndexOfStreamId);
        _item.setStream_id(_tmpStream_id);
        final String _tmpStream_icon;
        _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
        _item.setStream_icon(_tmpStream_icon);
        final String _tmpEpg_channel_id;
        _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
        _item.setEpg_channel_id(_tmpEpg_channel_id);
        final String _tmpUser_agent;
        _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
        _item.setUser_agent(_tmpUser_agent);
        final String _tmpAdded;
        _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
        _item.setAdded(_tmpAdded);
        final String _tmpCustom_sid;
        _tmpCustom_sid = _cursor.getString(_cursorIndexOfCustomSid);
        _item.setCustom_sid(_tmpCustom_sid);
        final String _tmpTv_archive;
        _tmpTv_archive = _cursor.getString(_cursorIndexOfTvArchive);
        _item.setTv_archive(_tmpTv_archive);
        final String _tmpDirect_source;
        _tmpDirect_source = _cursor.getString(_cursorIndexOfDirectSource);
        _item.setDirect_source(_tmpDirect_source);
        final String _tmpTv_archive_duration;
        _tmpTv_archive_duration = _cursor.getString(_cursorIndexOfTvArchiveDuration);
        _item.setTv_archive_duration(_tmpTv_archive_duration);
        final boolean _tmpParental_control;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfParentalControl);
        _tmpParental_control = _tmp_1 != 0;
        _item.setParental_control(_tmpParental_control);
        final boolean _tmpFavourite;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfFavourite);
        _tmpFavourite = _tmp_2 != 0;
        _item.setFavourite(_tmpFavourite);
        final int _tmpChannel_count_per_group;
        _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
        _item.setChannel_count_per_group(_tmpChannel_count_per_group);
        final int _tmpDefault_category_index;
        _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
        _item.setDefault_category_index(_tmpDefault_category_index);
        final boolean _tmpSet_as_default;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSetAsDefault);
        _tmpSet_as_default = _tmp_3 != 0;
        _item.setSet_as_default(_tmpSet_as_default);
        final boolean _tmpArchive;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfArchive);
        _tmpArchive = _tmp_4 != 0;
        _item.setArchive(_tmpArchive);
        final boolean _tmpChannelarchive;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfChannelarchive);
        _tmpChannelarchive = _tmp_5 != 0;
        _item.setChannelarchive(_tmpChannelarchive);
        final int _tmpChannel_count_per_group_1;
        _tmpChannel_count_per_group_1 = _cursor.getInt(_cursorIndexOfChannelCountPerGroup_1);
        _item.setChannel_count_per_group(_tmpChannel_count_per_group_1);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LiveChannelModel> getCategoryGroupsFiltered(final long connectionId,
      final String streamType, final boolean parentalControl, final boolean archive) {
    final String _sql = "SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connection_id = ? AND category_id != 'null' AND stream_type = ? AND parental_control=? AND archive=? AND category_name LIKE '%24%' GROUP BY category_id ORDER BY default_category_index";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connectionId);
    _argIndex = 2;
    if (streamType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, streamType);
    }
    _argIndex = 3;
    final int _tmp;
    _tmp = parentalControl ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 4;
    final int _tmp_1;
    _tmp_1 = archive ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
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
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final long _tmpConnection_id;
        _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
        _item.setConnection_id(_tmpConnection_id);
        final String _tmpCategory_id;
        _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
        _item.setCategory_id(_tmpCategory_id);
        final String _tmpCategory_name;
        _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
        _item.setCategory_name(_tmpCategory_name);
        final long _tmpNum;
        _tmpNum = _cursor.getLong(_cursorIndexOfNum);
        _item.setNum(_tmpNum);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpStream_type;
        _tmpStream_type = _cursor.getString(_cursorIndexOfStreamType);
        _item.setStream_type(_tmpStream_type);
        final String _tmpStream_id;
        _tmpStream_id = _cursor.getString(_cursorIndexOfStreamId);
        _item.setStream_id(_tmpStream_id);
        final String _tmpStream_icon;
        _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
        _item.setStream_icon(_tmpStream_icon);
        final String _tmpEpg_channel_id;
        _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
        _item.setEpg_channel_id(_tmpEpg_channel_id);
        final String _tmpUser_agent;
        _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
        _item.setUser_agent(_tmpUser_agent);
        final String _tmpAdded;
        _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
        _item.setAdded(_tmpAdded);
        final String _tmpCustom_sid;
        _tmpCustom_sid = _cursor.getString(_cursorIndexOfCustomSid);
        _item.setCustom_sid(_tmpCustom_sid);
        final String _tmpTv_archive;
        _tmpTv_archive = _cursor.getString(_cursorIndexOfTvArchive);
        _item.setTv_archive(_tmpTv_archive);
        final String _tmpDirect_source;
        _tmpDirect_source = _cursor.getString(_cursorIndexOfDirectSource);
        _item.setDirect_source(_tmpDirect_source);
        final String _tmpTv_archive_duration;
        _tmpTv_archive_duration = _cursor.getString(_cursorIndexOfTvArchiveDuration);
        _item.setTv_archive_duration(_tmpTv_archive_duration);
        final boolean _tmpParental_control;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfParentalControl);
        _tmpParental_control = _tmp_2 != 0;
        _item.setParental_control(_tmpParental_control);
        final boolean _tmpFavourite;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfFavourite);
        _tmpFavourite = _tmp_3 != 0;
        _item.setFavourite(_tmpFavourite);
        final int _tmpChannel_count_per_group;
        _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
        _item.setChannel_count_per_group(_tmpChannel_count_per_group);
        final int _tmpDefault_category_index;
        _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
        _item.setDefault_category_index(_tmpDefault_category_index);
        final boolean _tmpSet_as_default;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfSetAsDefault);
        _tmpSet_as_default = _tmp_4 != 0;
        _item.setSet_as_default(_tmpSet_as_default);
        final boolean _tmpArchive;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfArchive);
        _tmpArchive = _tmp_5 != 0;
        _item.setArchive(_tmpArchive);
        final boolean _tmpChannelarchive;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfChannelarchive);
        _tmpChannelarchive = _tmp_6 != 0;
        _item.setChannelarchive(_tmpChannelarchive);
        final int _tmpChannel_count_per_group_1;
        _tmpChannel_count_per_group_1 = _cursor.getInt(_cursorIndexOfChannelCountPerGroup_1);
        _item.setChannel_count_per_group(_tmpChannel_count_per_group_1);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteChannelsByConnection(final long connectionId) {
    final SupportSQLiteStatement _stmt = deleteChannelsByConnectionStatement.acquire();
    database.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, connectionId);
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteChannelsByConnectionStatement.release(_stmt);
    }
  }

  @Override
  public List<LiveChannelWithEpgModel> getChannelsWithEpg2(final long conn_id) {
    final String _sql = "SELECT * FROM LiveChannelModel WHERE connection_id =? AND epg_channel_id != 'null' AND epg_channel_id != ''";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, conn_id);
    final Cursor _cursor = database.query(_statement);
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
      fillEpgByChannelId(_collectionEpgList);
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
    final Cursor _cursor = database.query(_statement);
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
    final Cursor _cursor = database.query(_statement);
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
      fillEpgByChannelId(_collectionEpgList);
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
    database.beginTransaction();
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
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      __preparedStmtOfUpdateArchiveStatement.release(_stmt);
    }
  }

  @Override
  public List<LiveChannelWithEpgModel> getChannelsByConnection(final long conn_id) {
    final String _sql = "SELECT * FROM LiveChannelModel WHERE connection_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, conn_id);
    final Cursor _cursor = database.query(_statement);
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
      fillEpgByChannelId(_collectionEpgList);
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateCategory(String catId, String categoryName) {
    final SupportSQLiteStatement stmt = updateCategoryStatement.acquire();
    database.beginTransaction();
    try {
      if (catId == null) {
        stmt.bindNull(1);
      } else {
        stmt.bindString(1, catId);
      }
      if (categoryName == null) {
        stmt.bindNull(2);
      } else {
        stmt.bindString(2, categoryName);
      }
      stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      updateCategoryStatement.release(stmt);
    }
  }

  @Override
  public List<LiveChannelWithEpgModel> getChannelsByConnection(long connectionId,
                                                               boolean categoryStatus) {
    final String _sql = "SELECT * FROM LiveChannelModel WHERE connection_id =? AND parental_control=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, connectionId);
    final int _tmp = categoryStatus ? 1 : 0;
    _statement.bindLong(2, _tmp);
    final Cursor _cursor = database.query(_statement);
    try {
      ArrayMap<String, ArrayList<EPGModel>> _collectionEPGModelList = new ArrayMap<>();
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
      final int _cursorIndexOfCustomSId = _cursor.getColumnIndexOrThrow("custom_sid");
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
      while(_cursor.moveToNext()) {
        final LiveChannelModel _item;
        if (_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfConnectionId) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfCategoryName) && _cursor.isNull(_cursorIndexOfNum) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfStreamType) && _cursor.isNull(_cursorIndexOfStreamId) && _cursor.isNull(_cursorIndexOfStreamIcon) && _cursor.isNull(_cursorIndexOfEpgChannelId) && _cursor.isNull(_cursorIndexOfUserAgent) && _cursor.isNull(_cursorIndexOfAdded) && _cursor.isNull(_cursorIndexOfCustomSId) && _cursor.isNull(_cursorIndexOfTvArchive) && _cursor.isNull(_cursorIndexOfDirectSource) && _cursor.isNull(_cursorIndexOfTvArchiveDuration) && _cursor.isNull(_cursorIndexOfParentalControl) && _cursor.isNull(_cursorIndexOfFavourite) && _cursor.isNull(_cursorIndexOfChannelCountPerGroup) && _cursor.isNull(_cursorIndexOfDefaultCategoryIndex) && _cursor.isNull(_cursorIndexOfSetAsDefault) && _cursor.isNull(_cursorIndexOfArchive) && _cursor.isNull(_cursorIndexOfChannelarchive)) {
          _item = null;
        } else {
          _item = new LiveChannelModel();
          final long _tmpUid;
          _tmpUid = _cursor.getLong(_cursorIndexOfUid);
          _item.setUid(_tmpUid);
          final long _tmpConnection_id;
          _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
          _item.setConnection_id(_tmpConnection_id);
          final String _tmpCategory_id;
          _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
          _item.setCategory_id(_tmpCategory_id);
          final String _tmpCategory_name;
          _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
          _item.setCategory_name(_tmpCategory_name);
          final long _tmpNum;
          _tmpNum = _cursor.getLong(_cursorIndexOfNum);
          _item.setNum(_tmpNum);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          _item.setName(_tmpName);
          final String _tmpStream_type;
          _tmpStream_type = _cursor.getString(_cursorIndexOfStreamType);
          _item.setStream_type(_tmpStream_type);
          final String _tmpStream_id;
          _tmpStream_id = _cursor.getString(_cursorIndexOfStreamId);
          _item.setStream_id(_tmpStream_id);
          final String _tmpStream_icon;
          _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
          _item.setStream_icon(_tmpStream_icon);
          final String _tmpEpg_channel_id;
          _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
          _item.setEpg_channel_id(_tmpEpg_channel_id);
          final String _tmpUser_agent;
          _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
          _item.setUser_agent(_tmpUser_agent);
          final String _tmpAdded;
          _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
          _item.setAdded(_tmpAdded);
          final String _tmpCustom_sid;
          _tmpCustom_sid = _cursor.getString(_cursorIndexOfCustomSId);
          _item.setCustom_sid(_tmpCustom_sid);
          final String _tmpTv_archive;
          _tmpTv_archive = _cursor.getString(_cursorIndexOfTvArchive);
          _item.setTv_archive(_tmpTv_archive);
          final String _tmpDirect_source;
          _tmpDirect_source = _cursor.getString(_cursorIndexOfDirectSource);
          _item.setDirect_source(_tmpDirect_source);
          final String _tmpTv_archive_duration;
          _tmpTv_archive_duration = _cursor.getString(_cursorIndexOfTvArchiveDuration);
          _item.setTv_archive_duration(_tmpTv_archive_duration);
          final boolean _tmpParental_control;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfParentalControl);
          _tmpParental_control = _tmp_1 != 0;
          _item.setParental_control(_tmpParental_control);
          final boolean _tmpFavourite;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfFavourite);
          _tmpFavourite = _tmp_2 != 0;
          _item.setFavourite(_tmpFavourite);
          final int _tmpChannel_count_per_group;
          _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
          _item.setChannel_count_per_group(_tmpChannel_count_per_group);
          final int _tmpDefault_category_index;
          _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
          _item.setDefault_category_index(_tmpDefault_category_index);
          final boolean _tmpSet_as_default;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfSetAsDefault);
          _tmpSet_as_default = _tmp_3 != 0;
          _item.setSet_as_default(_tmpSet_as_default);
          final boolean _tmpArchive;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfArchive);
          _tmpArchive = _tmp_4 != 0;
          _item.setArchive(_tmpArchive);
          final boolean _tmpChannelarchive;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfChannelarchive);
          _tmpChannelarchive = _tmp_5 != 0;
          _item.setChannelarchive(_tmpChannelarchive);
        }
        final LiveChannelWithEpgModel _item_1 = new LiveChannelWithEpgModel();
        if (!_cursor.isNull(_cursorIndexOfEpgChannelId)) {
          String _tmpKey;
          _tmpKey = _cursor.getString(_cursorIndexOfEpgChannelId);
          ArrayList<EPGModel> _tmpEPGModelArrayList = _collectionEPGModelList.get(_tmpKey);
          if (_tmpEPGModelArrayList == null) {
            _tmpEPGModelArrayList = new ArrayList<EPGModel>();
            _collectionEPGModelList.put(_tmpKey, _tmpEPGModelArrayList);
          }
          _item_1.epg_list = _tmpEPGModelArrayList;
        }
        _item_1.liveTVModel = _item;
        _result.add(_item_1);
      }
      fillEpgByChannelId(_collectionEPGModelList);
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateStatus(long server_id, String category_name, boolean status) {
    final SupportSQLiteStatement stmt = updateStatusStatement.acquire();
    database.beginTransaction();
    try {
      final int _tmp = status ? 1 : 0;
      stmt.bindLong(1, _tmp);
      stmt.bindLong(2, server_id);
      if (category_name == null) {
        stmt.bindNull(3);
      } else {
        stmt.bindString(3, category_name);
      }
      stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      updateStatusStatement.release(stmt);
    }
  }

  @Override
  public List<LiveChannelWithEpgModel> getArchivedChannels(long connectionId, boolean p,
                                                           boolean archivestatus) {
    final String _sql = "SELECT * FROM LiveChannelModel WHERE connection_id =? AND parental_control=? AND archive =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    _statement.bindLong(1, connectionId);
    final int _tmp = p ? 1 : 0;
    _statement.bindLong(2, _tmp);
    final int _tmp_1 = archivestatus ? 1 : 0;
    _statement.bindLong(3, _tmp_1);
    final Cursor _cursor = database.query(_statement);
    try {
      ArrayMap<String, ArrayList<EPGModel>> _collectionEPGModelList = new ArrayMap<>();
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
      final int _cursorIndexOfCustomSId = _cursor.getColumnIndexOrThrow("custom_sid");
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
      while(_cursor.moveToNext()) {
        final LiveChannelModel _item;
        if (_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfConnectionId) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfCategoryName) && _cursor.isNull(_cursorIndexOfNum) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfStreamType) && _cursor.isNull(_cursorIndexOfStreamId) && _cursor.isNull(_cursorIndexOfStreamIcon) && _cursor.isNull(_cursorIndexOfEpgChannelId) && _cursor.isNull(_cursorIndexOfUserAgent) && _cursor.isNull(_cursorIndexOfAdded) && _cursor.isNull(_cursorIndexOfCustomSId) && _cursor.isNull(_cursorIndexOfTvArchive) && _cursor.isNull(_cursorIndexOfDirectSource) && _cursor.isNull(_cursorIndexOfTvArchiveDuration) && _cursor.isNull(_cursorIndexOfParentalControl) && _cursor.isNull(_cursorIndexOfFavourite) && _cursor.isNull(_cursorIndexOfChannelCountPerGroup) && _cursor.isNull(_cursorIndexOfDefaultCategoryIndex) && _cursor.isNull(_cursorIndexOfSetAsDefault) && _cursor.isNull(_cursorIndexOfArchive) && _cursor.isNull(_cursorIndexOfChannelarchive)) {
          _item = null;
        } else {
          _item = new LiveChannelModel();
          final long _tmpUid;
          _tmpUid = _cursor.getLong(_cursorIndexOfUid);
          _item.setUid(_tmpUid);
          final long _tmpConnection_id;
          _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
          _item.setConnection_id(_tmpConnection_id);
          final String _tmpCategory_id;
          _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
          _item.setCategory_id(_tmpCategory_id);
          final String _tmpCategory_name;
          _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
          _item.setCategory_name(_tmpCategory_name);
          final long _tmpNum;
          _tmpNum = _cursor.getLong(_cursorIndexOfNum);
          _item.setNum(_tmpNum);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          _item.setName(_tmpName);
          final String _tmpStream_type;
          _tmpStream_type = _cursor.getString(_cursorIndexOfStreamType);
          _item.setStream_type(_tmpStream_type);
          final String _tmpStream_id;
          _tmpStream_id = _cursor.getString(_cursorIndexOfStreamId);
          _item.setStream_id(_tmpStream_id);
          final String _tmpStream_icon;
          _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
          _item.setStream_icon(_tmpStream_icon);
          final String _tmpEpg_channel_id;
          _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
          _item.setEpg_channel_id(_tmpEpg_channel_id);
          final String _tmpUser_agent;
          _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
          _item.setUser_agent(_tmpUser_agent);
          final String _tmpAdded;
          _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
          _item.setAdded(_tmpAdded);
          final String _tmpCustom_sid;
          _tmpCustom_sid = _cursor.getString(_cursorIndexOfCustomSId);
          _item.setCustom_sid(_tmpCustom_sid);
          final String _tmpTv_archive;
          _tmpTv_archive = _cursor.getString(_cursorIndexOfTvArchive);
          _item.setTv_archive(_tmpTv_archive);
          final String _tmpDirect_source;
          _tmpDirect_source = _cursor.getString(_cursorIndexOfDirectSource);
          _item.setDirect_source(_tmpDirect_source);
          final String _tmpTv_archive_duration;
          _tmpTv_archive_duration = _cursor.getString(_cursorIndexOfTvArchiveDuration);
          _item.setTv_archive_duration(_tmpTv_archive_duration);
          final boolean _tmpParental_control;
          _tmpParental_control = _cursor.getInt(_cursorIndexOfParentalControl) != 0;
          _item.setParental_control(_tmpParental_control);
          final boolean _tmpFavourite;
          _tmpFavourite = _cursor.getInt(_cursorIndexOfFavourite) != 0;
          _item.setFavourite(_tmpFavourite);
          final int _tmpChannel_count_per_group;
          _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
          _item.setChannel_count_per_group(_tmpChannel_count_per_group);
          final int _tmpDefault_category_index;
          _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
          _item.setDefault_category_index(_tmpDefault_category_index);
          final boolean _tmpSet_as_default;
          _tmpSet_as_default = _cursor.getInt(_cursorIndexOfSetAsDefault) != 0;
          _item.setSet_as_default(_tmpSet_as_default);
          final boolean _tmpArchive;
          _tmpArchive = _cursor.getInt(_cursorIndexOfArchive) != 0;
          _item.setArchive(_tmpArchive);
          final boolean _tmpChannelarchive;
          _tmpChannelarchive = _cursor.getInt(_cursorIndexOfChannelarchive) != 0;
          _item.setChannelarchive(_tmpChannelarchive);
        }
        final LiveChannelWithEpgModel _item_1 = new LiveChannelWithEpgModel();
        if (!_cursor.isNull(_cursorIndexOfEpgChannelId)) {
          String _tmpKey;
          _tmpKey = _cursor.getString(_cursorIndexOfEpgChannelId);
          ArrayList<EPGModel> _tmpEPGModelArrayList = _collectionEPGModelList.get(_tmpKey);
          if (_tmpEPGModelArrayList == null) {
            _tmpEPGModelArrayList = new ArrayList<EPGModel>();
            _collectionEPGModelList.put(_tmpKey, _tmpEPGModelArrayList);
          }
          _item_1.epg_list = _tmpEPGModelArrayList;
        }
        _item_1.liveTVModel = _item;
        _result.add(_item_1);
      }
      fillEpgByChannelId(_collectionEPGModelList);
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(LiveChannelModel liveTVModel) {
    database.beginTransaction();
    try {
      super.insert(liveTVModel);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<LiveChannelWithEpgModel> getChannelArchivedChannels(long connectionId, boolean p,
                                                                  boolean archivestatus) {
    final String _sql = "SELECT * FROM LiveChannelModel WHERE connection_id =? AND parental_control=? AND channelarchive=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    _statement.bindLong(1, connectionId);
    final int _tmp = p ? 1 : 0;
    _statement.bindLong(2, _tmp);
    final int _tmp_1 = archivestatus ? 1 : 0;
    _statement.bindLong(3, _tmp_1);
    final Cursor _cursor = database.query(_statement);
    try {
      ArrayMap<String, ArrayList<EPGModel>> _collectionEPGModelList = new ArrayMap<>();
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
      final int _cursorIndexOfCustomSId = _cursor.getColumnIndexOrThrow("custom_sid");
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
      while(_cursor.moveToNext()) {
        final LiveChannelModel _item;
        if (_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfConnectionId) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfCategoryName) && _cursor.isNull(_cursorIndexOfNum) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfStreamType) && _cursor.isNull(_cursorIndexOfStreamId) && _cursor.isNull(_cursorIndexOfStreamIcon) && _cursor.isNull(_cursorIndexOfEpgChannelId) && _cursor.isNull(_cursorIndexOfUserAgent) && _cursor.isNull(_cursorIndexOfAdded) && _cursor.isNull(_cursorIndexOfCustomSId) && _cursor.isNull(_cursorIndexOfTvArchive) && _cursor.isNull(_cursorIndexOfDirectSource) && _cursor.isNull(_cursorIndexOfTvArchiveDuration) && _cursor.isNull(_cursorIndexOfParentalControl) && _cursor.isNull(_cursorIndexOfFavourite) && _cursor.isNull(_cursorIndexOfChannelCountPerGroup) && _cursor.isNull(_cursorIndexOfDefaultCategoryIndex) && _cursor.isNull(_cursorIndexOfSetAsDefault) && _cursor.isNull(_cursorIndexOfArchive) && _cursor.isNull(_cursorIndexOfChannelarchive)) {
          _item = null;
        } else {
          _item = new LiveChannelModel();
          final long _tmpUid;
          _tmpUid = _cursor.getLong(_cursorIndexOfUid);
          _item.setUid(_tmpUid);
          final long _tmpConnection_id;
          _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
          _item.setConnection_id(_tmpConnection_id);
          final String _tmpCategory_id;
          _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
          _item.setCategory_id(_tmpCategory_id);
          final String _tmpCategory_name;
          _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
          _item.setCategory_name(_tmpCategory_name);
          final long _tmpNum;
          _tmpNum = _cursor.getLong(_cursorIndexOfNum);
          _item.setNum(_tmpNum);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          _item.setName(_tmpName);
          final String _tmpStream_type;
          _tmpStream_type = _cursor.getString(_cursorIndexOfStreamType);
          _item.setStream_type(_tmpStream_type);
          final String _tmpStream_id;
          _tmpStream_id = _cursor.getString(_cursorIndexOfStreamId);
          _item.setStream_id(_tmpStream_id);
          final String _tmpStream_icon;
          _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
          _item.setStream_icon(_tmpStream_icon);
          final String _tmpEpg_channel_id;
          _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
          _item.setEpg_channel_id(_tmpEpg_channel_id);
          final String _tmpUser_agent;
          _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
          _item.setUser_agent(_tmpUser_agent);
          final String _tmpAdded;
          _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
          _item.setAdded(_tmpAdded);
          final String _tmpCustom_sid;
          _tmpCustom_sid = _cursor.getString(_cursorIndexOfCustomSId);
          _item.setCustom_sid(_tmpCustom_sid);
          final String _tmpTv_archive;
          _tmpTv_archive = _cursor.getString(_cursorIndexOfTvArchive);
          _item.setTv_archive(_tmpTv_archive);
          final String _tmpDirect_source;
          _tmpDirect_source = _cursor.getString(_cursorIndexOfDirectSource);
          _item.setDirect_source(_tmpDirect_source);
          final String _tmpTv_archive_duration;
          _tmpTv_archive_duration = _cursor.getString(_cursorIndexOfTvArchiveDuration);
          _item.setTv_archive_duration(_tmpTv_archive_duration);
          final boolean _tmpParental_control;
          _tmpParental_control = _cursor.getInt(_cursorIndexOfParentalControl) != 0;
          _item.setParental_control(_tmpParental_control);
          final boolean _tmpFavourite;
          _tmpFavourite = _cursor.getInt(_cursorIndexOfFavourite) != 0;
          _item.setFavourite(_tmpFavourite);
          final int _tmpChannel_count_per_group;
          _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
          _item.setChannel_count_per_group(_tmpChannel_count_per_group);
          final int _tmpDefault_category_index;
          _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
          _item.setDefault_category_index(_tmpDefault_category_index);
          final boolean _tmpSet_as_default;
          _tmpSet_as_default = _cursor.getInt(_cursorIndexOfSetAsDefault) != 0;
          _item.setSet_as_default(_tmpSet_as_default);
          final boolean _tmpArchive;
          _tmpArchive = _cursor.getInt(_cursorIndexOfArchive) != 0;
          _item.setArchive(_tmpArchive);
          final boolean _tmpChannelarchive;
          _tmpChannelarchive = _cursor.getInt(_cursorIndexOfChannelarchive) != 0;
          _item.setChannelarchive(_tmpChannelarchive);
        }
        final LiveChannelWithEpgModel _item_1 = new LiveChannelWithEpgModel();
        if (!_cursor.isNull(_cursorIndexOfEpgChannelId)) {
          String _tmpKey;
          _tmpKey = _cursor.getString(_cursorIndexOfEpgChannelId);
          ArrayList<EPGModel> _tmpEPGModelArrayList = _collectionEPGModelList.get(_tmpKey);
          if (_tmpEPGModelArrayList == null) {
            _tmpEPGModelArrayList = new ArrayList<EPGModel>();
            _collectionEPGModelList.put(_tmpKey, _tmpEPGModelArrayList);
          }
          _item_1.epg_list = _tmpEPGModelArrayList;
        }
        _item_1.liveTVModel = _item;
        _result.add(_item_1);
      }
      fillEpgByChannelId(_collectionEPGModelList);
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(List<LiveChannelModel> data, long count) {
    database.beginTransaction();
    try {
      super.insertAll(data, count);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<LiveChannelModel> getArchiveCategories(final long connectionId) {
    final String _sql = "SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connection_id = ? AND tv_archive = '1' GROUP BY category_id ORDER BY default_category_index";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connectionId);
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
      while(_cursor.moveToNext()) {
        final LiveChannelModel _item;
        _item = new LiveChannelModel();
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final long _tmpConnection_id;
        _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
        _item.setConnection_id(_tmpConnection_id);
        final String _tmpCategory_id;
        _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
        _item.setCategory_id(_tmpCategory_id);
        final String _tmpCategory_name;
        _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
        _item.setCategory_name(_tmpCategory_name);
        final long _tmpNum;
        _tmpNum = _cursor.getLong(_cursorIndexOfNum);
        _item.setNum(_tmpNum);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpStream_type;
        _tmpStream_type = _cursor.getString(_cursorIndexOfStreamType);
        _item.setStream_type(_tmpStream_type);
        final String _tmpStream_id;
        _tmpStream_id = _cursor.getString(_cursorIndexOfStreamId);
        _item.setStream_id(_tmpStream_id);
        final String _tmpStream_icon;
        _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
        _item.setStream_icon(_tmpStream_icon);
        final String _tmpEpg_channel_id;
        _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
        _item.setEpg_channel_id(_tmpEpg_channel_id);
        final String _tmpUser_agent;
        _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
        _item.setUser_agent(_tmpUser_agent);
        final String _tmpAdded;
        _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
        _item.setAdded(_tmpAdded);
        final String _tmpCustom_sid;
        _tmpCustom_sid = _cursor.getString(_cursorIndexOfCustomSid);
        _item.setCustom_sid(_tmpCustom_sid);
        final String _tmpTv_archive;
        _tmpTv_archive = _cursor.getString(_cursorIndexOfTvArchive);
        _item.setTv_archive(_tmpTv_archive);
        final String _tmpDirect_source;
        _tmpDirect_source = _cursor.getString(_cursorIndexOfDirectSource);
        _item.setDirect_source(_tmpDirect_source);
        final String _tmpTv_archive_duration;
        _tmpTv_archive_duration = _cursor.getString(_cursorIndexOfTvArchiveDuration);
        _item.setTv_archive_duration(_tmpTv_archive_duration);
        final boolean _tmpParental_control;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfParentalControl);
        _tmpParental_control = _tmp != 0;
        _item.setParental_control(_tmpParental_control);
        final boolean _tmpFavourite;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
        _tmpFavourite = _tmp_1 != 0;
        _item.setFavourite(_tmpFavourite);
        final int _tmpChannel_count_per_group;
        _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
        _item.setChannel_count_per_group(_tmpChannel_count_per_group);
        final int _tmpDefault_category_index;
        _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
        _item.setDefault_category_index(_tmpDefault_category_index);
        final boolean _tmpSet_as_default;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSetAsDefault);
        _tmpSet_as_default = _tmp_2 != 0;
        _item.setSet_as_default(_tmpSet_as_default);
        final boolean _tmpArchive;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfArchive);
        _tmpArchive = _tmp_3 != 0;
        _item.setArchive(_tmpArchive);
        final boolean _tmpChannelarchive;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfChannelarchive);
        _tmpChannelarchive = _tmp_4 != 0;
        _item.setChannelarchive(_tmpChannelarchive);
        final int _tmpChannel_count_per_group_1;
        _tmpChannel_count_per_group_1 = _cursor.getInt(_cursorIndexOfChannelCountPerGroup_1);
        _item.setChannel_count_per_group(_tmpChannel_count_per_group_1);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateCategoryDefault(final long connectionId, final String categoryId,
      final boolean isDefault) {
    final SupportSQLiteStatement _stmt = updateCategoryDefaultStatement.acquire();
    database.beginTransaction();
    try {
      int _argIndex = 1;
      final int _tmp = isDefault ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, connectionId);
      _argIndex = 3;
      if (categoryId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, categoryId);
      }
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      updateCategoryDefaultStatement.release(_stmt);
    }
  }

  @Override
  public List<LiveChannelModel> getArchiveCategoriesByParental(final long connectionId,
      final boolean parentalControl) {
    final String _sql = "SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connection_id = ? AND tv_archive = '1' AND parental_control=? GROUP BY category_id ORDER BY default_category_index";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connectionId);
    _argIndex = 2;
    final int _tmp = parentalControl ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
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
      while(_cursor.moveToNext()) {
        final LiveChannelModel _item;
        _item = new LiveChannelModel();
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final long _tmpConnection_id;
        _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
        _item.setConnection_id(_tmpConnection_id);
        final String _tmpCategory_id;
        _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
        _item.setCategory_id(_tmpCategory_id);
        final String _tmpCategory_name;
        _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
        _item.setCategory_name(_tmpCategory_name);
        final long _tmpNum;
        _tmpNum = _cursor.getLong(_cursorIndexOfNum);
        _item.setNum(_tmpNum);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpStream_type;
        _tmpStream_type = _cursor.getString(_cursorIndexOfStreamType);
        _item.setStream_type(_tmpStream_type);
        final String _tmpStream_id;
        _tmpStream_id = _cursor.getString(_cursorIndexOfStreamId);
        _item.setStream_id(_tmpStream_id);
        final String _tmpStream_icon;
        _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
        _item.setStream_icon(_tmpStream_icon);
        final String _tmpEpg_channel_id;
        _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
        _item.setEpg_channel_id(_tmpEpg_channel_id);
        final String _tmpUser_agent;
        _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
        _item.setUser_agent(_tmpUser_agent);
        final String _tmpAdded;
        _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
        _item.setAdded(_tmpAdded);
        final String _tmpCustom_sid;
        _tmpCustom_sid = _cursor.getString(_cursorIndexOfCustomSid);
        _item.setCustom_sid(_tmpCustom_sid);
        final String _tmpTv_archive;
        _tmpTv_archive = _cursor.getString(_cursorIndexOfTvArchive);
        _item.setTv_archive(_tmpTv_archive);
        final String _tmpDirect_source;
        _tmpDirect_source = _cursor.getString(_cursorIndexOfDirectSource);
        _item.setDirect_source(_tmpDirect_source);
        final String _tmpTv_archive_duration;
        _tmpTv_archive_duration = _cursor.getString(_cursorIndexOfTvArchiveDuration);
        _item.setTv_archive_duration(_tmpTv_archive_duration);
        final boolean _tmpParental_control;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfParentalControl);
        _tmpParental_control = _tmp_2 != 0;
        _item.setParental_control(_tmpParental_control);
        final boolean _tmpFavourite;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfFavourite);
        _tmpFavourite = _tmp_3 != 0;
        _item.setFavourite(_tmpFavourite);
        final int _tmpChannel_count_per_group;
        _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
        _item.setChannel_count_per_group(_tmpChannel_count_per_group);
        final int _tmpDefault_category_index;
        _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
        _item.setDefault_category_index(_tmpDefault_category_index);
        final boolean _tmpSet_as_default;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfSetAsDefault);
        _tmpSet_as_default = _tmp_4 != 0;
        _item.setSet_as_default(_tmpSet_as_default);
        final boolean _tmpArchive;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfArchive);
        _tmpArchive = _tmp_5 != 0;
        _item.setArchive(_tmpArchive);
        final boolean _tmpChannelarchive;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfChannelarchive);
        _tmpChannelarchive = _tmp_6 != 0;
        _item.setChannelarchive(_tmpChannelarchive);
        final int _tmpChannel_count_per_group_1;
        _tmpChannel_count_per_group_1 = _cursor.getInt(_cursorIndexOfChannelCountPerGroup_1);
        _item.setChannel_count_per_group(_tmpChannel_count_per_group_1);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs the inherited implementation inside a transaction.
  @Override
  public void deleteChannelsByCategory2(final long connectionId, final String categoryId) {
    database.beginTransaction();
    try {
      super.deleteChannelsByCategory2(connectionId, categoryId);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<LiveChannelModel> getArchiveCategoriesByParentalLocked(final long connectionId,
      final boolean parentalControl) {
    final String _sql = "SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connection_id = ? AND tv_archive = '1' AND parental_control=? GROUP BY category_id ORDER BY default_category_index";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connectionId);
    _argIndex = 2;
    final int _tmp = parentalControl ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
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
      while(_cursor.moveToNext()) {
        final LiveChannelModel _item;
        _item = new LiveChannelModel();
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final long _tmpConnection_id;
        _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
        _item.setConnection_id(_tmpConnection_id);
        final String _tmpCategory_id;
        _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
        _item.setCategory_id(_tmpCategory_id);
        final String _tmpCategory_name;
        _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
        _item.setCategory_name(_tmpCategory_name);
        final long _tmpNum;
        _tmpNum = _cursor.getLong(_cursorIndexOfNum);
        _item.setNum(_tmpNum);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpStream_type;
        _tmpStream_type = _cursor.getString(_cursorIndexOfStreamType);
        _item.setStream_type(_tmpStream_type);
        final String _tmpStream_id;
        _tmpStream_id = _cursor.getString(_cursorIndexOfStreamId);
        _item.setStream_id(_tmpStream_id);
        final String _tmpStream_icon;
        _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
        _item.setStream_icon(_tmpStream_icon);
        final String _tmpEpg_channel_id;
        _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
        _item.setEpg_channel_id(_tmpEpg_channel_id);
        final String _tmpUser_agent;
        _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
        _item.setUser_agent(_tmpUser_agent);
        final String _tmpAdded;
        _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
        _item.setAdded(_tmpAdded);
        final String _tmpCustom_sid;
        _tmpCustom_sid = _cursor.getString(_cursorIndexOfCustomSid);
        _item.setCustom_sid(_tmpCustom_sid);
        final String _tmpTv_archive;
        _tmpTv_archive = _cursor.getString(_cursorIndexOfTvArchive);
        _item.setTv_archive(_tmpTv_archive);
        final String _tmpDirect_source;
        _tmpDirect_source = _cursor.getString(_cursorIndexOfDirectSource);
        _item.setDirect_source(_tmpDirect_source);
        final String _tmpTv_archive_duration;
        _tmpTv_archive_duration = _cursor.getString(_cursorIndexOfTvArchiveDuration);
        _item.setTv_archive_duration(_tmpTv_archive_duration);
        final boolean _tmpParental_control;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfParentalControl);
        _tmpParental_control = _tmp_2 != 0;
        _item.setParental_control(_tmpParental_control);
        final boolean _tmpFavourite;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfFavourite);
        _tmpFavourite = _tmp_3 != 0;
        _item.setFavourite(_tmpFavourite);
        final int _tmpChannel_count_per_group;
        _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
        _item.setChannel_count_per_group(_tmpChannel_count_per_group);
        final int _tmpDefault_category_index;
        _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
        _item.setDefault_category_index(_tmpDefault_category_index);
        final boolean _tmpSet_as_default;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfSetAsDefault);
        _tmpSet_as_default = _tmp_4 != 0;
        _item.setSet_as_default(_tmpSet_as_default);
        final boolean _tmpArchive;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfArchive);
        _tmpArchive = _tmp_5 != 0;
        _item.setArchive(_tmpArchive);
        final boolean _tmpChannelarchive;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfChannelarchive);
        _tmpChannelarchive = _tmp_6 != 0;
        _item.setChannelarchive(_tmpChannelarchive);
        final int _tmpChannel_count_per_group_1;
        _tmpChannel_count_per_group_1 = _cursor.getInt(_cursorIndexOfChannelCountPerGroup_1);
        _item.setChannel_count_per_group(_tmpChannel_count_per_group_1);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void renameCategory(final long connectionId, final String categoryId,
      final String newName) {
    final SupportSQLiteStatement _stmt = renameCategoryStatement.acquire();
    database.beginTransaction();
    try {
      int _argIndex = 1;
      if (categoryId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, categoryId);
      }
      _argIndex = 2;
      _stmt.bindLong(_argIndex, connectionId);
      _argIndex = 3;
      if (newName == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, newName);
      }
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      renameCategoryStatement.release(_stmt);
    }
  }

  @Override
  public List<LiveChannelModel> getArchiveCategoriesFiltered(final long connectionId,
      final boolean parentalControl, final boolean archive) {
    final String _sql = "SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connection_id = ? AND tv_archive = '1' AND parental_control=? AND archive =? GROUP BY category_id ORDER BY default_category_index";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connectionId);
    _argIndex = 2;
    final int _tmp = parentalControl ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 3;
    final int _tmp_1 = archive ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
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
      while(_cursor.moveToNext()) {
        final LiveChannelModel _item;
        _item = new LiveChannelModel();
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final long _tmpConnection_id;
        _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
        _item.setConnection_id(_tmpConnection_id);
        final String _tmpCategory_id;
        _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
        _item.setCategory_id(_tmpCategory_id);
        final String _tmpCategory_name;
        _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
        _item.setCategory_name(_tmpCategory_name);
        final long _tmpNum;
        _tmpNum = _cursor.getLong(_cursorIndexOfNum);
        _item.setNum(_tmpNum);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpStream_type;
        _tmpStream_type = _cursor.getString(_cursorIndexOfStreamType);
        _item.setStream_type(_tmpStream_type);
        final String _tmpStream_id;
        _tmpStream_id = _cursor.getString(_cursorIndexOfStreamId);
        _item.setStream_id(_tmpStream_id);
        final String _tmpStream_icon;
        _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
        _item.setStream_icon(_tmpStream_icon);
        final String _tmpEpg_channel_id;
        _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
        _item.setEpg_channel_id(_tmpEpg_channel_id);
        final String _tmpUser_agent;
        _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
        _item.setUser_agent(_tmpUser_agent);
        final String _tmpAdded;
        _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
        _item.setAdded(_tmpAdded);
        final String _tmpCustom_sid;
        _tmpCustom_sid = _cursor.getString(_cursorIndexOfCustomSid);
        _item.setCustom_sid(_tmpCustom_sid);
        final String _tmpTv_archive;
        _tmpTv_archive = _cursor.getString(_cursorIndexOfTvArchive);
        _item.setTv_archive(_tmpTv_archive);
        final String _tmpDirect_source;
        _tmpDirect_source = _cursor.getString(_cursorIndexOfDirectSource);
        _item.setDirect_source(_tmpDirect_source);
        final String _tmpTv_archive_duration;
        _tmpTv_archive_duration = _cursor.getString(_cursorIndexOfTvArchiveDuration);
        _item.setTv_archive_duration(_tmpTv_archive_duration);
        final boolean _tmpParental_control;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfParentalControl);
        _tmpParental_control = _tmp_2 != 0;
        _item.setParental_control(_tmpParental_control);
        final boolean _tmpFavourite;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfFavourite);
        _tmpFavourite = _tmp_3 != 0;
        _item.setFavourite(_tmpFavourite);
        final int _tmpChannel_count_per_group;
        _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
        _item.setChannel_count_per_group(_tmpChannel_count_per_group);
        final int _tmpDefault_category_index;
        _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
        _item.setDefault_category_index(_tmpDefault_category_index);
        final boolean _tmpSet_as_default;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfSetAsDefault);
        _tmpSet_as_default = _tmp_4 != 0;
        _item.setSet_as_default(_tmpSet_as_default);
        final boolean _tmpArchive;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfArchive);
        _tmpArchive = _tmp_5 != 0;
        _item.setArchive(_tmpArchive);
        final boolean _tmpChannelarchive;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfChannelarchive);
        _tmpChannelarchive = _tmp_6 != 0;
        _item.setChannelarchive(_tmpChannelarchive);
        final int _tmpChannel_count_per_group_1;
        _tmpChannel_count_per_group_1 = _cursor.getInt(_cursorIndexOfChannelCountPerGroup_1);
        _item.setChannel_count_per_group(_tmpChannel_count_per_group_1);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateCategoryFavourite(final long connectionId, final String categoryId,
      final boolean favourite) {
    final SupportSQLiteStatement _stmt = updateCategoryFavouriteStatement.acquire();
    database.beginTransaction();
    try {
      int _argIndex = 1;
      final int _tmp = favourite ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, connectionId);
      _argIndex = 3;
      if (categoryId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, categoryId);
      }
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      updateCategoryFavouriteStatement.release(_stmt);
    }
  }

  @Override
  public List<LiveChannelModel> getArchiveGroups(long connection_id, boolean archive) {
    final String _sql = "SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connection_id = ? AND tv_archive = '1' AND archive=? GROUP BY category_id ORDER BY default_category_index";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connection_id);
    _argIndex = 2;
    final int _tmp = archive ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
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
      final int _cursorIndexOfChannel_count_per_group = _cursor.getColumnIndexOrThrow("channel_count_per_group");
      final int _cursorIndexOfDefaultCategoryIndex = _cursor.getColumnIndexOrThrow("default_category_index");
      final int _cursorIndexOfSetAsDefault = _cursor.getColumnIndexOrThrow("set_as_default");
      final int _cursorIndexOfCatchupArchive = _cursor.getColumnIndexOrThrow("archive");
      final int _cursorIndexOfIsArchive = _cursor.getColumnIndexOrThrow("channelarchive");
      final int _cursorIndexOfchannel_count_per_group = _cursor.getColumnIndexOrThrow("channel_count_per_group");
      final List<LiveChannelModel> _result = new ArrayList<LiveChannelModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LiveChannelModel _item;
        _item = new LiveChannelModel();
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final long _tmpConnection_id;
        _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
        _item.setConnection_id(_tmpConnection_id);
        final String _tmpCategory_id;
        _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
        _item.setCategory_id(_tmpCategory_id);
        final String _tmpCategory_name;
        _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
        _item.setCategory_name(_tmpCategory_name);
        final long _tmpNum;
        _tmpNum = _cursor.getLong(_cursorIndexOfNum);
        _item.setNum(_tmpNum);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpStream_type;
        _tmpStream_type = _cursor.getString(_cursorIndexOfStreamType);
        _item.setStream_type(_tmpStream_type);
        final String _tmpStream_id;
        _tmpStream_id = _cursor.getString(_cursorIndexOfStreamId);
        _item.setStream_id(_tmpStream_id);
        final String _tmpStream_icon;
        _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
        _item.setStream_icon(_tmpStream_icon);
        final String _tmpEpg_channel_id;
        _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
        _item.setEpg_channel_id(_tmpEpg_channel_id);
        final String _tmpUser_agent;
        _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
        _item.setUser_agent(_tmpUser_agent);
        final String _tmpAdded;
        _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
        _item.setAdded(_tmpAdded);
        final String _tmpCustom_sid;
        _tmpCustom_sid = _cursor.getString(_cursorIndexOfCustomSid);
        _item.setCustom_sid(_tmpCustom_sid);
        final String _tmpTv_archive;
        _tmpTv_archive = _cursor.getString(_cursorIndexOfTvArchive);
        _item.setTv_archive(_tmpTv_archive);
        final String _tmpDirect_source;
        _tmpDirect_source = _cursor.getString(_cursorIndexOfDirectSource);
        _item.setDirect_source(_tmpDirect_source);
        final String _tmpTv_archive_duration;
        _tmpTv_archive_duration = _cursor.getString(_cursorIndexOfTvArchiveDuration);
        _item.setTv_archive_duration(_tmpTv_archive_duration);
        final boolean _tmpParental_control;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfParentalControl);
        _tmpParental_control = _tmp_1 != 0;
        _item.setParental_control(_tmpParental_control);
        final boolean _tmpFavourite;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfFavourite);
        _tmpFavourite = _tmp_2 != 0;
        _item.setFavourite(_tmpFavourite);
        final int _tmpChannel_count_per_group;
        _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannel_count_per_group);
        _item.setChannel_count_per_group(_tmpChannel_count_per_group);
        final int _tmpDefaultCategoryIndex;
        _tmpDefaultCategoryIndex = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
        _item.setDefault_category_index(_tmpDefaultCategoryIndex);
        final boolean _tmpSetAsDefault;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSetAsDefault);
        _tmpSetAsDefault = _tmp_3 != 0;
        _item.setSet_as_default(_tmpSetAsDefault);
        final boolean _tmpCatchupArchive;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfCatchupArchive);
        _tmpCatchupArchive = _tmp_4 != 0;
        _item.setArchive(_tmpCatchupArchive);
        final boolean _tmpIsArchive;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsArchive);
        _tmpIsArchive = _tmp_5 != 0;
        _item.setChannelarchive(_tmpIsArchive);
        final int _tmpChannel_count_per_group_1;
        _tmpChannel_count_per_group_1 = _cursor.getInt(_cursorIndexOfchannel_count_per_group);
        _item.setChannel_count_per_group(_tmpChannel_count_per_group_1);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void setCategoryParentalControl(long connection_id, String category_name,
      boolean parentalControl) {
    final SupportSQLiteStatement _stmt = removeStatement.acquire();
    database.beginTransaction();
    try {
      int _argIndex = 1;
      final int _tmp = parentalControl ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, connection_id);
      _argIndex = 3;
      if (category_name == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, category_name);
      }
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      removeStatement.release(_stmt);
    }
  }

  @Override
  public List<LiveChannelWithEpgModel> getChannelsWithEpgByCategory2(long connection_id,
      String category) {
    final String _sql = "SELECT * FROM LiveChannelModel WHERE connection_id =? AND category_name = ? AND tv_archive = '1'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connection_id);
    _argIndex = 2;
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    final Cursor _cursor = database.query(_statement);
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
      final int _cursorIndexOfCatchupArchive = _cursor.getColumnIndexOrThrow("archive");
      final int _cursorIndexOfIsArchive = _cursor.getColumnIndexOrThrow("channelarchive");
      final List<LiveChannelWithEpgModel> _result = new ArrayList<LiveChannelWithEpgModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LiveChannelWithEpgModel _item;
        final LiveChannelModel _tmpLiveTVModel;
        final boolean _cursorIndexIsNull = _cursor.isNull(_cursorIndexOfUid)
            && _cursor.isNull(_cursorIndexOfConnectionId)
            && _cursor.isNull(_cursorIndexOfCategoryId)
            && _cursor.isNull(_cursorIndexOfCategoryName)
            && _cursor.isNull(_cursorIndexOfNum)
            && _cursor.isNull(_cursorIndexOfName)
            && _cursor.isNull(_cursorIndexOfStreamType)
            && _cursor.isNull(_cursorIndexOfStreamId)
            && _cursor.isNull(_cursorIndexOfStreamIcon)
            && _cursor.isNull(_cursorIndexOfEpgChannelId)
            && _cursor.isNull(_cursorIndexOfUserAgent)
            && _cursor.isNull(_cursorIndexOfAdded)
            && _cursor.isNull(_cursorIndexOfCustomSid)
            && _cursor.isNull(_cursorIndexOfTvArchive)
            && _cursor.isNull(_cursorIndexOfDirectSource)
            && _cursor.isNull(_cursorIndexOfTvArchiveDuration)
            && _cursor.isNull(_cursorIndexOfParentalControl)
            && _cursor.isNull(_cursorIndexOfFavourite)
            && _cursor.isNull(_cursorIndexOfChannelCountPerGroup)
            && _cursor.isNull(_cursorIndexOfDefaultCategoryIndex)
            && _cursor.isNull(_cursorIndexOfSetAsDefault)
            && _cursor.isNull(_cursorIndexOfCatchupArchive)
            && _cursor.isNull(_cursorIndexOfIsArchive);
        if (_cursorIndexIsNull) {
          _tmpLiveTVModel = null;
        } else {
          _tmpLiveTVModel = new LiveChannelModel();
          final long _tmpUid;
          _tmpUid = _cursor.getLong(_cursorIndexOfUid);
          _tmpLiveTVModel.setUid(_tmpUid);
          final long _tmpConnection_id;
          _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
          _tmpLiveTVModel.setConnection_id(_tmpConnection_id);
          final String _tmpCategory_id;
          _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
          _tmpLiveTVModel.setCategory_id(_tmpCategory_id);
          final String _tmpCategory_name;
          _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
          _tmpLiveTVModel.setCategory_name(_tmpCategory_name);
          final long _tmpNum;
          _tmpNum = _cursor.getLong(_cursorIndexOfNum);
          _tmpLiveTVModel.setNum(_tmpNum);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          _tmpLiveTVModel.setName(_tmpName);
          final String _tmpStream_type;
          _tmpStream_type = _cursor.getString(_cursorIndexOfStreamType);
          _tmpLiveTVModel.setStream_type(_tmpStream_type);
          final String _tmpStream_id;
          _tmpStream_id = _cursor.getString(_cursorIndexOfStreamId);
          _tmpLiveTVModel.setStream_id(_tmpStream_id);
          final String _tmpStream_icon;
          _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
          _tmpLiveTVModel.setStream_icon(_tmpStream_icon);
          final String _tmpEpg_channel_id;
          _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
          _tmpLiveTVModel.setEpg_channel_id(_tmpEpg_channel_id);
          final String _tmpUser_agent;
          _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
          _tmpLiveTVModel.setUser_agent(_tmpUser_agent);
          final String _tmpAdded;
          _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
          _tmpLiveTVModel.setAdded(_tmpAdded);
          final String _tmpCustom_sid;
          _tmpCustom_sid = _cursor.getString(_cursorIndexOfCustomSid);
          _tmpLiveTVModel.setCustom_sid(_tmpCustom_sid);
          final String _tmpTv_archive;
          _tmpTv_archive = _cursor.getString(_cursorIndexOfTvArchive);
          _tmpLiveTVModel.setTv_archive(_tmpTv_archive);
          final String _tmpDirect_source;
          _tmpDirect_source = _cursor.getString(_cursorIndexOfDirectSource);
          _tmpLiveTVModel.setDirect_source(_tmpDirect_source);
          final String _tmpTv_archive_duration;
          _tmpTv_archive_duration = _cursor.getString(_cursorIndexOfTvArchiveDuration);
          _tmpLiveTVModel.setTv_archive_duration(_tmpTv_archive_duration);
          final boolean _tmpParental_control;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfParentalControl);
          _tmpParental_control = _tmp != 0;
          _tmpLiveTVModel.setParental_control(_tmpParental_control);
          final boolean _tmpFavourite;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
          _tmpFavourite = _tmp_1 != 0;
          _tmpLiveTVModel.setFavourite(_tmpFavourite);
          final int _tmpChannel_count_per_group;
          _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
          _tmpLiveTVModel.setChannel_count_per_group(_tmpChannel_count_per_group);
          final int _tmpDefaultCategoryIndex;
          _tmpDefaultCategoryIndex = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
          _tmpLiveTVModel.setDefault_category_index(_tmpDefaultCategoryIndex);
          final boolean _tmpSetAsDefault;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfSetAsDefault);
          _tmpSetAsDefault = _tmp_2 != 0;
          _tmpLiveTVModel.setSet_as_default(_tmpSetAsDefault);
          final boolean _tmpCatchupArchive;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfCatchupArchive);
          _tmpCatchupArchive = _tmp_3 != 0;
          _tmpLiveTVModel.setArchive(_tmpCatchupArchive);
          final boolean _tmpIsArchive;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsArchive);
          _tmpIsArchive = _tmp_4 != 0;
          _tmpLiveTVModel.setChannelarchive(_tmpIsArchive);
        }
        _item = new LiveChannelWithEpgModel();
        if (!_cursor.isNull(_cursorIndexOfEpgChannelId)) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfEpgChannelId);
          ArrayList<EPGModel> _tmpEPG_list = _collectionEpgList.get(_tmpKey);
          if (_tmpEPG_list == null) {
            _tmpEPG_list = new ArrayList<EPGModel>();
            _collectionEpgList.put(_tmpKey, _tmpEPG_list);
          }
          _item.epg_list = _tmpEPG_list;
        }
        _item.liveTVModel = _tmpLiveTVModel;
        _result.add(_item);
      }
      fillEpgByChannelId(_collectionEpgList);
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void setCategoryFavourite(long connection_id, String category_name, boolean favourite) {
    final SupportSQLiteStatement _stmt = deleteStatement.acquire();
    database.beginTransaction();
    try {
      int _argIndex = 1;
      final int _tmp = favourite ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, connection_id);
      _argIndex = 3;
      if (category_name == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, category_name);
      }
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteStatement.release(_stmt);
    }
  }

  @Override
  public List<LiveChannelModel> getCategoriesByStreamType(long connection_id, String stream_type) {
    final String _sql = "SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connection_id = ? AND category_id != 'null' AND stream_type = ? GROUP BY category_id ORDER BY default_category_index";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connection_id);
    _argIndex = 2;
    if (stream_type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, stream_type);
    }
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
      final int _cursorIndexOfChannel_count_per_group = _cursor.getColumnIndexOrThrow("channel_count_per_group");
      final int _cursorIndexOfDefaultCategoryIndex = _cursor.getColumnIndexOrThrow("default_category_index");
      final int _cursorIndexOfSetAsDefault = _cursor.getColumnIndexOrThrow("set_as_default");
      final int _cursorIndexOfCatchupArchive = _cursor.getColumnIndexOrThrow("archive");
      final int _cursorIndexOfIsArchive = _cursor.getColumnIndexOrThrow("channelarchive");
      final int _cursorIndexOfchannel_count_per_group = _cursor.getColumnIndexOrThrow("channel_count_per_group");
      final List<LiveChannelModel> _result = new ArrayList<LiveChannelModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LiveChannelModel _item;
        _item = new LiveChannelModel();
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final long _tmpConnection_id;
        _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
        _item.setConnection_id(_tmpConnection_id);
        final String _tmpCategory_id;
        _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
        _item.setCategory_id(_tmpCategory_id);
        final String _tmpCategory_name;
        _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
        _item.setCategory_name(_tmpCategory_name);
        final long _tmpNum;
        _tmpNum = _cursor.getLong(_cursorIndexOfNum);
        _item.setNum(_tmpNum);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpStream_type;
        _tmpStream_type = _cursor.getString(_cursorIndexOfStreamType);
        _item.setStream_type(_tmpStream_type);
        final String _tmpStream_id;
        _tmpStream_id = _cursor.getString(_cursorIndexOfStreamId);
        _item.setStream_id(_tmpStream_id);
        final String _tmpStream_icon;
        _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
        _item.setStream_icon(_tmpStream_icon);
        final String _tmpEpg_channel_id;
        _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
        _item.setEpg_channel_id(_tmpEpg_channel_id);
        final String _tmpUser_agent;
        _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
        _item.setUser_agent(_tmpUser_agent);
        final String _tmpAdded;
        _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
        _item.setAdded(_tmpAdded);
        final String _tmpCustom_sid;
        _tmpCustom_sid = _cursor.getString(_cursorIndexOfCustomSid);
        _item.setCustom_sid(_tmpCustom_sid);
        final String _tmpTv_archive;
        _tmpTv_archive = _cursor.getString(_cursorIndexOfTvArchive);
        _item.setTv_archive(_tmpTv_archive);
        final String _tmpDirect_source;
        _tmpDirect_source = _cursor.getString(_cursorIndexOfDirectSource);
        _item.setDirect_source(_tmpDirect_source);
        final String _tmpTv_archive_duration;
        _tmpTv_archive_duration = _cursor.getString(_cursorIndexOfTvArchiveDuration);
        _item.setTv_archive_duration(_tmpTv_archive_duration);
        final boolean _tmpParental_control;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfParentalControl);
        _tmpParental_control = _tmp != 0;
        _item.setParental_control(_tmpParental_control);
        final boolean _tmpFavourite;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
        _tmpFavourite = _tmp_1 != 0;
        _item.setFavourite(_tmpFavourite);
        final int _tmpChannel_count_per_group;
        _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannel_count_per_group);
        _item.setChannel_count_per_group(_tmpChannel_count_per_group);
        final int _tmpDefaultCategoryIndex;
        _tmpDefaultCategoryIndex = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
        _item.setDefault_category_index(_tmpDefaultCategoryIndex);
        final boolean _tmpSetAsDefault;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSetAsDefault);
        _tmpSetAsDefault = _tmp_2 != 0;
        _item.setSet_as_default(_tmpSetAsDefault);
        final boolean _tmpCatchupArchive;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfCatchupArchive);
        _tmpCatchupArchive = _tmp_3 != 0;
        _item.setArchive(_tmpCatchupArchive);
        final boolean _tmpIsArchive;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsArchive);
        _tmpIsArchive = _tmp_4 != 0;
        _item.setChannelarchive(_tmpIsArchive);
        final int _tmpChannel_count_per_group_1;
        _tmpChannel_count_per_group_1 = _cursor.getInt(_cursorIndexOfchannel_count_per_group);
        _item.setChannel_count_per_group(_tmpChannel_count_per_group_1);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertChannel(LiveChannelModel channel, long connectionId) {
    database.beginTransaction();
    try {
      super.insertChannel(channel, connectionId);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<LiveChannelModel> getCategoryGroups2(final long id, final String categoryType,
      final boolean parentalControl) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connection_id = ? AND category_id != 'null' AND stream_type = ? AND parental_control=? GROUP BY category_id ORDER BY default_category_index", 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    if (categoryType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryType);
    }
    _argIndex = 3;
    final int _tmp = parentalControl ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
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
      while(_cursor.moveToNext()) {
        final LiveChannelModel _item;
        _item = new LiveChannelModel();
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final long _tmpConnection_id;
        _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
        _item.setConnection_id(_tmpConnection_id);
        final String _tmpCategory_id;
        _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
        _item.setCategory_id(_tmpCategory_id);
        final String _tmpCategory_name;
        _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
        _item.setCategory_name(_tmpCategory_name);
        final long _tmpNum;
        _tmpNum = _cursor.getLong(_cursorIndexOfNum);
        _item.setNum(_tmpNum);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpStream_type;
        _tmpStream_type = _cursor.getString(_cursorIndexOfStreamType);
        _item.setStream_type(_tmpStream_type);
        final String _tmpStream_id;
        _tmpStream_id = _cursor.getString(_cursorIndexOfStreamId);
        _item.setStream_id(_tmpStream_id);
        final String _tmpStream_icon;
        _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
        _item.setStream_icon(_tmpStream_icon);
        final String _tmpEpg_channel_id;
        _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
        _item.setEpg_channel_id(_tmpEpg_channel_id);
        final String _tmpUser_agent;
        _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
        _item.setUser_agent(_tmpUser_agent);
        final String _tmpAdded;
        _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
        _item.setAdded(_tmpAdded);
        final String _tmpCustom_sid;
        _tmpCustom_sid = _cursor.getString(_cursorIndexOfCustomSid);
        _item.setCustom_sid(_tmpCustom_sid);
        final String _tmpTv_archive;
        _tmpTv_archive = _cursor.getString(_cursorIndexOfTvArchive);
        _item.setTv_archive(_tmpTv_archive);
        final String _tmpDirect_source;
        _tmpDirect_source = _cursor.getString(_cursorIndexOfDirectSource);
        _item.setDirect_source(_tmpDirect_source);
        final String _tmpTv_archive_duration;
        _tmpTv_archive_duration = _cursor.getString(_cursorIndexOfTvArchiveDuration);
        _item.setTv_archive_duration(_tmpTv_archive_duration);
        final boolean _tmpParental_control;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfParentalControl);
        _tmpParental_control = _tmp_1 != 0;
        _item.setParental_control(_tmpParental_control);
        final boolean _tmpFavourite;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfFavourite);
        _tmpFavourite = _tmp_2 != 0;
        _item.setFavourite(_tmpFavourite);
        final int _tmpChannel_count_per_group;
        _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
        _item.setChannel_count_per_group(_tmpChannel_count_per_group);
        final int _tmpDefault_category_index;
        _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
        _item.setDefault_category_index(_tmpDefault_category_index);
        final boolean _tmpSet_as_default;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSetAsDefault);
        _tmpSet_as_default = _tmp_3 != 0;
        _item.setSet_as_default(_tmpSet_as_default);
        final boolean _tmpArchive;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfArchive);
        _tmpArchive = _tmp_4 != 0;
        _item.setArchive(_tmpArchive);
        final boolean _tmpChannelarchive;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfChannelarchive);
        _tmpChannelarchive = _tmp_5 != 0;
        _item.setChannelarchive(_tmpChannelarchive);
        final int _tmpChannel_count_per_group_1;
        _tmpChannel_count_per_group_1 = _cursor.getInt(_cursorIndexOfChannelCountPerGroup_1);
        _item.setChannel_count_per_group(_tmpChannel_count_per_group_1);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LiveChannelModel> getCategoryGroupsWithArchive(final long id,
      final String categoryType, final boolean parentalControl, final boolean archive) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connection_id = ? AND category_id != 'null' AND stream_type = ? AND parental_control=? AND archive=? GROUP BY category_id ORDER BY default_category_index", 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    if (categoryType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryType);
    }
    _argIndex = 3;
    final int _tmp = parentalControl ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 4;
    final int _tmp_1 = archive ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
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
      while(_cursor.moveToNext()) {
        final LiveChannelModel _item;
        _item = new LiveChannelModel();
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final long _tmpConnection_id;
        _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
        _item.setConnection_id(_tmpConnection_id);
        final String _tmpCategory_id;
        _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
        _item.setCategory_id(_tmpCategory_id);
        final String _tmpCategory_name;
        _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
        _item.setCategory_name(_tmpCategory_name);
        final long _tmpNum;
        _tmpNum = _cursor.getLong(_cursorIndexOfNum);
        _item.setNum(_tmpNum);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpStream_type;
        _tmpStream_type = _cursor.getString(_cursorIndexOfStreamType);
        _item.setStream_type(_tmpStream_type);
        final String _tmpStream_id;
        _tmpStream_id = _cursor.getString(_cursorIndexOfStreamId);
        _item.setStream_id(_tmpStream_id);
        final String _tmpStream_icon;
        _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
        _item.setStream_icon(_tmpStream_icon);
        final String _tmpEpg_channel_id;
        _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
        _item.setEpg_channel_id(_tmpEpg_channel_id);
        final String _tmpUser_agent;
        _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
        _item.setUser_agent(_tmpUser_agent);
        final String _tmpAdded;
        _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
        _item.setAdded(_tmpAdded);
        final String _tmpCustom_sid;
        _tmpCustom_sid = _cursor.getString(_cursorIndexOfCustomSid);
        _item.setCustom_sid(_tmpCustom_sid);
        final String _tmpTv_archive;
        _tmpTv_archive = _cursor.getString(_cursorIndexOfTvArchive);
        _item.setTv_archive(_tmpTv_archive);
        final String _tmpDirect_source;
        _tmpDirect_source = _cursor.getString(_cursorIndexOfDirectSource);
        _item.setDirect_source(_tmpDirect_source);
        final String _tmpTv_archive_duration;
        _tmpTv_archive_duration = _cursor.getString(_cursorIndexOfTvArchiveDuration);
        _item.setTv_archive_duration(_tmpTv_archive_duration);
        final boolean _tmpParental_control;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfParentalControl);
        _tmpParental_control = _tmp_2 != 0;
        _item.setParental_control(_tmpParental_control);
        final boolean _tmpFavourite;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfFavourite);
        _tmpFavourite = _tmp_3 != 0;
        _item.setFavourite(_tmpFavourite);
        final int _tmpChannel_count_per_group;
        _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
        _item.setChannel_count_per_group(_tmpChannel_count_per_group);
        final int _tmpDefault_category_index;
        _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
        _item.setDefault_category_index(_tmpDefault_category_index);
        final boolean _tmpSet_as_default;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfSetAsDefault);
        _tmpSet_as_default = _tmp_4 != 0;
        _item.setSet_as_default(_tmpSet_as_default);
        final boolean _tmpArchive;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfArchive);
        _tmpArchive = _tmp_5 != 0;
        _item.setArchive(_tmpArchive);
        final boolean _tmpChannelarchive;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfChannelarchive);
        _tmpChannelarchive = _tmp_6 != 0;
        _item.setChannelarchive(_tmpChannelarchive);
        final int _tmpChannel_count_per_group_1;
        _tmpChannel_count_per_group_1 = _cursor.getInt(_cursorIndexOfChannelCountPerGroup_1);
        _item.setChannel_count_per_group(_tmpChannel_count_per_group_1);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LiveChannelModel> getRadioCategoryGroups() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE  category_id != 'null' AND stream_type = 'radio_streams' GROUP BY category_id ORDER BY default_category_index", 0);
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
      while(_cursor.moveToNext()) {
        final LiveChannelModel _item;
        _item = new LiveChannelModel();
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final long _tmpConnection_id;
        _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
        _item.setConnection_id(_tmpConnection_id);
        final String _tmpCategory_id;
        _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
        _item.setCategory_id(_tmpCategory_id);
        final String _tmpCategory_name;
        _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
        _item.setCategory_name(_tmpCategory_name);
        final long _tmpNum;
        _tmpNum = _cursor.getLong(_cursorIndexOfNum);
        _item.setNum(_tmpNum);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpStream_type;
        _tmpStream_type = _cursor.getString(_cursorIndexOfStreamType);
        _item.setStream_type(_tmpStream_type);
        final String _tmpStream_id;
        _tmpStream_id = _cursor.getString(_cursorIndexOfStreamId);
        _item.setStream_id(_tmpStream_id);
        final String _tmpStream_icon;
        _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
        _item.setStream_icon(_tmpStream_icon);
        final String _tmpEpg_channel_id;
        _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
        _item.setEpg_channel_id(_tmpEpg_channel_id);
        final String _tmpUser_agent;
        _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
        _item.setUser_agent(_tmpUser_agent);
        final String _tmpAdded;
        _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
        _item.setAdded(_tmpAdded);
        final String _tmpCustom_sid;
        _tmpCustom_sid = _cursor.getString(_cursorIndexOfCustomSid);
        _item.setCustom_sid(_tmpCustom_sid);
        final String _tmpTv_archive;
        _tmpTv_archive = _cursor.getString(_cursorIndexOfTvArchive);
        _item.setTv_archive(_tmpTv_archive);
        final String _tmpDirect_source;
        _tmpDirect_source = _cursor.getString(_cursorIndexOfDirectSource);
        _item.setDirect_source(_tmpDirect_source);
        final String _tmpTv_archive_duration;
        _tmpTv_archive_duration = _cursor.getString(_cursorIndexOfTvArchiveDuration);
        _item.setTv_archive_duration(_tmpTv_archive_duration);
        final boolean _tmpParental_control;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfParentalControl);
        _tmpParental_control = _tmp != 0;
        _item.setParental_control(_tmpParental_control);
        final boolean _tmpFavourite;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
        _tmpFavourite = _tmp_1 != 0;
        _item.setFavourite(_tmpFavourite);
        final int _tmpChannel_count_per_group;
        _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
        _item.setChannel_count_per_group(_tmpChannel_count_per_group);
        final int _tmpDefault_category_index;
        _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
        _item.setDefault_category_index(_tmpDefault_category_index);
        final boolean _tmpSet_as_default;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSetAsDefault);
        _tmpSet_as_default = _tmp_2 != 0;
        _item.setSet_as_default(_tmpSet_as_default);
        final boolean _tmpArchive;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfArchive);
        _tmpArchive = _tmp_3 != 0;
        _item.setArchive(_tmpArchive);
        final boolean _tmpChannelarchive;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfChannelarchive);
        _tmpChannelarchive = _tmp_4 != 0;
        _item.setChannelarchive(_tmpChannelarchive);
        final int _tmpChannel_count_per_group_1;
        _tmpChannel_count_per_group_1 = _cursor.getInt(_cursorIndexOfChannelCountPerGroup_1);
        _item.setChannel_count_per_group(_tmpChannel_count_per_group_1);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LiveChannelModel> getCategoryGroupsByParental(final long id,
      final String categoryType, final boolean parentalControl) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connection_id = ? AND category_id != 'null' AND stream_type = ? AND parental_control=? GROUP BY category_id ORDER BY default_category_index", 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    if (categoryType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryType);
    }
    _argIndex = 3;
    final int _tmp = parentalControl ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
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
      while(_cursor.moveToNext()) {
        final LiveChannelModel _item;
        _item = new LiveChannelModel();
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final long _tmpConnection_id;
        _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
        _item.setConnection_id(_tmpConnection_id);
        final String _tmpCategory_id;
        _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
        _item.setCategory_id(_tmpCategory_id);
        final String _tmpCategory_name;
        _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
        _item.setCategory_name(_tmpCategory_name);
        final long _tmpNum;
        _tmpNum = _cursor.getLong(_cursorIndexOfNum);
        _item.setNum(_tmpNum);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpStream_type;
        _tmpStream_type = _cursor.getString(_cursorIndexOfStreamType);
        _item.setStream_type(_tmpStream_type);
        final String _tmpStream_id;
        _tmpStream_id = _cursor.getString(_cursorIndexOfStreamId);
        _item.setStream_id(_tmpStream_id);
        final String _tmpStream_icon;
        _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
        _item.setStream_icon(_tmpStream_icon);
        final String _tmpEpg_channel_id;
        _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
        _item.setEpg_channel_id(_tmpEpg_channel_id);
        final String _tmpUser_agent;
        _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
        _item.setUser_agent(_tmpUser_agent);
        final String _tmpAdded;
        _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
        _item.setAdded(_tmpAdded);
        final String _tmpCustom_sid;
        _tmpCustom_sid = _cursor.getString(_cursorIndexOfCustomSid);
        _item.setCustom_sid(_tmpCustom_sid);
        final String _tmpTv_archive;
        _tmpTv_archive = _cursor.getString(_cursorIndexOfTvArchive);
        _item.setTv_archive(_tmpTv_archive);
        final String _tmpDirect_source;
        _tmpDirect_source = _cursor.getString(_cursorIndexOfDirectSource);
        _item.setDirect_source(_tmpDirect_source);
        final String _tmpTv_archive_duration;
        _tmpTv_archive_duration = _cursor.getString(_cursorIndexOfTvArchiveDuration);
        _item.setTv_archive_duration(_tmpTv_archive_duration);
        final boolean _tmpParental_control;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfParentalControl);
        _tmpParental_control = _tmp_1 != 0;
        _item.setParental_control(_tmpParental_control);
        final boolean _tmpFavourite;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfFavourite);
        _tmpFavourite = _tmp_2 != 0;
        _item.setFavourite(_tmpFavourite);
        final int _tmpChannel_count_per_group;
        _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
        _item.setChannel_count_per_group(_tmpChannel_count_per_group);
        final int _tmpDefault_category_index;
        _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
        _item.setDefault_category_index(_tmpDefault_category_index);
        final boolean _tmpSet_as_default;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSetAsDefault);
        _tmpSet_as_default = _tmp_3 != 0;
        _item.setSet_as_default(_tmpSet_as_default);
        final boolean _tmpArchive;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfArchive);
        _tmpArchive = _tmp_4 != 0;
        _item.setArchive(_tmpArchive);
        final boolean _tmpChannelarchive;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfChannelarchive);
        _tmpChannelarchive = _tmp_5 != 0;
        _item.setChannelarchive(_tmpChannelarchive);
        final int _tmpChannel_count_per_group_1;
        _tmpChannel_count_per_group_1 = _cursor.getInt(_cursorIndexOfChannelCountPerGroup_1);
        _item.setChannel_count_per_group(_tmpChannel_count_per_group_1);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

}
