/*
 * Checks that a tap on the RecentColors strip hands on the colour of the box under it, and that a
 * tap beyond the last box hands on nothing.
 */
package com.pellania.changecolor.views;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class RecentColorsTest {

    @Test
    public void tapOnABoxHandsOnItsColourAndATapPastTheLastBoxNothing() {
        RecentColors recent = new RecentColors(RuntimeEnvironment.getApplication(), null);
        // Signed decimal ARGB values. -16711936 is 0xFF00FF00, the colour the tap on the second
        // box must report.
        recent.setColorsFromString("-65536,-16711936,-16776961");
        recent.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY));
        recent.layout(0, 0, 500, 50);
        List<Integer> tapped = new ArrayList<>();
        recent.setOnColorTapped(color -> {
            tapped.add(color);
            return Unit.INSTANCE;
        });

        tap(recent, 75);   // the second box (boxes are as wide as the strip is high)
        tap(recent, 175);  // past the three boxes
        assertEquals(1, tapped.size());
        assertEquals(0xFF00FF00, (int) tapped.get(0));
    }

    private static void tap(View view, float x) {
        // Each tap is a down at time 0 and an up 50 ms later, at y 25, the strip's vertical
        // middle.
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 25, 0);
        MotionEvent up = MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, 25, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
    }
}
