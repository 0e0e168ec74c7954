/*
 * These tests draw a photo, press the auto button and OK to ask for subjects, and check the
 * outcome. With a hard-edged circle on a light grey ground, a two-item list is shown; choosing the
 * first item marks exactly the circle's pixels in the mask, and undo clears it. A photo of one
 * colour opens no dialog, shows a toast and leaves the shown photo as it was.
 */
package com.pellania.changecolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Issue 9: the auto button frames a target area, the subjects found in it are offered, the one chosen is marked. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AutoSubjectTest {
    private static final int BACKGROUND = Color.rgb(220, 220, 220);

    /** Frames the default target area and asks for its subjects (action_ok in state 4). */
    private static void searchSubjects(EditorSession session) {
        // The auto button must put the home screen in state 4, where action_ok starts the subject
        // search.
        session.click(R.id.but_auto);
        assertEquals(4, session.state());
        session.pressMenu(R.id.action_ok);
    }

    /** The mask is clear (marked) exactly on the shape's pixels, or, when [shapeMarked] is false, nowhere. */
    private static void assertMask(EditorSession session, Bitmap photo, boolean shapeMarked) {
        Bitmap mask = session.activity.getViewModel().renderer.maskBitmap;
        for (int y = 0; y < photo.getHeight(); y++) {
            for (int x = 0; x < photo.getWidth(); x++) {
                // A shape pixel expects mask alpha 0 (marked) and every other pixel 255. With
                // shapeMarked false, the whole mask must be 255.
                int expected = shapeMarked && photo.getPixel(x, y) != BACKGROUND ? 0 : 255;
                assertEquals("mask at " + x + "," + y, expected, Color.alpha(mask.getPixel(x, y)));
            }
        }
    }

    @Test
    public void theOneShapeIsOfferedAndChoosingItMarksExactlyItsPixels() throws Exception {
        Bitmap photo = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(BACKGROUND);
        Paint paint = new Paint();
        // Without anti-aliasing, every pixel is either BACKGROUND or the fill colour, so
        // assertMask's != BACKGROUND test splits shape from ground exactly.
        paint.setAntiAlias(false);
        paint.setColor(Color.rgb(30, 60, 160));
        new Canvas(photo).drawCircle(100, 110, 40, paint);
        EditorSession session = EditorSession.open(photo);

        searchSubjects(session);
        DialogFragment dialog = (DialogFragment) session.activity.getSupportFragmentManager().findFragmentByTag("SubjectsDialog");
        RecyclerView list = dialog.getDialog().findViewById(R.id.rv_subjects);
        // Only one shape is drawn, yet the list holds two items: two variants of that one subject.
        assertEquals("one subject, in its two variants", 2, list.getAdapter().getItemCount());
        list.getChildAt(0).findViewById(R.id.fg_view).performClick();
        // Choosing an item returns the screen to state 2 once the mask has been written.
        session.waitFor(() -> session.state() == 2);

        assertMask(session, photo, true);
        // The choice is one step of the history: undone, nothing is marked
        session.pressMenu(R.id.action_undo);
        assertMask(session, photo, false);
    }

    @Test
    public void aPlainPhotoOffersNothingAndSaysSo() throws Exception {
        Bitmap photo = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(BACKGROUND);
        EditorSession session = EditorSession.open(photo);

        searchSubjects(session);
        // With nothing found, no dialog is added and the toast says so.
        assertNull(session.activity.getSupportFragmentManager().findFragmentByTag("SubjectsDialog"));
        assertEquals(session.activity.getString(R.string.no_suggestions_found), ShadowToast.getTextOfLatestToast());
        assertEquals(BACKGROUND, session.shownPixel(100, 100));
    }
}
