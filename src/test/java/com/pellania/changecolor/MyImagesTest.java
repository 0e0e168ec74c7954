/*
 * Drives the My images screen, a RecyclerView of the images this app stored in the media store,
 * through the drawer, the toolbar and each row's popup menu. Setup reuses ExportTest:
 * exportAndOpen shares a photo, exports it once per name as PNG, and then opens the screen, so the
 * rows come from real media store inserts. Helpers read the visible rows back as titles and query
 * the media store directly. allowDeletion answers the delete confirmation as the user would, so
 * each test can compare what is shown with what is stored.
 */
package com.pellania.changecolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.pellania.changecolor.ui.fragments.MainFragment;
import com.pellania.changecolor.ui.fragments.MyImagesFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboIntentSender;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Issue 12: the My images screen over the media store stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyImagesTest {

    @Before
    public void tutorialSeen() {
        // Writes false under "kst" before each test, as the other suites do.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("kst", false).commit();
    }

    /** The drawer asks for the media permission (code 20); once given, the screen says there are no images. */
    @Test
    public void withNoImagesTheEmptyMessageShows() {
        // No permission is granted first, so opening My images must leave a permission request
        // pending.
        MainActivity activity = AppRun.start(null);
        drawer(activity, R.id.destination_my_images);
        assertTrue("the screen waits for the permission", ExportTest.current(activity) instanceof MainFragment);

        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        // Once the result is delivered, the screen switches to MyImagesFragment.
        AppRun.until(() -> ExportTest.current(activity) instanceof MyImagesFragment);
        // An extra settle lets the list and the empty message lay out before they are read.
        AppRun.settle(activity);

        assertTrue(activity.findViewById(R.id.no_images_message).isShown());
        // titles also returns an empty list when the list is missing or hidden, so the empty
        // message check above is what confirms the screen's state.
        assertEquals(List.of(), titles(activity));
    }

    /** After two exports the list shows both, newest first; search narrows it by title. */
    @Test
    public void listsTheExportsNewestFirstAndSearchNarrows() throws Exception {
        MainActivity activity = exportAndOpen("Alpha", "Beta");
        // Beta was exported after Alpha, so it is listed first.
        assertEquals(List.of("Beta", "Alpha"), titles(activity));
        assertFalse(activity.findViewById(R.id.no_images_message).isShown());

        MenuItem search = toolbar(activity).getMenu().findItem(R.id.action_search);
        // The search action view is expanded so its SearchView is attached before the query is
        // typed.
        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery("alp", false);
        // Polled with AppRun.until, so a filter result that arrives after the text changes still
        // passes.
        AppRun.until(() -> titles(activity).equals(List.of("Alpha")));
    }

    /**
     * The row menu: rename changes the shown and the stored name; see path shows the stored file's path;
     * share sends the image's Uri through a chooser.
     */
    @Test
    public void rowMenuRenamesAndShares() throws Exception {
        MainActivity activity = exportAndOpen("Alpha");
        // With a single export, the newest-first query returns exactly that image's Uri.
        Uri uri = images(activity).get(0);

        rowMenu(activity, 0, R.id.action_rename_image);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("RenameImage");
        ((EditText) dialog.requireView().findViewById(R.id.title_input)).setText("Garden");
        ExportTest.press(dialog.requireView().findViewById(R.id.rename));
        AppRun.until(() -> titles(activity).equals(List.of("Garden")));
        // Renaming changes the stored display name too, and keeps the .png extension.
        assertEquals("Garden.png", ExportTest.column(activity, uri, "_display_name"));

        rowMenu(activity, 0, R.id.action_see_route);
        TextView path = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // The path shown in the dialog must equal the stored row's _data column, which ends with
        // the new file name.
        assertEquals(ExportTest.column(activity, uri, "_data"), path.getText().toString());
        assertTrue(path.getText().toString().endsWith("/Garden.png"));
        // The path dialog is dismissed before the next row menu is opened.
        ShadowDialog.getLatestDialog().dismiss();

        rowMenu(activity, 0, R.id.action_share_image);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        // The shared Uri is the media store Uri built from the row's _id.
        assertEquals(uri, send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));
    }

    /**
     * Delete from the row menu, then select all and the trash: each asks the media store, which asks the user
     * (the test allows, as its confirm screen would); the list follows the media store.
     */
    @Test
    public void deleteFromTheRowMenuAndTheSelected() throws Exception {
        MainActivity activity = exportAndOpen("Alpha", "Beta", "Gamma");

        // In newest-first order (Gamma, Beta, Alpha), row 1 is Beta.
        rowMenu(activity, 1, R.id.action_delete_image);
        allowDeletion(activity);
        AppRun.until(() -> titles(activity).equals(List.of("Gamma", "Alpha")));
        assertEquals(2, images(activity).size());

        // Multi-select is switched on before select all and trash are pressed. toolbarItem asserts
        // that each item is visible when it is pressed.
        toolbarItem(activity, R.id.action_enable_multi_select);
        toolbarItem(activity, R.id.action_select_all);
        toolbarItem(activity, R.id.action_trash);
        allowDeletion(activity);
        AppRun.until(() -> activity.findViewById(R.id.no_images_message).isShown());
        // The media store itself is empty, not just the list.
        assertEquals(0, images(activity).size());
    }

    // The phone's and the user's part

    /** Shares a photo to the app, exports it under each name as PNG, and opens My images from the drawer. */
    private static MainActivity exportAndOpen(String... names) throws Exception {
        // The permission is granted up front, so neither export nor My images waits for a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        MainActivity activity = ExportTest.openPhoto();
        for (String name : names) {
            ExportTest.press(activity.findViewById(R.id.but_export));
            ExportTest.exportFromDialog(activity, name, "png");
            // Continue returns to the editor so the next name can be exported from the same photo.
            ExportTest.press(activity.findViewById(R.id.but_continue));
            AppRun.until(() -> ExportTest.current(activity) instanceof MainFragment);
            AppRun.settle(activity);
        }
        drawer(activity, R.id.destination_my_images);
        // The helper waits until the list shows one row per exported name before any test reads
        // it.
        AppRun.until(() -> ExportTest.current(activity) instanceof MyImagesFragment && titles(activity).size() == names.length);
        return activity;
    }

    private static void drawer(MainActivity activity, int itemId) {
        NavigationView drawer = activity.findViewById(R.id.nav_view);
        drawer.getMenu().performIdentifierAction(itemId, 0);
        AppRun.settle(activity);
    }

    private static Toolbar toolbar(MainActivity activity) {
        return activity.findViewById(R.id.toolbar);
    }

    private static void toolbarItem(MainActivity activity, int itemId) {
        MenuItem item = toolbar(activity).getMenu().findItem(itemId);
        assertTrue("menu item shown", item.isVisible());
        // onMenuItemSelected with FEATURE_OPTIONS_PANEL delivers the item the way an options menu
        // tap would, with no need to open the toolbar's overflow.
        activity.onMenuItemSelected(android.view.Window.FEATURE_OPTIONS_PANEL, item);
        AppRun.settle(activity);
    }

    /** The titles the list shows, top to bottom. */
    private static List<String> titles(MainActivity activity) {
        List<String> titles = new ArrayList<>();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // A missing or hidden list yields an empty list rather than an error.
        if (list == null || !list.isShown()) return titles;
        // Only the row views currently laid out are read, not every adapter item, so rows off
        // screen would be left out.
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.image_title)).getText().toString());
        }
        return titles;
    }

    /** Presses a row's menu button and the popup's item. */
    private static void rowMenu(MainActivity activity, int row, int itemId) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        ExportTest.press(list.getChildAt(row).findViewById(R.id.image_show_more));
        AppRun.settle(activity);
        // The row button opens a popup whose content view wraps a ListView, found by searching
        // down from the popup's root view.
        ListView items = findList(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            // The popup adapter's items are MenuItems, matched by id. The click goes to the child
            // view at the same position.
            if (((MenuItem) items.getAdapter().getItem(i)).getItemId() == itemId) {
                items.performItemClick(items.getChildAt(i), i, items.getAdapter().getItemId(i));
                AppRun.settle(activity);
                return;
            }
        }
        // Reached only when no popup entry has the requested id.
        throw new AssertionError("no such item in the row menu");
    }

    private static ListView findList(View view) {
        // A depth-first search that returns the first ListView found, or null when the tree holds
        // none.
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView list = findList(((ViewGroup) view).getChildAt(i));
                if (list != null) return list;
            }
        }
        return null;
    }

    /** The media store's confirm screen, answered "allow": it deletes the Uris it was given and reports RESULT_OK. */
    private static void allowDeletion(MainActivity activity) {
        AppRun.settle(activity);
        // The delete request reaches Robolectric as an IntentSender launch. Its saved intent must
        // have the "create_delete_request" action, and its ClipData lists the Uris to remove.
        ShadowActivity.IntentSenderRequest request = shadowOf(activity).getLastIntentSenderRequest();
        Intent confirm = shadowOf(((RoboIntentSender) request.intentSender).getPendingIntent()).getSavedIntent();
        assertEquals("create_delete_request", confirm.getAction());
        ClipData uris = confirm.getClipData();
        for (int i = 0; i < uris.getItemCount(); i++) {
            // Each listed Uri is deleted through the content resolver, as the confirm screen does
            // once the user allows.
            activity.getContentResolver().delete(uris.getItemAt(i).getUri(), null, null);
        }
        // RESULT_OK is dispatched under the request's own code, so it reaches the launcher the app
        // registered for it.
        activity.getActivityResultRegistry().dispatchResult(request.requestCode, Activity.RESULT_OK, null);
        AppRun.settle(activity);
    }

    /** The images the media store holds, newest first. */
    private static List<Uri> images(MainActivity activity) {
        List<Uri> uris = new ArrayList<>();
        try (Cursor c = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_id"}, null, null, "_id DESC")) {
            while (c.moveToNext()) {
                // Each Uri is rebuilt from the collection Uri and the row's _id.
                uris.add(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, c.getString(0)));
            }
        }
        return uris;
    }
}
