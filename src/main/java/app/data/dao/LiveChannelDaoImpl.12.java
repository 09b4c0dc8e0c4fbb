package app.data.dao;

import android.database.Cursor;

import com.dorvobex.iptv.player.models.EPGModel;
import com.dorvobex.iptv.player.models.LiveChannelModel;
import com.dorvobex.iptv.player.models.LiveChannelWithEpgModel;

import app.LiveChannelDao;

import g.e0.a0;
import g.e0.y;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LiveChannelDaoImpl extends LiveChannelDao {
  public final g.e0.v_2 database;

  public final a0 updateCategoryStatement;

  public final a0 updateStatusStatement;

  public final a0 thirdSharedStatement;

  public final a0 fourthSharedStatement;

  public final a0 fifthSharedStatement;



  @Override
  public void updateCategory(String catId, String categoryName) {
    final g.h0.a.h_2 stmt = updateCategoryStatement.a();
    database.b();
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
      database.v();
    } finally {
      database.h();
      updateCategoryStatement.f(stmt);
    }
  }

  @Override
  public List<LiveChannelWithEpgModel> getChannelsByConnection(long connectionId,
                                                               boolean categoryStatus) {
    final String _sql = "SELECT * FROM LiveChannelModel WHERE connection_id =? AND parental_control=?";
    final y _statement = y.e(_sql, 2);
    _statement.bindLong(1, connectionId);
    final int _tmp = categoryStatus ? 1 : 0;
    _statement.bindLong(2, _tmp);
    final Cursor _cursor = database.r(_statement);
    try {
      g.h.a<String, ArrayList<EPGModel>> _collectionEPGModelList = new g.h.a<>();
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
    final g.h0.a.h_2 stmt = updateStatusStatement.a();
    database.b();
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
      database.v();
    } finally {
      database.h();
      updateStatusStatement.f(stmt);
    }
  }

  @Override
  public List<LiveChannelWithEpgModel> getArchivedChannels(long connectionId, boolean p,
                                                           boolean archivestatus) {
    final String _sql = "SELECT * FROM LiveChannelModel WHERE connection_id =? AND parental_control=? AND archive =?";
    final y _statement = y.e(_sql, 3);
    _statement.bindLong(1, connectionId);
    final int _tmp = p ? 1 : 0;
    _statement.bindLong(2, _tmp);
    final int _tmp_1 = archivestatus ? 1 : 0;
    _statement.bindLong(3, _tmp_1);
    final Cursor _cursor = database.r(_statement);
    try {
      g.h.a<String, ArrayList<EPGModel>> _collectionEPGModelList = new g.h.a<>();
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
    database.b();
    try {
      super.insert(liveTVModel);
      database.v();
    } finally {
      database.h();
    }
  }

  @Override
  public List<LiveChannelWithEpgModel> getChannelArchivedChannels(long connectionId, boolean p,
                                                                  boolean archivestatus) {
    final String _sql = "SELECT * FROM LiveChannelModel WHERE connection_id =? AND parental_control=? AND channelarchive=?";
    final y _statement = y.e(_sql, 3);
    _statement.bindLong(1, connectionId);
    final int _tmp = p ? 1 : 0;
    _statement.bindLong(2, _tmp);
    final int _tmp_1 = archivestatus ? 1 : 0;
    _statement.bindLong(3, _tmp_1);
    final Cursor _cursor = database.r(_statement);
    try {
      g.h.a<String, ArrayList<EPGModel>> _collectionEPGModelList = new g.h.a<>();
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
    database.b();
    try {
      super.insertAll(data, count);
      database.v();
    } finally {
      database.h();
    }
  }

}
