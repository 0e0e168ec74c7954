/*
 * Drives the whole app through Robolectric the way a user would: a photo shared to it, taps on
 * tool buttons, toolbar menu items, dialogs, sliders and touch events on the RenderView, then
 * reads the result from the activity's ProjectViewModel. Test coordinates are photo pixels, and
 * toView turns them into view pixels from the view model's dirtyRect and scale as they are at the
 * moment of the call, so a drag made after moving or zooming still lands on the same photo pixels.
 * Every helper ends with AppRun.settle so the next step sees the app's work done; the static
 * helpers are shared with ReopenStainTest.
 */
package com.pellania.changecolor.editor;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import com.pellania.changecolor.AppRun;
import com.pellania.changecolor.MainActivity;
import com.pellania.changecolor.R;
import com.pellania.changecolor.ui.fragments.MainFragment;
import com.pellania.changecolor.vac.RenderView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.ads.ImageFiles;
import app.ads.ProjectViewModel;
import app.blur.MaskConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * Issue 6, marking an area: a photo shared to the app, the tool buttons, fingers on the RenderView, the
 * stroke panel, and apply (action_ok) or discard (action_cancel) with their dialogs. Distances are photo
 * pixels; the photo is 300 x 200 and shown 2.4 view pixels a photo pixel.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MarkAreaTest {
    /**
     * Opened afresh before each test and left with the brush tool chosen.
     */
    private MainActivity activity;

    @Before
    public void openPhoto() throws Exception {
        activity = openSharedPhoto();
        press(activity, R.id.but_brush);
        // State 2 is what the brush button leads to; 1 is the state the app shows after opening
        // and after applying or discarding.
        assertEquals(2, state(activity));
    }

    @Test
    public void brushMarksAlongTheDragAndRubberClearsIt() {
        drag(activity, 20, 100, 100, 100);
        Bitmap mask = activity.getViewModel().renderer.maskBitmap;
        // Every second photo pixel along the stroke from x 20 to 100 must be marked.
        for (int x = 20; x <= 100; x += 2) assertTrue("marked at " + x, marked(mask, x, 100));
        // Nothing farther from the path than the brush reaches (half its width and its blur: less than its width)
        float reach = activity.computeScale() + 1;
        // Every pixel of the mask is checked, so a stray mark anywhere outside the stroke's box
        // fails the test.
        for (int y = 0; y < mask.getHeight(); y++) {
            for (int x = 0; x < mask.getWidth(); x++) {
                if (marked(mask, x, y)) {
                    assertTrue("marked off the path at " + x + "," + y, x > 20 - reach && x < 100 + reach && Math.abs(y - 100) < reach);
                }
            }
        }
        // One stroke pushes exactly one undo entry.
        assertEquals(1, activity.getViewModel().undoStack.size());

        press(activity, R.id.but_rubber);
        drag(activity, 40, 100, 60, 100);
        // Only 46..54 is checked, inside the rubbed 40..60 stretch, leaving room for the rubber's
        // soft edge; 30 and 80 lie outside it and stay marked.
        for (int x = 46; x <= 54; x++) assertFalse("rubbed out at " + x, marked(mask, x, 100));
        assertTrue(marked(mask, 30, 100));
        assertTrue(marked(mask, 80, 100));
        assertEquals(2, activity.getViewModel().undoStack.size());
    }

    @Test
    public void moveAndZoomChangeTheViewNotTheMask() {
        drag(activity, 20, 100, 100, 100);
        ProjectViewModel viewModel = activity.getViewModel();
        Bitmap mask = viewModel.renderer.maskBitmap;
        // A copy, because the mask bitmap itself is the live one the view model holds.
        Bitmap before = mask.copy(Bitmap.Config.ARGB_8888, false);
        press(activity, R.id.but_move);
        RectF place = new RectF(viewModel.dirtyRect);
        float scale = viewModel.scale;

        // In move mode a drag from (150,150) to (130,160) shifts the photo 20 photo pixels left
        // and 10 down, so dirtyRect moves by those amounts times scale, e.g. 48 and 24 view pixels
        // at scale 2.4.
        drag(activity, 150, 150, 130, 160);
        assertEquals(place.left - 20 * scale, viewModel.dirtyRect.left, 0.5f);
        assertEquals(place.top + 10 * scale, viewModel.dirtyRect.top, 0.5f);
        assertEquals(scale, viewModel.scale, 0f);

        RenderView view = activity.findViewById(R.id.render_view);
        // Fingers spreading from 400 to 600 view pixels apart is a 1.5 times spread; the check
        // only asks for more than 1.2.
        pinch(view, view.getWidth() / 2f, view.getHeight() / 2f, 400, 600);
        assertTrue("zoomed in", viewModel.scale > scale * 1.2f);
        // After zooming, dirtyRect's width still equals the canvas width times scale.
        assertEquals(viewModel.scale, viewModel.dirtyRect.width() / viewModel.canvasBounds.width(), 0.001f);

        assertTrue("mask unchanged", mask.sameAs(before));
        assertEquals(1, viewModel.undoStack.size());
    }

    @Test
    public void applyAddsOneStainHoldingTheMarks() {
        drag(activity, 20, 100, 100, 100);
        // Copied before apply, which may change the mask, so the marks can be compared with the
        // saved file.
        Bitmap marks = activity.getViewModel().renderer.maskBitmap.copy(Bitmap.Config.ARGB_8888, false);
        pressMenu(activity, R.id.action_ok);
        // Apply asks first through a dialog fragment tagged "ConfirmationDialog"; its ok view
        // confirms.
        DialogFragment question = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ConfirmationDialog");
        question.getDialog().findViewById(R.id.ok).performClick();
        AppRun.settle(activity);

        assertEquals(1, state(activity));
        assertEquals(1, activity.getViewModel().tiles.size());
        MaskConfig stain = activity.getViewModel().tiles.get(0);
        assertEquals(MainActivity.penColor, stain.maskWidth);
        Bitmap file = BitmapFactory.decodeFile(stain.maskPath);
        Rect bounds = stain.maskBounds;
        // The saved file is cropped to the stain's bounds, so its size equals them.
        assertEquals(bounds.width(), file.getWidth());
        assertEquals(bounds.height(), file.getHeight());
        for (int y = 0; y < marks.getHeight(); y++) {
            for (int x = 0; x < marks.getWidth(); x++) {
                // A pixel outside the bounds counts as unmarked, so every marked pixel must lie
                // inside them and every pixel inside must match the file at its offset.
                boolean inFile = bounds.contains(x, y) && marked(file, x - bounds.left, y - bounds.top);
                assertEquals("mask file at " + x + "," + y, marked(marks, x, y), inFile);
            }
        }
    }

    @Test
    public void discardLeavesNoStain() {
        drag(activity, 20, 100, 100, 100);
        pressMenu(activity, R.id.action_cancel);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The click above is on the positive button of the latest dialog, which confirms the
        // discard; settling lets its work finish.
        AppRun.settle(activity);

        assertEquals(1, state(activity));
        assertTrue(activity.getViewModel().tiles.isEmpty());
        String[] files = ImageFiles.getMasksDir(activity).list();
        // The masks directory may not exist at all, which list() reports as null.
        assertTrue(files == null || files.length == 0);
        Bitmap mask = activity.getViewModel().renderer.maskBitmap;
        // Discard also clears the marks from the live mask.
        for (int x = 20; x <= 100; x += 2) assertFalse(marked(mask, x, 100));
    }

    @Test
    public void strokePanelSetsTheBrushOkKeepsCancelRestores() throws Exception {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // The width and blur are read before any slider moves, so the test can check that cancel
        // puts both back.
        float width = activity.computeScale();
        float blur = ProjectViewModel.minZoom;
        pressMenu(activity, R.id.action_stroke_width);
        View ok = activity.findViewById(R.id.stroke_width_ok);
        int[] okAt = new int[2], barAt = new int[2];
        ok.getLocationInWindow(okAt);
        activity.findViewById(R.id.bottom_buttons).getLocationInWindow(barAt);
        // The OK button must end above the bottom tool bar, compared in window coordinates.
        assertTrue("OK above the tool bar", okAt[1] + ok.getHeight() <= barAt[1]);
        slide(activity, R.id.stroke_width_slider, 0.9f);
        slide(activity, R.id.stroke_blur_slider, 0.1f);
        assertTrue("wider brush", activity.computeScale() > width * 1.5f);
        assertEquals(0.1f, ProjectViewModel.minZoom, 0.01f);
        press(activity, R.id.stroke_width_cancel);
        assertEquals(width, activity.computeScale(), 0f);
        assertEquals(blur, ProjectViewModel.minZoom, 0f);
        // Cancel writes nothing to preferences.
        assertFalse(prefs.contains("stk_w"));
        assertFalse(activity.findViewById(R.id.stroke_width_container).isShown());

        pressMenu(activity, R.id.action_stroke_width);
        slide(activity, R.id.stroke_width_slider, 0.9f);
        slide(activity, R.id.stroke_blur_slider, 0.1f);
        float chosen = activity.computeScale();
        press(activity, R.id.stroke_width_ok);
        assertEquals(chosen, activity.computeScale(), 0f);
        // OK stores maxZoom under "stk_w" and the blur under "stk_blu"; the chosen width must also
        // differ from the starting one by more than 1.
        assertEquals(ProjectViewModel.maxZoom, prefs.getFloat("stk_w", 0f), 0f);
        assertEquals(0.1f, prefs.getFloat("stk_blu", 0f), 0.01f);
        assertNotEquals(width, chosen, 1f);

        // The app's next start, in a new process (whose statics start from their defaults), brushes with them
        ProjectViewModel.maxZoom = 2f;
        ProjectViewModel.minZoom = 0.5f;
        // Both statics were just set to other values, so the width and blur of this start can only
        // come from the saved preferences.
        MainActivity next = openSharedPhoto();
        assertEquals(chosen, next.computeScale(), 0.01f);
        assertEquals(0.1f, ProjectViewModel.minZoom, 0.01f);
    }

    // ---- the app driven as a user drives it (also used by ReopenStainTest) ----

    /** Starts the app with a 300 x 200 photo shared to it (the tutorial seen before) and waits until it shows. */
    static MainActivity openSharedPhoto() throws Exception {
        // Committed synchronously so the preference is stored before the app starts.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("kst", false).commit();
        Bitmap photo = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        // A single flat colour fills the whole 300 x 200 photo.
        photo.eraseColor(Color.rgb(120, 90, 60));
        MainActivity activity = AppRun.start(AppRun.share(AppRun.png(photo, "photo.png")));
        // Waits for state 1, which shows the photo is open, then settles once more for any
        // remaining work.
        AppRun.until(() -> state(activity) == 1);
        AppRun.settle(activity);
        return activity;
    }

    static int state(MainActivity activity) {
        MainFragment home = (MainFragment) activity.getCurrentFragment(false);
        // Returns -1 when the current fragment is missing or its state has no value yet.
        Integer state = home == null ? null : home.vm.state.getValue();
        return state == null ? -1 : state;
    }

    static void press(MainActivity activity, int id) {
        View button = activity.findViewById(id);
        // Fails rather than clicks a button the user could not press because it is hidden or
        // disabled.
        assertTrue("shown and enabled", button.isShown() && button.isEnabled());
        button.performClick();
        AppRun.settle(activity);
    }

    static void pressMenu(MainActivity activity, int id) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        MenuItem item = toolbar.getMenu().findItem(id);
        assertTrue("menu item shown", item.isVisible() && item.isEnabled());
        // Calls the activity's menu handler directly with the item, as selecting it from the
        // toolbar would.
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
        AppRun.settle(activity);
    }

    /** A finger from photo pixel (x0, y0) to (x1, y1), moving a pixel at a time; the app keeps up with it. */
    static void drag(MainActivity activity, float x0, float y0, float x1, float y1) {
        RenderView view = activity.findViewById(R.id.render_view);
        float[] a = toView(activity, x0, y0);
        float[] b = toView(activity, x1, y1);
        // One move per photo pixel along the longer axis, e.g. 20 to 100 gives 80 moves 16 ms
        // apart; for a zero-length drag the loop does not run and only down and up are sent.
        int steps = (int) Math.max(Math.abs(x1 - x0), Math.abs(y1 - y0));
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, a[0], a[1], 0));
        for (int i = 1; i <= steps; i++) {
            // Moves are spaced evenly in view pixels, with the app settled after each one.
            float x = a[0] + (b[0] - a[0]) * i / steps;
            float y = a[1] + (b[1] - a[1]) * i / steps;
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 16, MotionEvent.ACTION_MOVE, x, y, 0));
            AppRun.settle(activity);
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + steps * 16 + 16, MotionEvent.ACTION_UP, b[0], b[1], 0));
        AppRun.settle(activity);
    }

    static void tap(MainActivity activity, float x, float y) {
        RenderView view = activity.findViewById(R.id.render_view);
        float[] at = toView(activity, x, y);
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, at[0], at[1], 0));
        // Down and up at the same point 60 ms apart make a tap rather than a drag.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 60, MotionEvent.ACTION_UP, at[0], at[1], 0));
        AppRun.settle(activity);
    }

    /** Whether a mask marks a pixel (the mask is opaque where nothing is marked). */
    static boolean marked(Bitmap mask, int x, int y) {
        // Any alpha below 255 counts as marked, including the soft edge of a stroke.
        return Color.alpha(mask.getPixel(x, y)) != 255;
    }

    private static float[] toView(MainActivity activity, float x, float y) {
        ProjectViewModel viewModel = activity.getViewModel();
        // For example, with scale 2.4 photo pixel x 100 lands 240 view pixels right of
        // dirtyRect.left.
        return new float[]{viewModel.dirtyRect.left + x * viewModel.scale, viewModel.dirtyRect.top + y * viewModel.scale};
    }

    /** Two fingers on a horizontal line through (cx, cy), view pixels, spreading from span0 to span1 apart. */
    private void pinch(View view, float cx, float cy, float span0, float span1) {
        MotionEvent.PointerProperties[] fingers = new MotionEvent.PointerProperties[2];
        for (int i = 0; i < 2; i++) {
            fingers[i] = new MotionEvent.PointerProperties();
            fingers[i].id = i;
            fingers[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
        }
        long time = SystemClock.uptimeMillis();
        // The pointer index 1, shifted into place and combined with the action, tells the second
        // finger's down and up apart from the first's.
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        view.dispatchTouchEvent(fingers(time, time, MotionEvent.ACTION_DOWN, 1, fingers, cx, cy, span0));
        view.dispatchTouchEvent(fingers(time, time + 16, MotionEvent.ACTION_POINTER_DOWN | second, 2, fingers, cx, cy, span0));
        // Ten even steps of the span, 16 ms apart; the app is settled only at the end.
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(fingers(time, time + 16 + i * 16, MotionEvent.ACTION_MOVE, 2, fingers, cx, cy, span0 + (span1 - span0) * i / 10));
        }
        view.dispatchTouchEvent(fingers(time, time + 200, MotionEvent.ACTION_POINTER_UP | second, 2, fingers, cx, cy, span1));
        view.dispatchTouchEvent(fingers(time, time + 216, MotionEvent.ACTION_UP, 1, fingers, cx, cy, span1));
        AppRun.settle(activity);
    }

    private static MotionEvent fingers(long down, long time, int action, int count, MotionEvent.PointerProperties[] fingers, float cx, float cy, float span) {
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            coords[i] = new MotionEvent.PointerCoords();
            // Finger 0 sits span/2 left of the centre and finger 1 span/2 right, e.g. span 400
            // puts them 200 either side; with count 1 only finger 0 is sent.
            coords[i].x = cx + (i == 0 ? -span : span) / 2;
            coords[i].y = cy;
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        // Meta and button state 0, precision 1 in both axes, and device, edge flags, source and
        // flags all 0.
        return MotionEvent.obtain(down, time, action, count, fingers, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /** A finger put down on a slider at [fraction] of its track. */
    private static void slide(MainActivity activity, int id, float fraction) {
        SeekBar bar = activity.findViewById(id);
        assertTrue("slider shown", bar.isShown());
        // Fraction 0 is the left end of the track inside the padding and 1 its right end; e.g. 0.9
        // on a 500 pixel track lands 450 pixels past the left padding.
        float x = bar.getPaddingLeft() + fraction * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight());
        float y = bar.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        // Down and up at the same spot make a touch on the track rather than a drag of the thumb.
        bar.dispatchTouchEvent(MotionEvent.obtain(time, time + 60, MotionEvent.ACTION_UP, x, y, 0));
        AppRun.settle(activity);
    }
}
