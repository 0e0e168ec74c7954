package listeners;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.pellania.changecolor.views.ColorPicker;
import com.pellania.changecolor.views.RecentColors;
import com.pellania.changecolor.views.RulerDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Gestures of the colour views. Kind 0: a ColorPicker (a touch on a bar sets that bar's slider under the finger);
 * kind 1: RecentColors (a tap hands on the colour of the box under it); kind 2: RulerDecimal (drag and fling scroll it).
 */
public final class ColorGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final int kind;
    public final View view;

    public ColorGestureListener(View view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        switch (kind) {
            case 0: {
                ColorPicker picker = (ColorPicker) view;
                // Bars lie at 1, 2, 3 (grey: 1, 2) times the row height; take the nearest one within reach
                float row = picker.getHeight() / picker.rowDivisor;
                int index = Math.round(e.getY() / row);
                int bars = picker.grayMode ? 2 : 3;
                if (index < 1 || index > bars
                        || Math.abs(e.getY() - index * row) > picker.barHeight / 2f + picker.touchMargin) {
                    picker.lastIndex = -1;
                    return false;
                }
                picker.lastIndex = index;
                moveSlider(picker, e.getX());
                return true;
            }
            case 2: {
                RulerDecimal ruler = (RulerDecimal) view;
                ruler.scroller.forceFinished(true);
                ruler.snapPending = false;
                ruler.animating = false;
                Function0<Unit> onSlideStart = ruler.onSlideStart;
                if (onSlideStart != null) {
                    onSlideStart.invoke();
                }
                return true;
            }
            default:
                return true;
        }
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        switch (kind) {
            case 0: {
                ColorPicker picker = (ColorPicker) view;
                if (picker.lastIndex == -1) {
                    return false;
                }
                picker.sliding = true;
                moveSlider(picker, e2.getX());
                return true;
            }
            case 2: {
                // Through the scroller, so that computeScroll reports the value under the indicator
                RulerDecimal ruler = (RulerDecimal) view;
                int target = Math.max(ruler.minScroll, Math.min(ruler.maxScroll, ruler.scrollOffset + (int) distanceX));
                ruler.scrollOffset = target;
                ruler.scroller.startScroll(target, 0, 0, 0, 0);
                ruler.invalidate();
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (kind == 2) {
            RulerDecimal ruler = (RulerDecimal) view;
            ruler.scroller.fling(ruler.scrollOffset, 0, (int) -velocityX, 0, ruler.minScroll, ruler.maxScroll, 0, 0);
            ruler.snapPending = true;
            ruler.invalidate();
            return true;
        }
        return false;
    }

    /** Puts the slider of the touched bar under x and hands the colour that gives to the listener. */
    private static void moveSlider(ColorPicker picker, float x) {
        int position = (int) (x - picker.edgeMargin);
        int last = (int) (picker.getWidth() - 2 * picker.edgeMargin - 1);
        position = Math.max(0, Math.min(last, position));
        if (picker.lastIndex == 1) {
            picker.huePosition = position;
            if (!picker.grayMode) {
                picker.createGradient();
            }
        } else if (picker.lastIndex == 2 && !picker.grayMode) {
            picker.saturationPosition = position;
        } else {
            picker.valuePosition = position;
        }
        picker.updateColor();
        picker.invalidate();
        ColorPickerListener listener = picker.colorPickerListener;
        if (listener != null) {
            listener.onColorSelected(picker.currentColor, true);
        }
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        if (kind != 1) return false;
        RecentColors recentColors = (RecentColors) view;
        // The colours sit in square boxes as high as the strip
        int index = (int) (e.getX() / recentColors.getHeight());
        if (index >= 0 && index < recentColors.colors.size() && recentColors.onColorTapped != null) {
            recentColors.onColorTapped.invoke(recentColors.colors.get(index));
        }
        return true;
    }
}
