/*
 * Drives the app's export flow end to end under Robolectric with native graphics. A generated
 * gradient photo is shared into MainActivity, the export dialog is filled and confirmed, and the
 * result is checked in three places: the media store through the content resolver, the
 * DrawingFragment result screen, and the share and view intents that screen starts. After each
 * export the stored Uri is read back from the "key_eiu" default preference. MyImagesTest reuses
 * the static helpers openPhoto, exportFromDialog, press, current and column, so their waits and
 * assertions shape both suites.
 */
package com.pellania.changecolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.pellania.changecolor.ui.fragments.DrawingFragment;
import com.pellania.changecolor.ui.fragments.MainFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;

import app.ads.ProjectViewModel;
import app.export.ExportDialog;

/** Issue 10: export to the gallery (the media store stand-in) and the result screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ExportTest {

    @Before
    public void tutorialSeen() {
        Context app = RuntimeEnvironment.getApplication();
        // Runs before every test. commit writes synchronously, so "kst" already holds false when
        // AppRun.start builds the activity.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("kst", false).commit();
    }

    /** The export button, the dialog (name, PNG), the stored image, the result screen, share, preview and continue. */
    @Test
    public void exportAsPngStoresTheRenderedPhotoAndShowsIt() throws Exception {
        // The permission is granted before anything runs. The JPG test grants nothing beforehand
        // and finds a permission request pending instead of a stored image.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        MainActivity activity = openPhoto();
        // A separate copy of the renderer's bitmap, taken before export, so the comparison uses
        // the pixels as they were when export began.
        Bitmap rendered = activity.getViewModel().renderer.sourceBitmap.copy(Bitmap.Config.ARGB_8888, false);

        // press fails the test unless the export button is visible and enabled, not just present
        // in the layout.
        press(activity.findViewById(R.id.but_export));
        // The dialog is found by its "ExportDialog" tag only after the press has been settled
        // inside exportFromDialog.
        Uri uri = exportFromDialog(activity, "Sunset", "png");

        // The display name is the typed name plus the extension of the chosen format.
        assertEquals("Sunset.png", column(activity, uri, "_display_name"));
        assertEquals("image/png", column(activity, uri, "mime_type"));
        // owner_package_name shows that the row was inserted by this app itself.
        assertEquals(activity.getPackageName(), column(activity, uri, "owner_package_name"));
        // sameAs compares size, config and every pixel. PNG is lossless, so exact equality is
        // required here, unlike the tolerance the JPG test uses.
        assertTrue("PNG holds the rendered photo exactly", decode(activity, uri).sameAs(rendered));

        // The result screen shows that image
        DrawingFragment result = (DrawingFragment) current(activity);
        assertEquals("Sunset", activity.getTitle().toString());
        assertEquals(uri, result.mediaItem.getMediaUri());
        ImageView preview = activity.findViewById(R.id.image_preview);
        // The preview drawable is polled with AppRun.until rather than asserted at once, so a
        // drawable set after the screen appears still passes.
        AppRun.until(() -> preview.getDrawable() != null);

        // Share sends its Uri through a chooser
        press(activity.findViewById(R.id.but_share));
        // getNextStartedActivity removes the intent it returns, so each later check reads the next
        // intent the activity started.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real ACTION_SEND intent in EXTRA_INTENT, and the image Uri
        // travels in that inner intent's EXTRA_STREAM.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(uri, send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));

        // The preview opens the image
        press(preview);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(uri, view.getData());

        // Continue goes back to the editor
        press(activity.findViewById(R.id.but_continue));
        AppRun.until(() -> current(activity) instanceof MainFragment);
    }

    /** The drawer's export as JPG, with the storage permission asked first (code 10) and then given. */
    @Test
    public void exportAsJpgFromTheDrawerAfterThePermissionIsGiven() throws Exception {
        // No permission is granted here, so the export has to ask for one first.
        MainActivity activity = openPhoto();
        Bitmap rendered = activity.getViewModel().renderer.sourceBitmap.copy(Bitmap.Config.ARGB_8888, false);

        NavigationView drawer = activity.findViewById(R.id.nav_view);
        // performIdentifierAction runs the menu item's action as a drawer tap would, without
        // opening the drawer.
        drawer.getMenu().performIdentifierAction(R.id.nav_export, 0);
        AppRun.settle(activity);
        ExportDialog dialog = (ExportDialog) activity.getSupportFragmentManager().findFragmentByTag("ExportDialog");
        fillDialog(dialog, "Night", "jpg");
        dialog.requireView().findViewById(R.id.export).performClick();
        AppRun.settle(activity);
        // The export has been pressed, but without the permission the result screen must not
        // appear yet.
        assertFalse("nothing is stored before the permission is given", current(activity) instanceof DrawingFragment);

        // The user allows
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // Robolectric records the permission request but never answers it. The test grants exactly
        // the requested permissions and delivers the result callback by hand, with the request's
        // own code.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        AppRun.until(() -> current(activity) instanceof DrawingFragment);
        // "key_eiu" holds the stored image's Uri as a string. Uri.parse would fail on null if
        // nothing was saved.
        Uri uri = Uri.parse(PreferenceManager.getDefaultSharedPreferences(activity).getString("key_eiu", null));

        assertEquals("Night.jpg", column(activity, uri, "_display_name"));
        assertEquals("Night", activity.getTitle().toString());
        Bitmap stored = decode(activity, uri);
        assertEquals(rendered.getWidth(), stored.getWidth());
        assertEquals(rendered.getHeight(), stored.getHeight());
        // A long keeps the running sum of absolute channel differences over every pixel.
        long difference = 0;
        for (int y = 0; y < rendered.getHeight(); y++) {
            for (int x = 0; x < rendered.getWidth(); x++) {
                int a = rendered.getPixel(x, y), b = stored.getPixel(x, y);
                // Shifts 0, 8 and 16 pick blue, green and red. Alpha, at shift 24, is left out of
                // the comparison.
                for (int shift = 0; shift < 24; shift += 8) {
                    difference += Math.abs((a >> shift & 0xFF) - (b >> shift & 0xFF));
                }
            }
        }
        // The mean is taken per colour sample. For a 240 by 160 bitmap that is 115200 samples, so
        // the assertion below allows a total difference under 345600 for lossy JPG.
        double mean = difference / (3.0 * rendered.getWidth() * rendered.getHeight());
        assertTrue("JPG is close to the rendered photo (mean difference " + mean + ")", mean < 3);
    }

    /** Without a photo, export only says there is nothing to export. */
    @Test
    public void exportWithoutPhotoOnlySaysSo() {
        ProjectViewModel.loadedBitmap = null; // a new process has no photo; statics outlive a Robolectric test
        // A null intent starts the activity with nothing shared, so the editor has no photo.
        MainActivity activity = AppRun.start(null);

        NavigationView drawer = activity.findViewById(R.id.nav_view);
        drawer.getMenu().performIdentifierAction(R.id.nav_export, 0);
        AppRun.settle(activity);

        assertEquals(activity.getString(R.string.nothing_to_export), ShadowToast.getTextOfLatestToast());
        // No export dialog may be attached, not even a hidden one.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("ExportDialog"));
        assertTrue(current(activity) instanceof MainFragment);
        // A query of the whole images collection must return zero rows, proving nothing was
        // inserted.
        try (Cursor rows = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            assertEquals(0, rows.getCount());
        }
    }

    // The phone's and the user's part

    /** A photo with a gradient in every channel, shared to the app; returns once the editor shows it. */
    static MainActivity openPhoto() throws Exception {
        // The size, 240 by 160, keeps every channel value of the gradient below 256.
        Bitmap photo = Bitmap.createBitmap(240, 160, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < photo.getHeight(); y++) {
            for (int x = 0; x < photo.getWidth(); x++) {
                // Red is x, green is y plus 40, and blue is the mean of x and y. The highest
                // values are 239, 199 and 199, so no channel spills into its neighbour. For
                // example, pixel (10, 20) becomes 0xFF0A3C0F.
                photo.setPixel(x, y, 0xFF000000 | x << 16 | (y + 40) << 8 | (x + y) / 2);
            }
        }
        MainActivity activity = AppRun.start(AppRun.share(AppRun.png(photo, "photo.png")));
        // The helper waits until MainFragment is current and its vm.state holds 1 before
        // returning. Callers then act on an editor in that state, not on one still loading.
        AppRun.until(() -> current(activity) instanceof MainFragment && ((MainFragment) current(activity)).vm.state.getValue() == 1);
        return activity;
    }

    /** Types [name], picks [format] in the open export dialog and presses export; returns the stored image. */
    static Uri exportFromDialog(MainActivity activity, String name, String format) {
        // Settling first lets the dialog fragment opened by the caller's press attach before it is
        // looked up by tag.
        AppRun.settle(activity);
        ExportDialog dialog = (ExportDialog) activity.getSupportFragmentManager().findFragmentByTag("ExportDialog");
        fillDialog(dialog, name, format);
        dialog.requireView().findViewById(R.id.export).performClick();
        // Waiting for a non-null binding means the result screen's views exist before the caller
        // reads its fields or presses its buttons.
        AppRun.until(() -> current(activity) instanceof DrawingFragment && ((DrawingFragment) current(activity)).binding != null);
        AppRun.settle(activity);
        String saved = PreferenceManager.getDefaultSharedPreferences(activity).getString("key_eiu", null);
        // A missing "key_eiu" value means the result screen had no stored image to show.
        assertNotNull("the result screen's image is kept", saved);
        return Uri.parse(saved);
    }

    /**
     * Types the name into the audio_name field and picks the format. "jpg" selects spinner index
     * 0, and any other format, such as "png", selects index 1, so the spinner's entries must stay
     * in that order.
     */
    private static void fillDialog(ExportDialog dialog, String name, String format) {
        View view = dialog.requireView();
        ((EditText) view.findViewById(R.id.audio_name)).setText(name);
        ((Spinner) view.findViewById(R.id.format_spinner)).setSelection("jpg".equals(format) ? 0 : 1);
    }

    /** A press of a button the user sees. */
    static void press(View button) {
        // isShown also checks every parent, so a button inside a hidden container fails here even
        // though performClick alone would still run its listener.
        assertTrue("shown and enabled", button.isShown() && button.isEnabled());
        button.performClick();
    }

    static Fragment current(MainActivity activity) {
        return activity.getCurrentFragment(false);
    }

    static String column(Context context, Uri uri, String column) {
        // Reads a single column of the row for uri. moveToFirst is false when no row exists, for
        // example after the image was deleted, and the test fails there.
        try (Cursor c = context.getContentResolver().query(uri, new String[]{column}, null, null, null)) {
            assertTrue("the image is stored", c.moveToFirst());
            return c.getString(0);
        }
    }

    private static Bitmap decode(Context context, Uri uri) throws Exception {
        // decodeStream returns null for data it cannot decode. try-with-resources closes the
        // stream afterwards.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        }
    }
}
