/*
 * Coroutine body that draws a whole StrokePath onto a caller-supplied canvas. It uses the same
 * paint setup as a single dab: blur from the path's own width and blur, a round stroke cap, and
 * anti-aliasing. The canvas is clipped to the path's bounding box, widened by the stroke's reach.
 * Each stored point is then drawn in opaque black or with clearMode, and the clip and paint
 * changes are undone afterwards.
 */
package app.blur;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class DrawStrokePathStep extends SuspendLambda implements Function2<Object, Object, Object> {
   public final StrokePath path;
   public final BlurRenderer renderer;
   public final Canvas canvas;

   public DrawStrokePathStep(StrokePath path, BlurRenderer renderer, Canvas canvas, Continuation completion) {
      super(2, completion);
      this.path = path;
      this.renderer = renderer;
      this.canvas = canvas;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      StrokePath path = this.path;
      BlurRenderer renderer = this.renderer;
      Canvas canvas = this.canvas;
      return new DrawStrokePathStep(path, renderer, canvas, completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((DrawStrokePathStep)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      ResultKt.throwOnFailure($result);
      // The path's width serves as the stroke width, so each point becomes a round dab of that
      // diameter.
      float radius = this.path.width;
      BlurRenderer renderer = this.renderer;
      StrokePath path = this.path;
      renderer.setBlurRadius(radius, path.blur);
      renderer.paint.setMaskFilter(renderer.blurMaskFilter);
      renderer.paint.setStrokeWidth(radius);
      renderer.paint.setStrokeCap(Paint.Cap.ROUND);
      renderer.paint.setAntiAlias(true);
      // The margin is half the stroke plus the blur spread. For example, width 20 with blurRadius
      // 5 gives 15, so bounds (100, 100, 200, 150) become the clip (85, 85, 215, 165).
      radius = radius / 2.0F + renderer.blurRadius;
      RectF clipBounds = renderer.clipBounds;
      RectF pathBounds = path.bounds;
      clipBounds.set(pathBounds.left - radius, pathBounds.top - radius, pathBounds.right + radius, pathBounds.bottom + radius);
      Canvas canvas = this.canvas;
      // The save/restore pair confines the clip to this path. The canvas comes from the caller, so
      // its other state is left as found.
      canvas.save();
      canvas.clipRect(renderer.clipBounds);
      if (path.erasing) {
         renderer.paint.setARGB(255, 0, 0, 0);
         float[] points = path.points;
         // points is lateinit on StrokePath. If it was never assigned, an exception is thrown
         // instead of drawing.
         if (points == null) {
            Intrinsics.throwUninitializedPropertyAccessException("points");
         }

         // drawPoints reads the array as x,y pairs. An odd trailing value is not drawn.
         canvas.drawPoints(points, renderer.paint);
      } else {
         Paint paint = renderer.paint;
         PorterDuffXfermode clearMode = renderer.clearMode;
         if (clearMode == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clearMode");
         }

         paint.setXfermode(clearMode);
         float[] points = path.points;
         if (points == null) {
            Intrinsics.throwUninitializedPropertyAccessException("points");
         }

         canvas.drawPoints(points, renderer.paint);
         // Resetting the transfer mode and then the mask filter keeps the shared paint from
         // carrying them into the next draw.
         renderer.paint.setXfermode(null);
      }

      renderer.paint.setMaskFilter(null);
      canvas.restore();
      return Unit.INSTANCE;
   }
}
