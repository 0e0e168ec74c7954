/*
 * A circular progress view: a track ring plus an arc. While indeterminate, the arc sweeps in an
 * animation that keeps itself going by invalidating from onDraw; otherwise it covers progress
 * percent of the circle with a centred label. Colors and stroke width come from theme attributes
 * at construction. onLayout fits the arc bounds inside the view, inset by the stroke width, and
 * sets the text size.
 */
package com.pellania.changecolor.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.Locale;

import app.ads.ThemeColorIds;

public final class ProgressCircle extends View {

    public int progress;
    public float strokeWidth = 16f;
    public int trackColor = 0xFF444444;
    public int progressColor = 0xFF00CCFF;
    public int textColor = 0xFF00CCFF;
    public final RectF arcBounds = new RectF();
    public final Paint paint = new Paint();
    public boolean indeterminate = true;
    public boolean reversed;
    public boolean phaseToggled;

    public ProgressCircle(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs,
                ThemeColorIds.themeIds, 0, 0);
        try {
            // Entries of ThemeColorIds.themeIds by index, with the listed defaults.
            progressColor = attributes.getInteger(2, 0xFF00CCFF);
            trackColor = attributes.getInteger(0, 0xFF444444);
            textColor = attributes.getInteger(4, 0xFF00CCFF);
            strokeWidth = attributes.getDimensionPixelSize(1, 12);
        } finally {
            attributes.recycle();
        }

        // Replaced with half the half-width in onLayout.
        paint.setTextSize(12f);
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (indeterminate) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(trackColor);
            canvas.drawOval(arcBounds, paint);
            // A 1.5 s cycle; phase runs from 0 to 1499 ms.
            int phase = (int) (System.currentTimeMillis() % 1500);
            // phaseToggled latches so that reversed flips once per cycle: on the first frame
            // before 750 ms, with a reset after 750 ms. A frame at exactly 750 changes neither.
            if (!phaseToggled && phase < 750) {
                phaseToggled = true;
                reversed = !reversed;
            }
            if (phaseToggled && phase > 750) {
                phaseToggled = false;
            }
            // Eased sweep: degrees = 360*sin(phase/1500*π/2), rising toward 360. For example,
            // phase 750 gives about 254.6°.
            float phaseProgress = (float) phase / 1500;
            double radians = phaseProgress * Math.PI / 2.0;
            float degrees = 360 * (float) Math.sin(radians);
            float startAngle = 2f * degrees;
            float endAngle;
            // Reversed frames start at degrees and sweep degrees; other frames start at 2*degrees
            // and sweep 360 - degrees.
            if (reversed) {
                endAngle = degrees;
                startAngle = startAngle - degrees;
            } else {
                endAngle = 360 - (2 * degrees - degrees);
            }
            paint.setColor(progressColor);
            canvas.drawArc(arcBounds, startAngle, endAngle, false, paint);
            // Schedules the next frame, so the animation runs until indeterminate is turned off.
            invalidate();
        } else {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(trackColor);
            canvas.drawOval(arcBounds, paint);
            // For example, progress 25 sweeps 90° clockwise from the 3 o'clock position.
            float progressAngle = (float) progress / 100f * 360f;
            paint.setColor(progressColor);
            canvas.drawArc(arcBounds, 0.0f, progressAngle, false, paint);
            paint.setColor(textColor);
            paint.setStyle(Paint.Style.FILL);
            String progressText = String.format(Locale.US, "%d%%", progress);
            float centerX = arcBounds.centerX();
            // Moves the baseline down by 0.4 of the text size so the label sits near the vertical
            // centre.
            float centerY = arcBounds.centerY() + (paint.getTextSize() * 0.4f);
            canvas.drawText(progressText, centerX, centerY, paint);
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int halfWidth = getWidth() / 2;
        int halfHeight = getHeight() / 2;
        // For example, width 200 with a 12 px stroke gives radius 88 and bounds from 12 to 188.
        float radius = (float) halfWidth - strokeWidth;
        paint.setTextSize((float) halfWidth * 0.5f);
        arcBounds.set((float) halfWidth - radius, (float) halfHeight - radius,
                (float) halfWidth + radius, (float) halfHeight + radius);
    }

    public final void setIndeterminate(boolean isIndeterminate) {
        indeterminate = isIndeterminate;
        invalidate();
    }

    public final void setProgress(int progressPercent) {
        progress = progressPercent;
        invalidate();
    }

    public final int getProgress() {
        return progress;
    }
}
