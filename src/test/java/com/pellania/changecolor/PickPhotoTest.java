/*
 * Drives MainActivity under Robolectric through each way a photo can reach the home screen:
 * gallery, camera, document picker, Google Photos, a share at launch and a share while the app
 * runs, plus a non-image share, a cancelled pick, an unreadable item and a denied permission. The
 * pick tests open the picker from home, grant READ_MEDIA_IMAGES and click a source button. They
 * then take the intent the activity started for a result, send a result back through the shadow
 * activity and call AppRun.settle before asserting. Success is checked through MainFragment's
 * vm.state being 1 and through RenderView pixels that drawnAt samples using the view model's
 * dirtyRect.
 */
package com.pellania.changecolor;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.exifinterface.media.ExifInterface;

import android.preference.PreferenceManager;

import com.android.providers.media.MediaStoreStandIn;
import com.pellania.changecolor.ui.fragments.ImagePickerFragment;
import com.pellania.changecolor.ui.fragments.MainFragment;
import com.pellania.changecolor.vac.RenderView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 5: a photo picked on the photo source screen, or shared to the app, is shown on the home screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PickPhotoTest {
    /**
     * The only permission name that answerPermission accepts in a request.
     */
    private static final String READ_IMAGES = Manifest.permission.READ_MEDIA_IMAGES;
    /**
     * photoFromGooglePhotosIsShown installs a package under this name before starting the
     * activity, then expects the picker's request to be addressed to it.
     */
    private static final String GOOGLE_PHOTOS = "com.google.android.apps.photos";

    @Test
    public void galleryPickShowsThePhoto() throws Exception {
        MainActivity activity = start(null);
        ImagePickerFragment picker = openPicker(activity);
        // The permission is granted before the click, so the click starts the gallery intent
        // directly; in the denied-permission test the same click without a grant starts a
        // permission request instead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_IMAGES);
        picker.requireView().findViewById(R.id.but_from_gallery).performClick();

        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        Uri photo = galleryPhoto();
        // The result carries the media store Uri as its data, the way a gallery hands back its
        // pick.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(photo));
        AppRun.settle(activity);

        assertPhotoShown(activity);
    }

    @Test
    public void cameraPhotoIsShownTurnedAsItsExifSays() throws Exception {
        MainActivity activity = start(null);
        ImagePickerFragment picker = openPicker(activity);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_IMAGES);
        picker.requireView().findViewById(R.id.but_from_camera).performClick();

        // The camera app writes its JPEG where the app asked, taken with the phone turned (EXIF: rotate 90).
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.getAction());
        // Writes the 40 x 30 test photo as a JPEG at quality 100, then tags it ROTATE_90 so the
        // app must turn it before showing it.
        File jpeg = new File(RuntimeEnvironment.getApplication().getCacheDir(), "camera.jpg");
        try (FileOutputStream out = new FileOutputStream(jpeg)) {
            BitmapFactory.decodeFile(photo().getPath()).compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        ExifInterface exif = new ExifInterface(jpeg.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        // The app chooses where the camera writes; the test copies the tagged JPEG into that Uri
        // through the activity's content resolver.
        Uri output = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = activity.getContentResolver().openOutputStream(output)) {
            Files.copy(jpeg.toPath(), out);
        }
        // With EXTRA_OUTPUT the image travels through the output Uri rather than the result data,
        // so the data is null.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, null);
        AppRun.settle(activity);

        // Upright: the photo's left (red) is now at the top, its right (blue) at the bottom.
        assertEquals(Integer.valueOf(1), ((MainFragment) activity.getCurrentFragment(false)).vm.state.getValue());
        // Turned a quarter clockwise, the 40 x 30 photo becomes 30 x 40: the red left half is now
        // the upper half and the blue right half the lower half, so (0.5, 0.25) falls in red and
        // (0.5, 0.75) in blue.
        int top = drawnAt(activity, 0.5f, 0.25f);
        int bottom = drawnAt(activity, 0.5f, 0.75f);
        // Thresholds instead of exact colours, because JPEG compression shifts the pixel values.
        assertTrue(Color.red(top) > 200 && Color.blue(top) < 50);
        assertTrue(Color.blue(bottom) > 200 && Color.red(bottom) < 50);
    }

    @Test
    public void photoFromAnotherAppIsShown() throws Exception {
        MainActivity activity = start(null);
        ImagePickerFragment picker = openPicker(activity);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_IMAGES);
        picker.requireView().findViewById(R.id.but_from_others).performClick();

        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.getAction());
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(galleryPhoto()));
        AppRun.settle(activity);

        assertPhotoShown(activity);
    }

    @Test
    public void photoFromGooglePhotosIsShown() throws Exception {
        PackageInfo photos = new PackageInfo();
        photos.packageName = GOOGLE_PHOTOS;
        photos.applicationInfo = new ApplicationInfo();
        photos.applicationInfo.packageName = GOOGLE_PHOTOS;
        // The package is installed before the activity starts.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(photos);
        MainActivity activity = start(null);
        ImagePickerFragment picker = openPicker(activity);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_IMAGES);
        picker.requireView().findViewById(R.id.but_from_google_photos).performClick();

        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(GOOGLE_PHOTOS, request.getPackage());
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(galleryPhoto()));
        AppRun.settle(activity);

        assertPhotoShown(activity);
    }

    @Test
    public void sharedPhotoShowsThePhoto() throws Exception {
        // No picker step and no permission grant: the share intent alone must bring the photo to
        // home.
        MainActivity activity = start(AppRun.share(photo()));

        assertPhotoShown(activity);
    }

    @Test
    public void photoSharedWhileTheAppIsOpenIsShown() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("kst", false).commit();
        // Registers MediaStoreStandIn for the "media" authority, which MediaStore content Uris
        // use. This test builds the activity itself rather than calling start() so it keeps the
        // controller for the later pause, newIntent and resume.
        Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        AppRun.settle(activity);

        // Android pauses the open app (launch mode singleTask), hands it the share, and resumes it.
        controller.pause().newIntent(AppRun.share(photo())).resume();
        AppRun.settle(activity);

        // The share must reach the already open instance without finishing it.
        assertFalse(activity.isFinishing());
        assertPhotoShown(activity);
    }

    @Test
    public void sharedFileThatIsNoImageSaysSoAndShowsNoPhoto() throws Exception {
        File broken = new File(RuntimeEnvironment.getApplication().getCacheDir(), "broken.png");
        // Has a .png name but holds text bytes, so decoding it as an image fails.
        Files.write(broken.toPath(), "no image".getBytes());
        MainActivity activity = start(AppRun.share(broken));

        assertEquals(activity.getString(R.string.couldnt_load_image), ShadowToast.getTextOfLatestToast());
        // State stays 0 and RenderView stays hidden: the failed share leaves home without a photo.
        assertEquals(Integer.valueOf(0), ((MainFragment) activity.getCurrentFragment(false)).vm.state.getValue());
        assertFalse(activity.findViewById(R.id.render_view).isShown());
    }

    @Test
    public void pickReturningNothingLeavesHomeAsItWas() {
        MainActivity activity = start(null);
        ImagePickerFragment picker = openPicker(activity);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_IMAGES);
        picker.requireView().findViewById(R.id.but_from_gallery).performClick();

        // The user leaves the gallery without a photo, then goes back home.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // A cancelled pick comes back with no data.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        AppRun.settle(activity);
        // A cancel keeps the picker on screen; only the back press returns home.
        assertSame(picker, activity.getCurrentFragment(false));
        activity.onBackPressed();
        AppRun.settle(activity);

        MainFragment home = (MainFragment) activity.getCurrentFragment(false);
        assertEquals(Integer.valueOf(0), home.vm.state.getValue());
        // No renderer exists, so no photo was loaded along the way.
        assertNull(activity.getViewModel().renderer);
        assertTrue(activity.findViewById(R.id.but_pick_a_photo).isShown());
        assertFalse(activity.isPleaseWaitVisible());
    }

    @Test
    public void pickThatCannotBeReadSaysSoAndLeavesThePickerReady() {
        MainActivity activity = start(null);
        ImagePickerFragment picker = openPicker(activity);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_IMAGES);
        picker.requireView().findViewById(R.id.but_from_gallery).performClick();

        // The gallery hands back an item that is gone.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Row 999 was never inserted in this test, so the resolver finds nothing behind this Uri.
        Uri gone = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "999");
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(gone));
        AppRun.settle(activity);

        assertEquals(activity.getString(R.string.operation_could_not_be_completed), ShadowToast.getTextOfLatestToast());
        assertSame(picker, activity.getCurrentFragment(false));
        // The buttons container must be back at full opacity, compared exactly with a delta of 0.
        assertEquals(1f, picker.requireView().findViewById(R.id.buttons_container).getAlpha(), 0f);
    }

    @Test
    public void deniedPermissionShowsItsMessageAndAGrantedRetryOpensTheGallery() {
        MainActivity activity = start(null);
        ImagePickerFragment picker = openPicker(activity);
        // No permission is granted here, so the click starts a permission request instead of the
        // gallery.
        picker.requireView().findViewById(R.id.but_from_gallery).performClick();

        // The user says no (Android then offers the rationale); the picker explains and offers to retry.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(READ_IMAGES, true);
        answerPermission(activity, PackageManager.PERMISSION_DENIED);
        assertSame(picker, activity.getCurrentFragment(false));
        // answerPermission has already consumed the permission request; nothing else may follow,
        // and in particular no gallery intent.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.image_permission_rationale), message.getText().toString());

        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.settle(activity);
        // Granted in the shadow before the answer is delivered, so any later permission check
        // agrees with the GRANTED result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_IMAGES);
        answerPermission(activity, PackageManager.PERMISSION_GRANTED);
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
    }

    // ---- helpers

    /** The app has just asked for the permission to read images; Android hands back the user's answer. */
    private static void answerPermission(MainActivity activity, int result) {
        // Permission requests go out as an ACTION_REQUEST_PERMISSIONS activity started for a
        // result, which the shadow records like any other.
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, asked.getAction());
        String[] names = asked.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        assertArrayEquals(new String[]{READ_IMAGES}, names);
        // Replies the way the system does: a names array and a results array in the same order,
        // here one entry each.
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{result}));
        AppRun.settle(activity);
    }

    private static MainActivity start(Intent intent) {
        // The tutorial was dismissed on an earlier start.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("kst", false).commit();
        return AppRun.start(intent);
    }

    /**
     * Throws ClassCastException if the click leaves any screen other than ImagePickerFragment
     * current.
     */
    private static ImagePickerFragment openPicker(MainActivity activity) {
        activity.findViewById(R.id.but_pick_a_photo).performClick();
        AppRun.settle(activity);
        return (ImagePickerFragment) activity.getCurrentFragment(false);
    }

    /** The test photo, 40 x 30 pixels: left half red, right half blue. */
    private static File photo() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.RED);
        // After the red fill, the clip limits the blue fill to x 20 to 39, so columns 0 to 19 stay
        // red.
        canvas.clipRect(20, 0, 40, 30);
        canvas.drawColor(Color.BLUE);
        // Every call writes the same file name, test.png.
        return AppRun.png(bitmap, "test.png");
    }

    /** The test photo as the gallery hands it out: a media store item. */
    private static Uri galleryPhoto() throws Exception {
        ContentValues values = new ContentValues();
        // Records the PNG's path and MIME type in a new images row; insert returns that row's
        // content Uri.
        values.put(MediaStore.Images.Media.DATA, photo().getPath());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        return RuntimeEnvironment.getApplication().getContentResolver()
                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /** Home shows the test photo: state "photo shown", RenderView draws red on its left half and blue on its right. */
    private static void assertPhotoShown(MainActivity activity) {
        assertEquals(Integer.valueOf(1), ((MainFragment) activity.getCurrentFragment(false)).vm.state.getValue());
        // Exact colours work because PNG is lossless and the sample points sit deep inside each
        // half: 0.25 of 40 is photo x 10, and 0.75 is x 30, each 10 pixels from the boundary at
        // 20.
        assertEquals(Color.RED, drawnAt(activity, 0.25f, 0.5f));
        assertEquals(Color.BLUE, drawnAt(activity, 0.75f, 0.5f));
    }

    /** The pixel RenderView draws at the point ([fx], [fy]) of the shown photo, in fractions of its size. */
    private static int drawnAt(MainActivity activity, float fx, float fy) {
        RenderView view = activity.findViewById(R.id.render_view);
        // The view must already be laid out, because Bitmap.createBitmap throws for a width or
        // height of 0.
        Bitmap drawn = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(drawn));
        RectF place = activity.getViewModel().dirtyRect;
        // dirtyRect is the photo's place in view pixels. For example, with left 20 and width 320,
        // fx 0.25 gives x 100; the int cast truncates.
        return drawn.getPixel((int) (place.left + place.width() * fx), (int) (place.top + place.height() * fy));
    }
}
