/*
 * Coroutine body that paints one blurred round dab at (x, y) onto the renderer's mask canvas. It
 * configures the shared paint's blur and stroke, and clips the mask canvas to the area the dab can
 * reach. It then draws either in opaque black or with the renderer's clearMode transfer mode,
 * depending on erasing. Finally it removes the clip, transfer mode and mask filter so later users
 * get the paint back without them.
 */
package app.blur;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import kotlin.ResultKt;

import app.ads.ProjectViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class DrawPointStep extends SuspendLambda implements Function2<Object, Object, Object> {
   public final BlurRenderer renderer;
   /**
    * Used as the paint's stroke width, so with a round cap the point becomes a disc of this
    * diameter before blur.
    */
   public final float radius;
   public final int x;
   public final int y;
   public final boolean erasing;

   public DrawPointStep(BlurRenderer renderer, float radius, int x, int y, boolean erasing, Continuation completion) {
      super(2, completion);
      this.renderer = renderer;
      this.radius = radius;
      this.x = x;
      this.y = y;
      this.erasing = erasing;
   }

   /**
    * Copies every captured value into a fresh instance bound to the new completion, so each launch
    * draws the same point.
    */
   @Override
   public final Continuation create(Object value, Continuation completion) {
      BlurRenderer renderer = this.renderer;
      float radius = this.radius;
      int x = this.x;
      int y = this.y;
      boolean erasing = this.erasing;
      return new DrawPointStep(renderer, radius, x, y, erasing, completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((DrawPointStep)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      ResultKt.throwOnFailure($result);
      // The blur argument is read from ProjectViewModel.minZoom when the body runs; it is not
      // captured when the step is created.
      float blur = ProjectViewModel.minZoom;
      BlurRenderer renderer = this.renderer;
      float radius = this.radius;
      // This call happens before blurMaskFilter and blurRadius are read below, so those reads see
      // the state it leaves.
      renderer.setBlurRadius(radius, blur);
      renderer.paint.setMaskFilter(renderer.blurMaskFilter);
      renderer.paint.setStrokeWidth(radius);
      renderer.paint.setStrokeCap(Paint.Cap.ROUND);
      renderer.paint.setAntiAlias(true);
      // Half the stroke width plus the blur spread gives the dab's reach from its centre. For
      // example, width 10 with blurRadius 4 gives 9, so a point at (50, 60) clips to (41, 51, 59,
      // 69).
      radius = radius / 2.0F + renderer.blurRadius;
      RectF clipBounds = renderer.clipBounds;
      int x = this.x;
      int y = this.y;
      clipBounds.set((float)x - radius, (float)y - radius, (float)x + radius, (float)y + radius);
      Canvas maskCanvas = renderer.maskCanvas;
      Intrinsics.checkNotNull((Object)maskCanvas);
      // This save is paired with the restore at the end, so the clip lasts only for this dab.
      maskCanvas.save();
      maskCanvas = renderer.maskCanvas;
      Intrinsics.checkNotNull((Object)maskCanvas);
      maskCanvas.clipRect(renderer.clipBounds);
      if (this.erasing) {
         renderer.paint.setARGB(255, 0, 0, 0);
         maskCanvas = renderer.maskCanvas;
         Intrinsics.checkNotNull((Object)maskCanvas);
         maskCanvas.drawPoint((float)this.x, (float)this.y, renderer.paint);
      } else {
         Paint paint = renderer.paint;
         PorterDuffXfermode clearMode = renderer.clearMode;
         // clearMode is a lateinit property on the renderer. If this branch runs before clearMode
         // is set, UninitializedPropertyAccessException is thrown.
         if (clearMode == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clearMode");
         }

         paint.setXfermode(clearMode);
         maskCanvas = renderer.maskCanvas;
         Intrinsics.checkNotNull((Object)maskCanvas);
         maskCanvas.drawPoint((float)this.x, (float)this.y, renderer.paint);
         // Resetting the transfer mode keeps clearMode from leaking into later draws that share
         // this paint.
         renderer.paint.setXfermode(null);
      }

      renderer.paint.setMaskFilter(null);
      maskCanvas = renderer.maskCanvas;
      Intrinsics.checkNotNull((Object)maskCanvas);
      maskCanvas.restore();
      return Unit.INSTANCE;
   }
}
