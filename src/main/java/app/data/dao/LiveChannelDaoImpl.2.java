package app.data.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.LiveChannelDao;
import com.dorvobex.iptv.player.models.EPGModel;
import com.dorvobex.iptv.player.models.LiveChannelModel;
import com.dorvobex.iptv.player.models.LiveChannelWithEpgModel;

import java.util.ArrayList;
import java.util.List;

public final class LiveChannelDaoImpl extends LiveChannelDao {
    public final RoomDatabase __db;

    @Override
    public List<LiveChannelModel> getChannelsByCategory(String categoryId) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * From LiveChannelModel WHERE category_id LIKE ?",
                1);
        if (categoryId instanceof String)
            _statement.bindString(1, categoryId);
        else
            _statement.bindNull(1);
        final Cursor _cursor = this.__db.query(_statement);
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
        final Cursor _cursor = this.__db.query(_statement);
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
        final Cursor _cursor = this.__db.query(_statement);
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
        final Cursor _cursor = this.__db.query(_statement);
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

}
