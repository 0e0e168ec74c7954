/*
 * Renders a preview of one subject. On each draw it asks ImageExporter for a bitmap built from the
 * shared ProjectViewModel preview bitmap, then fits that result into the view, keeping its aspect
 * ratio and centring it. Nothing is drawn until both a subject and the shared preview holder are
 * set.
 */
package com.pellania.changecolor.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.ads.ProjectViewModel;
import app.ads.SubjectKey;

import app.export.ImageExporter;

public final class SubjectView extends View {
    public final RectF destRect;
    public final Paint paint;
    public SubjectKey mySubject;
    public int position;

    public SubjectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        destRect = new RectF();
        paint = new Paint();
    }

    public final SubjectKey getMySubject() {
        return mySubject;
    }

    public final int getPosition() {
        return position;
    }

    
    @Override
    public final void onDraw(Canvas canvas) {
        SubjectKey subject = mySubject;
        if (subject != null && ProjectViewModel.previewHolder != null) {
            // Odd positions pass the inverse flag to the export.
            boolean inverse = position % 2 == 1;
            // The export runs on every onDraw call; this view keeps no cached copy of the result.
            Bitmap dst = ImageExporter.export(subject, ProjectViewModel.previewHolder.bitmap, inverse, false, 24);
            paint.setAntiAlias(true);
            paint.setFilterBitmap(true);
            float targetW = (float) dst.getWidth();
            float targetH = (float) dst.getHeight();
            float viewW = (float) getWidth();
            float viewH = (float) getHeight();
            // Fit the bitmap inside the view, centered
            float scale = targetW > targetH ? viewW / targetW : viewH / targetH;
            float w = targetW * scale;
            float h = targetH * scale;
            float left = (viewW - w) / (float) 2;
            float top = (viewH - h) / (float) 2;
            destRect.set(left, top, left + w, top + h);
            canvas.drawBitmap(dst, null, destRect, paint);
        }
    }

    public final void setMySubject(SubjectKey subjectKey) {
        // No invalidate is called, so a new subject shows at the next redraw.
        mySubject = subjectKey;
    }

    public final void setPosition(int i) {
        position = i;
    }
}
