/*
 * Draws a horizontally scrolling ruler of labelled ticks and turns the scroll position into a
 * selected value. scrollOffset is the ruler pixel at the view's left edge. The tick nearest the
 * centre window of width indicatorWidth is the selection: startValue plus a multiple of step,
 * divided by valueScale when reported or labelled. Touches go to a GestureDetector, flings move
 * through the OverScroller in computeScroll, and both a finished fling and a plain finger lift
 * start a short linear snap that onDraw plays frame by frame. Work that needs the measured width
 * waits in pendingActions and runs in onLayout.
 */
package com.pellania.changecolor.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import androidx.core.view.ViewCompat;

import listeners.ColorGestureListener;
import ruler.ScrollToValueTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RulerDecimal extends View {

    /**
     * Offset relative to startValue that the constructor's queued action centres at the first
     * layout.
     */
    public static final int ZERO_OFFSET = 0;

    /**
     * Queue of Function0 actions that onLayout runs in insertion order once a width is known;
     * setCurrentValue also adds to it.
     */
    public final ArrayList pendingActions;
    public int startValue;
    public int endValue;
    public int step;
    public int pixelsPerStep;
    public int indicatorWidth;
    public final boolean coloredTicks;
    public int scrollOffset;
    /**
     * Last relative value (tick index times step, without startValue) passed to
     * onVisibleValueChanged; it starts at -1 so the first value seen during a scroll counts as a
     * change.
     */
    public int lastReportedStep;
    public int textSize;
    /**
     * Divisor that turns integer ruler values into the floats that are reported and shown as
     * labels, e.g. 25 with a scale of 10 gives 2.5.
     */
    public float valueScale;
    public int decimalPlaces;
    public final int tickColor;
    public int bgColor;
    public Function2<RulerDecimal, Float, Unit> onVisibleValueChanged;
    public boolean animating;
    public boolean isLocked;
    public int maxScroll;
    public int minScroll;
    /**
     * Together with snapStartOffset this defines a snap: scrollOffset moves from snapStartOffset
     * to snapStartOffset minus snapDelta.
     */
    public int snapDelta;
    public int snapStartOffset;
    public long animationStartTime;
    /**
     * Snap length in seconds; onDraw compares it with elapsed milliseconds divided by 1000.
     */
    public final float animationDuration;
    public int purpose;
    public final Paint paint;
    public final OverScroller scroller;
    public final GestureDetector gestureDetector;
    public boolean snapPending;
    /**
     * Reused buffer for drawLines, four floats (x0, y0, x1, y1) per tick, sized in onDraw.
     */
    public float[] tickLines;
    public Function0<Unit> onSlideStart;

    public RulerDecimal(Context context, AttributeSet attrs) {
        super(context, attrs);
        pendingActions = new ArrayList();
        step = 1;
        endValue = 100;
        pixelsPerStep = 50;
        indicatorWidth = 50;
        coloredTicks = true;
        lastReportedStep = -1;
        textSize = 12;
        valueScale = 1.0f;
        decimalPlaces = 1;
        tickColor = Color.WHITE;
        bgColor = -14010821;
        animationDuration = 0.25f;
        paint = new Paint();
        paint.setAntiAlias(true);
        scroller = new OverScroller(context);
        // These replace the defaults with 32dp and 12dp in pixels, e.g. 64 and 24 at density 2.
        // Keeping indicatorWidth equal to pixelsPerStep is what makes the half-indicator step in
        // the value maths land on the nearest tick.
        pixelsPerStep = (int) (32.0f * context.getResources().getDisplayMetrics().density);
        indicatorWidth = (int) (32.0f * context.getResources().getDisplayMetrics().density);
        textSize = (int) (12.0f * context.getResources().getDisplayMetrics().density);
        gestureDetector = new GestureDetector(context, new ColorGestureListener(this, 2));
        // Centres relative value 0 after layout; run any earlier, valueToScroll would see a
        // measured width of 0.
        pendingActions.add((Function0<Unit>) () -> { scrollOffset = valueToScroll(ZERO_OFFSET); invalidate(); return Unit.INSTANCE; });
    }

    
    private final int getTotalFrames() {
        // Pixel length of the ruler. The integer division runs first, so a range that step does
        // not divide drops the remainder, e.g. 0..100 with step 3 gives 33 steps.
        return (endValue - startValue) / step * pixelsPerStep;
    }

    
    public final void clampScroll() {
        int viewW = getMeasuredWidth();
        int total = getTotalFrames();
        // These limits let the first tick (pixel 0) and the last tick (pixel total) each reach the
        // view centre, e.g. width 320 and total 3200 give -160..3040.
        minScroll = (-viewW) / 2;
        maxScroll = (total - viewW) + (viewW / 2);
        if (scrollOffset > maxScroll) {
            scrollOffset = maxScroll;
        } else if (scrollOffset < minScroll) {
            scrollOffset = minScroll;
        }
        invalidate();
    }

    
    public final int valueToScroll(int value) {
        int centerPosition = getMeasuredWidth() / 2;
        // value is relative to startValue and should be a multiple of step. For example, value 5
        // with step 1, 32px per step and width 320 gives 160 - 160 = 0, which puts that tick at
        // the centre.
        return (value / step * pixelsPerStep) - centerPosition;
    }

    
    @Override
    public final void computeScroll() {
        super.computeScroll();
        // The framework calls this while drawing; while the fling runs, the scroller's x replaces
        // scrollOffset.
        if (scroller.computeScrollOffset()) {
            scrollOffset = scroller.getCurrX();
            int centerPos = getMeasuredWidth() / 2;
            int pos = scrollOffset + centerPos;
            // Half the indicator is added before dividing, so with indicatorWidth equal to
            // pixelsPerStep the result rounds: at 32px per step, pos 47 gives 63/32 = 1 and pos 48
            // gives 64/32 = 2.
            int nearest = ((indicatorWidth / 2) + pos) / pixelsPerStep;
            int value = nearest * step;
            // Only changes are reported. The listener gets the absolute, scaled value, e.g.
            // startValue 0, value 25 and scale 10 give 2.5.
            if (value != lastReportedStep) {
                lastReportedStep = value;
                Function2<RulerDecimal, Float, Unit> listener = onVisibleValueChanged;
                if (listener != null) {
                    listener.invoke(this, (float) (startValue + value) / valueScale);
                }
            }
            // Keeps computeScroll running on the following frames until the scroller stops.
            ViewCompat.postInvalidateOnAnimation(this);
        } else if (snapPending) {
            // Fling finished: start snapping to the nearest tick
            snapPending = false;
            int centerPos = getMeasuredWidth() / 2;
            int pos = scrollOffset + centerPos;
            int nearest = ((indicatorWidth / 2) + pos) / pixelsPerStep;
            int value = nearest * step;
            int target = valueToScroll(value);
            snapStartOffset = scrollOffset;
            // Stored as start minus target, so onDraw can subtract snapDelta times progress and
            // finish exactly on the target.
            snapDelta = scrollOffset - target;
            animating = true;
            animationStartTime = System.currentTimeMillis();
            invalidate();
        }
    }

    public final Function0<Unit> getOnSlideStart() {
        return onSlideStart;
    }

    public final Function2<RulerDecimal, Float, Unit> getOnVisibleValueChanged() {
        return onVisibleValueChanged;
    }

    public final int getVisibleValue() {
        int offset = startValue;
        int posFromCenter = scrollOffset + (getMeasuredWidth() / 2);
        // Uses the same nearest-tick rounding as computeScroll, but returns startValue plus the
        // offset without dividing by valueScale.
        int intervalsFromCenter = (((indicatorWidth / 2) + posFromCenter) / pixelsPerStep) * step;
        return offset + intervalsFromCenter;
    }

    
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Most ticks that can fit across the width. The buffer is reallocated only when this count
        // changes, e.g. after a resize.
        int totalTicks = width / pixelsPerStep + 1;
        if (tickLines != null) {
            if (tickLines.length != totalTicks * 4) {
                tickLines = new float[totalTicks * 4];
            }
        } else {
            tickLines = new float[totalTicks * 4];
        }
        int total = getTotalFrames();
        
        canvas.drawColor(bgColor);
        Paint paint = this.paint;
        paint.setColor(tickColor);
        Paint paint2 = this.paint;
        paint2.setStyle(Paint.Style.FILL);
        Paint paint3 = this.paint;
        paint3.setTextSize(textSize);
        Paint paint4 = this.paint;
        paint4.setTextAlign(Paint.Align.CENTER);
        
        int tickIndex = 0;
        // Scans every pixel column and places a tick where the ruler pixel is a multiple of
        // pixelsPerStep inside 0..total, so nothing is drawn past either end.
        for (int x = 0; x < width; x++) {
            int framePos = scrollOffset + x;
            if (framePos >= 0 && framePos <= total && framePos % pixelsPerStep == 0) {
                int lineOffset = tickIndex * 4;
                float[] fArr = tickLines;
                fArr[lineOffset] = x;
                float[] fArr2 = tickLines;
                fArr2[lineOffset + 1] = 0.0f;
                float[] fArr3 = tickLines;
                fArr3[lineOffset + 2] = x;
                float[] fArr4 = tickLines;
                // Tick marks run from the top down to one eighth of the height.
                fArr4[lineOffset + 3] = height / 8.0f;
                int intervalValue = framePos / pixelsPerStep * step;
                int displayValue = startValue + intervalValue;
                if (coloredTicks) {
                    Paint paint5 = this.paint;
                    paint5.setColor(tickColor);
                } else {
                    Paint paint6 = this.paint;
                    paint6.setColor(Color.DKGRAY);
                }
                String labelText;
                // With no decimal places the raw integer is shown unscaled. Otherwise it is
                // divided by valueScale and formatted with Locale.US, e.g. 25 with scale 10 and
                // one place gives "2.5".
                if (decimalPlaces == 0) {
                    labelText = String.valueOf(displayValue);
                } else {
                    float realValue = (float) displayValue / valueScale;
                    labelText = String.format(Locale.US, "%." + decimalPlaces + "f", Arrays.copyOf(new Object[]{Float.valueOf(realValue)}, 1));
                }
                // The baseline sits a quarter of the text size below the middle, which roughly
                // centres the label vertically.
                float textY = (textSize / 4.0f) + (height / 2.0f);
                Paint paint7 = this.paint;
                // Labels are drawn before the overlays, so labels outside the centre window end up
                // under the translucent tint, while the tick lines are drawn after it.
                canvas.drawText(labelText, (float) x, textY, paint7);
                tickIndex++;
            }
        }
        
        // Clear unused line slots so stale ticks are not drawn
        float[] fArr5 = tickLines;
        int linesCount = fArr5.length / 4;
        // Zeroes slots left over from an earlier frame so ticks that are no longer on screen are
        // not drawn again.
        while (tickIndex < linesCount) {
            int lineOffset = tickIndex * 4;
            float[] fArr6 = tickLines;
            fArr6[lineOffset] = 0.0f;
            float[] fArr7 = tickLines;
            fArr7[lineOffset + 1] = 0.0f;
            float[] fArr8 = tickLines;
            fArr8[lineOffset + 2] = 0.0f;
            float[] fArr9 = tickLines;
            fArr9[lineOffset + 3] = 0.0f;
            tickIndex++;
        }
        // Keeps the low 24 RGB bits of bgColor and ORs in a fixed alpha, giving a see-through tint
        // of the background colour.
        int overlayColor = (bgColor & 16777215) | -872415232;
        Paint paint8 = this.paint;
        paint8.setColor(overlayColor);
        Paint paint9 = this.paint;
        paint9.setStyle(Paint.Style.FILL);
        float centerX = width / 2.0f;
        float leftOverlayX = centerX - (indicatorWidth / 2.0f);
        Paint paint10 = this.paint;
        // The two rectangles cover everything except an indicatorWidth-wide window around the
        // centre.
        canvas.drawRect(0.0f, 0.0f, leftOverlayX, height, paint10);
        float rightOverlayX = (indicatorWidth / 2.0f) + centerX;
        Paint paint11 = this.paint;
        canvas.drawRect(rightOverlayX, 0.0f, width, height, paint11);
        Paint paint12 = this.paint;
        // Tick lines use tickColor's RGB with their own fixed alpha.
        paint12.setColor((tickColor & 16777215) | 1140850688);
        float[] fArr10 = tickLines;
        Paint paint13 = this.paint;
        canvas.drawLines(fArr10, paint13);
        if (animating) {
            // Move linearly toward the snapped position
            long now = System.currentTimeMillis();
            float elapsed = ((float) (now - animationStartTime)) / 1000.0f;
            // Progress is linear over animationDuration. For example, 125 ms elapsed of 0.25 s
            // gives 0.5, which moves a start of 100 with a delta of 36 to 82.
            float progress = elapsed / animationDuration;
            if (progress >= 1.0f) {
                progress = 1.0f;
                animating = false;
            }
            float interpDelta = snapDelta * progress;
            // The new offset is set after this frame has been drawn, so it shows on the next
            // frame; invalidate keeps requesting frames until progress reaches 1.
            scrollOffset = (int) (snapStartOffset - interpDelta);
            invalidate();
        }
    }

    
    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Clamps first, then runs the queued actions in order, so this pass does not clamp what
        // they set.
        clampScroll();
        while (!pendingActions.isEmpty()) {
            ((Function0) CollectionsKt.removeFirst(pendingActions)).invoke();
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        GestureDetector gestureDetector = this.gestureDetector;
        // Always returns true so the view keeps receiving the rest of the gesture. When the
        // detector does not consume ACTION_UP, the snap starts here directly.
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        } else {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                int centerPos = getMeasuredWidth() / 2;
                int pos = scrollOffset + centerPos;
                int nearest = ((indicatorWidth / 2) + pos) / pixelsPerStep;
                int value = nearest * step;
                int target = valueToScroll(value);
                snapStartOffset = scrollOffset;
                snapDelta = scrollOffset - target;
                animating = true;
                animationStartTime = System.currentTimeMillis();
                invalidate();
            }
            return true;
        }
    }

    public final void setBgColor(int bgColor) {
        // Redraws because both the background and the overlay tint are derived from bgColor.
        this.bgColor = bgColor;
        invalidate();
    }

    public final void setCurrentValue(float value) {
        // Queued rather than applied, so the ruler moves at the next onLayout.
        pendingActions.add(new ScrollToValueTask(value, this));
    }

    public final void setOnSlideStart(Function0<Unit> task) {
        onSlideStart = task;
    }

    public final void setOnVisibleValueChanged(Function2<RulerDecimal, Float, Unit> listener) {
        onVisibleValueChanged = listener;
    }

    public final int getBgColor() {
        return bgColor;
    }

    public final int getPurpose() {
        return purpose;
    }

    public final void setPurpose(int i) {
        purpose = i;
    }
}
