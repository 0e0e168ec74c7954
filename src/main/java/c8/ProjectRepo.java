/*
 * Runs blocking reads and writes of project rows through Room. insert and update each open a
 * transaction that commits only if the adapter call returns, and getById maps the single matching
 * row column by column into a new ProjectEntity. The fields are public and not set here, so
 * calling any method before they are assigned throws NullPointerException.
 */
package c8;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.data.ProjectEntity;

/**
 * Room's DAO for table Project. AppDb_Impl.getProjectDao() sets its database and statements;
 * LoadProjectsCoroutine runs its list queries on {@link #database} and DeleteProjectsCoroutine
 * runs {@link #deleteStatement}.
 */
public final class ProjectRepo {
    public RoomDatabase database;
    public EntityInsertionAdapter<ProjectEntity> insertAdapter;
    /** DELETE FROM project WHERE id = ? */
    public SharedSQLiteStatement deleteStatement;
    public EntityDeletionOrUpdateAdapter<ProjectEntity> updateAdapter;

    /** Inserts the project, or replaces the row with its id; id 0 gets a new id, which is returned. */
    public long insert(ProjectEntity project) {
        // Room throws here when a coroutine transaction is in progress and this thread is not its
        // own, so this blocking call can't slip into it.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            long id = insertAdapter.insertAndReturnId(project);
            // Marking success before endTransaction commits the insert; if the insert throws,
            // finally ends the transaction unmarked and the row is rolled back.
            database.setTransactionSuccessful();
            return id;
        } finally {
            database.endTransaction();
        }
    }

    public ProjectEntity getById(int id) {
        // A pooled query with one argument slot; the release in finally returns it to Room's pool
        // even when reading fails.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from project where id = ?", 1);
        query.bindLong(1, id);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // An id with no row gives null rather than an exception.
            if (!cursor.moveToFirst()) {
                return null;
            }
            ProjectEntity project = new ProjectEntity();
            // Columns are found by name, so the order of select * does not matter; a missing
            // column throws IllegalArgumentException.
            project.id = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "id"));
            project.bgColor = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "bg_color"));
            project.parentProjectId = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "parent_project_id"));
            project.folderLevel = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "folder_level"));
            project.size = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "size"));
            project.date = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "date"));
            project.title = getString(cursor, "title");
            project.thumbName = getString(cursor, "thumb_name");
            project.projFolderName = getString(cursor, "proj_folder_name");
            project.ranking = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "ranking"));
            return project;
        } finally {
            cursor.close();
            query.release();
        }
    }

    public void update(ProjectEntity project) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            updateAdapter.handle(project);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    private static String getString(Cursor cursor, String column) {
        int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
        // SQL NULL comes back as null explicitly, instead of depending on what the cursor's
        // getString does for a null cell.
        return cursor.isNull(index) ? null : cursor.getString(index);
    }
}
