/*
 * Stores and reads programme-guide rows in the EPGModel table through one RoomDatabase handle. The
 * constructor builds the insert, update and two delete statements once, and each write method
 * opens a transaction, runs one of them and marks the transaction successful only after it
 * returns, so a thrown error rolls the write back. Each read method binds its arguments into a
 * pooled RoomSQLiteQuery and copies every cursor row, column by column, into a new EPGModel. The
 * cursor is closed and the query released in finally. Single-row readers return null when nothing
 * matches, and list readers return an empty list.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.BaseEpgDao;

import com.dorvobex.iptv.player.models.EPGModel;

import java.util.ArrayList;
import java.util.List;

public final class EpgDao extends BaseEpgDao {

    /**
     * Every statement, query and transaction in this class runs on this handle, so all of them
     * share its connection and transaction state.
     */
    public final RoomDatabase database;
    /**
     * Prepared once and reused by insertModel and insertAll for single and batch inserts.
     */
    public final EntityInsertionAdapter<EPGModel> insertionAdapter;
    /**
     * Used only by updateModel, which finds the row to rewrite by its uid.
     */
    public final EntityDeletionOrUpdateAdapter<EPGModel> updateAdapter;
    /**
     * Compiled once and handed out by acquire; each caller must release it again, which deleteAll
     * does in its finally block.
     */
    public final SharedSQLiteStatement deleteAllStatement;
    /**
     * Same acquire/release pairing as above, used by deleteByConnectionId with one bound
     * parameter.
     */
    public final SharedSQLiteStatement deleteByConnectionStatement;

    public EpgDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<EPGModel>(database) {
            @Override
            public String createQuery() {
                // nullif turns a uid of 0 into NULL, so a model whose uid is still 0 is inserted
                // with NULL in that column instead of 0. OR ABORT makes a constraint conflict
                // throw, and the caller's transaction then ends unsuccessful.
                return "INSERT OR ABORT INTO `EPGModel`(`uid`,`connection_id`,`programme_title`,`programme_desc`,`epg_channel_id`,`start_time`,`end_time`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, EPGModel entity) {
                // Bind positions follow the column list in the query: 1 uid, 2 connection_id, 3 to
                // 5 the text columns, 6 start_time, 7 end_time.
                statement.bindLong(1, entity.getUid());
                statement.bindLong(2, entity.getConnection_id());
                // Text columns can be absent, so a null value goes through bindNull instead of
                // being passed to bindString.
                if (entity.getProgramme_title() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getProgramme_title());
                }
                if (entity.getProgramme_desc() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getProgramme_desc());
                }
                if (entity.getEpg_channel_id() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getEpg_channel_id());
                }
                // The times are primitive longs, so unlike the text fields they need no null
                // branch.
                statement.bindLong(6, entity.getStart_time());
                statement.bindLong(7, entity.getEnd_time());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<EPGModel>(database) {
            @Override
            public String createQuery() {
                // The statement writes uid back to itself and uses the same uid in the WHERE
                // clause. If no row has that uid, nothing changes and no error is raised.
                return "UPDATE OR ABORT `EPGModel` SET `uid` = ?,`connection_id` = ?,`programme_title` = ?,`programme_desc` = ?,`epg_channel_id` = ?,`start_time` = ?,`end_time` = ? WHERE `uid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, EPGModel entity) {
                statement.bindLong(1, entity.getUid());
                statement.bindLong(2, entity.getConnection_id());
                if (entity.getProgramme_title() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getProgramme_title());
                }
                if (entity.getProgramme_desc() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getProgramme_desc());
                }
                if (entity.getEpg_channel_id() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getEpg_channel_id());
                }
                statement.bindLong(6, entity.getStart_time());
                statement.bindLong(7, entity.getEnd_time());
                // Position 8 fills the WHERE clause with the same uid bound at position 1. For uid
                // 42 the statement runs as SET uid = 42, ... WHERE uid = 42.
                statement.bindLong(8, entity.getUid());
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Has no WHERE clause, so it removes the programme rows of every connection at
                // once.
                return "DELETE FROM EPGModel";
            }
        };
        this.deleteByConnectionStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The id is bound as a long. With no wildcard characters in it, LIKE only matches
                // rows whose connection_id compares equal to it.
                return "DELETE From EPGModel WHERE connection_id LIKE ?";
            }
        };
    }

    @Override
    public void deleteAll() {
        // The statement is released after endTransaction in the finally block, so it goes back to
        // the pool even if the delete throws.
        SupportSQLiteStatement stmt = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            // Reached only when the delete returned. Otherwise endTransaction rolls the delete
            // back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllStatement.release(stmt);
        }
    }

    @Override
    public void deleteByConnectionId(long connectionId) {
        SupportSQLiteStatement stmt = deleteByConnectionStatement.acquire();
        database.beginTransaction();
        try {
            // Binding on every call replaces whatever value the reused statement held from its
            // previous use.
            stmt.bindLong(1, connectionId);
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteByConnectionStatement.release(stmt);
        }
    }

    @Override
    public List<EPGModel> getFirstTen() {
        // There is no ORDER BY, so SQL does not fix which ten rows come back or in what order.
        final String sql = "SELECT * From EPGModel LIMIT 10";
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        Cursor cursor = database.query(statement);
        try {
            // Each lookup throws if the result has no column of that name, before any row is read.
            int uidIdx = cursor.getColumnIndexOrThrow("uid");
            int connIdx = cursor.getColumnIndexOrThrow("connection_id");
            int progTitleIdx = cursor.getColumnIndexOrThrow("programme_title");
            int progDescIdx = cursor.getColumnIndexOrThrow("programme_desc");
            int epgChannelIdx = cursor.getColumnIndexOrThrow("epg_channel_id");
            int startIdx = cursor.getColumnIndexOrThrow("start_time");
            int endIdx = cursor.getColumnIndexOrThrow("end_time");
            // The list is sized to the row count up front, so adding the rows does not force it to
            // grow.
            List<EPGModel> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                EPGModel item = new EPGModel();
                // On an Android cursor, getLong yields 0 for a NULL integer column and getString
                // yields null for a NULL text column.
                item.setUid(cursor.getLong(uidIdx));
                item.setConnection_id(cursor.getLong(connIdx));
                item.setProgramme_title(cursor.getString(progTitleIdx));
                item.setProgramme_desc(cursor.getString(progDescIdx));
                item.setEpg_channel_id(cursor.getString(epgChannelIdx));
                item.setStart_time(cursor.getLong(startIdx));
                item.setEnd_time(cursor.getLong(endIdx));
                result.add(item);
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public List<EPGModel> getAll() {
        // Unbounded: the returned list holds one model per row in the table.
        final String sql = "SELECT * From EPGModel ";
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        Cursor cursor = database.query(statement);
        try {
            int uidIdx = cursor.getColumnIndexOrThrow("uid");
            int connIdx = cursor.getColumnIndexOrThrow("connection_id");
            int progTitleIdx = cursor.getColumnIndexOrThrow("programme_title");
            int progDescIdx = cursor.getColumnIndexOrThrow("programme_desc");
            int epgChannelIdx = cursor.getColumnIndexOrThrow("epg_channel_id");
            int startIdx = cursor.getColumnIndexOrThrow("start_time");
            int endIdx = cursor.getColumnIndexOrThrow("end_time");
            List<EPGModel> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                EPGModel item = new EPGModel();
                item.setUid(cursor.getLong(uidIdx));
                item.setConnection_id(cursor.getLong(connIdx));
                item.setProgramme_title(cursor.getString(progTitleIdx));
                item.setProgramme_desc(cursor.getString(progDescIdx));
                item.setEpg_channel_id(cursor.getString(epgChannelIdx));
                item.setStart_time(cursor.getLong(startIdx));
                item.setEnd_time(cursor.getLong(endIdx));
                result.add(item);
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public EPGModel getCurrentProgramme(String epgChannelId, long nowMillis) {
        // Both comparisons are strict. With start 1000 and end 2000, a nowMillis of 1500 matches,
        // but a nowMillis of exactly 1000 or 2000 does not.
        final String sql = "SELECT * From EPGModel WHERE epg_channel_id = ? AND start_time < ? AND end_time > ?";
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 3);
        // Because = NULL is never true in SQL, a null channel id matches no row and the method
        // returns null.
        if (epgChannelId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, epgChannelId);
        }
        statement.bindLong(2, nowMillis);
        statement.bindLong(3, nowMillis);
        Cursor cursor = database.query(statement);
        try {
            int uidIdx = cursor.getColumnIndexOrThrow("uid");
            int connIdx = cursor.getColumnIndexOrThrow("connection_id");
            int progTitleIdx = cursor.getColumnIndexOrThrow("programme_title");
            int progDescIdx = cursor.getColumnIndexOrThrow("programme_desc");
            int epgChannelIdx = cursor.getColumnIndexOrThrow("epg_channel_id");
            int startIdx = cursor.getColumnIndexOrThrow("start_time");
            int endIdx = cursor.getColumnIndexOrThrow("end_time");
            EPGModel result = null;
            // Only the first row is read. Without ORDER BY, which one that is is unspecified if
            // several programmes overlap nowMillis.
            if (cursor.moveToFirst()) {
                result = new EPGModel();
                result.setUid(cursor.getLong(uidIdx));
                result.setConnection_id(cursor.getLong(connIdx));
                result.setProgramme_title(cursor.getString(progTitleIdx));
                result.setProgramme_desc(cursor.getString(progDescIdx));
                result.setEpg_channel_id(cursor.getString(epgChannelIdx));
                result.setStart_time(cursor.getLong(startIdx));
                result.setEnd_time(cursor.getLong(endIdx));
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public List<EPGModel> getByChannelLike(String query) {
        // The caller supplies any wildcards. For example, a query of "news%" matches every channel
        // id beginning with news.
        final String sql = "SELECT * From EPGModel WHERE epg_channel_id LIKE ?";
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        if (query == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, query);
        }
        Cursor cursor = database.query(statement);
        try {
            int uidIdx = cursor.getColumnIndexOrThrow("uid");
            int connIdx = cursor.getColumnIndexOrThrow("connection_id");
            int progTitleIdx = cursor.getColumnIndexOrThrow("programme_title");
            int progDescIdx = cursor.getColumnIndexOrThrow("programme_desc");
            int epgChannelIdx = cursor.getColumnIndexOrThrow("epg_channel_id");
            int startIdx = cursor.getColumnIndexOrThrow("start_time");
            int endIdx = cursor.getColumnIndexOrThrow("end_time");
            List<EPGModel> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                EPGModel item = new EPGModel();
                item.setUid(cursor.getLong(uidIdx));
                item.setConnection_id(cursor.getLong(connIdx));
                item.setProgramme_title(cursor.getString(progTitleIdx));
                item.setProgramme_desc(cursor.getString(progDescIdx));
                item.setEpg_channel_id(cursor.getString(epgChannelIdx));
                item.setStart_time(cursor.getLong(startIdx));
                item.setEnd_time(cursor.getLong(endIdx));
                result.add(item);
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public List<EPGModel> getEndingAfter(String epgChannelId, long nowMillis) {
        // Returns the programme running now as well as later ones. With nowMillis 1500, a row
        // ending at 2000 is included and one ending at 1500 is not. The order is unspecified.
        final String sql = "SELECT * From EPGModel WHERE epg_channel_id = ? AND end_time > ?";
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 2);
        if (epgChannelId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, epgChannelId);
        }
        statement.bindLong(2, nowMillis);
        Cursor cursor = database.query(statement);
        try {
            int uidIdx = cursor.getColumnIndexOrThrow("uid");
            int connIdx = cursor.getColumnIndexOrThrow("connection_id");
            int progTitleIdx = cursor.getColumnIndexOrThrow("programme_title");
            int progDescIdx = cursor.getColumnIndexOrThrow("programme_desc");
            int epgChannelIdx = cursor.getColumnIndexOrThrow("epg_channel_id");
            int startIdx = cursor.getColumnIndexOrThrow("start_time");
            int endIdx = cursor.getColumnIndexOrThrow("end_time");
            List<EPGModel> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                EPGModel item = new EPGModel();
                item.setUid(cursor.getLong(uidIdx));
                item.setConnection_id(cursor.getLong(connIdx));
                item.setProgramme_title(cursor.getString(progTitleIdx));
                item.setProgramme_desc(cursor.getString(progDescIdx));
                item.setEpg_channel_id(cursor.getString(epgChannelIdx));
                item.setStart_time(cursor.getLong(startIdx));
                item.setEnd_time(cursor.getLong(endIdx));
                result.add(item);
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public EPGModel getLatest() {
        // Sorting by uid descending and taking one row gives the highest uid, or null on an empty
        // table.
        final String sql = "SELECT * From EPGModel order by uid desc LIMIT 1";
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        Cursor cursor = database.query(statement);
        try {
            int uidIdx = cursor.getColumnIndexOrThrow("uid");
            int connIdx = cursor.getColumnIndexOrThrow("connection_id");
            int progTitleIdx = cursor.getColumnIndexOrThrow("programme_title");
            int progDescIdx = cursor.getColumnIndexOrThrow("programme_desc");
            int epgChannelIdx = cursor.getColumnIndexOrThrow("epg_channel_id");
            int startIdx = cursor.getColumnIndexOrThrow("start_time");
            int endIdx = cursor.getColumnIndexOrThrow("end_time");
            EPGModel result = null;
            if (cursor.moveToFirst()) {
                result = new EPGModel();
                result.setUid(cursor.getLong(uidIdx));
                result.setConnection_id(cursor.getLong(connIdx));
                result.setProgramme_title(cursor.getString(progTitleIdx));
                result.setProgramme_desc(cursor.getString(progDescIdx));
                result.setEpg_channel_id(cursor.getString(epgChannelIdx));
                result.setStart_time(cursor.getLong(startIdx));
                result.setEnd_time(cursor.getLong(endIdx));
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public void insertModel(EPGModel epgModel) {
        database.beginTransaction();
        try {
            // If the insert aborts, setTransactionSuccessful is skipped and the failed insert is
            // rolled back.
            insertionAdapter.insert(epgModel);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void insertAll(List<EPGModel> epgModelList) {
        database.beginTransaction();
        try {
            // The whole list shares one transaction: if the third of five models aborts, the first
            // two inserts are rolled back as well.
            insertionAdapter.insert(epgModelList);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void replaceAll(List<EPGModel> epgModelList) {
        database.beginTransaction();
        try {
            // Whatever steps the base replaceAll takes run inside this one transaction, so they
            // commit together or, if one throws, roll back together.
            super.replaceAll(epgModelList);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public EPGModel getByChannelAndStart(String epgChannelID, long startTime) {
        // Matches channel and start time exactly. It returns the first matching row, or null if
        // there is none or the channel id is null.
        final String sql = "SELECT * From EPGModel WHERE epg_channel_id = ? AND start_time= ?";
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 2);
        if (epgChannelID == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, epgChannelID);
        }
        statement.bindLong(2, startTime);
        Cursor cursor = database.query(statement);
        try {
            int uidIdx = cursor.getColumnIndexOrThrow("uid");
            int connIdx = cursor.getColumnIndexOrThrow("connection_id");
            int progTitleIdx = cursor.getColumnIndexOrThrow("programme_title");
            int progDescIdx = cursor.getColumnIndexOrThrow("programme_desc");
            int epgChannelIdx = cursor.getColumnIndexOrThrow("epg_channel_id");
            int startIdx = cursor.getColumnIndexOrThrow("start_time");
            int endIdx = cursor.getColumnIndexOrThrow("end_time");
            EPGModel result = null;
            if (cursor.moveToFirst()) {
                result = new EPGModel();
                result.setUid(cursor.getLong(uidIdx));
                result.setConnection_id(cursor.getLong(connIdx));
                result.setProgramme_title(cursor.getString(progTitleIdx));
                result.setProgramme_desc(cursor.getString(progDescIdx));
                result.setEpg_channel_id(cursor.getString(epgChannelIdx));
                result.setStart_time(cursor.getLong(startIdx));
                result.setEnd_time(cursor.getLong(endIdx));
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public void updateModel(EPGModel epgModel) {
        database.beginTransaction();
        try {
            // handle binds the model's uid into both the SET and the WHERE of the update, so a
            // model with no stored row changes nothing.
            updateAdapter.handle(epgModel);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
