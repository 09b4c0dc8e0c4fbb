/*
 * Reads and writes the stream catalogue: the VodModel, SeriesModel, LiveChannelModel and EPGModel
 * tables, with each query scoped to one connection_id. Writes run inside a RoomDatabase
 * transaction so a failing statement leaves no partial change; bulk inserts use the two adapters
 * built in the constructor, while the per-category calls go through the update, queryLong,
 * queryVod and querySeries helpers. Channel reads with guide data take two steps:
 * loadLiveChannelsWithEpg maps the channel rows and collects one shared list per epg_channel_id,
 * then attachEpgToChannels fills those lists from EPGModel in batches of at most 999 keys.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvobex.iptv.player.models.BaseModel;
import com.dorvobex.iptv.player.models.EPGModel;
import com.dorvobex.iptv.player.models.LiveChannelModel;
import com.dorvobex.iptv.player.models.LiveChannelWithEpgModel;
import com.dorvobex.iptv.player.models.SeriesModel;
import com.dorvobex.iptv.player.models.VodModel;

import app.BaseStreamDao;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Concrete BaseStreamDao over one RoomDatabase; its fields are set once in the constructor and
 * shared by every call, and two overrides delegate to the superclass inside a transaction.
 */
public final class StreamDao extends BaseStreamDao {
  /**
   * Database behind every query, statement and transaction in this class, including the writable
   * handle used by update.
   */
  public final RoomDatabase database;

  /**
   * Insert binder for VodModel rows; insertVod runs it over a whole list inside one transaction.
   */
  public final EntityInsertionAdapter<VodModel> insertionAdapterOfVodModel;

  /**
   * Insert binder for SeriesModel rows; insertSeries runs it over a whole list inside one
   * transaction.
   */
  public final EntityInsertionAdapter<SeriesModel> insertionAdapterOfSeriesModel;

  /**
   * Only builds the two insertion adapters; no query runs until one of the methods is called.
   */
  public StreamDao(RoomDatabase database) {
    this.database = database;
    this.insertionAdapterOfVodModel = new EntityInsertionAdapter<VodModel>(database) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores a uid of 0 as NULL, so a new model does not keep a literal zero key;
        // OR ABORT turns a conflicting row into an exception that aborts insertVod's whole
        // transaction.
        return "INSERT OR ABORT INTO `VodModel`(`uid`,`connection_id`,`category_id`,`category_name`,`num`,`name`,`stream_type`,`stream_id`,`stream_icon`,`rating`,`rating_5based`,`added`,`custom_sid`,`container_extension`,`direct_source`,`parental_control`,`favourite`,`channel_count_per_group`,`epg_channel_id`,`user_agent`,`default_category_index`,`archive`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, VodModel entity) {
        // Position n binds the nth column of the INSERT list above; adding or removing a column
        // means renumbering every later bind.
        statement.bindLong(1, entity.getUid());
        statement.bindLong(2, entity.getConnection_id());
        // Nullable strings are bound as SQL NULL instead of being passed to bindString, which
        // rejects a null value.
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
        // num comes from a primitive getter, so it is always bound as a number and never as NULL.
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
        // rating and rating_5based are bound as plain numbers; the readers take them back as int.
        statement.bindLong(10, entity.getRating());
        statement.bindLong(11, entity.getRating_5based());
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
        if (entity.getContainer_extension() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getContainer_extension());
        }
        if (entity.getDirect_source() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getDirect_source());
        }
        // Boolean flags are stored as 1 or 0; the readers in this class turn any nonzero value
        // back into true.
        statement.bindLong(16, entity.isParental_control() ? 1L : 0L);
        statement.bindLong(17, entity.isFavourite() ? 1L : 0L);
        // channel_count_per_group is stored with each row as given; the category queries further
        // down also compute a COUNT under this same name.
        statement.bindLong(18, entity.getChannel_count_per_group());
        if (entity.getEpg_channel_id() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getEpg_channel_id());
        }
        if (entity.getUser_agent() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getUser_agent());
        }
        // default_category_index is stored per row and later drives the ORDER BY of the category
        // listings.
        statement.bindLong(21, entity.getDefault_category_index());
        // archive is the last bound column and must stay in step with the final placeholder of
        // createQuery.
        statement.bindLong(22, entity.isArchive() ? 1L : 0L);
      }
    };
    this.insertionAdapterOfSeriesModel = new EntityInsertionAdapter<SeriesModel>(database) {
      @Override
      public String createQuery() {
        // Same nullif and OR ABORT handling as the VodModel insert; the key is again uid, and the
        // list covers series-only fields such as plot, cast, director and backdrop_image.
        return "INSERT OR ABORT INTO `SeriesModel`(`uid`,`connection_id`,`category_id`,`category_name`,`num`,`name`,`series_id`,`stream_icon`,`plot`,`cast`,`director`,`genre`,`releaseDate`,`last_modified`,`rating`,`rating_5based`,`backdrop_image`,`youtube_trailer`,`episode_run_time`,`parental_control`,`favourite`,`channel_count_per_group`,`epg_channel_id`,`user_agent`,`default_category_index`,`archive`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SeriesModel entity) {
        // Positions follow the SeriesModel column list above one for one; a shift here moves every
        // later value into the wrong column.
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
        // As in the VodModel binder, num is a primitive and always bound as a number.
        statement.bindLong(5, entity.getNum());
        if (entity.getName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getName());
        }
        if (entity.getSeries_id() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getSeries_id());
        }
        if (entity.getStream_icon() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getStream_icon());
        }
        if (entity.getPlot() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getPlot());
        }
        if (entity.getCast() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getCast());
        }
        if (entity.getDirector() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getDirector());
        }
        if (entity.getGenre() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getGenre());
        }
        if (entity.getReleaseDate() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getReleaseDate());
        }
        if (entity.getLast_modified() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getLast_modified());
        }
        // rating and rating_5based are bound as numbers; querySeries and the other readers read
        // them back with getInt.
        statement.bindLong(15, entity.getRating());
        statement.bindLong(16, entity.getRating_5based());
        // The backdrop_image column takes its value from getBackdrop_path, and the readers map it
        // back through setBackdrop_path, so column and property names differ only here.
        if (entity.getBackdrop_path() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getBackdrop_path());
        }
        if (entity.getYoutube_trailer() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getYoutube_trailer());
        }
        if (entity.getEpisode_run_time() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getEpisode_run_time());
        }
        // parental_control and favourite use the same 1 or 0 encoding as in the VodModel binder,
        // which the per-category UPDATE calls and the flag filters rely on.
        statement.bindLong(20, entity.isParental_control() ? 1L : 0L);
        statement.bindLong(21, entity.isFavourite() ? 1L : 0L);
        statement.bindLong(22, entity.getChannel_count_per_group());
        if (entity.getEpg_channel_id() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getEpg_channel_id());
        }
        if (entity.getUser_agent() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getUser_agent());
        }
        // default_category_index and archive close the list, matching the last two columns of the
        // INSERT.
        statement.bindLong(25, entity.getDefault_category_index());
        statement.bindLong(26, entity.isArchive() ? 1L : 0L);
      }
    };
  }

  // Runs the inherited query inside a single transaction.
  @Override
  public List<BaseModel> getAllModels(long connectionId) {
    database.beginTransaction();
    try {
      List<BaseModel> _result = super.getAllModels(connectionId);
      // Commit is marked only after the inherited call returns; if it throws, endTransaction ends
      // the transaction without commit and the exception propagates.
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Returns the LiveChannelModel rows of one connection whose parental_control equals the flag
   * exactly: false gives only rows stored as 0, true only rows stored as 1, never both at once.
   */
  @Override
  public List<LiveChannelModel> getLiveChannels(long connectionId, boolean isParentalControl) {
    final String _sql = "SELECT * FROM LiveChannelModel WHERE connection_id =? AND parental_control =?  ";
    // Two bind slots, filled in order: connectionId first, then the flag as 1 or 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connectionId);
    _argIndex = 2;
    long _parentalControlArg;
    _parentalControlArg = isParentalControl ? 1L : 0L;
    _statement.bindLong(_argIndex, _parentalControlArg);
    // The cursor and the pooled statement are both released in finally, even if a column lookup
    // throws.
    final Cursor _cursor = database.query(_statement);
    try {
      // Every column named here must exist in the result; getColumnIndexOrThrow throws
      // IllegalArgumentException otherwise, before any row is read.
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
      // Presized to the row count so the list does not grow while rows are added; an empty result
      // returns an empty list, not null.
      final List<LiveChannelModel> _result = new ArrayList<LiveChannelModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LiveChannelModel _item;
        _item = new LiveChannelModel();
        final long _tmpUid;
        // Integer columns read with getLong or getInt come back as 0 when the stored value is
        // NULL; only string columns keep NULL.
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
        // tv_archive and tv_archive_duration are read as strings, unlike the boolean archive and
        // channelarchive flags further down.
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
        // Stored as an integer; any nonzero value reads as true, so 2 would also count as locked.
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
        // set_as_default is a channel-only flag; the VodModel and SeriesModel mappings have no
        // such column.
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
        // channelarchive is a separate column from archive; each is mapped on its own.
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

  /**
   * Same exact-match filter as getLiveChannels applied to SeriesModel: the rows of one connection
   * whose parental_control equals the flag.
   */
  @Override
  public List<SeriesModel> getSeries(long connectionId, boolean isParentalControl) {
    final String _sql = "SELECT * FROM SeriesModel WHERE connection_id =? AND parental_control =?  ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connectionId);
    _argIndex = 2;
    long _parentalControlArg;
    _parentalControlArg = isParentalControl ? 1L : 0L;
    _statement.bindLong(_argIndex, _parentalControlArg);
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfConnectionId = _cursor.getColumnIndexOrThrow("connection_id");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
      final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("category_name");
      final int _cursorIndexOfNum = _cursor.getColumnIndexOrThrow("num");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      // series_id, plot, cast and the other series-only columns take the place of the stream_type
      // and stream_id columns of the channel and VodModel tables.
      final int _cursorIndexOfSeriesId = _cursor.getColumnIndexOrThrow("series_id");
      final int _cursorIndexOfStreamIcon = _cursor.getColumnIndexOrThrow("stream_icon");
      final int _cursorIndexOfPlot = _cursor.getColumnIndexOrThrow("plot");
      final int _cursorIndexOfCast = _cursor.getColumnIndexOrThrow("cast");
      final int _cursorIndexOfDirector = _cursor.getColumnIndexOrThrow("director");
      final int _cursorIndexOfGenre = _cursor.getColumnIndexOrThrow("genre");
      final int _cursorIndexOfReleaseDate = _cursor.getColumnIndexOrThrow("releaseDate");
      final int _cursorIndexOfLastModified = _cursor.getColumnIndexOrThrow("last_modified");
      final int _cursorIndexOfRating = _cursor.getColumnIndexOrThrow("rating");
      final int _cursorIndexOfRating5Based = _cursor.getColumnIndexOrThrow("rating_5based");
      // The backdrop_image column is read into the backdrop_path property, mirroring the insert
      // binder.
      final int _cursorIndexOfBackdropImage = _cursor.getColumnIndexOrThrow("backdrop_image");
      final int _cursorIndexOfYoutubeTrailer = _cursor.getColumnIndexOrThrow("youtube_trailer");
      final int _cursorIndexOfEpisodeRunTime = _cursor.getColumnIndexOrThrow("episode_run_time");
      final int _cursorIndexOfParentalControl = _cursor.getColumnIndexOrThrow("parental_control");
      final int _cursorIndexOfFavourite = _cursor.getColumnIndexOrThrow("favourite");
      final int _cursorIndexOfChannelCountPerGroup = _cursor.getColumnIndexOrThrow("channel_count_per_group");
      final int _cursorIndexOfEpgChannelId = _cursor.getColumnIndexOrThrow("epg_channel_id");
      final int _cursorIndexOfUserAgent = _cursor.getColumnIndexOrThrow("user_agent");
      final int _cursorIndexOfDefaultCategoryIndex = _cursor.getColumnIndexOrThrow("default_category_index");
      final int _cursorIndexOfArchive = _cursor.getColumnIndexOrThrow("archive");
      final List<SeriesModel> _result = new ArrayList<SeriesModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SeriesModel _item;
        _item = new SeriesModel();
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
        final String _tmpSeries_id;
        _tmpSeries_id = _cursor.getString(_cursorIndexOfSeriesId);
        _item.setSeries_id(_tmpSeries_id);
        final String _tmpStream_icon;
        _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
        _item.setStream_icon(_tmpStream_icon);
        final String _tmpPlot;
        _tmpPlot = _cursor.getString(_cursorIndexOfPlot);
        _item.setPlot(_tmpPlot);
        final String _tmpCast;
        _tmpCast = _cursor.getString(_cursorIndexOfCast);
        _item.setCast(_tmpCast);
        final String _tmpDirector;
        _tmpDirector = _cursor.getString(_cursorIndexOfDirector);
        _item.setDirector(_tmpDirector);
        final String _tmpGenre;
        _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
        _item.setGenre(_tmpGenre);
        final String _tmpReleaseDate;
        _tmpReleaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
        _item.setReleaseDate(_tmpReleaseDate);
        final String _tmpLast_modified;
        _tmpLast_modified = _cursor.getString(_cursorIndexOfLastModified);
        _item.setLast_modified(_tmpLast_modified);
        // rating and rating_5based are read as int; a NULL rating becomes 0.
        final int _tmpRating;
        _tmpRating = _cursor.getInt(_cursorIndexOfRating);
        _item.setRating(_tmpRating);
        final int _tmpRating_5based;
        _tmpRating_5based = _cursor.getInt(_cursorIndexOfRating5Based);
        _item.setRating_5based(_tmpRating_5based);
        final String _tmpBackdrop_path;
        _tmpBackdrop_path = _cursor.getString(_cursorIndexOfBackdropImage);
        _item.setBackdrop_path(_tmpBackdrop_path);
        final String _tmpYoutube_trailer;
        _tmpYoutube_trailer = _cursor.getString(_cursorIndexOfYoutubeTrailer);
        _item.setYoutube_trailer(_tmpYoutube_trailer);
        final String _tmpEpisode_run_time;
        _tmpEpisode_run_time = _cursor.getString(_cursorIndexOfEpisodeRunTime);
        _item.setEpisode_run_time(_tmpEpisode_run_time);
        final boolean _tmpParental_control;
        final int _tmp;
        // Flags are stored as integers, so parental_control, favourite and archive each become
        // true for any nonzero value.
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
        final String _tmpEpg_channel_id;
        _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
        _item.setEpg_channel_id(_tmpEpg_channel_id);
        final String _tmpUser_agent;
        _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
        _item.setUser_agent(_tmpUser_agent);
        final int _tmpDefault_category_index;
        _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
        _item.setDefault_category_index(_tmpDefault_category_index);
        final boolean _tmpArchive;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfArchive);
        _tmpArchive = _tmp_2 != 0;
        _item.setArchive(_tmpArchive);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * VodModel rows of one connection filtered by an exact match on the parental_control flag,
   * mapped column by column into new VodModel objects.
   */
  @Override
  public List<VodModel> getVodStreams(long connectionId, boolean isParentalControl) {
    final String _sql = "SELECT * FROM VodModel WHERE connection_id =? AND parental_control =?  ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connectionId);
    _argIndex = 2;
    long _parentalControlArg;
    _parentalControlArg = isParentalControl ? 1L : 0L;
    // The flag binds as 1 or 0 in the second slot, after connectionId in the first.
    _statement.bindLong(_argIndex, _parentalControlArg);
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
      final int _cursorIndexOfRating = _cursor.getColumnIndexOrThrow("rating");
      final int _cursorIndexOfRating5Based = _cursor.getColumnIndexOrThrow("rating_5based");
      final int _cursorIndexOfAdded = _cursor.getColumnIndexOrThrow("added");
      final int _cursorIndexOfCustomSid = _cursor.getColumnIndexOrThrow("custom_sid");
      // container_extension and direct_source appear only in the VodModel mapping, not in the
      // series one.
      final int _cursorIndexOfContainerExtension = _cursor.getColumnIndexOrThrow("container_extension");
      final int _cursorIndexOfDirectSource = _cursor.getColumnIndexOrThrow("direct_source");
      final int _cursorIndexOfParentalControl = _cursor.getColumnIndexOrThrow("parental_control");
      final int _cursorIndexOfFavourite = _cursor.getColumnIndexOrThrow("favourite");
      final int _cursorIndexOfChannelCountPerGroup = _cursor.getColumnIndexOrThrow("channel_count_per_group");
      final int _cursorIndexOfEpgChannelId = _cursor.getColumnIndexOrThrow("epg_channel_id");
      final int _cursorIndexOfUserAgent = _cursor.getColumnIndexOrThrow("user_agent");
      final int _cursorIndexOfDefaultCategoryIndex = _cursor.getColumnIndexOrThrow("default_category_index");
      final int _cursorIndexOfArchive = _cursor.getColumnIndexOrThrow("archive");
      // One VodModel per row, in the order SQLite returns them; the query has no ORDER BY.
      final List<VodModel> _result = new ArrayList<VodModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VodModel _item;
        _item = new VodModel();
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
        final int _tmpRating;
        _tmpRating = _cursor.getInt(_cursorIndexOfRating);
        _item.setRating(_tmpRating);
        final int _tmpRating_5based;
        _tmpRating_5based = _cursor.getInt(_cursorIndexOfRating5Based);
        _item.setRating_5based(_tmpRating_5based);
        final String _tmpAdded;
        _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
        _item.setAdded(_tmpAdded);
        final String _tmpCustom_sid;
        _tmpCustom_sid = _cursor.getString(_cursorIndexOfCustomSid);
        _item.setCustom_sid(_tmpCustom_sid);
        final String _tmpContainer_extension;
        _tmpContainer_extension = _cursor.getString(_cursorIndexOfContainerExtension);
        _item.setContainer_extension(_tmpContainer_extension);
        final String _tmpDirect_source;
        _tmpDirect_source = _cursor.getString(_cursorIndexOfDirectSource);
        _item.setDirect_source(_tmpDirect_source);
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
        final String _tmpEpg_channel_id;
        _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
        _item.setEpg_channel_id(_tmpEpg_channel_id);
        final String _tmpUser_agent;
        _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
        _item.setUser_agent(_tmpUser_agent);
        final int _tmpDefault_category_index;
        _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
        _item.setDefault_category_index(_tmpDefault_category_index);
        final boolean _tmpArchive;
        final int _tmp_2;
        // archive is read last; a NULL archive value reads as false since getInt gives 0.
        _tmp_2 = _cursor.getInt(_cursorIndexOfArchive);
        _tmpArchive = _tmp_2 != 0;
        _item.setArchive(_tmpArchive);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Fills the lists held as values of _map with EPGModel rows whose epg_channel_id equals the
   * list's key. It adds to those list objects in place and returns nothing, so callers see the
   * result through the same lists they put into the map. An empty map returns at once without
   * running a query.
   */
  private void attachEpgToChannels(ArrayMap<String, ArrayList<EPGModel>>  _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are handled in batches of 999 keys.
    if (_map.size() > 999) {
      // Example: 2500 keys go out as batches of 999, 999 and 502; each inner map holds the very
      // same list objects, so the recursive calls fill the caller's lists. 999 matches SQLite's
      // classic default cap on bound parameters per statement.
      ArrayMap<String, ArrayList<EPGModel>>  __tmpInnerMap = new ArrayMap<>(999);
      int __tmpIndex = 0;
      int __mapIndex = 0;
      while (__mapIndex < _map.size()) {
        __tmpInnerMap.put(_map.keyAt(__mapIndex), _map.valueAt(__mapIndex));
        __mapIndex++;
        __tmpIndex++;
        // A full batch is flushed through a recursive call, which takes the single-query branch
        // because that batch is not over 999.
        if (__tmpIndex == 999) {
          attachEpgToChannels(__tmpInnerMap);
          __tmpInnerMap = new ArrayMap<>(999);
          __tmpIndex = 0;
        }
      }
      // Flushes the final partial batch; with an exact multiple of 999 keys this is skipped
      // because the counter was just reset to 0.
      if (__tmpIndex > 0) {
        attachEpgToChannels(__tmpInnerMap);
      }
      return;
    }
    // Builds the IN clause with one placeholder per key, so three keys give IN (?,?,?).
    StringBuilder  _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `uid`,`connection_id`,`programme_title`,`programme_desc`,`epg_channel_id`,`start_time`,`end_time` FROM `EPGModel` WHERE `epg_channel_id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The bind count equals the number of keys, matching the placeholders appended above.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    // Keys bind in key-set order from index 1; a null key binds NULL, which matches nothing in an
    // IN comparison.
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
      // getColumnIndex returns -1 rather than throwing; if the key column is absent, no list is
      // filled and the method returns early.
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
        // Rows without an epg_channel_id cannot be matched to a list and are skipped.
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // Looks up the list for this row's key; a null result leaves the row unused.
        final ArrayList<EPGModel> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final EPGModel _item_1;
          // A new EPGModel is built per matching row and appended, so the lists keep the order in
          // which the query returns rows.
          _item_1 = new EPGModel();
          final long _tmpUid;
          _tmpUid = _cursor.getLong(_cursorIndexOfUid);
          _item_1.setUid(_tmpUid);
          final long _tmpConnection_id;
          _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
          _item_1.setConnection_id(_tmpConnection_id);
          final String _tmpProgramme_title;
          _tmpProgramme_title = _cursor.getString(_cursorIndexOfProgrammeTitle);
          _item_1.setProgramme_title(_tmpProgramme_title);
          final String _tmpProgramme_desc;
          _tmpProgramme_desc = _cursor.getString(_cursorIndexOfProgrammeDesc);
          _item_1.setProgramme_desc(_tmpProgramme_desc);
          final String _tmpEpg_channel_id;
          _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
          _item_1.setEpg_channel_id(_tmpEpg_channel_id);
          final long _tmpStart_time;
          _tmpStart_time = _cursor.getLong(_cursorIndexOfStartTime);
          _item_1.setStart_time(_tmpStart_time);
          final long _tmpEnd_time;
          _tmpEnd_time = _cursor.getLong(_cursorIndexOfEndTime);
          _item_1.setEnd_time(_tmpEnd_time);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Runs the inherited search inside one transaction and commits only after it returns; an
   * exception from the inherited call ends the transaction without commit and propagates.
   */
  @Override
  public List<BaseModel> loadBaseModels(final long _connection_id,final String _search) {
    database.beginTransaction();
    try {
      List<BaseModel> _result = super.loadBaseModels(_connection_id,_search);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Finds channels of one connection whose name matches the LIKE pattern and pairs each with a
   * list of guide entries. _name is bound as given, so the caller supplies any % or _ wildcards; a
   * null _name binds NULL, and LIKE then matches no row. The guide lists are filled only at the
   * end, by attachEpgToChannels, while this cursor is still open.
   */
  @Override
  public List<LiveChannelWithEpgModel> loadLiveChannelsWithEpg(final long _connection_id,
      final String _name) {
    final String _sql = "SELECT * From LiveChannelModel WHERE name LIKE ? AND connection_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (_name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _name);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, _connection_id);
    final Cursor _cursor = database.query(_statement);
    try {
      // Maps each distinct epg_channel_id to one list; channels that share an id share that list
      // object.
      final ArrayMap<String, ArrayList<EPGModel>>  _collectionEpg_list = new ArrayMap<>();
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
      // One wrapper per channel row, so the result size equals the row count.
      final List<LiveChannelWithEpgModel> _result = new ArrayList<LiveChannelWithEpgModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LiveChannelModel _tmpLiveTVModel;
        // A row with every channel column null carries no channel.
        if (_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfConnectionId) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfCategoryName) && _cursor.isNull(_cursorIndexOfNum) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfStreamType) && _cursor.isNull(_cursorIndexOfStreamId) && _cursor.isNull(_cursorIndexOfStreamIcon) && _cursor.isNull(_cursorIndexOfEpgChannelId) && _cursor.isNull(_cursorIndexOfUserAgent) && _cursor.isNull(_cursorIndexOfAdded) && _cursor.isNull(_cursorIndexOfCustomSid) && _cursor.isNull(_cursorIndexOfTvArchive) && _cursor.isNull(_cursorIndexOfDirectSource) && _cursor.isNull(_cursorIndexOfTvArchiveDuration) && _cursor.isNull(_cursorIndexOfParentalControl) && _cursor.isNull(_cursorIndexOfFavourite) && _cursor.isNull(_cursorIndexOfChannelCountPerGroup) && _cursor.isNull(_cursorIndexOfDefaultCategoryIndex) && _cursor.isNull(_cursorIndexOfSetAsDefault) && _cursor.isNull(_cursorIndexOfArchive) && _cursor.isNull(_cursorIndexOfChannelarchive)) {
          _tmpLiveTVModel = null;
        } else {
          // Otherwise every column is copied, with NULL integer columns read as 0 and strings kept
          // as NULL.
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
        // A channel with a NULL epg_channel_id gets no list assigned, so its epg_list keeps
        // whatever the model holds by default.
        if (!_cursor.isNull(_cursorIndexOfEpgChannelId)) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfEpgChannelId);
          // Example: channels A and B both with epg id x get the same list, and one guide row for
          // x later shows up in both.
          ArrayList<EPGModel> _tmpEpg_list = _collectionEpg_list.get(_tmpKey);
          if (_tmpEpg_list == null) {
            _tmpEpg_list = new ArrayList<EPGModel>();
            _collectionEpg_list.put(_tmpKey, _tmpEpg_list);
          }
          _item.epg_list = _tmpEpg_list;
        }
        // The channel may be null here when the all-null check held; the wrapper is still added to
        // the result.
        _item.liveTVModel = _tmpLiveTVModel;
        _result.add(_item);
      }
      // Runs after the loop so every key is known; one IN query per batch of up to 999 keys fills
      // all the lists in place before the result is returned.
      attachEpgToChannels(_collectionEpg_list);
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * SeriesModel rows of one connection whose name matches the LIKE pattern in _name, bound
   * unchanged; a null _name matches nothing.
   */
  @Override
  public List<SeriesModel> loadSeries(final long _connection_id, final String _name) {
    final String _sql = "SELECT * From SeriesModel WHERE name LIKE ? AND connection_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (_name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _name);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, _connection_id);
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfConnectionId = _cursor.getColumnIndexOrThrow("connection_id");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
      final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("category_name");
      final int _cursorIndexOfNum = _cursor.getColumnIndexOrThrow("num");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfSeriesId = _cursor.getColumnIndexOrThrow("series_id");
      final int _cursorIndexOfStreamIcon = _cursor.getColumnIndexOrThrow("stream_icon");
      final int _cursorIndexOfPlot = _cursor.getColumnIndexOrThrow("plot");
      final int _cursorIndexOfCast = _cursor.getColumnIndexOrThrow("cast");
      final int _cursorIndexOfDirector = _cursor.getColumnIndexOrThrow("director");
      final int _cursorIndexOfGenre = _cursor.getColumnIndexOrThrow("genre");
      final int _cursorIndexOfReleaseDate = _cursor.getColumnIndexOrThrow("releaseDate");
      final int _cursorIndexOfLastModified = _cursor.getColumnIndexOrThrow("last_modified");
      final int _cursorIndexOfRating = _cursor.getColumnIndexOrThrow("rating");
      final int _cursorIndexOfRating5based = _cursor.getColumnIndexOrThrow("rating_5based");
      final int _cursorIndexOfBackdropImage = _cursor.getColumnIndexOrThrow("backdrop_image");
      final int _cursorIndexOfYoutubeTrailer = _cursor.getColumnIndexOrThrow("youtube_trailer");
      final int _cursorIndexOfEpisodeRunTime = _cursor.getColumnIndexOrThrow("episode_run_time");
      final int _cursorIndexOfParentalControl = _cursor.getColumnIndexOrThrow("parental_control");
      final int _cursorIndexOfFavourite = _cursor.getColumnIndexOrThrow("favourite");
      final int _cursorIndexOfChannelCountPerGroup = _cursor.getColumnIndexOrThrow("channel_count_per_group");
      final int _cursorIndexOfEpgChannelId = _cursor.getColumnIndexOrThrow("epg_channel_id");
      final int _cursorIndexOfUserAgent = _cursor.getColumnIndexOrThrow("user_agent");
      final int _cursorIndexOfDefaultCategoryIndex = _cursor.getColumnIndexOrThrow("default_category_index");
      final int _cursorIndexOfArchive = _cursor.getColumnIndexOrThrow("archive");
      // The mapping here repeats getSeries column for column, including backdrop_image into
      // backdrop_path.
      final List<SeriesModel> _result = new ArrayList<SeriesModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SeriesModel _item;
        _item = new SeriesModel();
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
        final String _tmpSeries_id;
        _tmpSeries_id = _cursor.getString(_cursorIndexOfSeriesId);
        _item.setSeries_id(_tmpSeries_id);
        final String _tmpStream_icon;
        _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
        _item.setStream_icon(_tmpStream_icon);
        final String _tmpPlot;
        _tmpPlot = _cursor.getString(_cursorIndexOfPlot);
        _item.setPlot(_tmpPlot);
        final String _tmpCast;
        _tmpCast = _cursor.getString(_cursorIndexOfCast);
        _item.setCast(_tmpCast);
        final String _tmpDirector;
        _tmpDirector = _cursor.getString(_cursorIndexOfDirector);
        _item.setDirector(_tmpDirector);
        final String _tmpGenre;
        _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
        _item.setGenre(_tmpGenre);
        final String _tmpReleaseDate;
        _tmpReleaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
        _item.setReleaseDate(_tmpReleaseDate);
        final String _tmpLast_modified;
        _tmpLast_modified = _cursor.getString(_cursorIndexOfLastModified);
        _item.setLast_modified(_tmpLast_modified);
        final int _tmpRating;
        _tmpRating = _cursor.getInt(_cursorIndexOfRating);
        _item.setRating(_tmpRating);
        final int _tmpRating_5based;
        _tmpRating_5based = _cursor.getInt(_cursorIndexOfRating5based);
        _item.setRating_5based(_tmpRating_5based);
        final String _tmpBackdrop_path;
        _tmpBackdrop_path = _cursor.getString(_cursorIndexOfBackdropImage);
        _item.setBackdrop_path(_tmpBackdrop_path);
        final String _tmpYoutube_trailer;
        _tmpYoutube_trailer = _cursor.getString(_cursorIndexOfYoutubeTrailer);
        _item.setYoutube_trailer(_tmpYoutube_trailer);
        final String _tmpEpisode_run_time;
        _tmpEpisode_run_time = _cursor.getString(_cursorIndexOfEpisodeRunTime);
        _item.setEpisode_run_time(_tmpEpisode_run_time);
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
        final String _tmpEpg_channel_id;
        _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
        _item.setEpg_channel_id(_tmpEpg_channel_id);
        final String _tmpUser_agent;
        _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
        _item.setUser_agent(_tmpUser_agent);
        final int _tmpDefault_category_index;
        _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
        _item.setDefault_category_index(_tmpDefault_category_index);
        final boolean _tmpArchive;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfArchive);
        _tmpArchive = _tmp_2 != 0;
        _item.setArchive(_tmpArchive);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * VodModel rows of one connection whose name matches the LIKE pattern in _name, bound unchanged;
   * a null _name matches nothing. Unlike getVodStreams, parental_control is not filtered.
   */
  @Override
  public List<VodModel> loadVod(final long _connection_id, final String _name) {
    final String _sql = "SELECT * From VodModel WHERE name LIKE ? AND connection_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (_name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _name);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, _connection_id);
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
      final int _cursorIndexOfRating = _cursor.getColumnIndexOrThrow("rating");
      final int _cursorIndexOfRating5based = _cursor.getColumnIndexOrThrow("rating_5based");
      final int _cursorIndexOfAdded = _cursor.getColumnIndexOrThrow("added");
      final int _cursorIndexOfCustomSid = _cursor.getColumnIndexOrThrow("custom_sid");
      final int _cursorIndexOfContainerExtension = _cursor.getColumnIndexOrThrow("container_extension");
      final int _cursorIndexOfDirectSource = _cursor.getColumnIndexOrThrow("direct_source");
      final int _cursorIndexOfParentalControl = _cursor.getColumnIndexOrThrow("parental_control");
      final int _cursorIndexOfFavourite = _cursor.getColumnIndexOrThrow("favourite");
      final int _cursorIndexOfChannelCountPerGroup = _cursor.getColumnIndexOrThrow("channel_count_per_group");
      final int _cursorIndexOfEpgChannelId = _cursor.getColumnIndexOrThrow("epg_channel_id");
      final int _cursorIndexOfUserAgent = _cursor.getColumnIndexOrThrow("user_agent");
      final int _cursorIndexOfDefaultCategoryIndex = _cursor.getColumnIndexOrThrow("default_category_index");
      final int _cursorIndexOfArchive = _cursor.getColumnIndexOrThrow("archive");
      // Rows are mapped in cursor order, with no sorting applied.
      final List<VodModel> _result = new ArrayList<VodModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VodModel _item;
        _item = new VodModel();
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
        final int _tmpRating;
        _tmpRating = _cursor.getInt(_cursorIndexOfRating);
        _item.setRating(_tmpRating);
        final int _tmpRating_5based;
        _tmpRating_5based = _cursor.getInt(_cursorIndexOfRating5based);
        _item.setRating_5based(_tmpRating_5based);
        final String _tmpAdded;
        _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
        _item.setAdded(_tmpAdded);
        final String _tmpCustom_sid;
        _tmpCustom_sid = _cursor.getString(_cursorIndexOfCustomSid);
        _item.setCustom_sid(_tmpCustom_sid);
        final String _tmpContainer_extension;
        _tmpContainer_extension = _cursor.getString(_cursorIndexOfContainerExtension);
        _item.setContainer_extension(_tmpContainer_extension);
        final String _tmpDirect_source;
        _tmpDirect_source = _cursor.getString(_cursorIndexOfDirectSource);
        _item.setDirect_source(_tmpDirect_source);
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
        final String _tmpEpg_channel_id;
        _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
        _item.setEpg_channel_id(_tmpEpg_channel_id);
        final String _tmpUser_agent;
        _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
        _item.setUser_agent(_tmpUser_agent);
        final int _tmpDefault_category_index;
        _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
        _item.setDefault_category_index(_tmpDefault_category_index);
        final boolean _tmpArchive;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfArchive);
        _tmpArchive = _tmp_2 != 0;
        _item.setArchive(_tmpArchive);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // VodModel and SeriesModel have no DAO of their own: their inserts, counts, categories and
  // category flags live here beside the film and series queries above.

  @Override
  public void insertVod(final List<VodModel> vodModels) {
    // The whole list goes in under one transaction; if any row fails the OR ABORT insert, the
    // exception skips setTransactionSuccessful and none of the list is kept. An empty list commits
    // an empty transaction.
    database.beginTransaction();
    try {
      insertionAdapterOfVodModel.insert(vodModels);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insertSeries(final List<SeriesModel> seriesModels) {
    // Same all-or-nothing rule as insertVod, applied to SeriesModel rows.
    database.beginTransaction();
    try {
      insertionAdapterOfSeriesModel.insert(seriesModels);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Number of VodModel rows for the connection, through queryLong.
   */
  @Override
  public long countVod(final long connectionId) {
    return queryLong("SELECT COUNT(*) From VodModel WHERE connection_id = ?", connectionId);
  }

  /**
   * Number of SeriesModel rows for the connection, through queryLong.
   */
  @Override
  public long countSeries(final long connectionId) {
    return queryLong("SELECT COUNT(*) From SeriesModel WHERE connection_id = ?", connectionId);
  }

  /**
   * COUNT(DISTINCT category_id) skips NULL category ids, so category ids a, a, b and NULL count as
   * 2.
   */
  @Override
  public long countVodCategories(final long connectionId) {
    return queryLong("SELECT COUNT(DISTINCT category_id) From VodModel WHERE connection_id = ?", connectionId);
  }

  /**
   * Same distinct count as countVodCategories, taken over SeriesModel.
   */
  @Override
  public long countSeriesCategories(final long connectionId) {
    return queryLong("SELECT COUNT(DISTINCT category_id) From SeriesModel WHERE connection_id = ?", connectionId);
  }

  /**
   * One VodModel per category_id of the connection, ordered by default_category_index. The query
   * adds COUNT(*) under the name channel_count_per_group, and the other fields come from one row
   * of the group, which SQLite allows for bare columns in a GROUP BY query.
   */
  @Override
  public List<VodModel> getVodCategories(final long connectionId) {
    return queryVod("SELECT *,COUNT(*) as channel_count_per_group FROM VodModel WHERE connection_id = ? GROUP BY category_id ORDER BY default_category_index", connectionId);
  }

  /**
   * Same grouping limited to rows whose archive equals the flag; SimpleSQLiteQuery binds the
   * Boolean as 1 or 0.
   */
  @Override
  public List<VodModel> getVodCategoriesByArchive(final long connectionId, final boolean archive) {
    return queryVod("SELECT *,COUNT(*) as channel_count_per_group FROM VodModel WHERE connection_id = ? AND archive = ? GROUP BY category_id ORDER BY default_category_index", connectionId, archive);
  }

  /**
   * Series version of getVodCategories: one SeriesModel per category_id, ordered by
   * default_category_index.
   */
  @Override
  public List<SeriesModel> getSeriesCategories(final long connectionId) {
    return querySeries("SELECT *,COUNT(*) as channel_count_per_group FROM SeriesModel WHERE connection_id = ? GROUP BY category_id ORDER BY default_category_index", connectionId);
  }

  /**
   * Series grouping limited to rows whose archive equals the flag, bound as 1 or 0.
   */
  @Override
  public List<SeriesModel> getSeriesCategoriesByArchive(final long connectionId, final boolean archive) {
    return querySeries("SELECT *,COUNT(*) as channel_count_per_group FROM SeriesModel WHERE connection_id = ? AND archive = ? GROUP BY category_id ORDER BY default_category_index", connectionId, archive);
  }

  /**
   * All VodModel rows of one category in ascending num order; a null categoryId binds NULL, and
   * category_id = NULL matches no row.
   */
  @Override
  public List<VodModel> getVodByCategory(final long connectionId, final String categoryId) {
    return queryVod("SELECT * FROM VodModel WHERE connection_id = ? AND category_id = ? ORDER BY num", connectionId, categoryId);
  }

  /**
   * All SeriesModel rows of one category in ascending num order, with the same NULL rule as
   * getVodByCategory.
   */
  @Override
  public List<SeriesModel> getSeriesByCategory(final long connectionId, final String categoryId) {
    return querySeries("SELECT * FROM SeriesModel WHERE connection_id = ? AND category_id = ? ORDER BY num", connectionId, categoryId);
  }

  /**
   * Like getVodByCategory, but restricted to rows whose favourite column compares equal to '1'.
   */
  @Override
  public List<VodModel> getFavouriteVodByCategory(final long connectionId, final String categoryId) {
    return queryVod("SELECT * FROM VodModel WHERE connection_id = ? AND category_id = ? AND favourite = '1' ORDER BY num", connectionId, categoryId);
  }

  /**
   * Like getSeriesByCategory, but restricted to rows whose favourite column compares equal to '1'.
   */
  @Override
  public List<SeriesModel> getFavouriteSeriesByCategory(final long connectionId, final String categoryId) {
    return querySeries("SELECT * FROM SeriesModel WHERE connection_id = ? AND category_id = ? AND favourite = '1' ORDER BY num", connectionId, categoryId);
  }

  /**
   * Sets archive on every VodModel row of the category in one UPDATE; an unknown categoryId
   * changes nothing and raises no error.
   */
  @Override
  public void setVodCategoryArchive(final long connectionId, final String categoryId, final boolean archive) {
    update("UPDATE VodModel SET archive = ? WHERE connection_id = ? AND category_id = ?", archive, connectionId, categoryId);
  }

  /**
   * Sets archive on every SeriesModel row of the category, which changes what
   * getSeriesCategoriesByArchive returns for each flag value.
   */
  @Override
  public void setSeriesCategoryArchive(final long connectionId, final String categoryId, final boolean archive) {
    update("UPDATE SeriesModel SET archive = ? WHERE connection_id = ? AND category_id = ?", archive, connectionId, categoryId);
  }

  /**
   * Sets parental_control on every VodModel row of the category, which changes which rows
   * getVodStreams returns for each flag value.
   */
  @Override
  public void setVodCategoryParental(final long connectionId, final String categoryId, final boolean parentalControl) {
    update("UPDATE VodModel SET parental_control = ? WHERE connection_id = ? AND category_id = ?", parentalControl, connectionId, categoryId);
  }

  /**
   * Sets parental_control on every SeriesModel row of the category, which changes which rows
   * getSeries returns for each flag value.
   */
  @Override
  public void setSeriesCategoryParental(final long connectionId, final String categoryId, final boolean parentalControl) {
    update("UPDATE SeriesModel SET parental_control = ? WHERE connection_id = ? AND category_id = ?", parentalControl, connectionId, categoryId);
  }

  /**
   * Marks favourite on VodModel rows with that stream_id; SeriesModel is matched by series_id in
   * setSeriesFavourite instead.
   */
  @Override
  public void setVodFavourite(final long connectionId, final String streamId, final boolean favourite) {
    update("UPDATE VodModel SET favourite = ? WHERE connection_id = ? AND stream_id = ?", favourite, connectionId, streamId);
  }

  /**
   * Marks favourite on SeriesModel rows with that series_id within one connection; every row
   * sharing that id gets the same value.
   */
  @Override
  public void setSeriesFavourite(final long connectionId, final String seriesId, final boolean favourite) {
    update("UPDATE SeriesModel SET favourite = ? WHERE connection_id = ? AND series_id = ?", favourite, connectionId, seriesId);
  }

  /**
   * Removes the category's VodModel rows of one connection, going through update so it runs inside
   * a transaction like the UPDATE calls.
   */
  @Override
  public void deleteVodByCategory(final long connectionId, final String categoryId) {
    update("DELETE From VodModel WHERE connection_id = ? AND category_id = ?", connectionId, categoryId);
  }

  /**
   * Removes the category's SeriesModel rows of one connection inside a transaction.
   */
  @Override
  public void deleteSeriesByCategory(final long connectionId, final String categoryId) {
    update("DELETE From SeriesModel WHERE connection_id = ? AND category_id = ?", connectionId, categoryId);
  }

  /**
   * Removes every VodModel row of the connection, leaving other connections' rows in place.
   */
  @Override
  public void deleteVodByConnection(final long connectionId) {
    update("DELETE From VodModel WHERE connection_id = ?", connectionId);
  }

  /**
   * Removes every SeriesModel row of the connection, leaving other connections' rows in place.
   */
  @Override
  public void deleteSeriesByConnection(final long connectionId) {
    update("DELETE From SeriesModel WHERE connection_id = ?", connectionId);
  }

  /**
   * Runs one write statement inside a transaction on the writable database, binding args to the ?
   * marks in order. If execSQL throws, setTransactionSuccessful is skipped and the change rolls
   * back.
   */
  private void update(final String sql, final Object... args) {
    database.beginTransaction();
    try {
      database.getOpenHelper().getWritableDatabase().execSQL(sql, args);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Returns column 0 of the first row as a long, or 0 when no row comes back; every caller here
   * passes a COUNT query, which yields exactly one row.
   */
  private long queryLong(final String sql, final Object... args) {
    final Cursor _cursor = database.query(new SimpleSQLiteQuery(sql, args));
    try {
      return _cursor.moveToFirst() ? _cursor.getLong(0) : 0L;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Maps each row of a VodModel query into a new VodModel, with args bound in order by
   * SimpleSQLiteQuery. The SQL must return every column named below, or getColumnIndexOrThrow
   * throws before any row is read.
   */
  private List<VodModel> queryVod(final String sql, final Object... args) {
    final Cursor _cursor = database.query(new SimpleSQLiteQuery(sql, args));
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
      final int _cursorIndexOfRating = _cursor.getColumnIndexOrThrow("rating");
      final int _cursorIndexOfRating5Based = _cursor.getColumnIndexOrThrow("rating_5based");
      final int _cursorIndexOfAdded = _cursor.getColumnIndexOrThrow("added");
      final int _cursorIndexOfCustomSid = _cursor.getColumnIndexOrThrow("custom_sid");
      final int _cursorIndexOfContainerExtension = _cursor.getColumnIndexOrThrow("container_extension");
      final int _cursorIndexOfDirectSource = _cursor.getColumnIndexOrThrow("direct_source");
      final int _cursorIndexOfParentalControl = _cursor.getColumnIndexOrThrow("parental_control");
      final int _cursorIndexOfFavourite = _cursor.getColumnIndexOrThrow("favourite");
      final int _cursorIndexOfChannelCountPerGroup = _cursor.getColumnIndexOrThrow("channel_count_per_group");
      final int _cursorIndexOfEpgChannelId = _cursor.getColumnIndexOrThrow("epg_channel_id");
      final int _cursorIndexOfUserAgent = _cursor.getColumnIndexOrThrow("user_agent");
      final int _cursorIndexOfDefaultCategoryIndex = _cursor.getColumnIndexOrThrow("default_category_index");
      final int _cursorIndexOfArchive = _cursor.getColumnIndexOrThrow("archive");
      // Presized to the row count; a query with no matching rows gives an empty list.
      final List<VodModel> _result = new ArrayList<VodModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VodModel _item = new VodModel();
        _item.setUid(_cursor.getLong(_cursorIndexOfUid));
        _item.setConnection_id(_cursor.getLong(_cursorIndexOfConnectionId));
        _item.setCategory_id(_cursor.getString(_cursorIndexOfCategoryId));
        _item.setCategory_name(_cursor.getString(_cursorIndexOfCategoryName));
        _item.setNum(_cursor.getLong(_cursorIndexOfNum));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setStream_type(_cursor.getString(_cursorIndexOfStreamType));
        _item.setStream_id(_cursor.getString(_cursorIndexOfStreamId));
        _item.setStream_icon(_cursor.getString(_cursorIndexOfStreamIcon));
        _item.setRating(_cursor.getInt(_cursorIndexOfRating));
        _item.setRating_5based(_cursor.getInt(_cursorIndexOfRating5Based));
        _item.setAdded(_cursor.getString(_cursorIndexOfAdded));
        _item.setCustom_sid(_cursor.getString(_cursorIndexOfCustomSid));
        _item.setContainer_extension(_cursor.getString(_cursorIndexOfContainerExtension));
        _item.setDirect_source(_cursor.getString(_cursorIndexOfDirectSource));
        // Flags are read as int, and any nonzero value becomes true.
        _item.setParental_control(_cursor.getInt(_cursorIndexOfParentalControl) != 0);
        _item.setFavourite(_cursor.getInt(_cursorIndexOfFavourite) != 0);
        _item.setChannel_count_per_group(_cursor.getInt(_cursorIndexOfChannelCountPerGroup));
        _item.setEpg_channel_id(_cursor.getString(_cursorIndexOfEpgChannelId));
        _item.setUser_agent(_cursor.getString(_cursorIndexOfUserAgent));
        _item.setDefault_category_index(_cursor.getInt(_cursorIndexOfDefaultCategoryIndex));
        _item.setArchive(_cursor.getInt(_cursorIndexOfArchive) != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Maps each row of a SeriesModel query into a new SeriesModel; like queryVod, the SQL must
   * return every column named below.
   */
  private List<SeriesModel> querySeries(final String sql, final Object... args) {
    final Cursor _cursor = database.query(new SimpleSQLiteQuery(sql, args));
    try {
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfConnectionId = _cursor.getColumnIndexOrThrow("connection_id");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
      final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("category_name");
      final int _cursorIndexOfNum = _cursor.getColumnIndexOrThrow("num");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfSeriesId = _cursor.getColumnIndexOrThrow("series_id");
      final int _cursorIndexOfStreamIcon = _cursor.getColumnIndexOrThrow("stream_icon");
      final int _cursorIndexOfPlot = _cursor.getColumnIndexOrThrow("plot");
      final int _cursorIndexOfCast = _cursor.getColumnIndexOrThrow("cast");
      final int _cursorIndexOfDirector = _cursor.getColumnIndexOrThrow("director");
      final int _cursorIndexOfGenre = _cursor.getColumnIndexOrThrow("genre");
      final int _cursorIndexOfReleaseDate = _cursor.getColumnIndexOrThrow("releaseDate");
      final int _cursorIndexOfLastModified = _cursor.getColumnIndexOrThrow("last_modified");
      final int _cursorIndexOfRating = _cursor.getColumnIndexOrThrow("rating");
      final int _cursorIndexOfRating5Based = _cursor.getColumnIndexOrThrow("rating_5based");
      final int _cursorIndexOfBackdropImage = _cursor.getColumnIndexOrThrow("backdrop_image");
      final int _cursorIndexOfYoutubeTrailer = _cursor.getColumnIndexOrThrow("youtube_trailer");
      final int _cursorIndexOfEpisodeRunTime = _cursor.getColumnIndexOrThrow("episode_run_time");
      final int _cursorIndexOfParentalControl = _cursor.getColumnIndexOrThrow("parental_control");
      final int _cursorIndexOfFavourite = _cursor.getColumnIndexOrThrow("favourite");
      final int _cursorIndexOfChannelCountPerGroup = _cursor.getColumnIndexOrThrow("channel_count_per_group");
      final int _cursorIndexOfEpgChannelId = _cursor.getColumnIndexOrThrow("epg_channel_id");
      final int _cursorIndexOfUserAgent = _cursor.getColumnIndexOrThrow("user_agent");
      final int _cursorIndexOfDefaultCategoryIndex = _cursor.getColumnIndexOrThrow("default_category_index");
      final int _cursorIndexOfArchive = _cursor.getColumnIndexOrThrow("archive");
      final List<SeriesModel> _result = new ArrayList<SeriesModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SeriesModel _item = new SeriesModel();
        _item.setUid(_cursor.getLong(_cursorIndexOfUid));
        _item.setConnection_id(_cursor.getLong(_cursorIndexOfConnectionId));
        _item.setCategory_id(_cursor.getString(_cursorIndexOfCategoryId));
        _item.setCategory_name(_cursor.getString(_cursorIndexOfCategoryName));
        _item.setNum(_cursor.getLong(_cursorIndexOfNum));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setSeries_id(_cursor.getString(_cursorIndexOfSeriesId));
        _item.setStream_icon(_cursor.getString(_cursorIndexOfStreamIcon));
        _item.setPlot(_cursor.getString(_cursorIndexOfPlot));
        _item.setCast(_cursor.getString(_cursorIndexOfCast));
        _item.setDirector(_cursor.getString(_cursorIndexOfDirector));
        _item.setGenre(_cursor.getString(_cursorIndexOfGenre));
        _item.setReleaseDate(_cursor.getString(_cursorIndexOfReleaseDate));
        _item.setLast_modified(_cursor.getString(_cursorIndexOfLastModified));
        _item.setRating(_cursor.getInt(_cursorIndexOfRating));
        _item.setRating_5based(_cursor.getInt(_cursorIndexOfRating5Based));
        // Reads the backdrop_image column into backdrop_path, the same pairing the insert binder
        // uses.
        _item.setBackdrop_path(_cursor.getString(_cursorIndexOfBackdropImage));
        _item.setYoutube_trailer(_cursor.getString(_cursorIndexOfYoutubeTrailer));
        _item.setEpisode_run_time(_cursor.getString(_cursorIndexOfEpisodeRunTime));
        _item.setParental_control(_cursor.getInt(_cursorIndexOfParentalControl) != 0);
        _item.setFavourite(_cursor.getInt(_cursorIndexOfFavourite) != 0);
        _item.setChannel_count_per_group(_cursor.getInt(_cursorIndexOfChannelCountPerGroup));
        _item.setEpg_channel_id(_cursor.getString(_cursorIndexOfEpgChannelId));
        _item.setUser_agent(_cursor.getString(_cursorIndexOfUserAgent));
        _item.setDefault_category_index(_cursor.getInt(_cursorIndexOfDefaultCategoryIndex));
        // archive is the last field; a NULL archive reads as false because getInt gives 0.
        _item.setArchive(_cursor.getInt(_cursorIndexOfArchive) != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
