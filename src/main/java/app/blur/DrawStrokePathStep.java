package app.blur;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import com.google.android.gms.internal.ads.is0;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class DrawStrokePathStep extends SuspendLambda implements Function2<Object, Object, Object> {
   public final StrokePath path;
   public final BlurRenderer state;
   public final Canvas canvas;

   public DrawStrokePathStep(StrokePath path, BlurRenderer state, Canvas canvas, Continuation completion) {
      super(2, completion);
      this.path = path;
      this.state = state;
      this.canvas = canvas;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      StrokePath path = this.path;
      BlurRenderer state = this.state;
      Canvas canvas = this.canvas;
      return new DrawStrokePathStep(path, state, canvas, completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((DrawStrokePathStep)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      is0.X($result);
      float radius = this.path.width;
      BlurRenderer state = this.state;
      StrokePath path = this.path;
      state.setBlurRadius(radius, path.blur);
      state.paint.setMaskFilter(state.blurMaskFilter);
      state.paint.setStrokeWidth(radius);
      state.paint.setStrokeCap(Paint.Cap.ROUND);
      state.paint.setAntiAlias(true);
      radius = radius / 2.0F + state.blurRadius;
      RectF clipBounds = state.clipBounds;
      RectF pathBounds = path.bounds;
      clipBounds.set(pathBounds.left - radius, pathBounds.top - radius, pathBounds.right + radius, pathBounds.bottom + radius);
      Canvas canvas = this.canvas;
      canvas.save();
      canvas.clipRect(state.clipBounds);
      if (path.erasing) {
         state.paint.setARGB(255, 0, 0, 0);
         float[] points = path.points;
         if (points == null) {
            Intrinsics.throwUninitializedPropertyAccessException("points");
         }

         canvas.drawPoints(points, state.paint);
      } else {
         Paint paint = state.paint;
         PorterDuffXfermode clearMode = state.clearMode;
         if (clearMode == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clearMode");
         }

         paint.setXfermode(clearMode);
         float[] points = path.points;
         if (points == null) {
            Intrinsics.throwUninitializedPropertyAccessException("points");
         }

         canvas.drawPoints(points, state.paint);
         state.paint.setXfermode(null);
      }

      state.paint.setMaskFilter(null);
      canvas.restore();
      return Unit.INSTANCE;
   }
}
