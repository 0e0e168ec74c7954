/*
 * Drags a RulerDecimal, laid out at 400 by 100 and starting at 50, and checks the visible values
 * it reports. A leftward drag of n pixelsPerStep raises the value by n, and the value stays
 * between 0 and 100.
 */
package com.pellania.changecolor.views;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class RulerDecimalTest {
    private RulerDecimal ruler;
    private final List<Float> values = new ArrayList<>();
    /**
     * Clock for the synthetic events. Each touch adds 100 ms, and a drag adds 1000 ms more before
     * the lift.
     */
    private long time;

    @Before
    public void setUp() {
        ruler = new RulerDecimal(RuntimeEnvironment.getApplication(), null);
        ruler.setOnVisibleValueChanged((view, value) -> {
            values.add(value);
            return Unit.INSTANCE;
        });
        ruler.setCurrentValue(50f);
        ruler.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        ruler.layout(0, 0, 400, 100);
    }

    /** Drags the ruler by dx, lets a frame compute the scroll, and lifts the finger. */
    private void drag(float dx) {
        touch(MotionEvent.ACTION_DOWN, 200);
        touch(MotionEvent.ACTION_MOVE, 200 + dx);
        ruler.computeScroll();
        // The lift comes 1100 ms after the move, at the same x, so the events show almost no speed
        // at release.
        time += 1000;
        touch(MotionEvent.ACTION_UP, 200 + dx);
    }

    private void touch(int action, float x) {
        time += 100;
        // Down time stays 0 for every event while the event time rises.
        MotionEvent event = MotionEvent.obtain(0, time, action, x, 50, 0);
        ruler.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void dragToTheLeftRaisesTheValueByTheStepsPassed() {
        assertEquals(50, ruler.getVisibleValue());
        drag(-3 * ruler.pixelsPerStep);

        assertEquals(53f, values.get(values.size() - 1), 0f);
    }

    @Test
    public void valueStaysWithinBoundsAtBothEnds() {
        // From 50, a hundred steps would reach 150, but the value stops at 100. The next drag
        // starts there, and a thousand steps the other way stop at 0.
        drag(-100 * ruler.pixelsPerStep);
        assertEquals(100f, values.get(values.size() - 1), 0f);

        drag(1000 * ruler.pixelsPerStep);
        assertEquals(0f, values.get(values.size() - 1), 0f);
    }
}
