/*
 * Puts the photo, the mask overlay and the subject-area frame on screen and turns touches into
 * pans, zooms, strokes, taps or area drags. Placement lives in the activity's ProjectViewModel
 * rather than in the view, so each method reads it again through viewModel(), and an empty
 * dirtyRect means the photo has not been fitted yet; fitPhoto fills it lazily from onSizeChanged,
 * onDraw or onTouchEvent. onTouchEvent sends each gesture either to dragSubject or to the scale
 * detector and the one-finger switch, and the Zoom listener feeds back into zoom and pan. Drawing
 * the renderer's bitmaps is done under drawLock, which RegionFillTask takes too while it writes
 * the baked bitmap.
 */
package com.pellania.changecolor.vac;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.android.gms.internal.ads.Views;
import com.pellania.changecolor.MainActivity;
import com.pellania.changecolor.ui.fragments.MainFragment;

import app.ads.ProjectViewModel;
import app.blur.BlurRenderer;
import app.blur.DrawingController;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The photo being edited: draws the renderer's output into ProjectViewModel.dirtyRect (the photo's place in
 * the view; ProjectViewModel.scale is view pixels per photo pixel). One finger pans and two fingers zoom;
 * while a brush or the rubber is the tool (states 2 and 3), one finger draws through a DrawingController.
 * A tap on the shown photo (state 1) is reported in photo pixels. In state 4 it shows the target area of
 * the subject search, which the finger moves and resizes by its corners.
 */
public final class RenderView extends View {
   /** Held while the renderer's bitmaps are composed or drawn. */
   public static final Object drawLock = new Object();

   /** Told after a zoom changed ProjectViewModel.scale. */
   public Function0 onScaleFactorUpdated;
   /** Told of a tap: the photo pixel, or (-1, -1) outside the photo. */
   public Function2 onPhotoTapped;
   /** The target area of the subject search, in view pixels. */
   public final RectF subjectRect = new RectF();

   /**
    * Created at first use by controller() and kept for the view's life.
    */
   private DrawingController drawingController;
   private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
   private final Paint markPaint = new Paint();
   private final Paint markOutPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
   private final Paint dimPaint = new Paint();
   private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
   private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
   private final ScaleGestureDetector scaleDetector;
   /**
    * How far, in pixels, a finger may travel from its down point and still count as a tap.
    */
   private final float touchSlop;
   /**
    * 24dp: a touch closer than this to a corner grabs it, the drawn dot is a third of it, and the
    * area is never dragged smaller than twice it.
    */
   private final float handleRadius;
   /**
    * Last finger position, used to turn each move into a delta; downX and downY keep where the
    * gesture began for the slop test.
    */
   private float lastX;
   private float lastY;
   private float downX;
   private float downY;
   /**
    * Focus of the pinch at the previous scale step, so a moving focus also pans.
    */
   private float focusX;
   private float focusY;
   /**
    * Per-gesture flags, all reset on ACTION_DOWN; zooming stays set until the last finger lifts.
    */
   private boolean drawing;
   private boolean moved;
   private boolean zooming;
   // 0 none, 1 the whole area, 2 left-top, 3 right-top, 4 right-bottom, 5 left-bottom corner
   private int subjectDrag;

   public RenderView(Context context, AttributeSet attrs) {
      super(context, attrs);
      touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
      handleRadius = Views.dpToPx(24, context);
      // DST_OUT removes the destination where the mask is opaque, so the mask colour is left only
      // where the mask is clear.
      markOutPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
      // Black at 0x99 alpha, about 60% opaque, to darken what lies outside the subject area.
      dimPaint.setColor(0x99000000);
      framePaint.setStyle(Paint.Style.STROKE);
      framePaint.setColor(Color.WHITE);
      framePaint.setStrokeWidth(Views.dpToPx(2, context));
      handlePaint.setColor(Color.WHITE);
      scaleDetector = new ScaleGestureDetector(context, new Zoom());
   }

   private MainActivity activity() {
      Context context = getContext();
      // Walks down the wrapper chain, since the view's context may wrap the activity instead of
      // being it.
      while (!(context instanceof MainActivity) && context instanceof ContextWrapper) {
         context = ((ContextWrapper) context).getBaseContext();
      }
      return (MainActivity) context;
   }

   private ProjectViewModel viewModel() {
      return activity().getViewModel();
   }

   private DrawingController controller() {
      if (drawingController == null) {
         drawingController = new DrawingController(activity(), this);
      }
      return drawingController;
   }

   /** The home screen holding this view, or null while it is held by none. */
   private MainFragment fragment() {
      // getFragment reports the missing home screen by throwing IllegalStateException; that is
      // turned into null so callers only test for null.
      try {
         return controller().getFragment();
      } catch (IllegalStateException e) {
         return null;
      }
   }

   /** Shows a new photo whole: zoom and offset start again from the photo fitted in the view. */
   public final void restartAnimation() {
      ProjectViewModel viewModel = viewModel();
      // Emptying the place also marks the photo unfitted, so when fitPhoto cannot run yet (view
      // not measured) onSizeChanged or onDraw fits it later.
      viewModel.dirtyRect.setEmpty();
      // The mask's opacity is chosen again at the first touch on the new photo (DrawingController.onDown).
      viewModel.isDragging = true;
      fitPhoto();
      invalidate();
   }

   /** subjectRect in photo pixels, cut to the photo; empty when it misses the photo. */
   public final RectF getSubjectsAreaRespectToPhoto() {
      ProjectViewModel viewModel = viewModel();
      RectF place = viewModel.dirtyRect;
      float scale = viewModel.scale;
      // Maps view pixels to photo pixels: with subjectRect.left 300, place.left 100 and scale 2,
      // the area starts at photo x 100.
      RectF area = new RectF((subjectRect.left - place.left) / scale, (subjectRect.top - place.top) / scale,
            (subjectRect.right - place.left) / scale, (subjectRect.bottom - place.top) / scale);
      // intersect clips the area to the photo and returns false when they do not overlap at all.
      if (!area.intersect(viewModel.canvasBounds)) {
         area.setEmpty();
      }
      return area;
   }

   private float fitScale() {
      RectF photo = viewModel().canvasBounds;
      // The smaller ratio makes the whole photo fit: a 1080x1920 view and a 4000x3000 photo give
      // min(0.27, 0.64) = 0.27, so the width is the limit.
      return Math.min(getWidth() / photo.width(), getHeight() / photo.height());
   }

   private void fitPhoto() {
      ProjectViewModel viewModel = viewModel();
      RectF photo = viewModel.canvasBounds;
      // Returning here leaves dirtyRect untouched, so an empty one stays empty and the fit is
      // tried again later.
      if (getWidth() == 0 || getHeight() == 0 || photo.isEmpty()) {
         return;
      }
      float scale = fitScale();
      float width = photo.width() * scale;
      float height = photo.height() * scale;
      // Centres the scaled photo: the example's 1080x810 picture gets top (1920 - 810) / 2 = 555
      // and fills the width.
      viewModel.dirtyRect.set((getWidth() - width) / 2f, (getHeight() - height) / 2f, (getWidth() + width) / 2f, (getHeight() + height) / 2f);
      viewModel.scale = scale;
      scaleUpdated();
   }

   private void scaleUpdated() {
      if (onScaleFactorUpdated != null) {
         onScaleFactorUpdated.invoke();
      }
   }

   /** Moves the photo; its centre stays inside the view. */
   private void pan(float dx, float dy) {
      RectF place = viewModel().dirtyRect;
      // The photo's centre is clamped to the view, so some of the photo always stays on screen
      // however far it is dragged.
      float cx = Math.max(0f, Math.min(getWidth(), place.centerX() + dx));
      float cy = Math.max(0f, Math.min(getHeight(), place.centerY() + dy));
      place.offset(cx - place.centerX(), cy - place.centerY());
      invalidate();
   }

   /** Zooms about (fx, fy), between half the fitted size and 8 view pixels a photo pixel (or the fitted size). */
   private void zoom(float factor, float fx, float fy) {
      ProjectViewModel viewModel = viewModel();
      float fit = fitScale();
      // Clamps the new scale: with fit 0.27 it stays between 0.135 and 8; for a photo so small
      // that fit exceeds 8, the upper bound becomes fit.
      float scale = Math.max(fit / 2f, Math.min(Math.max(fit, 8f), viewModel.scale * factor));
      // The factor is recomputed from the clamped scale, so the rectangle grows only as much as
      // was allowed.
      factor = scale / viewModel.scale;
      RectF place = viewModel.dirtyRect;
      // Scaling every edge about the focus keeps the photo pixel under (fx, fy) in place.
      place.set(fx + (place.left - fx) * factor, fy + (place.top - fy) * factor,
            fx + (place.right - fx) * factor, fy + (place.bottom - fy) * factor);
      // scale is read back from the rectangle so that scale and dirtyRect cannot drift apart over
      // many small steps.
      viewModel.scale = place.width() / viewModel.canvasBounds.width();
      invalidate();
   }

   private void tapped(float x, float y) {
      if (onPhotoTapped == null) {
         return;
      }
      ProjectViewModel viewModel = viewModel();
      RectF place = viewModel.dirtyRect;
      if (place.contains(x, y)) {
         // Truncates to whole photo pixels: x 600, place.left 100 and scale 0.5 give photo x 1000.
         onPhotoTapped.invoke((int) ((x - place.left) / viewModel.scale), (int) ((y - place.top) / viewModel.scale));
      } else {
         onPhotoTapped.invoke(-1, -1);
      }
   }

   @Override
   protected void onSizeChanged(int w, int h, int oldw, int oldh) {
      super.onSizeChanged(w, h, oldw, oldh);
      // An existing placement is kept when the size changes; only an unfitted photo is fitted now
      // that the size is known.
      if (viewModel().dirtyRect.isEmpty()) {
         fitPhoto();
      }
   }

   @Override
   protected void onDraw(Canvas canvas) {
      ProjectViewModel viewModel = viewModel();
      BlurRenderer renderer = viewModel.renderer;
      if (renderer == null) {
         return;
      }
      // The renderer may arrive after the view was sized, so the fit is also tried here.
      if (viewModel.dirtyRect.isEmpty()) {
         fitPhoto();
      }
      RectF place = viewModel.dirtyRect;
      MainFragment fragment = fragment();
      synchronized (drawLock) {
         canvas.drawBitmap(renderer.sourceBitmap, null, place, bitmapPaint);
         Bitmap mask = renderer.maskBitmap;
         if (fragment != null && fragment.isSelectingArea() && mask != null) {
            // The area marked to be rubbed out, in the mask colour.
            int count = canvas.saveLayer(place, null);
            markPaint.setColor(MainActivity.maskColor);
            canvas.drawRect(place, markPaint);
            canvas.drawBitmap(mask, null, place, markOutPaint);
            canvas.restoreToCount(count);
         }
      }
      if (fragment != null && fragment.isInPreviewState()) {
         RectF area = subjectRect;
         // Four rectangles dim everything around the area without touching its inside: top and
         // bottom bands span the full width, the side bands only the area's height.
         canvas.drawRect(0f, 0f, getWidth(), area.top, dimPaint);
         canvas.drawRect(0f, area.bottom, getWidth(), getHeight(), dimPaint);
         canvas.drawRect(0f, area.top, area.left, area.bottom, dimPaint);
         canvas.drawRect(area.right, area.top, getWidth(), area.bottom, dimPaint);
         canvas.drawRect(area, framePaint);
         // The drawn dot is smaller than the grab radius, so the touch target is wider than what
         // is seen.
         float dot = handleRadius / 3f;
         canvas.drawCircle(area.left, area.top, dot, handlePaint);
         canvas.drawCircle(area.right, area.top, dot, handlePaint);
         canvas.drawCircle(area.right, area.bottom, dot, handlePaint);
         canvas.drawCircle(area.left, area.bottom, dot, handlePaint);
      }
   }

   @Override
   public boolean onTouchEvent(MotionEvent event) {
      ProjectViewModel viewModel = viewModel();
      if (viewModel.renderer == null) {
         // Returning false on ACTION_DOWN means the rest of that gesture is not delivered to this
         // view.
         return false;
      }
      if (viewModel.dirtyRect.isEmpty()) {
         fitPhoto();
      }
      MainFragment fragment = fragment();
      // While the subject area is shown, touches only move or resize it; no pan, zoom, stroke or
      // tap happens.
      if (fragment != null && fragment.isInPreviewState()) {
         return dragSubject(event);
      }
      // The detector sees every event first so it can track the pointers; its callbacks run from
      // inside this call.
      scaleDetector.onTouchEvent(event);
      float x = event.getX();
      float y = event.getY();
      switch (event.getActionMasked()) {
         case MotionEvent.ACTION_DOWN:
            downX = x;
            downY = y;
            lastX = x;
            lastY = y;
            moved = false;
            zooming = false;
            // A stroke starts only when drawing mode is on and the home screen allows editing;
            // otherwise one finger pans.
            drawing = viewModel.isTouched && fragment != null && fragment.isEditable();
            if (drawing) {
               controller().onDown(x, y);
            }
            break;
         case MotionEvent.ACTION_POINTER_DOWN:
            // A second finger ends the stroke: two fingers zoom.
            zooming = true;
            if (drawing) {
               drawing = false;
               controller().onUp();
            }
            break;
         case MotionEvent.ACTION_MOVE:
            // moved latches once the finger leaves the slop circle and only stops a tap; panning
            // itself starts at once.
            if (!moved && Math.hypot(x - downX, y - downY) > touchSlop) {
               moved = true;
            }
            if (drawing) {
               controller().onMove(x - lastX, y - lastY);
            } else if (!zooming) {
               pan(x - lastX, y - lastY);
            }
            lastX = x;
            lastY = y;
            break;
         case MotionEvent.ACTION_POINTER_UP: {
            // With two fingers, the one that stays has the other index; taking its position stops
            // the next delta from jumping.
            int stays = event.getActionIndex() == 0 ? 1 : 0;
            lastX = event.getX(stays);
            lastY = event.getY(stays);
            break;
         }
         case MotionEvent.ACTION_UP:
            if (drawing) {
               drawing = false;
               controller().onUp();
            } else if (!moved && !zooming && !viewModel.isTouched) {
               tapped(x, y);
            }
            zooming = false;
            break;
         case MotionEvent.ACTION_CANCEL:
            if (drawing) {
               drawing = false;
               controller().onUp();
            }
            zooming = false;
            break;
      }
      return true;
   }

   private boolean dragSubject(MotionEvent event) {
      float x = event.getX();
      float y = event.getY();
      RectF area = subjectRect;
      switch (event.getActionMasked()) {
         case MotionEvent.ACTION_DOWN:
            // Corners are tested in order and the first within handleRadius wins.
            if (Math.hypot(x - area.left, y - area.top) < handleRadius) {
               subjectDrag = 2;
            } else if (Math.hypot(x - area.right, y - area.top) < handleRadius) {
               subjectDrag = 3;
            } else if (Math.hypot(x - area.right, y - area.bottom) < handleRadius) {
               subjectDrag = 4;
            } else if (Math.hypot(x - area.left, y - area.bottom) < handleRadius) {
               subjectDrag = 5;
            } else {
               // Inside the area but away from the corners the whole area moves; outside it, 0
               // makes later moves do nothing.
               subjectDrag = area.contains(x, y) ? 1 : 0;
            }
            lastX = x;
            lastY = y;
            break;
         case MotionEvent.ACTION_MOVE: {
            float dx = x - lastX;
            float dy = y - lastY;
            // Smallest width and height of the area, twice the grab radius.
            float least = handleRadius * 2f;
            switch (subjectDrag) {
               case 1:
                  // Each delta is clamped so the area stays inside the view: with left 10 and dx
                  // -30 it moves by -10 only.
                  area.offset(Math.max(-area.left, Math.min(getWidth() - area.right, dx)), Math.max(-area.top, Math.min(getHeight() - area.bottom, dy)));
                  break;
               case 2:
                  // A dragged edge stops at the view's border and at least least away from the
                  // opposite edge.
                  area.left = Math.max(0f, Math.min(area.right - least, area.left + dx));
                  area.top = Math.max(0f, Math.min(area.bottom - least, area.top + dy));
                  break;
               case 3:
                  area.right = Math.min(getWidth(), Math.max(area.left + least, area.right + dx));
                  area.top = Math.max(0f, Math.min(area.bottom - least, area.top + dy));
                  break;
               case 4:
                  area.right = Math.min(getWidth(), Math.max(area.left + least, area.right + dx));
                  area.bottom = Math.min(getHeight(), Math.max(area.top + least, area.bottom + dy));
                  break;
               case 5:
                  area.left = Math.max(0f, Math.min(area.right - least, area.left + dx));
                  area.bottom = Math.min(getHeight(), Math.max(area.top + least, area.bottom + dy));
                  break;
            }
            lastX = x;
            lastY = y;
            invalidate();
            break;
         }
         case MotionEvent.ACTION_UP:
         case MotionEvent.ACTION_CANCEL:
            // Cleared so that moves in a later gesture do nothing until a new down picks a target.
            subjectDrag = 0;
            break;
      }
      return true;
   }

   private final class Zoom extends ScaleGestureDetector.SimpleOnScaleGestureListener {
      @Override
      public boolean onScaleBegin(ScaleGestureDetector detector) {
         // Taking the focus here makes the first onScale pan only by how far the focus moved since
         // the pinch began.
         focusX = detector.getFocusX();
         focusY = detector.getFocusY();
         return true;
      }

      @Override
      public boolean onScale(ScaleGestureDetector detector) {
         // Zooms about the current focus, then pans by the focus's shift, so two fingers sliding
         // together also move the photo.
         zoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
         pan(detector.getFocusX() - focusX, detector.getFocusY() - focusY);
         focusX = detector.getFocusX();
         focusY = detector.getFocusY();
         return true;
      }

      @Override
      public void onScaleEnd(ScaleGestureDetector detector) {
         // The new scale is announced once, when the pinch ends, rather than on every step.
         scaleUpdated();
      }
   }
}
