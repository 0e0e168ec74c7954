/*
 * Coroutine body that copies the mask bitmap onto the shadow canvas. It clears the shadow to
 * transparent and then draws the mask at the origin with the renderer's shared paint. It is the
 * reverse direction of the mask-buffer copy step.
 */
package app.blur;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class DrawBitmapToCanvasStep extends SuspendLambda implements Function2<Object, Object, Object> {
   public final BlurRenderer renderer;

   public DrawBitmapToCanvasStep(BlurRenderer renderer, Continuation completion) {
      super(2, completion);
      this.renderer = renderer;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new DrawBitmapToCanvasStep(this.renderer, completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((DrawBitmapToCanvasStep)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      ResultKt.throwOnFailure($result);
      BlurRenderer renderer = this.renderer;
      Canvas shadowCanvas = renderer.shadowCanvas;
      Intrinsics.checkNotNull((Object)shadowCanvas);
      // Clearing first makes transparent parts of the mask show as transparent in the shadow,
      // rather than leaving older shadow content behind.
      shadowCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
      shadowCanvas = renderer.shadowCanvas;
      Intrinsics.checkNotNull((Object)shadowCanvas);
      Bitmap maskBitmap = renderer.maskBitmap;
      Intrinsics.checkNotNull((Object)maskBitmap);
      // No offset or scaling is applied here. The shared paint's current mask filter and transfer
      // mode, if any, affect this copy as well.
      shadowCanvas.drawBitmap(maskBitmap, 0.0F, 0.0F, renderer.paint);
      return Unit.INSTANCE;
   }
}
