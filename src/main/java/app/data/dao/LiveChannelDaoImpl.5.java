package app.data.dao;

import android.database.Cursor;

import com.dorvobex.iptv.player.models.EPGModel;
import com.dorvobex.iptv.player.models.LiveChannelModel;
import com.dorvobex.iptv.player.models.LiveChannelWithEpgModel;
import g.e0.y;

import java.util.ArrayList;
import java.util.List;

public final class LiveChannelDaoImpl extends Daos.LiveChannelDao {
  public final g.e0.v_2 database;


  @Override
  public List<LiveChannelWithEpgModel> getFavouriteChannelsWithEpgByArchive(long connectionId,
      boolean channelarchive) {
    y _statement =y.e("SELECT * FROM LiveChannelModel WHERE connection_id =? AND epg_channel_id != 'null' AND epg_channel_id != '' AND favourite = '1' AND channelarchive=?", 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connectionId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, channelarchive ? 1L : 0L);
    final Cursor _cursor = database.r(_statement);
    try {
      final g.h.a<String, ArrayList<EPGModel>> _collectionEpg = new g.h.a<String, ArrayList<EPGModel>>();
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
      __fetchRelationshipEPGModelAscomPurpleIptvPlayerModelsEPGModel(_collectionEpg);
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LiveChannelWithEpgModel> getFavouriteChannels(long connectionId) {
    y _statement =y.e("SELECT * FROM LiveChannelModel WHERE connection_id =? AND favourite = '1'", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connectionId);
    final Cursor _cursor = database.r(_statement);
    try {
      final g.h.a<String, ArrayList<EPGModel>> _collectionEpg = new g.h.a<String, ArrayList<EPGModel>>();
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
      __fetchRelationshipEPGModelAscomPurpleIptvPlayerModelsEPGModel(_collectionEpg);
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }


  @Override
  public List<LiveChannelWithEpgModel> getFavouriteArchiveChannels(long connectionId,
      boolean channelarchive) {
    y _statement =y.e("SELECT * FROM LiveChannelModel WHERE connection_id =? AND favourite = '1' AND channelarchive=?", 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connectionId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, channelarchive ? 1L : 0L);
    final Cursor _cursor = database.r(_statement);
    try {
      final g.h.a<String, ArrayList<EPGModel>> _collectionEpg = new g.h.a<String, ArrayList<EPGModel>>();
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
      __fetchRelationshipEPGModelAscomPurpleIptvPlayerModelsEPGModel(_collectionEpg);
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

}
