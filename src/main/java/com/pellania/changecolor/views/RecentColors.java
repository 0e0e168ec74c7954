/*
 * Draws a strip of color swatches, one square per stored color, laid out left to right. It also
 * converts the list to and from comma-separated signed decimal ints. Touches go to a
 * GestureDetector built with ColorGestureListener and 1, and onColorTapped holds a callback that
 * takes an Integer. showIt is only stored and read back.
 */
package com.pellania.changecolor.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import kotlin.text.StringsKt;

import listeners.ColorGestureListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.ads.ImageFiles;

public final class RecentColors extends View {

    public final float insetRatio = 0.1f;
    public ArrayList<Integer> colors = new ArrayList<>();
    public Function1<Integer, Unit> onColorTapped;
    public final RectF bounds = new RectF();
    public final Paint paint = new Paint();
    public boolean showIt = true;
    public final GestureDetector gestureDetector;

    public RecentColors(Context context, AttributeSet attrs) {
        super(context, attrs);

        gestureDetector = new GestureDetector(context, new ColorGestureListener(this, 1));
    }

    public final void setColorsFromString(String colorsStr) {
        if (colorsStr != null) {
            // Each piece goes through Integer.parseInt, so an empty or non-numeric piece throws
            // NumberFormatException. Values are appended to the current list rather than replacing
            // it, and null input leaves it unchanged.
            List<String> values = StringsKt.split(colorsStr, new String[]{","}, false, 0);
            for (String value : values) {
                int intColor = Integer.parseInt(value);
                colors.add(intColor);
            }
        }
    }

    public final String getColorsAsString() {
        StringBuilder colorsStr = new StringBuilder();
        for (Integer color : colors) {
            // Every color gets a leading comma, and substring(1) drops the first one. For an empty
            // list, substring(1) on "" throws StringIndexOutOfBoundsException.
            colorsStr.append(",");
            colorsStr.append(color);
        }

        return colorsStr.substring(1);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // For example, height 100 gives inset 10, box 80 and stroke 4, with squares at x 10, 110,
        // 210 and so on.
        float inset = getHeight() * insetRatio;
        float box = ((float) getHeight() - (inset * 2f));
        final float stroke = inset * 0.4f;
        canvas.drawColor(0xFF2A363B);

        bounds.set(inset, inset, box + inset, box + inset);

        for (Integer color : colors) {
            paint.setStyle(Paint.Style.FILL);
            // Each color is passed through ImageFiles.flattenAlpha before it fills the square.
            int flattenedColor = ImageFiles.flattenAlpha(color);
            paint.setColor(flattenedColor);
            canvas.drawRect(bounds, paint);

            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(0xFF000000);
            paint.setStrokeWidth(stroke);
            canvas.drawRect(bounds, paint);

            // Each swatch takes one view height of horizontal space.
            bounds.offset(getHeight(), 0);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Always returns true, whatever the detector reports, so the view keeps receiving the rest
        // of the gesture.
        gestureDetector.onTouchEvent(event);
        return true;
    }

    public final Function1<Integer, Unit> getOnColorTapped() {
        return onColorTapped;
    }

    public final void setOnColorTapped(Function1<Integer, Unit> onColorTapped) {
        this.onColorTapped = onColorTapped;
    }

    public final ArrayList<Integer> getColors() {
        return colors;
    }

    /**
     * Keeps the given list object itself and does not redraw.
     */
    public final void setColors(ArrayList<Integer> list) {
        colors = list;
    }

    public final boolean getShowIt() {
        return showIt;
    }

    public final void setShowIt(boolean show) {
        showIt = show;
    }
}
