/*
 * Drives a ColorPicker laid out at 400 by 200 pixels with synthetic touches aimed at its bars, and
 * records each colour its listener reports. barX and barY turn a fraction along a bar and a bar
 * number into pixels from the picker's own edgeMargin and rowDivisor, so the touches follow its
 * geometry. Each test starts from setColor and then checks the reports or getCurrentColor.
 */
package com.pellania.changecolor.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ColorPickerTest {
    private ColorPicker picker;
    /**
     * Reports in order of arrival; JUnit makes a new test instance, and so a new list, for each
     * test.
     */
    private final List<Integer> picked = new ArrayList<>();

    @Before
    public void setUp() {
        picker = new ColorPicker(RuntimeEnvironment.getApplication(), null);
        // Exact measure and layout fix the 400 by 200 size. Without them getWidth and getHeight
        // stay 0 and every computed coordinate collapses.
        picker.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        picker.layout(0, 0, 400, 200);
        picker.setColorPickerListener((color, fromUser) -> {
            // Every report must come from a touch. The size checks below also expect setColor to
            // report nothing here.
            assertTrue(fromUser);
            picked.add(color);
        });
    }

    private float barY(int bar) {
        // Bar 0 is the top edge, and each later bar lies one height/rowDivisor lower.
        return bar * picker.getHeight() / picker.rowDivisor;
    }

    /** x at the given fraction of the bars' length. */
    private float barX(float fraction) {
        // Fraction 0 gives edgeMargin and fraction 1 gives the last pixel, width minus edgeMargin
        // minus 1. Were the margin 10, fraction 0.5 would give 10 + 0.5 × 379 = 199.5.
        return picker.edgeMargin + fraction * (picker.getWidth() - 2 * picker.edgeMargin - 1);
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        // Recycle returns the event to its pool only after the view has handled it.
        picker.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void tapOnHueBarGivesTheHueUnderTheTouch() {
        picker.setColor(0xFFFF0000, true);
        touch(MotionEvent.ACTION_DOWN, barX(1 / 3f), barY(1));
        touch(MotionEvent.ACTION_UP, barX(1 / 3f), barY(1));

        assertEquals(1, picked.size());
        float[] hsv = new float[3];
        Color.colorToHSV(picked.get(0), hsv);
        // A third of the way along the hue bar is a third of 360 degrees, so the hue must be 120
        // within 1, and the starting red's full alpha must survive.
        assertEquals(120f, hsv[0], 1f);
        assertEquals(255, Color.alpha(picked.get(0)));
        assertEquals((int) picked.get(0), picker.getCurrentColor());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void saturationBarShowsTheColourThatATapThereGives() {
        picker.setColor(0xFFFF0000, true);
        Bitmap drawn = Bitmap.createBitmap(picker.getWidth(), picker.getHeight(), Bitmap.Config.ARGB_8888);
        // NATIVE graphics mode makes draw produce real pixels, so the colour shown under the later
        // tap can be read back.
        picker.draw(new Canvas(drawn));
        int shown = drawn.getPixel((int) barX(0.25f), (int) barY(2));
        touch(MotionEvent.ACTION_DOWN, barX(0.25f), barY(2));
        touch(MotionEvent.ACTION_UP, barX(0.25f), barY(2));

        assertEquals(Color.red(picked.get(0)), Color.red(shown), 8);
    }

    @Test
    public void dragAlongAlphaBarPastItsEndsStopsAtFullAndNoOpacity() {
        picker.setColor(0x80FF0000, true);
        touch(MotionEvent.ACTION_DOWN, barX(0.5f), barY(3));
        // Moving 50 pixels past the right end sets full opacity during the drag, before any lift,
        // up from the starting 0x80.
        touch(MotionEvent.ACTION_MOVE, picker.getWidth() + 50, barY(3));
        assertEquals(255, Color.alpha(picker.getCurrentColor()));
        touch(MotionEvent.ACTION_MOVE, -50, barY(3));
        touch(MotionEvent.ACTION_UP, -50, barY(3));

        assertEquals(0, Color.alpha(picked.get(picked.size() - 1)));
    }

    @Test
    public void touchBetweenBarsChangesNothing() {
        picker.setColor(0xFFFF0000, true);
        // Halfway between the rows of bars 1 and 2; neither the down nor the move from there may
        // report or change the colour.
        float between = (barY(1) + barY(2)) / 2;
        touch(MotionEvent.ACTION_DOWN, barX(0.5f), between);
        touch(MotionEvent.ACTION_MOVE, barX(0.9f), between);
        touch(MotionEvent.ACTION_UP, barX(0.9f), between);

        assertTrue(picked.isEmpty());
        assertEquals(0xFFFF0000, picker.getCurrentColor());
    }

    @Test
    public void inGreyModeTheSecondBarSetsTheOpacity() {
        // Grey has no saturation, and here bar 2 at fraction 0 must give alpha 0 while red, green
        // and blue stay equal.
        picker.setColor(0xFF808080, true);
        touch(MotionEvent.ACTION_DOWN, barX(0f), barY(2));
        touch(MotionEvent.ACTION_UP, barX(0f), barY(2));

        int color = picked.get(0);
        assertEquals(0, Color.alpha(color));
        assertEquals(Color.red(color), Color.green(color));
        assertEquals(Color.red(color), Color.blue(color));
    }
}
