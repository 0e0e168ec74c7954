/*
 * Draws a filled, anti-aliased oval in the stored color, inset from the view edges by a theme
 * dimension that is read once in the constructor.
 */
package com.pellania.changecolor.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.ads.ThemeColorIds;

public final class ColorViewer extends View {

    public final float inset;
    public final RectF bounds = new RectF();
    public final Paint fillPaint;
    public int color = 0xFF2D7CD6;

    public ColorViewer(Context context, AttributeSet attrs) {
        super(context, attrs);
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs,
                ThemeColorIds.themeIds, 0, 0);
        try {
            // Index 3 of ThemeColorIds.themeIds, 0 when unset. The typed array is recycled in
            // finally even if the read throws.
            inset = typedArray.getDimensionPixelSize(3, 0);
        } finally {
            typedArray.recycle();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        float dpIns = inset * 2f;
        // The oval spans inset to size minus inset; for example, width 100 and inset 8 give left 8
        // and right 92.
        bounds.set(inset, inset, getWidth() + inset - dpIns,
                getHeight() + inset - dpIns);
        fillPaint.setColor(color);
        canvas.drawOval(bounds, fillPaint);
    }

    public final int getColor() {
        return color;
    }

    /**
     * Stores the color without invalidate, so the caller must trigger a redraw.
     */
    public final void setColor(int color) {
        this.color = color;
    }
}
