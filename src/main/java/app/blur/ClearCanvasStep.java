/*
 * Coroutine body that fills the renderer's shadow canvas with opaque black and returns Unit. It is
 * the same as the mask-clearing step but targets the shadow surface.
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

public final class ClearCanvasStep extends SuspendLambda implements Function2<Object, Object, Object> {
   public final BlurRenderer renderer;

   public ClearCanvasStep(BlurRenderer renderer, Continuation completion) {
      super(2, completion);
      this.renderer = renderer;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new ClearCanvasStep(this.renderer, completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((ClearCanvasStep)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      // A failed Result passed on resume is rethrown here before any drawing happens.
      ResultKt.throwOnFailure($result);
      Canvas shadowCanvas = this.renderer.shadowCanvas;
      // shadowCanvas has to be created before this step runs. A null value throws a
      // NullPointerException.
      Intrinsics.checkNotNull((Object)shadowCanvas);
      // Because black is fully opaque, this overwrites all earlier shadow pixels instead of
      // blending with them.
      shadowCanvas.drawColor(Color.BLACK);
      return Unit.INSTANCE;
   }
}
