package app.data.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.dorvobex.iptv.player.models.EPGModel;
import com.dorvobex.iptv.player.models.LiveChannelModel;
import com.dorvobex.iptv.player.models.LiveChannelWithEpgModel;

import java.util.ArrayList;
import java.util.List;

public final class LiveChannelDaoImpl extends app.LiveChannelDao {

    public final RoomDatabase __db;

    @Override
    public List<LiveChannelWithEpgModel> getFavouriteChannelsWithEpg(final long connectId,
                                                                     final boolean archive) {
        final String _sql = "SELECT * FROM LiveChannelModel WHERE connection_id =? AND favourite = '1' AND archive=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, archive ? 1 : 0);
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
            fetchEpgLists(_collectionEpgList);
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
        final Cursor _cursor = __db.query(_statement);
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
            fetchEpgLists(_collectionEpgList);
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
