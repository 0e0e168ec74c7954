/*
 * Gives Room the schema of AppDb's two tables and the hooks it calls around creating, dropping and
 * opening the database. createAllTables and dropAllTables build or remove the tables from the
 * shared CREATE strings, which Migration1To2 also reuses for Stain. onValidateSchema compares each
 * table on disk with a column map built here, Project first, and stops at the first mismatch. The
 * drop, create and open hooks pass the connection on to the callbacks registered on the AppDb_Impl
 * held in database, and onOpen first calls that instance's onOpened.
 */
package a2;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.pellania.changecolor.db.AppDb_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Room's open helper delegate for AppDb (generated as AppDb_Impl's inner class): creates, drops and
 * validates the tables Project (app.data.ProjectEntity) and Stain (app.blur.MaskConfig).
 */
public final class OpenDelegate extends RoomOpenHelper.Delegate {
    /**
     * Each column here must match the map built in onValidateSchema by name, type, NOT NULL and
     * primary key position, or validation reports the table as mismatched.
     */
    public static final String CREATE_PROJECT = "CREATE TABLE IF NOT EXISTS `Project` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bg_color` INTEGER NOT NULL, `parent_project_id` INTEGER NOT NULL, `folder_level` INTEGER NOT NULL, `size` INTEGER NOT NULL, `date` INTEGER NOT NULL, `title` TEXT, `thumb_name` TEXT, `proj_folder_name` TEXT, `ranking` INTEGER NOT NULL)";
    /** A stain is a MaskConfig: maskX is its id, maskY the project id, maskWidth the colour, maskHeight the alpha. */
    public static final String CREATE_STAIN = "CREATE TABLE IF NOT EXISTS `Stain` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `project_id` INTEGER NOT NULL, `color` INTEGER NOT NULL, `alpha` INTEGER NOT NULL, `mask_path` TEXT NOT NULL, `bounds_left` INTEGER NOT NULL, `bounds_top` INTEGER NOT NULL, `bounds_right` INTEGER NOT NULL, `bounds_bottom` INTEGER NOT NULL)";

    /**
     * The owner whose callback list the three hooks walk.
     */
    private final AppDb_Impl database;

    /** {@code kind} is not used; AppDb_Impl passes 1. */
    public OpenDelegate(AppDb_Impl database, int version, int kind) {
        // Room compares this version with the one stored on disk to decide between creating the
        // tables and running a migration such as Migration1To2.
        super(version);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL(CREATE_PROJECT);
        db.execSQL(CREATE_STAIN);
        // IF NOT EXISTS and INSERT OR REPLACE make this step repeatable: running it again leaves
        // one master row rather than failing or adding a second.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4ee4713537500f74cb210bbe1e991641')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        // Only the two entity tables are dropped; room_master_table stays, and createAllTables
        // overwrites its row.
        db.execSQL("DROP TABLE IF EXISTS `Project`");
        db.execSQL("DROP TABLE IF EXISTS `Stain`");
        List<? extends RoomDatabase.Callback> callbacks = database.getCallbacks();
        // A null list is skipped, so the hook does nothing when there are no callbacks; onCreate
        // and onOpen use the same guard.
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onDestructiveMigration(db);
            }
        }
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        List<? extends RoomDatabase.Callback> callbacks = database.getCallbacks();
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onCreate(db);
            }
        }
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // onOpened runs before any callback's onOpen.
        database.onOpened(db);
        List<? extends RoomDatabase.Callback> callbacks = database.getCallbacks();
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onOpen(db);
            }
        }
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // The keys are column names, so a repeated name would replace the earlier entry; the
        // capacity is the column count.
        Map<String, TableInfo.Column> project = new HashMap<>(10);
        // Position 1 makes id the only key column; 0 means a column is not part of the key.
        column(project, "id", "INTEGER", true, 1);
        column(project, "bg_color", "INTEGER", true, 0);
        column(project, "parent_project_id", "INTEGER", true, 0);
        column(project, "folder_level", "INTEGER", true, 0);
        column(project, "size", "INTEGER", true, 0);
        column(project, "date", "INTEGER", true, 0);
        // Nullable TEXT columns pass false for notNull, matching the missing NOT NULL in
        // CREATE_PROJECT.
        column(project, "title", "TEXT", false, 0);
        column(project, "thumb_name", "TEXT", false, 0);
        column(project, "proj_folder_name", "TEXT", false, 0);
        column(project, "ranking", "INTEGER", true, 0);
        RoomOpenHelper.ValidationResult result = validate(db, "Project", project, "app.data.ProjectEntity");
        // Stain is checked only once Project matches, so only the first failing table's message is
        // returned.
        if (!result.isValid) {
            return result;
        }
        Map<String, TableInfo.Column> stain = new HashMap<>(9);
        column(stain, "id", "INTEGER", true, 1);
        column(stain, "project_id", "INTEGER", true, 0);
        column(stain, "color", "INTEGER", true, 0);
        column(stain, "alpha", "INTEGER", true, 0);
        // Unlike Project's TEXT columns, mask_path is NOT NULL in CREATE_STAIN, so it passes true.
        column(stain, "mask_path", "TEXT", true, 0);
        column(stain, "bounds_left", "INTEGER", true, 0);
        column(stain, "bounds_top", "INTEGER", true, 0);
        column(stain, "bounds_right", "INTEGER", true, 0);
        column(stain, "bounds_bottom", "INTEGER", true, 0);
        return validate(db, "Stain", stain, "app.blur.MaskConfig");
    }

    private static void column(Map<String, TableInfo.Column> columns, String name, String type, boolean notNull, int primaryKeyPosition) {
        // No default value is given, and the column is marked as built from the entity rather than
        // read from disk.
        columns.put(name, new TableInfo.Column(name, type, notNull, primaryKeyPosition, null, TableInfo.CREATED_FROM_ENTITY));
    }

    private static RoomOpenHelper.ValidationResult validate(SupportSQLiteDatabase db, String table, Map<String, TableInfo.Column> columns, String entity) {
        // The expected table has no foreign keys and no indices.
        TableInfo expected = new TableInfo(table, columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        // Reads the table's actual columns from the open database.
        TableInfo existing = TableInfo.read(db, table);
        if (!expected.equals(existing)) {
            // The message names the table and its entity and prints both descriptions, so the
            // differing column can be found.
            return new RoomOpenHelper.ValidationResult(false, table + "(" + entity + ").\n Expected:\n" + expected + "\n Found:\n" + existing);
        }
        // A valid result carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
