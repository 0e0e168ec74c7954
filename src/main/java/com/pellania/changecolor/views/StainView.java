/*
 * Draws the assigned bitmap stretched over the whole view with bitmap filtering, and draws nothing
 * while no bitmap is set or the set bitmap has been recycled.
 */
package com.pellania.changecolor.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public final class StainView extends View {
    public final Rect dstRect;
    public final Paint paint;
    public Bitmap bitmap;

    public StainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dstRect = new Rect();
        paint = new Paint();
        paint.setFilterBitmap(true);
    }

    
    @Override
    public final void onDraw(Canvas canvas) {
        if (bitmap != null) {
            Bitmap bitmap2 = bitmap;
            // A recycled bitmap is skipped because drawing one throws.
            if (!bitmap2.isRecycled()) {
                int w = getWidth();
                int h = getHeight();
                Rect rect = dstRect;
                // The destination is the full view, so the bitmap's aspect ratio is not kept.
                rect.set(0, 0, w, h);
                Bitmap bitmap3 = bitmap;
                canvas.drawBitmap(bitmap3, null, rect, paint);
            }
        }
    }

    public final Bitmap getBitmap() {
        return bitmap;
    }

    public final void setBitmap(Bitmap bitmap) {
        // No redraw is requested here, so the new bitmap appears on the next draw.
        this.bitmap = bitmap;
    }
}
