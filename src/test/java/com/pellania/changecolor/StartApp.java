package com.pellania.changecolor;

import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.providers.media.MediaStoreStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): Robolectric is the phone. It registers the media store, starts
 * MainActivity (sharing the photo given as -Dphoto=path to it, as a gallery app would), lets the app
 * run, prints the texts on screen and writes the screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        String photo = System.getProperty("photo", "");
        if (!photo.isEmpty()) {
            Uri uri = Uri.fromFile(new File(photo).getAbsoluteFile());
            intent.setAction(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, uri);
            // As Android does when it starts an activity with a shared stream
            intent.setClipData(ClipData.newRawUri("", uri));
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        settle(activity);

        View screen = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(screen, texts);
        System.out.println("Title: " + activity.getTitle());
        System.out.print(texts);

        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File out = new File("target/screen.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screen written to " + out.getAbsolutePath());
    }

    /** Runs the main looper until the app's background work is done and the wait overlay is gone. */
    private static void settle(MainActivity activity) throws InterruptedException {
        int quiet = 0;
        for (int i = 0; i < 600 && quiet < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            quiet = activity.isPleaseWaitVisible() ? 0 : quiet + 1;
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void collectTexts(View view, StringBuilder out) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        } else if (view.getContentDescription() != null) {
            out.append('[').append(view.getContentDescription()).append("]\n");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), out);
        }
    }
}
