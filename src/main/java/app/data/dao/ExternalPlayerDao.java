/*
 * Keeps external player entries, each a name and a package name under a uid, in the
 * ExternalPlayerModel table. An insert adapter and a delete adapter are built once in the
 * constructor, and each write runs inside its own transaction that is marked successful only after
 * the statement returns. Reads bind into a pooled query and copy uid, name and package name from
 * each cursor row into a new model. The cursor is closed and the query released in finally.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.BaseExternalPlayerDao;

import com.dorvobex.iptv.player.models.ExternalPlayerModel;

import java.util.ArrayList;
import java.util.List;

public final class ExternalPlayerDao extends BaseExternalPlayerDao {

    public final RoomDatabase database;
    public final EntityInsertionAdapter<ExternalPlayerModel> insertionAdapter;
    /**
     * Deletes by uid alone, so only the uid of the model passed in matters.
     */
    public final EntityDeletionOrUpdateAdapter<ExternalPlayerModel> deleteAdapter;

    public ExternalPlayerDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<ExternalPlayerModel>(database) {
            @Override
            public String createQuery() {
                // A uid of 0 is written as NULL through nullif. OR ABORT makes a conflicting
                // insert throw, which leaves the caller's transaction unsuccessful.
                return "INSERT OR ABORT INTO `ExternalPlayerModel`(`uid`,`player_name`,`player_package_name`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ExternalPlayerModel entity) {
                statement.bindLong(1, entity.getUid());
                if (entity.getPlayer_name() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getPlayer_name());
                }
                if (entity.getPlayer_package_name() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getPlayer_package_name());
                }
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<ExternalPlayerModel>(database) {
            @Override
            public String createQuery() {
                // If no row has the given uid, the delete removes nothing and raises no error.
                return "DELETE FROM `ExternalPlayerModel` WHERE `uid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ExternalPlayerModel entity) {
                statement.bindLong(1, entity.getUid());
            }
        };
    }

    @Override
    public void deleteModel(ExternalPlayerModel externalPlayerModel) {
        database.beginTransaction();
        try {
            // If the delete throws, setTransactionSuccessful is skipped and endTransaction rolls
            // it back.
            deleteAdapter.handle(externalPlayerModel);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List<ExternalPlayerModel> getAll() {
        // Every stored entry is returned, in no guaranteed order, or an empty list when the table
        // is empty.
        final String sql = "SELECT * From ExternalPlayerModel";
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        Cursor cursor = database.query(statement);
        try {
            int uidIdx = cursor.getColumnIndexOrThrow("uid");
            int nameIdx = cursor.getColumnIndexOrThrow("player_name");
            int pkgIdx = cursor.getColumnIndexOrThrow("player_package_name");
            List<ExternalPlayerModel> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ExternalPlayerModel item = new ExternalPlayerModel();
                item.setUid(cursor.getLong(uidIdx));
                item.setPlayer_name(cursor.getString(nameIdx));
                item.setPlayer_package_name(cursor.getString(pkgIdx));
                result.add(item);
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public void insertModel(ExternalPlayerModel externalPlayerModel) {
        database.beginTransaction();
        try {
            // A failed insert skips setTransactionSuccessful, so the row is not kept.
            insertionAdapter.insert(externalPlayerModel);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void replaceModel(ExternalPlayerModel externalPlayerModel) {
        database.beginTransaction();
        try {
            // Whatever steps the base replaceModel takes commit together, or roll back together if
            // one throws.
            super.replaceModel(externalPlayerModel);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public ExternalPlayerModel getByPackageName(String packageName) {
        // An exact match on package name. It returns the first matching row, or null if none
        // matches; a null packageName matches nothing, because = NULL is never true.
        final String sql = "SELECT * From ExternalPlayerModel WHERE player_package_name = ?";
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        if (packageName == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, packageName);
        }
        Cursor cursor = database.query(statement);
        try {
            int uidIdx = cursor.getColumnIndexOrThrow("uid");
            int nameIdx = cursor.getColumnIndexOrThrow("player_name");
            int pkgIdx = cursor.getColumnIndexOrThrow("player_package_name");
            ExternalPlayerModel result = null;
            if (cursor.moveToFirst()) {
                result = new ExternalPlayerModel();
                result.setUid(cursor.getLong(uidIdx));
                result.setPlayer_name(cursor.getString(nameIdx));
                result.setPlayer_package_name(cursor.getString(pkgIdx));
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}
