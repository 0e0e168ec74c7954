/*
 * A custom view that edits one ARGB color with horizontal slider bars. In color mode it shows
 * three rows: hue, a black-to-hue-to-white bar that covers both saturation and value, and alpha.
 * In gray mode it shows two rows: gray level and alpha. The color lives in currentColor and is
 * mirrored as pixel offsets along a bar that is getWidth() minus both edge margins wide;
 * updatePositions turns the color into offsets and updateColor turns offsets back into a color.
 * The width is zero before layout, so setup is posted from the constructor, and pendingUpdate lets
 * onDraw retry.
 */
package com.pellania.changecolor.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.pellania.changecolor.R;

import listeners.ColorGestureListener;
import listeners.ColorPickerListener;

public final class ColorPicker extends View {

    public static final int DEFAULT_PURPOSE = 0;
    /**
     * Reused x,y buffer for the two gray-mode knobs, in the pair layout that Canvas.drawPoints
     * expects.
     */
    public final float[] circlePoints = new float[4];
    /**
     * Three x,y pairs, one knob per bar in color mode.
     */
    public final float[] hsvPoints = new float[6];
    /**
     * Shared HSV scratch array used by initBitmaps, createGradient, updatePositions and
     * updateColor; it holds hue in degrees 0–360 and saturation and value in 0–1.
     */
    public final float[] hsvBuffer = new float[3];
    public final Paint paint = new Paint();
    /**
     * These defaults are replaced from dimension resources in the constructor.
     */
    public float edgeMargin = 20f;
    public float touchMargin = 12f;
    public float barHeight = 16f;
    public float strokeWidth = 4f;
    public Bitmap satValBitmap;
    public Bitmap hueBitmap;
    public LinearGradient gradient;

    public boolean pendingUpdate;

    public final GestureDetector gestureDetector;

    public ColorPickerListener colorPickerListener;

    public int lastIndex = -1;

    public final RectF barRect = new RectF();

    /**
     * Cleared by onTouchEvent on ACTION_UP and otherwise changed only through setSliding.
     */
    public boolean sliding;

    public boolean active;

    public boolean grayMode;

    /**
     * Row centres are multiples of getHeight()/rowDivisor: 4 gives three rows at the quarter
     * heights, 3 gives two rows at the thirds. setColor keeps this in step with grayMode.
     */
    public float rowDivisor = 4f;

    public int currentColor = 0xFFFF0099;

    public int purpose;

    /**
     * Knob offsets in pixels from the left bar edge, clamped by updatePositions to 0..bar width.
     * In gray mode huePosition holds the gray level and saturationPosition is not recomputed.
     */
    public int huePosition;
    public int saturationPosition;
    public int valuePosition;

    public boolean gradientEnabled;

    public ColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);

        paint.setFilterBitmap(false);
        paint.setAntiAlias(false);

        touchMargin = context.getResources().getDimensionPixelSize(R.dimen.touch_margin);
        // edgeMargin is six dp4 units, barHeight is two, and strokeWidth is one.
        edgeMargin = context.getResources().getDimensionPixelSize(R.dimen.dp4) * 6;
        barHeight = context.getResources().getDimensionPixelSize(R.dimen.dp4) * 2;
        strokeWidth = context.getResources().getDimensionPixelSize(R.dimen.dp4);

        // RecentColors passes 1 to the same listener class; this view passes 0.
        gestureDetector = new GestureDetector(context, new ColorGestureListener(this, 0));

        // Deferred to the UI message queue so that getWidth() has a chance to be set;
        // updatePositions still handles a zero width itself.
        post(() -> {
            initBitmaps();
            updatePositions();
        });
    }

    /**
     * Builds satValBitmap, a tiled gray and white checkerboard at a quarter of the bar size, and
     * hueBitmap, which is one pixel high with one column per bar pixel. Both sizes must be
     * positive, because Bitmap.createBitmap rejects zero or negative dimensions. onDraw calls this
     * whenever satValBitmap is null.
     */
    public final void initBitmaps() {
        float width = getWidth() - (edgeMargin * 2);
        float height = barHeight;

        // Frees the pixel memory of the previous checkerboard before replacing it.
        if (satValBitmap != null) {
            satValBitmap.recycle();
        }
        satValBitmap = Bitmap.createBitmap((int) (width / 4), (int) (height / 4),
                Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(satValBitmap);
        Bitmap small = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        Canvas smallCanvas = new Canvas(small);
        paint.setColor(0xff909090);
        smallCanvas.drawPoint(0, 0, paint);
        smallCanvas.drawPoint(1, 1, paint);
        paint.setColor(0xffffffff);
        smallCanvas.drawPoint(1, 0, paint);
        smallCanvas.drawPoint(0, 1, paint);
        // The REPEAT shader tiles the 2x2 pattern over the rect. The shader is cleared right
        // afterwards because paint is shared with onDraw.
        paint.setShader(new BitmapShader(small, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        c.drawRect(0, 0, width, height, paint);
        paint.setShader(null);

        int hueWidth = (int) (getWidth() - (2 * edgeMargin));
        hueBitmap = Bitmap.createBitmap(hueWidth, 1, Bitmap.Config.ARGB_8888);
        c = new Canvas(hueBitmap);
        for (int i = 0; i < hueWidth; i++) {
            // Dividing by hueWidth-1 makes the last column reach 360°. For example, with hueWidth
            // 101, column 0 is 0°, column 50 is 180° and column 100 is 360°.
            float hue = (float) i / (hueWidth - 1);
            hsvBuffer[0] = hue * 360;
            hsvBuffer[1] = 1f;
            hsvBuffer[2] = 1f;
            int color = Color.HSVToColor(hsvBuffer);
            paint.setColor(color);

            c.drawPoint(i, 0, paint);
        }
    }

    /**
     * Shader for the middle bar, with evenly spaced stops: black at the left edge, the pure hue of
     * huePosition at the centre, white at the right edge. For example, colorWidth 361 and
     * huePosition 120 give 120/360*360 = 120°.
     */
    public final void createGradient() {
        int colorWidth = (int) (getWidth() - (2 * edgeMargin));
        float hsvHue = huePosition / (colorWidth - 1f) * 360f;
        hsvBuffer[0] = hsvHue;
        hsvBuffer[1] = 1f;
        hsvBuffer[2] = 1f;
        int[] gradientColors = new int[]{
                0xFF000000, Color.HSVToColor(hsvBuffer), 0xFFFFFFFF
        };
        gradient = new LinearGradient(edgeMargin, 0, edgeMargin + colorWidth, 0, gradientColors, null,
                Shader.TileMode.CLAMP);
    }

    public final void updatePositions() {
        // Before layout the width is zero, so the flag makes onDraw redo this once the view has a
        // size.
        if (getWidth() == 0) {
            pendingUpdate = true;
            return;
        }
        final float width = getWidth() - (2 * edgeMargin);
        if (!grayMode) {
            Color.colorToHSV(currentColor, hsvBuffer);
            int alpha = (currentColor >> 24) & 0xFF;
            float value;
            // Colors at full value but below full saturation sit on the right half at 1 - s/2, so
            // s=0 lands at 1 (white end). All others sit on the left half at v/2, so black lands
            // at 0 and pure red (s=1, v=1) lands at 0.5, the centre.
            if ((hsvBuffer[1] < 1.0f) && (hsvBuffer[2] >= 1.0f)) {
                value = 1f - (hsvBuffer[1] * 0.5f);
            } else {
                value = hsvBuffer[2] * 0.5f;
            }
            // For example, hue 180° on a width of 300 gives 150.
            huePosition = (int) ((hsvBuffer[0] / 360f) * width);
            saturationPosition = (int) ((value) * width);
            // The alpha byte becomes an offset; for example, 0x80 = 128 gives 128/255*300 ≈ 150.6,
            // truncated to 150.
            valuePosition = (int) ((((float) alpha / 255f)) * width);
        } else {
            // The low (blue) byte is used as the gray level; setColor only enters gray mode when
            // red, green and blue are equal.
            int gray = currentColor & 0xFF;
            float grayValue = (float) gray / 255f;
            huePosition = (int) (grayValue * width);

            int alpha = (currentColor >> 24) & 0xFF;
            float alphaValue = (float) alpha / 255f;
            valuePosition = (int) (alphaValue * width);
        }

        // Keeps each knob on its bar.
        if (huePosition < 0) {
            huePosition = 0;
        } else if (huePosition > width) {
            huePosition = (int) width;
        }
        if (saturationPosition < 0) {
            saturationPosition = 0;
        } else if (saturationPosition > width) {
            saturationPosition = (int) width;
        }
        if (valuePosition < 0) {
            valuePosition = 0;
        } else if (valuePosition > width) {
            valuePosition = (int) width;
        }

        // Rebuilt here because the hue, and so the middle color of the gradient, may have changed.
        createGradient();
    }

    /**
     * Inverse of updatePositions, but dividing by width minus 1 so the last pixel column maps to
     * ratio 1.
     */
    public final void updateColor() {
        float displayWidth = getWidth() - (2 * edgeMargin) - 1;

        if (grayMode) {
            float hueRatio = huePosition / displayWidth;
            int greyValue = (int) (hueRatio * 255);
            float alphaRatio = valuePosition / displayWidth;
            int alphaValue = (int) (alphaRatio * 255);
            // Puts alpha in the top byte and copies the gray level into the red, green and blue
            // bytes; for example, gray 128 with alpha 255 gives 0xFF808080.
            currentColor = ((alphaValue << 24) & 0xff000000)
                    | ((greyValue << 16) & 0x00ff0000)
                    | ((greyValue << 8) & 0x0000ff00)
                    | (greyValue & 0x000000ff);
        } else {
            float hueRatio = huePosition / displayWidth;
            float hsvHue = hueRatio * 360f;

            float satRatio = saturationPosition / displayWidth;
            float hsvSaturation;
            float hsvValue;
            // Right half: value stays 1 and saturation falls toward white, so ratio 0.75 gives
            // s=0.5. Left half: saturation stays 1 and value rises from black, so ratio 0.25 gives
            // v=0.5.
            if (satRatio > 0.5f) {
                hsvValue = 1.0f;
                hsvSaturation = (1.0f - satRatio) / 0.5f;
            } else {
                hsvSaturation = 1.0f;
                hsvValue = satRatio / 0.5f;
            }

            float alphaRatio = valuePosition / displayWidth;
            int alphaValue = (int) (alphaRatio * 255);
            hsvBuffer[0] = hsvHue;
            hsvBuffer[1] = hsvSaturation;
            hsvBuffer[2] = hsvValue;
            currentColor = Color.HSVToColor(alphaValue, hsvBuffer);
        }
    }

    /**
     * When checkForGray is true, gray mode is on exactly when red, green and blue match, whatever
     * the alpha. When it is false, the current grayMode is kept. Either way the row layout,
     * offsets and drawing are refreshed.
     */
    public final void setColor(int color, boolean checkForGray) {
        currentColor = color;
        if (checkForGray) {
            final int green = (currentColor >> 8) & 0xFF;
            final int red = (currentColor >> 16) & 0xFF;
            final int blue = currentColor & 0xFF;
            grayMode = (red == green) && (green == blue);
        }
        rowDivisor = grayMode ? 3f : 4f;
        updatePositions();
        invalidate();
    }

    public final ColorPickerListener getColorPickerListener() {
        return colorPickerListener;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Consumes the flag set while the width was still zero.
        boolean updatePending = pendingUpdate;
        if (updatePending) {
            pendingUpdate = false;
            updatePositions();
        }

        if (grayMode) {
            if (satValBitmap == null) {
                initBitmaps();
            }

            // Gray mode has two rows, at h/3 and 2h/3, and both use a black-to-white ramp: gray
            // level first, then alpha.
            float y = getHeight() / rowDivisor;

            barRect.set(edgeMargin, y - (barHeight / 2), (edgeMargin + (int) (getWidth() - (2 * edgeMargin))), y + (barHeight / 2));
            paint.setShader(new LinearGradient(edgeMargin, 0, edgeMargin + (int) (getWidth() - (2 * edgeMargin)), 0, new int[]{0xFF000000, 0xFFFFFFFF}, null, Shader.TileMode.CLAMP));
            canvas.drawRect(barRect, paint);

            paint.setShader(null);

            barRect.set(edgeMargin, (y - (barHeight / 2)) + y, edgeMargin + (int) (getWidth() - (2 * edgeMargin)), y + (barHeight / 2) + y);
            paint.setShader(new LinearGradient(edgeMargin, 0, edgeMargin + (int) (getWidth() - (2 * edgeMargin)), 0, new int[]{0xFF000000, 0xFFFFFFFF}, null, Shader.TileMode.CLAMP));
            canvas.drawRect(barRect, paint);

            paint.setShader(null);

        } else {
            if (satValBitmap == null) {
                initBitmaps();
            }

            // Hue Bar
            float quart = getHeight() / rowDivisor;
            // With rowDivisor 4 the rows centre at h/4, h/2 and 3h/4; for example, a height of 400
            // gives 100, 200 and 300.
            barRect.set(edgeMargin, quart - (barHeight / 2), edgeMargin + (int) (getWidth() - (2 * edgeMargin)), quart + (barHeight / 2));
            // The one-pixel-high hue strip is stretched into barRect; bitmap filtering was turned
            // off in the constructor.
            canvas.drawBitmap(hueBitmap, null, barRect, paint);

            // Sat. and Val. Bar
            barRect.set(edgeMargin, quart - (barHeight / 2) + quart, edgeMargin + (int) (getWidth() - (2 * edgeMargin)), quart + (barHeight / 2) + quart);
            // Null until createGradient has run, for example when no updatePositions call has
            // finished.
            if (this.gradient == null) {
                createGradient();
            }
            paint.setShader(gradient);
            canvas.drawRect(barRect, paint);
            paint.setShader(null);

            // Alpha Bar
            barRect.set(edgeMargin, (quart - (barHeight / 2)) + (2 * quart), edgeMargin + (int) (getWidth() - (2 * edgeMargin)), (quart + (barHeight / 2)) + (2 * quart));
            // Alpha is shown as a black-to-white ramp.
            paint.setShader(new LinearGradient(edgeMargin, 0, edgeMargin + (int) (getWidth() - (2 * edgeMargin)), 0, new int[]{0xFF000000, 0xFFFFFFFF}, null, Shader.TileMode.CLAMP));
            canvas.drawRect(barRect, paint);

            paint.setShader(null);
        }

        // Draw sliders
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Each knob is a round-capped point: a wider black point drawn first, then a white one
        // over it, leaving a black rim. With strokeWidth 4 that is 16.8 px against 16 px here, and
        // 16.4 px against 16 px in gray mode.
        paint.setAntiAlias(true);

        if (grayMode) {
            float y = getHeight() / rowDivisor;

            // Knob x is the offset plus edgeMargin, and y is the row centre.
            circlePoints[0] = (huePosition + edgeMargin);
            circlePoints[1] = y;
            circlePoints[2] = (valuePosition + edgeMargin);
            circlePoints[3] = (2 * y);

            paint.setColor(0xFF000000);
            paint.setStyle(Paint.Style.STROKE);
            float strokeWidthMod = strokeWidth * 4.1f;
            paint.setStrokeWidth(strokeWidthMod);
            canvas.drawPoints(circlePoints, paint);

            paint.setColor(0xffffffff);
            paint.setStyle(Paint.Style.FILL);
            strokeWidthMod = strokeWidth * 4f;
            paint.setStrokeWidth(strokeWidthMod);
            canvas.drawPoints(circlePoints, paint);

        } else {
            float q = getHeight() / rowDivisor;

            float strokeWidthMod;

            hsvPoints[0] = (huePosition + edgeMargin);
            hsvPoints[1] = q;
            hsvPoints[2] = (saturationPosition + edgeMargin);
            hsvPoints[3] = (2 * q);
            hsvPoints[4] = (valuePosition + edgeMargin);
            hsvPoints[5] = (3 * q);

            paint.setColor(0xFF000000);
            paint.setStyle(Paint.Style.STROKE);
            strokeWidthMod = strokeWidth * 4.2f;
            paint.setStrokeWidth(strokeWidthMod);
            canvas.drawPoints(hsvPoints, paint);

            paint.setColor(0xFFffffff);
            paint.setStyle(Paint.Style.FILL);
            strokeWidthMod = strokeWidth * 4f;
            paint.setStrokeWidth(strokeWidthMod);
            canvas.drawPoints(hsvPoints, paint);
        }

        // Restores the flags the bar drawing expects, since paint is shared.
        paint.setStrokeCap(Paint.Cap.SQUARE);
        paint.setAntiAlias(false);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Every event is consumed. ACTION_UP clears sliding only when the detector did not report
        // the event as handled.
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }

        if (event.getAction() == MotionEvent.ACTION_UP) {
            sliding = false;
        }

        return true;
    }

    public final void setColorPickerListener(ColorPickerListener colorPickerListener) {
        this.colorPickerListener = colorPickerListener;
    }

    public final boolean getActive() {
        return active;
    }

    public final int getCurrentColor() {
        return currentColor;
    }

    public final boolean getGrayMode() {
        return grayMode;
    }

    public final int getPurpose() {
        return purpose;
    }

    public final boolean getSliding() {
        return sliding;
    }

    public final void setActive(boolean active) {
        this.active = active;
    }

    /**
     * Unlike setColor, this only stores the value: offsets, gradient and drawing are not
     * refreshed.
     */
    public final void setCurrentColor(int currentColor) {
        this.currentColor = currentColor;
    }

    public final void setGradient(boolean gradient) {}

    /**
     * Stores the value only; rowDivisor changes only in setColor.
     */
    public final void setGrayMode(boolean grayMode) {
        this.grayMode = grayMode;
    }

    public final void setPurpose(int purpose) {
        this.purpose = purpose;
    }

    public final void setSliding(boolean sliding) {
        this.sliding = sliding;
    }
}
