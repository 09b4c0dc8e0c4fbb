/*
 * Reads and writes the live channel, series and VOD tables of a Room database, scoped by a
 * connection id. Each lookup binds the connection id and a true-or-false filter into a pooled
 * query, walks the returned cursor, and copies every column into a new model object by column
 * name. Each update runs one parameterised SQL statement through a shared private helper inside a
 * transaction. The two inherited list builders are wrapped in a transaction around the base
 * implementation. The one shared state is the Room database passed in at construction, which every
 * method uses.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.BaseContentDao;

import com.dorvobex.iptv.player.models.BaseModel;
import com.dorvobex.iptv.player.models.LiveChannelModel;
import com.dorvobex.iptv.player.models.SeriesModel;
import com.dorvobex.iptv.player.models.VodModel;

import java.util.ArrayList;
import java.util.List;

public final class ConnectionContentDao extends BaseContentDao {
   /**
    * Set once in the constructor and never replaced. All queries, transactions and writes go
    * through this database, so it must be open for as long as this object is used.
    */
   private final RoomDatabase __db;

   /**
    * The argument is stored without a check, so a null database only fails, with a
    * NullPointerException, when a method first uses it.
    */
   public ConnectionContentDao(RoomDatabase db) {
      this.__db = db;
   }

   // Runs the base implementation inside a database transaction.
   @Override
   public List<BaseModel> getBaseModels(long connectionId) {
      // The transaction is opened before the base call so that any work the base does on this
      // database happens inside it.
      this.__db.beginTransaction();

      List<BaseModel> result;
      try {
         // If the base call throws, the success mark below is never set, so ending the transaction
         // in the finally block rolls it back, and the exception still reaches the caller.
         result = super.getBaseModels(connectionId);
         this.__db.setTransactionSuccessful();
      } finally {
         // Runs on every path, so the transaction is always ended. Otherwise it would stay open on
         // this thread after an error.
         this.__db.endTransaction();
      }

      // The result is returned only after the transaction has ended. On failure the method throws
      // instead of returning a partial list.
      return result;
   }

   // Runs the base implementation inside a database transaction.
   @Override
   public List<BaseModel> getBaseModelList(long connectionId) {
      // Same wrapping as the method above, for the other base list builder: begin, call the base,
      // mark success, and always end.
      this.__db.beginTransaction();

      List<BaseModel> result;
      try {
         result = super.getBaseModelList(connectionId);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

      return result;
   }

   @Override
   public List<LiveChannelModel> getLiveChannelsWithChannelArchive(long connectionId, boolean channelArchive) {
      // The argument count of 2 matches the two placeholders. The object comes from Room's shared
      // pool and must be released in the finally block below.
      RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM LiveChannelModel WHERE connection_id =? AND channelarchive =?  ", 2);
      // Bind positions start at 1. The first placeholder is the connection id, the second is the
      // flag.
      statement.bindLong(1, connectionId);
      long archiveValue;
      // SQLite has no boolean type, so the flag is bound as 1 or 0 and the match is exact. For
      // example, true binds 1 and matches only rows storing 1, although the mapping below would
      // also read a stored 2 as true.
      if (channelArchive) {
         archiveValue = 1L;
      } else {
         archiveValue = 0L;
      }

      statement.bindLong(2, archiveValue);
      // The cursor is opened outside the try block, but everything after it is inside. The cursor
      // is closed and the query released even if mapping fails.
      Cursor cursor = this.__db.query(statement);

      List<LiveChannelModel> result;
      try {
         // Column positions are resolved by name once, before the loop, so the order of columns in
         // SELECT * does not matter. A missing column throws IllegalArgumentException, and the
         // cursor is still closed.
         int uidIndex = cursor.getColumnIndexOrThrow("uid");
         int connectionIdIndex = cursor.getColumnIndexOrThrow("connection_id");
         int categoryIdIndex = cursor.getColumnIndexOrThrow("category_id");
         int categoryNameIndex = cursor.getColumnIndexOrThrow("category_name");
         int numIndex = cursor.getColumnIndexOrThrow("num");
         int nameIndex = cursor.getColumnIndexOrThrow("name");
         int streamTypeIndex = cursor.getColumnIndexOrThrow("stream_type");
         int streamIdIndex = cursor.getColumnIndexOrThrow("stream_id");
         int streamIconIndex = cursor.getColumnIndexOrThrow("stream_icon");
         int epgChannelIdIndex = cursor.getColumnIndexOrThrow("epg_channel_id");
         int userAgentIndex = cursor.getColumnIndexOrThrow("user_agent");
         int addedIndex = cursor.getColumnIndexOrThrow("added");
         int customSidIndex = cursor.getColumnIndexOrThrow("custom_sid");
         int tvArchiveIndex = cursor.getColumnIndexOrThrow("tv_archive");
         int directSourceIndex = cursor.getColumnIndexOrThrow("direct_source");
         int tvArchiveDurationIndex = cursor.getColumnIndexOrThrow("tv_archive_duration");
         int parentalControlIndex = cursor.getColumnIndexOrThrow("parental_control");
         int favouriteIndex = cursor.getColumnIndexOrThrow("favourite");
         int channelCountIndex = cursor.getColumnIndexOrThrow("channel_count_per_group");
         int defaultCategoryIndex = cursor.getColumnIndexOrThrow("default_category_index");
         int setAsDefaultIndex = cursor.getColumnIndexOrThrow("set_as_default");
         int archiveIndex = cursor.getColumnIndexOrThrow("archive");
         int channelArchiveIndex = cursor.getColumnIndexOrThrow("channelarchive");
         // The list is presized to the row count. With no matching rows the method returns an
         // empty list, never null.
         result = new ArrayList<>(cursor.getCount());

         // The cursor starts before the first row. moveToNext steps to each row in turn and
         // returns false after the last one, which ends the loop.
         while(cursor.moveToNext()) {
            LiveChannelModel model = new LiveChannelModel();
            // Ids and numbers are read as long, and text columns as strings, each into the setter
            // of the same field.
            model.setUid(cursor.getLong(uidIndex));
            model.setConnection_id(cursor.getLong(connectionIdIndex));
            model.setCategory_id(cursor.getString(categoryIdIndex));
            model.setCategory_name(cursor.getString(categoryNameIndex));
            model.setNum(cursor.getLong(numIndex));
            model.setName(cursor.getString(nameIndex));
            model.setStream_type(cursor.getString(streamTypeIndex));
            model.setStream_id(cursor.getString(streamIdIndex));
            model.setStream_icon(cursor.getString(streamIconIndex));
            model.setEpg_channel_id(cursor.getString(epgChannelIdIndex));
            model.setUser_agent(cursor.getString(userAgentIndex));
            model.setAdded(cursor.getString(addedIndex));
            model.setCustom_sid(cursor.getString(customSidIndex));
            model.setTv_archive(cursor.getString(tvArchiveIndex));
            model.setDirect_source(cursor.getString(directSourceIndex));
            model.setTv_archive_duration(cursor.getString(tvArchiveDurationIndex));
            boolean flag;
            // Flag columns are stored as integers and mapped so that any non-zero value is true.
            // For example, 0 gives false, and 1 or 5 gives true. The same local is reused for each
            // flag.
            if (cursor.getInt(parentalControlIndex) != 0) {
               flag = true;
            } else {
               flag = false;
            }

            model.setParental_control(flag);
            if (cursor.getInt(favouriteIndex) != 0) {
               flag = true;
            } else {
               flag = false;
            }

            model.setFavourite(flag);
            // These two columns are copied as plain ints, with no conversion.
            model.setChannel_count_per_group(cursor.getInt(channelCountIndex));
            model.setDefault_category_index(cursor.getInt(defaultCategoryIndex));
            if (cursor.getInt(setAsDefaultIndex) != 0) {
               flag = true;
            } else {
               flag = false;
            }

            model.setSet_as_default(flag);
            if (cursor.getInt(archiveIndex) != 0) {
               flag = true;
            } else {
               flag = false;
            }

            model.setArchive(flag);
            // The channelarchive column that the query filtered on is also copied back onto each
            // model. For rows from this query it matches the requested flag.
            if (cursor.getInt(channelArchiveIndex) != 0) {
               flag = true;
            } else {
               flag = false;
            }

            model.setChannelarchive(flag);
            result.add(model);
         }
      } finally {
         // The cursor is closed before the query is released back to the pool. The statement must
         // not be used after release.
         cursor.close();
         statement.release();
      }

      return result;
   }

   @Override
   public List<LiveChannelModel> getLiveChannelsWithArchive(long connectionId, boolean archive) {
      // Only the filter column differs from the previous query. The connection id is still the
      // first placeholder and the flag the second.
      RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM LiveChannelModel WHERE connection_id =? AND archive =?  ", 2);
      statement.bindLong(1, connectionId);
      long archiveValue;
      // true binds 1 and false binds 0, so only rows storing exactly that integer in archive are
      // returned.
      if (archive) {
         archiveValue = 1L;
      } else {
         archiveValue = 0L;
      }

      statement.bindLong(2, archiveValue);
      // As before, the cursor and the pooled query are freed in the finally block whatever happens
      // while mapping.
      Cursor cursor = this.__db.query(statement);

      List<LiveChannelModel> result;
      try {
         int uidIndex = cursor.getColumnIndexOrThrow("uid");
         int connectionIdIndex = cursor.getColumnIndexOrThrow("connection_id");
         int categoryIdIndex = cursor.getColumnIndexOrThrow("category_id");
         int categoryNameIndex = cursor.getColumnIndexOrThrow("category_name");
         int numIndex = cursor.getColumnIndexOrThrow("num");
         int nameIndex = cursor.getColumnIndexOrThrow("name");
         int streamTypeIndex = cursor.getColumnIndexOrThrow("stream_type");
         int streamIdIndex = cursor.getColumnIndexOrThrow("stream_id");
         int streamIconIndex = cursor.getColumnIndexOrThrow("stream_icon");
         int epgChannelIdIndex = cursor.getColumnIndexOrThrow("epg_channel_id");
         int userAgentIndex = cursor.getColumnIndexOrThrow("user_agent");
         int addedIndex = cursor.getColumnIndexOrThrow("added");
         int customSidIndex = cursor.getColumnIndexOrThrow("custom_sid");
         int tvArchiveIndex = cursor.getColumnIndexOrThrow("tv_archive");
         int directSourceIndex = cursor.getColumnIndexOrThrow("direct_source");
         int tvArchiveDurationIndex = cursor.getColumnIndexOrThrow("tv_archive_duration");
         int parentalControlIndex = cursor.getColumnIndexOrThrow("parental_control");
         int favouriteIndex = cursor.getColumnIndexOrThrow("favourite");
         int channelCountIndex = cursor.getColumnIndexOrThrow("channel_count_per_group");
         int defaultCategoryIndex = cursor.getColumnIndexOrThrow("default_category_index");
         int setAsDefaultIndex = cursor.getColumnIndexOrThrow("set_as_default");
         int archiveIndex = cursor.getColumnIndexOrThrow("archive");
         int channelArchiveIndex = cursor.getColumnIndexOrThrow("channelarchive");
         // No matching rows gives an empty list.
         result = new ArrayList<>(cursor.getCount());

         while(cursor.moveToNext()) {
            LiveChannelModel model = new LiveChannelModel();
            model.setUid(cursor.getLong(uidIndex));
            model.setConnection_id(cursor.getLong(connectionIdIndex));
            model.setCategory_id(cursor.getString(categoryIdIndex));
            model.setCategory_name(cursor.getString(categoryNameIndex));
            model.setNum(cursor.getLong(numIndex));
            model.setName(cursor.getString(nameIndex));
            model.setStream_type(cursor.getString(streamTypeIndex));
            model.setStream_id(cursor.getString(streamIdIndex));
            model.setStream_icon(cursor.getString(streamIconIndex));
            model.setEpg_channel_id(cursor.getString(epgChannelIdIndex));
            model.setUser_agent(cursor.getString(userAgentIndex));
            model.setAdded(cursor.getString(addedIndex));
            model.setCustom_sid(cursor.getString(customSidIndex));
            model.setTv_archive(cursor.getString(tvArchiveIndex));
            model.setDirect_source(cursor.getString(directSourceIndex));
            model.setTv_archive_duration(cursor.getString(tvArchiveDurationIndex));
            boolean flag;
            if (cursor.getInt(parentalControlIndex) != 0) {
               flag = true;
            } else {
               flag = false;
            }

            model.setParental_control(flag);
            if (cursor.getInt(favouriteIndex) != 0) {
               flag = true;
            } else {
               flag = false;
            }

            model.setFavourite(flag);
            model.setChannel_count_per_group(cursor.getInt(channelCountIndex));
            model.setDefault_category_index(cursor.getInt(defaultCategoryIndex));
            if (cursor.getInt(setAsDefaultIndex) != 0) {
               flag = true;
            } else {
               flag = false;
            }

            model.setSet_as_default(flag);
            // Here the archive column is the filter, and channelarchive is mapped but not filtered
            // on.
            if (cursor.getInt(archiveIndex) != 0) {
               flag = true;
            } else {
               flag = false;
            }

            model.setArchive(flag);
            if (cursor.getInt(channelArchiveIndex) != 0) {
               flag = true;
            } else {
               flag = false;
            }

            model.setChannelarchive(flag);
            result.add(model);
         }
      } finally {
         cursor.close();
         statement.release();
      }

      return result;
   }

   @Override
   public List<SeriesModel> getSeriesWithArchive(long connectionId, boolean archive) {
      // Same placeholder order: connection id first, then the flag as 1 or 0.
      RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM SeriesModel WHERE connection_id =? AND archive =?  ", 2);
      statement.bindLong(1, connectionId);
      long archiveValue;
      if (archive) {
         archiveValue = 1L;
      } else {
         archiveValue = 0L;
      }

      statement.bindLong(2, archiveValue);
      Cursor cursor = this.__db.query(statement);

      List<SeriesModel> result;
      try {
         int uidIndex = cursor.getColumnIndexOrThrow("uid");
         int connectionIdIndex = cursor.getColumnIndexOrThrow("connection_id");
         int categoryIdIndex = cursor.getColumnIndexOrThrow("category_id");
         int categoryNameIndex = cursor.getColumnIndexOrThrow("category_name");
         int numIndex = cursor.getColumnIndexOrThrow("num");
         int nameIndex = cursor.getColumnIndexOrThrow("name");
         // Series rows have series_id and descriptive text columns in place of the live channel
         // stream_type and stream_id.
         int seriesIdIndex = cursor.getColumnIndexOrThrow("series_id");
         int streamIconIndex = cursor.getColumnIndexOrThrow("stream_icon");
         int plotIndex = cursor.getColumnIndexOrThrow("plot");
         int castIndex = cursor.getColumnIndexOrThrow("cast");
         int directorIndex = cursor.getColumnIndexOrThrow("director");
         int genreIndex = cursor.getColumnIndexOrThrow("genre");
         // This column name is camelCase, unlike the others. Lookup is by exact name, so a renamed
         // column would throw here.
         int releaseDateIndex = cursor.getColumnIndexOrThrow("releaseDate");
         int lastModifiedIndex = cursor.getColumnIndexOrThrow("last_modified");
         int ratingIndex = cursor.getColumnIndexOrThrow("rating");
         int rating5BasedIndex = cursor.getColumnIndexOrThrow("rating_5based");
         // The backdrop_image column is read into the model's backdrop path setter. The names
         // differ, so a change to either side must keep this pairing.
         int backdropImageIndex = cursor.getColumnIndexOrThrow("backdrop_image");
         int youtubeTrailerIndex = cursor.getColumnIndexOrThrow("youtube_trailer");
         int episodeRunTimeIndex = cursor.getColumnIndexOrThrow("episode_run_time");
         int parentalControlIndex = cursor.getColumnIndexOrThrow("parental_control");
         int favouriteIndex = cursor.getColumnIndexOrThrow("favourite");
         int channelCountIndex = cursor.getColumnIndexOrThrow("channel_count_per_group");
         int epgChannelIdIndex = cursor.getColumnIndexOrThrow("epg_channel_id");
         int userAgentIndex = cursor.getColumnIndexOrThrow("user_agent");
         int defaultCategoryIndex = cursor.getColumnIndexOrThrow("default_category_index");
         int archiveIndex = cursor.getColumnIndexOrThrow("archive");
         // Presized to the row count, and empty when nothing matches.
         result = new ArrayList<>(cursor.getCount());

         while(cursor.moveToNext()) {
            SeriesModel model = new SeriesModel();
            model.setUid(cursor.getLong(uidIndex));
            model.setConnection_id(cursor.getLong(connectionIdIndex));
            model.setCategory_id(cursor.getString(categoryIdIndex));
            model.setCategory_name(cursor.getString(categoryNameIndex));
            model.setNum(cursor.getLong(numIndex));
            model.setName(cursor.getString(nameIndex));
            model.setSeries_id(cursor.getString(seriesIdIndex));
            model.setStream_icon(cursor.getString(streamIconIndex));
            model.setPlot(cursor.getString(plotIndex));
            model.setCast(cursor.getString(castIndex));
            model.setDirector(cursor.getString(directorIndex));
            model.setGenre(cursor.getString(genreIndex));
            model.setReleaseDate(cursor.getString(releaseDateIndex));
            model.setLast_modified(cursor.getString(lastModifiedIndex));
            // Both rating columns are read as ints, so any fractional part stored in them is
            // dropped by the cursor.
            model.setRating(cursor.getInt(ratingIndex));
            model.setRating_5based(cursor.getInt(rating5BasedIndex));
            model.setBackdrop_path(cursor.getString(backdropImageIndex));
            model.setYoutube_trailer(cursor.getString(youtubeTrailerIndex));
            model.setEpisode_run_time(cursor.getString(episodeRunTimeIndex));
            boolean flag;
            if (cursor.getInt(parentalControlIndex) != 0) {
               flag = true;
            } else {
               flag = false;
            }

            model.setParental_control(flag);
            if (cursor.getInt(favouriteIndex) != 0) {
               flag = true;
            } else {
               flag = false;
            }

            model.setFavourite(flag);
            model.setChannel_count_per_group(cursor.getInt(channelCountIndex));
            model.setEpg_channel_id(cursor.getString(epgChannelIdIndex));
            model.setUser_agent(cursor.getString(userAgentIndex));
            model.setDefault_category_index(cursor.getInt(defaultCategoryIndex));
            // archive is the filter column, so for every row returned here it matches the
            // requested flag.
            if (cursor.getInt(archiveIndex) != 0) {
               flag = true;
            } else {
               flag = false;
            }

            model.setArchive(flag);
            result.add(model);
         }
      } finally {
         // Cleanup order is the same: close the cursor, then return the query to the pool.
         cursor.close();
         statement.release();
      }

      return result;
   }

   @Override
   public List<VodModel> getVodWithArchive(long connectionId, boolean archive) {
      // Connection id is bound first and the flag, as 1 or 0, second.
      RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM VodModel WHERE connection_id =? AND archive =?  ", 2);
      statement.bindLong(1, connectionId);
      long archiveValue;
      if (archive) {
         archiveValue = 1L;
      } else {
         archiveValue = 0L;
      }

      statement.bindLong(2, archiveValue);
      Cursor cursor = this.__db.query(statement);

      List<VodModel> result;
      try {
         int uidIndex = cursor.getColumnIndexOrThrow("uid");
         int connectionIdIndex = cursor.getColumnIndexOrThrow("connection_id");
         int categoryIdIndex = cursor.getColumnIndexOrThrow("category_id");
         int categoryNameIndex = cursor.getColumnIndexOrThrow("category_name");
         int numIndex = cursor.getColumnIndexOrThrow("num");
         int nameIndex = cursor.getColumnIndexOrThrow("name");
         int streamTypeIndex = cursor.getColumnIndexOrThrow("stream_type");
         int streamIdIndex = cursor.getColumnIndexOrThrow("stream_id");
         int streamIconIndex = cursor.getColumnIndexOrThrow("stream_icon");
         int ratingIndex = cursor.getColumnIndexOrThrow("rating");
         int rating5BasedIndex = cursor.getColumnIndexOrThrow("rating_5based");
         int addedIndex = cursor.getColumnIndexOrThrow("added");
         int customSidIndex = cursor.getColumnIndexOrThrow("custom_sid");
         // container_extension is specific to VOD rows and is copied as text.
         int containerExtensionIndex = cursor.getColumnIndexOrThrow("container_extension");
         int directSourceIndex = cursor.getColumnIndexOrThrow("direct_source");
         int parentalControlIndex = cursor.getColumnIndexOrThrow("parental_control");
         int favouriteIndex = cursor.getColumnIndexOrThrow("favourite");
         int channelCountIndex = cursor.getColumnIndexOrThrow("channel_count_per_group");
         int epgChannelIdIndex = cursor.getColumnIndexOrThrow("epg_channel_id");
         int userAgentIndex = cursor.getColumnIndexOrThrow("user_agent");
         int defaultCategoryIndex = cursor.getColumnIndexOrThrow("default_category_index");
         int archiveIndex = cursor.getColumnIndexOrThrow("archive");
         // An empty result gives an empty list rather than null.
         result = new ArrayList<>(cursor.getCount());

         while(cursor.moveToNext()) {
            VodModel model = new VodModel();
            model.setUid(cursor.getLong(uidIndex));
            model.setConnection_id(cursor.getLong(connectionIdIndex));
            model.setCategory_id(cursor.getString(categoryIdIndex));
            model.setCategory_name(cursor.getString(categoryNameIndex));
            model.setNum(cursor.getLong(numIndex));
            model.setName(cursor.getString(nameIndex));
            model.setStream_type(cursor.getString(streamTypeIndex));
            model.setStream_id(cursor.getString(streamIdIndex));
            model.setStream_icon(cursor.getString(streamIconIndex));
            model.setRating(cursor.getInt(ratingIndex));
            model.setRating_5based(cursor.getInt(rating5BasedIndex));
            model.setAdded(cursor.getString(addedIndex));
            model.setCustom_sid(cursor.getString(customSidIndex));
            model.setContainer_extension(cursor.getString(containerExtensionIndex));
            model.setDirect_source(cursor.getString(directSourceIndex));
            // Same non-zero-means-true rule as the other flags, written as a single comparison.
            model.setParental_control(cursor.getInt(parentalControlIndex) != 0);
            boolean flag;
            if (cursor.getInt(favouriteIndex) != 0) {
               flag = true;
            } else {
               flag = false;
            }

            model.setFavourite(flag);
            model.setChannel_count_per_group(cursor.getInt(channelCountIndex));
            model.setEpg_channel_id(cursor.getString(epgChannelIdIndex));
            model.setUser_agent(cursor.getString(userAgentIndex));
            model.setDefault_category_index(cursor.getInt(defaultCategoryIndex));
            // archive is the filter column, so every returned model carries the requested value
            // here.
            if (cursor.getInt(archiveIndex) != 0) {
               flag = true;
            } else {
               flag = false;
            }

            model.setArchive(flag);
            result.add(model);
         }
      } finally {
         // The cursor is closed and the pooled query released on every path.
         cursor.close();
         statement.release();
      }

      return result;
   }

   @Override
   public void setChannelArchive(long connectionId, String streamId, boolean channelArchive) {
      // The argument order must follow the placeholders: the new value, then the connection id,
      // then the stream id.
      update("UPDATE LiveChannelModel SET channelarchive = ? WHERE connection_id = ? AND stream_id = ?", channelArchive, connectionId, streamId);
   }

   @Override
   public void setCategoryStreamType(long connectionId, String categoryId, String streamType) {
      // The arguments are in placeholder order: new stream type, connection id, then category id.
      update("UPDATE LiveChannelModel SET stream_type = ? WHERE connection_id = ? AND category_id = ?", streamType, connectionId, categoryId);
   }

   /**
    * Shared write path for both setters. It runs one SQL statement with positional arguments
    * inside a transaction, so a failing statement is rolled back and the exception reaches the
    * caller. No affected row count is returned.
    */
   private void update(String sql, Object... args) {
      this.__db.beginTransaction();
      try {
         // The writable database is fetched from the open helper on each call. The varargs array
         // is passed as the bind arguments, filling the placeholders left to right.
         this.__db.getOpenHelper().getWritableDatabase().execSQL(sql, args);
         this.__db.setTransactionSuccessful();
      } finally {
         // Always ends the transaction. The change is committed only when the success mark was set
         // before this point.
         this.__db.endTransaction();
      }
   }
}
