package app.data.dao;

import android.database.Cursor;

import com.dorvobex.iptv.player.models.EPGModel;
import com.dorvobex.iptv.player.models.LiveChannelModel;
import com.dorvobex.iptv.player.models.LiveChannelWithEpgModel;
import app.LiveChannelDao;
import g.e0.v_2;
import g.e0.y;

import java.util.ArrayList;
import java.util.List;

public final class LiveChannelDaoImpl extends LiveChannelDao {
  public final v_2 __db;

  @Override
  public List<LiveChannelWithEpgModel> getLiveChannelsWithEpgByCategory(long connId,
      String category_name, boolean isChannelArchive) {
    final String _sql = "SELECT * FROM LiveChannelModel WHERE connection_id =? AND category_name = ? AND epg_channel_id != 'null' AND epg_channel_id != '' AND  channelarchive=?";
    final y _statement  = y.e(_sql, 3);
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
    final Cursor _cursor = __db.r(_statement );
    try {
      // EPG lists keyed by epg_channel_id, filled once all rows are read
      final g.h.a<String, ArrayList<EPGModel>> _collectionEpg_list = new g.h.a<String, ArrayList<EPGModel>>();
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
      __fetchRelationshipEPGModel(_collectionEpg_list);
      return _result;
    } finally {
      _cursor.close();
      _statement .release();
    }
  }

  @Override
  public List<LiveChannelWithEpgModel> getArchivedFavouriteChannels(long connId) {
    final String _sql = "SELECT * FROM LiveChannelModel WHERE connection_id =? AND tv_archive = '1' AND favourite='1'";
    final y _statement  = y.e(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connId);
    final Cursor _cursor = __db.r(_statement );
    try {
      // EPG lists keyed by epg_channel_id, filled once all rows are read
      final g.h.a<String, ArrayList<EPGModel>> _collectionEpg_list = new g.h.a<String, ArrayList<EPGModel>>();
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
      __fetchRelationshipEPGModel(_collectionEpg_list);
      return _result;
    } finally {
      _cursor.close();
      _statement .release();
    }
  }

  @Override
  public List<LiveChannelWithEpgModel> getFavouriteChannelsWithEpg(long connId) {
    final String _sql = "SELECT * FROM LiveChannelModel WHERE connection_id =? AND epg_channel_id != 'null' AND epg_channel_id != '' AND favourite = '1'";
    final y _statement  = y.e(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connId);
    final Cursor _cursor = __db.r(_statement );
    try {
      // EPG lists keyed by epg_channel_id, filled once all rows are read
      final g.h.a<String, ArrayList<EPGModel>> _collectionEpg_list = new g.h.a<String, ArrayList<EPGModel>>();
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
      __fetchRelationshipEPGModel(_collectionEpg_list);
      return _result;
    } finally {
      _cursor.close();
      _statement .release();
    }
  }

}
