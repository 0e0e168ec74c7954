/*
 * Stores and reads stain rows one project at a time. The constructor builds an insert adapter and
 * a reusable delete statement on the given database. insertAll and deleteByProjectId each wrap
 * their write in a transaction that commits only after the statement returns, so each call is
 * all-or-nothing. getByProjectId maps a fixed column list back to MaskConfig objects.
 */
package c8;

import android.database.Cursor;
import android.graphics.Rect;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.blur.MaskConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Room's DAO for table Stain, whose rows are MaskConfig: maskX is the stain's id, maskY its
 * project's id, maskWidth its colour, maskHeight its alpha, maskPath its mask file, maskBounds its
 * rectangle.
 */
public final class StainDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<MaskConfig> insertAdapter;
    private final SharedSQLiteStatement deleteByProjectIdStatement;

    public StainDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<MaskConfig>(database) {
            @Override
            protected String createQuery() {
                // nullif turns a bound id of 0 into NULL so the table assigns one; OR ABORT makes
                // a clashing id throw, which in insertAll leaves the transaction uncommitted and
                // drops the whole batch.
                return "INSERT OR ABORT INTO `Stain` (`id`,`project_id`,`color`,`alpha`,`mask_path`,`bounds_left`,`bounds_top`,`bounds_right`,`bounds_bottom`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, MaskConfig stain) {
                // Indexes follow the column list above; a null maskBounds throws
                // NullPointerException here, and Android's bindString rejects a null maskPath.
                statement.bindLong(1, stain.maskX);
                statement.bindLong(2, stain.maskY);
                statement.bindLong(3, stain.maskWidth);
                statement.bindLong(4, stain.maskHeight);
                statement.bindString(5, stain.maskPath);
                statement.bindLong(6, stain.maskBounds.left);
                statement.bindLong(7, stain.maskBounds.top);
                statement.bindLong(8, stain.maskBounds.right);
                statement.bindLong(9, stain.maskBounds.bottom);
            }
        };
        this.deleteByProjectIdStatement = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM Stain WHERE project_id = ?";
            }
        };
    }

    /** Inserts the stains; a stain with id 0 gets a new id. */
    public void insertAll(List<MaskConfig> stains) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(stains);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public List<MaskConfig> getByProjectId(int projectId) {
        // Columns are named in a fixed order so the loop can read them by position 0 to 8 instead
        // of looking up names.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select id, project_id, color, alpha, mask_path, bounds_left, bounds_top, bounds_right, bounds_bottom from Stain where project_id = ? order by id", 1);
        query.bindLong(1, projectId);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            List<MaskConfig> stains = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Positions 5 to 8 are left, top, right and bottom, so 10, 20, 110, 220 gives a
                // 100 by 200 rectangle.
                Rect bounds = new Rect(cursor.getInt(5), cursor.getInt(6), cursor.getInt(7), cursor.getInt(8));
                stains.add(new MaskConfig(cursor.getInt(0), cursor.getInt(1), cursor.getInt(2), cursor.getInt(3), cursor.getString(4), bounds));
            }
            return stains;
        } finally {
            cursor.close();
            query.release();
        }
    }

    public void deleteByProjectId(int projectId) {
        database.assertNotSuspendingTransaction();
        // The statement is bound outside the transaction but released in the outer finally, so it
        // goes back to the shared slot even when the delete throws.
        SupportSQLiteStatement statement = deleteByProjectIdStatement.acquire();
        statement.bindLong(1, projectId);
        try {
            database.beginTransaction();
            try {
                // The count of deleted rows is ignored; a project with no stains simply deletes
                // nothing.
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            deleteByProjectIdStatement.release(statement);
        }
    }
}
