/*
 * Coroutine body that fills the renderer's mask canvas with opaque black and returns Unit. It is
 * started through the SuspendLambda create/invoke pair.
 */
package app.blur;

import android.graphics.Canvas;
import android.graphics.Color;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class ClearBufferStep extends SuspendLambda implements Function2<Object, Object, Object> {
   public final BlurRenderer renderer;

   public ClearBufferStep(BlurRenderer renderer, Continuation completion) {
      super(2, completion);
      this.renderer = renderer;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new ClearBufferStep(this.renderer, completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((ClearBufferStep)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      // Rethrows if the body is resumed with a failed Result. On the normal path the incoming
      // value is Unit and is ignored.
      ResultKt.throwOnFailure($result);
      Canvas maskCanvas = this.renderer.maskCanvas;
      // maskCanvas must already exist on the renderer. If it is null, a NullPointerException is
      // thrown and nothing is drawn.
      Intrinsics.checkNotNull((Object)maskCanvas);
      // Opaque black drawn with the default SRC_OVER mode covers every pixel, so earlier mask
      // content is lost.
      maskCanvas.drawColor(Color.BLACK);
      return Unit.INSTANCE;
   }
}
