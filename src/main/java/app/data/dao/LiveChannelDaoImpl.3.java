package app.data.dao;

import android.database.Cursor;

import com.dorvobex.iptv.player.models.EPGModel;
import com.dorvobex.iptv.player.models.LiveChannelModel;
import com.dorvobex.iptv.player.models.LiveChannelWithEpgModel;
import g.e0.v_2;
import g.e0.y;

import java.util.ArrayList;
import java.util.List;

public final class LiveChannelDaoImpl extends AppDaos.LiveChannelDao {
    public final v_2 database;

    @Override
    public List<LiveChannelModel> getChannelGroupsByParentalControl(long connection_id, boolean parentalControl) {
        final String _sql = "SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connection_id = ? AND epg_channel_id != 'null'  AND epg_channel_id != '' AND parental_control=?  GROUP BY category_id ORDER BY default_category_index";
        final y _statement = y.e(_sql, 2);
        _statement.bindLong(1, connection_id);
        final int _tmp = parentalControl ? 1 : 0;
        _statement.bindLong(2, _tmp);
        Cursor _cursor = database.r(_statement);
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
        final y _statement = y.e(_sql, 2);
        _statement.bindLong(1, connection_id);
        final int _tmp = archive ? 1 : 0;
        _statement.bindLong(2, _tmp);
        Cursor _cursor = database.r(_statement);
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
        final y _statement = y.e(_sql, 2);
        _statement.bindLong(1, connection_id);
        if (category == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, category);
        }
        Cursor _cursor = database.r(_statement);
        try {
            final g.h.a<String, ArrayList<EPGModel>> _collectionEpgList = new g.h.a<String, ArrayList<EPGModel>>();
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

}
