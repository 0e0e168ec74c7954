/*
 * Builds the Room database AppDb in Robolectric and checks what the app's data layer relies on:
 * projects and their stains round-trip every column, the two project-list queries filter and sort
 * as expected, rename and delete touch only the chosen project, and a version-one file is migrated
 * in place. Each test calls open() first, which stores the database in the db field that the
 * helpers and the @After close use, so a test that never opens it would fail in close.
 */
package com.pellania.changecolor.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteStatement;

import a2.OpenDelegate;
import app.blur.MaskConfig;
import app.data.ProjectEntity;
import c8.ProjectRepo;
import c8.StainDao;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppDbTest {
    // The two queries of LoadProjectsCoroutine, as it runs them.
    private static final String TOP_LEVEL = "select id, bg_color, parent_project_id, folder_level, size, date, title, thumb_name, proj_folder_name from project where parent_project_id=? order by ranking DESC, id DESC";
    /**
     * The ? is bound to a LIKE pattern whose % wildcards the caller supplies; results sort by
     * ranking only.
     */
    private static final String SEARCH = "select id, bg_color, parent_project_id, folder_level, size, date, title, thumb_name, proj_folder_name from project where title like ? order by ranking DESC";

    private final Context context = RuntimeEnvironment.getApplication();
    private AppDb db;

    /** As CursorImageMapper.getDatabase builds it (main-thread queries allowed for the test). */
    private AppDb open() {
        // The name "appDb" matters: the migration test writes an old-version file under that same
        // name so this builder finds and upgrades it.
        db = Room.databaseBuilder(context, AppDb.class, "appDb").addMigrations(AppDb.lock).allowMainThreadQueries().build();
        return db;
    }

    @After
    public void close() {
        db.close();
    }

    private static ProjectEntity project(String title, int parent, int ranking) {
        ProjectEntity p = new ProjectEntity();
        p.bgColor = 0xFF102030;
        p.parentProjectId = parent;
        p.folderLevel = 2;
        // 5_000_000_000 is beyond the int range, so reading it back unchanged shows the column
        // keeps a full long.
        p.size = 5_000_000_000L;
        p.date = 1_700_000_000_000L;
        p.title = title;
        p.thumbName = "thumb.png";
        p.projFolderName = title + " folder";
        p.ranking = ranking;
        return p;
    }

    private static MaskConfig stain(int projectId, int color, String path) {
        // The leading 0 is passed as the stain id; the first test later expects a positive id read
        // back, so the database assigns it on insert.
        return new MaskConfig(0, projectId, color, 128, path, new Rect(1, 2, 30, 40));
    }

    private List<Integer> ids(String sql, Object arg) {
        Cursor cursor = db.query(sql, new Object[] {arg});
        // Each id is stored at its cursor row position, so the list keeps the query's sort order;
        // an empty result gives an empty list.
        Integer[] ids = new Integer[cursor.getCount()];
        while (cursor.moveToNext()) {
            ids[cursor.getPosition()] = cursor.getInt(0);
        }
        cursor.close();
        return Arrays.asList(ids);
    }

    @Test
    public void projectAndItsStainsAreReadBackWithAllColumns() {
        ProjectRepo projects = open().getProjectDao();
        int id = (int) projects.insert(project("Red car", 0, 3));
        int other = (int) projects.insert(project("Other", 0, 0));
        // The other project's stain sits between the two, so reading by project id must filter it
        // out and still return a.png before b.png.
        db.getStainDao().insertAll(Arrays.asList(stain(id, 0xFFFF0000, "a.png"), stain(other, 1, "x.png"), stain(id, 0xFF00FF00, "b.png")));

        ProjectEntity read = projects.getById(id);
        assertEquals(id, read.id);
        assertEquals(0xFF102030, read.bgColor);
        assertEquals(0, read.parentProjectId);
        assertEquals(2, read.folderLevel);
        assertEquals(5_000_000_000L, read.size);
        assertEquals(1_700_000_000_000L, read.date);
        assertEquals("Red car", read.title);
        assertEquals("thumb.png", read.thumbName);
        assertEquals("Red car folder", read.projFolderName);
        assertEquals(3, read.ranking);

        List<MaskConfig> stains = db.getStainDao().getByProjectId(id);
        assertEquals(2, stains.size());
        MaskConfig first = stains.get(0);
        assertTrue(first.maskX > 0);
        // Going by the values passed to stain(), maskY holds the project id, maskWidth the colour
        // and maskHeight the 128.
        assertEquals(id, first.maskY);
        assertEquals(0xFFFF0000, first.maskWidth);
        assertEquals(128, first.maskHeight);
        assertEquals("a.png", first.maskPath);
        assertEquals(new Rect(1, 2, 30, 40), first.maskBounds);
        assertEquals("b.png", stains.get(1).maskPath);
    }

    @Test
    public void loadProjectsQueriesFindTopLevelProjectsAndTitles() {
        ProjectRepo projects = open().getProjectDao();
        int car = (int) projects.insert(project("Red car", 0, 1));
        int sky = (int) projects.insert(project("Blue sky", 0, 5));
        projects.insert(project("Red roof", 7, 9));

        // Blue sky (ranking 5) comes before Red car (ranking 1), and Red roof is left out because
        // its parent is 7, not 0.
        assertEquals(Arrays.asList(sky, car), ids(TOP_LEVEL, 0));
        // "%d ca%" matches the "d ca" inside "Red car" only; neither "Red roof" nor "Blue sky"
        // contains it.
        assertEquals(Arrays.asList(car), ids(SEARCH, "%d ca%"));
        assertEquals(Arrays.asList(), ids(SEARCH, "%green%"));
    }

    @Test
    public void renameUpdatesTheRowAndDeleteRemovesTheProjectAndItsStains() {
        ProjectRepo projects = open().getProjectDao();
        StainDao stains = db.getStainDao();
        int id = (int) projects.insert(project("Red car", 0, 1));
        int other = (int) projects.insert(project("Blue sky", 0, 1));
        stains.insertAll(Arrays.asList(stain(other, 2, "b.png"), stain(id, 1, "a.png")));

        ProjectEntity row = projects.getById(id);
        row.title = "Green car";
        projects.update(row);
        assertEquals("Green car", projects.getById(id).title);
        assertEquals("Blue sky", projects.getById(other).title);

        // As DeleteProjectsCoroutine deletes a project.
        SupportSQLiteStatement statement = projects.deleteStatement.acquire();
        // The statement acquired above is bound, run and released back; the project's stains are
        // then deleted by a separate call.
        statement.bindLong(1, id);
        statement.executeUpdateDelete();
        projects.deleteStatement.release(statement);
        stains.deleteByProjectId(id);

        assertNull(projects.getById(id));
        assertTrue(stains.getByProjectId(id).isEmpty());
        assertNotNull(projects.getById(other));
        assertEquals(1, stains.getByProjectId(other).size());
    }

    @Test
    public void versionOneDatabaseMigratesAndKeepsItsProjects() {
        // Creates the file by hand at version 1, with only the project table, before Room opens
        // it.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("appDb"), null);
        old.execSQL(OpenDelegate.CREATE_PROJECT);
        old.execSQL("insert into Project (bg_color, parent_project_id, folder_level, size, date, title, ranking) values (0, 0, 0, 10, 20, 'Old', 0)");
        old.setVersion(1);
        old.close();

        // Inserting a stain right after open shows the stain table exists once the migration
        // AppDb.lock has run; the row written before keeps id 1.
        open().getStainDao().insertAll(Arrays.asList(stain(1, 1, "a.png")));
        assertEquals("Old", db.getProjectDao().getById(1).title);
        assertEquals(1, db.getStainDao().getByProjectId(1).size());
    }
}
