/*
 * Previews a brush as two concentric circles: a black disc sized to half the stroke thickness plus
 * a glow, and a disc in the stroke color drawn over it with a BlurMaskFilter. The glow comes from
 * BrushBlur.radius using the path thickness and ProjectViewModel.minZoom, and it is recomputed
 * whenever thickness or scale is set.
 */
package com.pellania.changecolor.views;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.gms.internal.ads.Views;
import com.google.android.gms.internal.ads.BrushBlur;

import app.ads.ProjectViewModel;

public final class PreviewBall extends View {

    public final int edgePadding;
    public final RectF bounds = new RectF();
    public final Paint paint = new Paint();
    public float pathThickness = 1f;

    public float scaleFactor = 1f;
    public int color = 0xFFFFFFFF;
    public float glowRadius = 1f;
    public BlurMaskFilter blurFilter;

    public PreviewBall(Context context, AttributeSet attrs) {
        super(context, attrs);
        Context ctx = getContext();
        // This 2 dp padding is subtracted from both circle radii.
        edgePadding = Views.dpToPx(2, ctx);

        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
    }

    public final void setColor(int color) {
        this.color = color;
        invalidate();
    }

    /**
     * Recomputes the blur but does not invalidate; only setColor triggers a redraw.
     */
    public final void setPathThickness(float thickness) {
        pathThickness = thickness;
        updateBlur();
    }

    public final void setScaleFactor(float scale) {
        scaleFactor = scale;
        updateBlur();
    }

    public final int getColor() {
        return color;
    }

    public final float getPathThickness() {
        return pathThickness;
    }

    public final float getScaleFactor() {
        return scaleFactor;
    }

    /**
     * A new filter is made only for a positive scaled radius; otherwise the previous filter, or
     * null, stays in use.
     */
    public final void updateBlur() {
        glowRadius = BrushBlur.radius(pathThickness, ProjectViewModel.minZoom);
        float blurRadius = glowRadius * scaleFactor;
        if (blurRadius > 0) {
            blurFilter = new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL);
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        float scale = scaleFactor;
        // For example, thickness 10, glow 3 and scale 2 give an outer radius of (5+3)*2 = 26 and
        // an inner radius of 5*2 = 10, each before the padding is subtracted.
        float radius = ((pathThickness / 2f) + glowRadius) * scale;
        int padding = edgePadding;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFF000000);
        canvas.drawCircle(cx, cy, radius - padding, paint);

        float innerRadius = ((pathThickness / 2f) * scale) - padding;
        paint.setMaskFilter(blurFilter);
        paint.setColor(color);
        canvas.drawCircle(cx, cy, innerRadius, paint);
        // Cleared so the next draw call starts with an unblurred black disc.
        paint.setMaskFilter(null);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int halfWidth = getWidth() / 2;
        int halfHeight = getHeight() / 2;
        float radius = (float) halfWidth - pathThickness;
        paint.setTextSize((float) halfWidth * 0.5f);
        bounds.set((float) halfWidth - radius, (float) halfHeight - radius,
                (float) halfWidth + radius, (float) halfHeight + radius);
    }
}
