package com.pellania.changecolor;

import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import android.app.Application;

import androidx.lifecycle.ViewModelProvider;

import app.ads.ProjectViewModel;

import com.pellania.changecolor.db.AppDb;

import com.android.providers.media.MediaStoreStandIn;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the phone does for the tests: the media store, starting the app, sharing a photo, time passing. */
public final class AppRun {
    private AppRun() {}

    private static Application lastApplication;

    /**
     * Registers the media store and starts MainActivity with [intent] (null: from the launcher). The first
     * start of a test is the first start of a process: the app's statics, which Robolectric keeps from one
     * test to the next, are as a new process has them.
     */
    public static MainActivity start(Intent intent) {
        if (RuntimeEnvironment.getApplication() != lastApplication) {
            lastApplication = RuntimeEnvironment.getApplication();
            newProcess();
        }
        Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
        Intent launch = intent != null ? intent : new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        settle(activity);
        return activity;
    }

    /** The app's statics as a new process has them (a test whose activity ends its process calls it too). */
    static void newProcess() {
        // Its database and the view models' Application (Lifecycle keeps the first one it saw) are new too
        AppDb.instance = null;
        try {
            Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
            factory.setAccessible(true);
            factory.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        ProjectViewModel.loadedBitmap = null;
        ProjectViewModel.isSaving = false;
        ProjectViewModel.isExporting = false;
        ProjectViewModel.isRendering = false;
        ProjectViewModel.isReady = false;
        ProjectViewModel.selectedFiles = null;
        ProjectViewModel.previewHolder = null;
        ProjectViewModel.previewBitmap = null;
        ProjectViewModel.minZoom = 0.5f;
        ProjectViewModel.maxZoom = 2.0f;
        MainActivity.penColor = 0x80E53935;
        MainActivity.penAlpha = 255;
        MainActivity.maskColor = 0x60FF4081;
    }

    /** An intent that shares [photo] to the app, as a gallery app does (Android adds the stream as clip data). */
    public static Intent share(File photo) {
        Uri uri = Uri.fromFile(photo);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.setAction(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, uri);
        intent.setClipData(ClipData.newRawUri("", uri));
        return intent;
    }

    /** Writes [bitmap] as a PNG file in the test's cache folder. */
    public static File png(Bitmap bitmap, String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Lets the main looper and the app's background work run until the wait overlay has been gone a while. */
    public static void settle(MainActivity activity) {
        int quiet = 0;
        for (int i = 0; i < 1000 && quiet < 10; i++) {
            idle();
            quiet = activity.isPleaseWaitVisible() ? 0 : quiet + 1;
        }
        idle();
    }

    /** Lets the app run until [condition] holds; fails after about 20 seconds. */
    public static void until(BooleanSupplier condition) {
        for (int i = 0; i < 1000; i++) {
            if (condition.getAsBoolean()) return;
            idle();
        }
        assertTrue("the app did not get there in time", condition.getAsBoolean());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
