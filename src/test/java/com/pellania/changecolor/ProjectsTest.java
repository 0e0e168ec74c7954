/*
 * Drives MainActivity the way a user would through project work: save, save as, rename, open,
 * delete, new project, back, a share over unsaved work, and the restoring of the last session.
 * Most tests open a shared photo, draw a stain with synthetic touches under the brush tool, and
 * then use the navigation drawer, the toolbar, name dialogs and question dialogs. Results are
 * checked on screen, in AppDb read through io() on another thread, and in folders under
 * ImageFiles.getProjectsDir. The static ProjectViewModel.isSaving flag is expected to be true
 * after a stain and false after a save. The helpers call AppRun.settle after each UI action, and
 * AppRun.until waits for slower results such as a loaded photo.
 */
package com.pellania.changecolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.android.providers.media.MediaStoreStandIn;
import com.google.android.material.navigation.NavigationView;
import com.pellania.changecolor.db.AppDb;
import com.pellania.changecolor.ui.fragments.MainFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import app.ads.ImageFiles;
import app.ads.ProjectViewModel;
import app.blur.MaskConfig;
import app.data.ProjectEntity;
import app.factory.CursorImageMapper;

/** Issue 11: save, save as, new project, back or a shared photo over unsaved work, My projects, the last session. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProjectsTest {

    /** The tutorial was seen; applying an area needs no confirmation (afc). */
    @Before
    public void prefs() {
        // Runs before every test, so helpers that call AppRun.start directly still find these
        // preferences.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("kst", false).putBoolean("afc", true).commit();
    }

    /** Save as: the project's row, its stains and its folder; My projects lists it with a thumbnail and finds it. */
    @Test
    public void saveAsStoresTheProjectThatMyProjectsListsAndFinds() throws Exception {
        MainActivity activity = openPhoto();
        stain(activity, 40);
        // In a freshly opened photo the first tile is the stain just drawn.
        MaskConfig stain = activity.getViewModel().tiles.get(0);

        drawer(activity, R.id.nav_save_as);
        name(activity, "ProjectNameDialog", "Red door");

        ProjectEntity project = activity.getViewModel().getCurrentProject();
        assertEquals("Red door", io(() -> db(activity).getProjectDao().getById(project.id)).title);
        List<MaskConfig> rows = io(() -> db(activity).getStainDao().getByProjectId(project.id));
        assertEquals(1, rows.size());
        assertEquals(stain.maskBounds, rows.get(0).maskBounds);
        File folder = new File(ImageFiles.getProjectsDir(activity), project.projFolderName);
        // The folder layout the test expects: the photo, the frame buffer, session.txt, and the
        // stain's mask file under masks/.
        for (String file : new String[]{"photo.png", "framebuffer.png", "session.txt", "masks/" + new File(stain.maskPath).getName()}) {
            assertTrue(file, new File(folder, file).isFile());
        }
        assertFalse("nothing is left unsaved", ProjectViewModel.isSaving);
        // A second save as makes a second project, so My projects has two rows.
        drawer(activity, R.id.nav_save_as);
        name(activity, "ProjectNameDialog", "Blue window");

        drawer(activity, R.id.destination_my_projects);
        // The later save is listed first; the order is also alphabetical, so this check does not
        // tell the two orderings apart.
        assertEquals(Arrays.asList("Blue window", "Red door"), titles(activity));
        ImageView thumbnail = row(activity, "Red door").findViewById(R.id.thumbnail);
        // Waits, because the thumbnail drawable is not set at the moment the list is shown.
        AppRun.until(() -> thumbnail.getDrawable() != null);

        SearchView search = (SearchView) toolbarItem(activity, R.id.action_search).getActionView();
        toolbarItem(activity, R.id.action_search).expandActionView();
        // setQuery with submit false still filters: "doo" occurs in "Red door" but not in "Blue
        // window".
        search.setQuery("doo", false);
        AppRun.settle(activity);
        assertEquals(Collections.singletonList("Red door"), titles(activity));
    }

    /** Save: a work never saved asks for a name; afterwards it is saved again into the same project. */
    @Test
    public void saveAsksANameOnceThenSavesIntoTheSameProject() throws Exception {
        MainActivity activity = openPhoto();
        stain(activity, 40);
        drawer(activity, R.id.nav_save);
        name(activity, "ProjectNameDialog", "Kitchen");
        int id = activity.getViewModel().getCurrentProject().id;

        stain(activity, 120);
        // The second stain sets the flag again, even though the work was saved once.
        assertTrue(ProjectViewModel.isSaving);
        drawer(activity, R.id.nav_save);

        assertNull("no name is asked", activity.getSupportFragmentManager().findFragmentByTag("ProjectNameDialog"));
        assertEquals(activity.getString(R.string.saved), ShadowToast.getTextOfLatestToast());
        assertFalse(ProjectViewModel.isSaving);
        // Both stains are now stored under the same project id.
        assertEquals(2, io(() -> db(activity).getStainDao().getByProjectId(id)).size());
        drawer(activity, R.id.destination_my_projects);
        assertEquals(Collections.singletonList("Kitchen"), titles(activity));
    }

    /** Rename from a row's menu: the list, the database and the open project take the new title. */
    @Test
    public void renameShowsAndStoresTheNewTitle() throws Exception {
        MainActivity activity = openPhoto();
        stain(activity, 40);
        drawer(activity, R.id.nav_save_as);
        name(activity, "ProjectNameDialog", "Red door");
        int id = activity.getViewModel().getCurrentProject().id;
        drawer(activity, R.id.destination_my_projects);

        rowMenu(activity, "Red door", 0);
        // The rename dialog is found under "ProjectName", a different tag from the save dialog.
        name(activity, "ProjectName", "Green gate");

        assertEquals(Collections.singletonList("Green gate"), titles(activity));
        assertEquals("Green gate", io(() -> db(activity).getProjectDao().getById(id)).title);
        assertEquals("Green gate", activity.getViewModel().getCurrentProject().title);
    }

    /** Open: after a new project, a tap on the row brings back the editor with the photo and its stains. */
    @Test
    public void openBringsBackThePhotoAndItsStains() throws Exception {
        MainActivity activity = openPhoto();
        stain(activity, 40);
        drawer(activity, R.id.nav_save_as);
        name(activity, "ProjectNameDialog", "Red door");
        // A copy is kept so the comparison after reopening does not depend on the renderer's
        // bitmap after the new project.
        Bitmap shown = activity.getViewModel().renderer.sourceBitmap.copy(Bitmap.Config.ARGB_8888, false);
        MaskConfig stain = activity.getViewModel().tiles.get(0);
        drawer(activity, R.id.nav_new_project);
        // The work was just saved, so the new project starts without a question.
        assertEquals(0, state(activity));
        drawer(activity, R.id.destination_my_projects);

        row(activity, "Red door").findViewById(R.id.row_play_video).performClick();
        // The wait on state 1 comes first and settle follows, so everything the open queues has
        // run before the checks.
        AppRun.until(() -> state(activity) == 1);
        AppRun.settle(activity);

        ProjectViewModel vm = activity.getViewModel();
        assertTrue(activity.findViewById(R.id.render_view).isShown());
        assertTrue("the photo as it was saved", vm.renderer.sourceBitmap.sameAs(shown));
        assertEquals(1, vm.tiles.size());
        assertEquals(stain.maskBounds, vm.tiles.get(0).maskBounds);
        assertTrue(new File(vm.tiles.get(0).maskPath).isFile());
        assertEquals("Red door", vm.getCurrentProject().title);
    }

    /** Delete one from its menu, then the selected ones: rows, folders and stains go; the empty message shows. */
    @Test
    public void deleteRemovesTheRowsFoldersAndStains() throws Exception {
        MainActivity activity = openPhoto();
        stain(activity, 40);
        drawer(activity, R.id.nav_save_as);
        name(activity, "ProjectNameDialog", "Red door");
        ProjectEntity red = activity.getViewModel().getCurrentProject();
        drawer(activity, R.id.nav_save_as);
        name(activity, "ProjectNameDialog", "Blue window");
        ProjectEntity blue = activity.getViewModel().getCurrentProject();
        drawer(activity, R.id.destination_my_projects);

        // Index 1 of the row menu is delete; answer returns the question shown, which must name
        // the project.
        rowMenu(activity, "Red door", 1);
        assertEquals(activity.getString(R.string.delete_item_quest, "Red door"), answer(activity, true));
        assertEquals(Collections.singletonList("Blue window"), titles(activity));
        assertGone(activity, red);

        pressToolbar(activity, R.id.action_enable_multi_select);
        // Ticks the row's checkbox once multi-select is on; trash then deletes every selected
        // project.
        row(activity, "Blue window").findViewById(R.id.checkbox_cont).performClick();
        pressToolbar(activity, R.id.action_trash);
        assertEquals(activity.getString(R.string.delete_selected_projects), answer(activity, true));
        assertEquals(Collections.emptyList(), titles(activity));
        assertGone(activity, blue);
        assertTrue(activity.findViewById(R.id.no_projects_message).isShown());
        // "Blue window" was the open project, so deleting it clears the current project.
        assertNull("the open project was deleted", activity.getViewModel().getCurrentProject());
    }

    /** New project with unsaved work asks first; yes asks a name, saves, then starts anew. */
    @Test
    public void newProjectWithUnsavedWorkAsksToSaveItFirst() throws Exception {
        MainActivity activity = openPhoto();
        stain(activity, 40);

        drawer(activity, R.id.nav_new_project);
        // The question is shown over the editor; the state stays 1 until it is answered.
        assertEquals(1, state(activity));
        assertEquals(activity.getString(R.string.save_changes_quest), answer(activity, true));
        name(activity, "ProjectNameDialog", "Before new");

        assertEquals(0, state(activity));
        assertTrue(activity.getViewModel().tiles.isEmpty());
        // The test expects the work saved under id 1, the first project in this test's database.
        ProjectEntity saved = io(() -> db(activity).getProjectDao().getById(1));
        assertEquals("Before new", saved.title);
        assertEquals(1, io(() -> db(activity).getStainDao().getByProjectId(1)).size());
    }

    /** Back with unsaved work asks first; no drops the work and starts anew, saving nothing. */
    @Test
    public void backWithUnsavedWorkAsksAndNoDropsIt() throws Exception {
        MainActivity activity = openPhoto();
        stain(activity, 40);

        activity.onBackPressed();
        AppRun.settle(activity);
        assertEquals(activity.getString(R.string.save_changes_quest), answer(activity, false));

        assertEquals(0, state(activity));
        assertFalse(ProjectViewModel.isSaving);
        assertFalse(activity.isFinishing());
        // Answering no stores nothing, so no project row with id 1 exists.
        assertNull(io(() -> db(activity).getProjectDao().getById(1)));
    }

    /** Work left in the background comes back when the app is started again from the launcher. */
    @Test
    public void aRestartedAppShowsTheLastSessionsPhotoAndStains() throws Exception {
        Session last = leaveInTheBackground();

        MainActivity again = AppRun.start(null);
        AppRun.until(() -> state(again) == 1);
        last.assertShownIn(again);
    }

    /** The same when Android starts the app again where it was, after it ended the app's process. */
    @Test
    public void anAppRecreatedAfterItsProcessEndedShowsItsWork() throws Exception {
        Session last = leaveInTheBackground();

        Intent launcher = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        // setup(Bundle) passes the saved state to onCreate, as Android does when it recreates an
        // activity after its process ended.
        MainActivity again = Robolectric.buildActivity(MainActivity.class, launcher).setup(last.saved).get();
        AppRun.settle(again);
        last.assertShownIn(again);
    }

    /** A photo shared over unsaved work asks first; yes saves the work under a name, then the shared photo opens. */
    @Test
    public void aPhotoSharedOverUnsavedWorkAsksToSaveItFirst() throws Exception {
        ActivityController<MainActivity> controller = startWithStain();
        MainActivity activity = controller.get();
        // A blank 100 x 80 image, told apart from the 240 x 160 photoFile by its width.
        File other = AppRun.png(Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888), "other.png");

        controller.pause().newIntent(AppRun.share(other)).resume();
        AppRun.settle(activity);
        assertEquals(activity.getString(R.string.save_changes_quest), answer(activity, true));
        name(activity, "ProjectNameDialog", "Before share");

        // Waiting for width 100 rules out the old photo still being shown while in state 1.
        AppRun.until(() -> state(activity) == 1 && activity.getViewModel().renderer.sourceBitmap.getWidth() == 100);
        assertTrue(activity.getViewModel().tiles.isEmpty());
        assertEquals("Before share", io(() -> db(activity).getProjectDao().getById(1)).title);
        assertEquals(1, io(() -> db(activity).getStainDao().getByProjectId(1)).size());
    }

    // A session left behind

    private static final class Session {
        /**
         * A copy of the source bitmap taken before the activity is destroyed.
         */
        Bitmap shown;
        MaskConfig stain;
        /**
         * Filled by saveInstanceState in leaveInTheBackground; a recreated activity receives it.
         */
        Bundle saved = new Bundle();

        void assertShownIn(MainActivity activity) {
            ProjectViewModel vm = activity.getViewModel();
            assertEquals(1, state(activity));
            assertTrue(activity.findViewById(R.id.render_view).isShown());
            assertFalse(activity.findViewById(R.id.but_pick_a_photo).isShown());
            assertTrue("the photo as it was left", vm.renderer.sourceBitmap.sameAs(shown));
            assertEquals(1, vm.tiles.size());
            assertEquals(stain.maskBounds, vm.tiles.get(0).maskBounds);
            assertEquals(stain.maskWidth, vm.tiles.get(0).maskWidth);
            // Restoring does not count as saving: the work is still flagged as unsaved.
            assertTrue("still unsaved", ProjectViewModel.isSaving);
        }
    }

    /** A photo with a stain, then the app goes to the background, and its process ends. */
    private static Session leaveInTheBackground() throws Exception {
        ActivityController<MainActivity> first = startWithStain();
        MainActivity activity = first.get();
        Session session = new Session();
        session.shown = activity.getViewModel().renderer.sourceBitmap.copy(Bitmap.Config.ARGB_8888, false);
        session.stain = activity.getViewModel().tiles.get(0);

        // Pause, stop, then save state: the order Android follows when an app goes to the
        // background.
        first.pause().stop().saveInstanceState(session.saved);
        AppRun.settle(activity);
        first.destroy();
        AppRun.newProcess();
        return session;
    }

    // The user's part

    private static File photoFile() throws Exception {
        Bitmap photo = Bitmap.createBitmap(240, 160, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 160; y++) {
            // Each pixel gets red = x (0 to 239), green = 60 + y/2 (60 to 139) and blue = 200 -
            // x/2 (200 down to 81), all within 0 to 255. For example, (10, 20) gives rgb(10, 70,
            // 195). No two columns share a colour, so sameAs notices any shift or change.
            for (int x = 0; x < 240; x++) photo.setPixel(x, y, Color.rgb(x, 60 + y / 2, 200 - x / 2));
        }
        return AppRun.png(photo, "photo.png");
    }

    /** The app started in a new process with a photo shared to it, and one stain on it. */
    private static ActivityController<MainActivity> startWithStain() throws Exception {
        AppRun.newProcess();
        // Registered after AppRun.newProcess and before the activity is built with the shared
        // photo.
        Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, AppRun.share(photoFile())).setup();
        AppRun.until(() -> state(controller.get()) == 1);
        stain(controller.get(), 40);
        return controller;
    }

    /** The app started with a photo shared to it, shown in the editor. */
    private static MainActivity openPhoto() throws Exception {
        MainActivity activity = AppRun.start(AppRun.share(photoFile()));
        AppRun.until(() -> state(activity) == 1);
        return activity;
    }

    /** Brush, a finger drawn across the photo at photo row [y], and OK: one stain more. */
    private static void stain(MainActivity activity, int y) {
        ProjectViewModel vm = activity.getViewModel();
        // The count before the stroke, so the final wait can recognise exactly one new tile.
        int stains = vm.tiles.size();
        activity.findViewById(R.id.but_brush).performClick();
        AppRun.settle(activity);
        View view = activity.findViewById(R.id.render_view);
        // Photo x 40 to 200 along photo row y, turned into view pixels through dirtyRect and
        // scale. For example, with left 0, top 0 and scale 2, row 40 becomes a stroke from (80,
        // 80) to (400, 80).
        float x0 = vm.dirtyRect.left + 40 * vm.scale, x1 = vm.dirtyRect.left + 200 * vm.scale, at = vm.dirtyRect.top + y * vm.scale;
        long time = SystemClock.uptimeMillis();
        touch(view, time, MotionEvent.ACTION_DOWN, x0, at);
        // Ten MOVE events 20 ms apart, with the main looper idled after each, so each move is
        // handled before the next; UP follows at 240 ms.
        for (int i = 1; i <= 10; i++) {
            touch(view, time + i * 20, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10, at);
            shadowOf(Looper.getMainLooper()).idle();
        }
        touch(view, time + 240, MotionEvent.ACTION_UP, x1, at);
        AppRun.settle(activity);
        // OK turns the stroke into a stain; the wait below needs state 1 and one more tile.
        pressToolbar(activity, R.id.action_ok);
        AppRun.until(() -> state(activity) == 1 && vm.tiles.size() == stains + 1);
        AppRun.settle(activity);
    }

    private static void touch(View view, long time, int action, float x, float y) {
        // Down time and event time are the same; meta state is 0.
        MotionEvent event = MotionEvent.obtain(time, time, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // The event goes back to MotionEvent's pool once dispatched.
        event.recycle();
    }

    private static int state(MainActivity activity) {
        Object screen = activity.getCurrentFragment(false);
        Integer state = screen instanceof MainFragment ? ((MainFragment) screen).vm.state.getValue() : null;
        // Gives -1 when another screen is current or the state is null, so AppRun.until conditions
        // keep waiting instead of throwing.
        return state == null ? -1 : state;
    }

    private static void drawer(MainActivity activity, int item) {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        AppRun.settle(activity);
    }

    private static MenuItem toolbarItem(MainActivity activity, int id) {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(id);
    }

    private static void pressToolbar(MainActivity activity, int id) {
        MenuItem item = toolbarItem(activity, id);
        // The test fails here when the item is not offered, instead of pressing a hidden or
        // disabled item.
        assertTrue("menu item shown", item.isVisible() && item.isEnabled());
        // Delivers the item as an options-panel selection, the same route a tap on the toolbar
        // takes.
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
        AppRun.settle(activity);
    }

    /** Types [title] into the name dialog shown under [tag] and presses OK. */
    private static void name(MainActivity activity, String tag, String title) {
        // Throws a NullPointerException when no dialog is shown under the tag.
        AppCompatDialogFragment dialog = (AppCompatDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        ((EditText) dialog.requireView().findViewById(R.id.file_name)).setText(title);
        dialog.requireView().findViewById(R.id.ok).performClick();
        AppRun.settle(activity);
    }

    /** Answers the question on screen; returns the question. */
    private static String answer(MainActivity activity, boolean yes) {
        // Only the most recent dialog is answered.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue("a question is shown", dialog.isShowing());
        String question = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        dialog.getButton(yes ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
        AppRun.settle(activity);
        return question;
    }

    /** The titles My projects shows, top to bottom. */
    private static List<String> titles(MainActivity activity) {
        RecyclerView list = activity.findViewById(R.id.rv_projects);
        List<String> titles = new ArrayList<>();
        // Only the rows currently attached to the RecyclerView are read, in child order.
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.video_title)).getText().toString());
        }
        return titles;
    }

    private static View row(MainActivity activity, String title) {
        RecyclerView list = activity.findViewById(R.id.rv_projects);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (title.equals(((TextView) row.findViewById(R.id.video_title)).getText().toString())) return row;
        }
        // Fails the test when no attached row shows this title.
        throw new AssertionError("no row " + title);
    }

    /** Opens the menu of the row [title] and picks its [index]th item (0 rename, 1 delete). */
    private static void rowMenu(MainActivity activity, String title, int index) {
        row(activity, title).findViewById(R.id.video_show_more).performClick();
        AppRun.settle(activity);
        // The row menu is the most recent popup window; its content view is the list of items.
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The index serves as view position, list position and id.
        menu.performItemClick(menu.getChildAt(index), index, index);
        AppRun.settle(activity);
    }

    private static void assertGone(MainActivity activity, ProjectEntity project) throws Exception {
        assertNull(io(() -> db(activity).getProjectDao().getById(project.id)));
        assertTrue(io(() -> db(activity).getStainDao().getByProjectId(project.id)).isEmpty());
        // The project's folder must be removed from disk, not only its database rows.
        assertFalse(new File(ImageFiles.getProjectsDir(activity), project.projFolderName).exists());
    }

    private static AppDb db(MainActivity activity) {
        return CursorImageMapper.getDatabase(activity);
    }

    /** Runs [query] off the main thread, as the app reads its database. */
    private static <T> T io(Callable<T> query) throws Exception {
        FutureTask<T> task = new FutureTask<>(query);
        new Thread(task).start();
        // get blocks until the query has run on the new thread; a failure in the query comes back
        // wrapped in an ExecutionException.
        return task.get();
    }
}
