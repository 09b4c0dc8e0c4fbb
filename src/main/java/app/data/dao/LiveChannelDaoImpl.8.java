package app.data.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvobex.iptv.player.models.EPGModel;
import com.dorvobex.iptv.player.models.LiveChannelModel;
import com.dorvobex.iptv.player.models.LiveChannelWithEpgModel;

import java.util.ArrayList;
import java.util.List;

public final class LiveChannelDaoImpl extends AppDao.LiveChannelDao {

    public final SharedSQLiteStatement deleteChannelsStatement;
    public final RoomDatabase database;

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
}
