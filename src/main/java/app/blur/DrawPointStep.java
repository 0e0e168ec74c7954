package app.blur;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import com.google.android.gms.internal.ads.is0;

import app.ads.ProjectViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class DrawPointStep extends SuspendLambda implements Function2<Object, Object, Object> {
   public final BlurRenderer state;
   public final float radius;
   public final int x;
   public final int y;
   public final boolean erasing;

   public DrawPointStep(BlurRenderer state, float radius, int x, int y, boolean erasing, Continuation completion) {
      super(2, completion);
      this.state = state;
      this.radius = radius;
      this.x = x;
      this.y = y;
      this.erasing = erasing;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      BlurRenderer state = this.state;
      float radius = this.radius;
      int x = this.x;
      int y = this.y;
      boolean erasing = this.erasing;
      return new DrawPointStep(state, radius, x, y, erasing, completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((DrawPointStep)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      is0.X($result);
      float minZoom = ProjectViewModel.minZoom;
      BlurRenderer state = this.state;
      float radius = this.radius;
      state.setBlurRadius(radius, minZoom);
      state.paint.setMaskFilter(state.blurMaskFilter);
      state.paint.setStrokeWidth(radius);
      state.paint.setStrokeCap(Paint.Cap.ROUND);
      state.paint.setAntiAlias(true);
      radius = radius / 2.0F + state.blurRadius;
      RectF clipBounds = state.clipBounds;
      int x = this.x;
      int y = this.y;
      clipBounds.set((float)x - radius, (float)y - radius, (float)x + radius, (float)y + radius);
      Canvas maskCanvas = state.maskCanvas;
      Intrinsics.checkNotNull((Object)maskCanvas);
      maskCanvas.save();
      maskCanvas = state.maskCanvas;
      Intrinsics.checkNotNull((Object)maskCanvas);
      maskCanvas.clipRect(state.clipBounds);
      if (this.erasing) {
         state.paint.setARGB(255, 0, 0, 0);
         maskCanvas = state.maskCanvas;
         Intrinsics.checkNotNull((Object)maskCanvas);
         maskCanvas.drawPoint((float)this.x, (float)this.y, state.paint);
      } else {
         Paint paint = state.paint;
         PorterDuffXfermode clearMode = state.clearMode;
         if (clearMode == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clearMode");
         }

         paint.setXfermode(clearMode);
         maskCanvas = state.maskCanvas;
         Intrinsics.checkNotNull((Object)maskCanvas);
         maskCanvas.drawPoint((float)this.x, (float)this.y, state.paint);
         state.paint.setXfermode(null);
      }

      state.paint.setMaskFilter(null);
      maskCanvas = state.maskCanvas;
      Intrinsics.checkNotNull((Object)maskCanvas);
      maskCanvas.restore();
      return Unit.INSTANCE;
   }
}
