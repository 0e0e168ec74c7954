/*
 * Coroutine body that replaces the mask canvas content with the shadow bitmap. It first wipes the
 * mask to full transparency. It then draws the shadow bitmap at the origin with the renderer's
 * shared paint, so the mask ends up as a copy of the shadow.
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

public final class DrawBitmapToBufferStep extends SuspendLambda implements Function2<Object, Object, Object> {
   public final BlurRenderer renderer;

   public DrawBitmapToBufferStep(BlurRenderer renderer, Continuation completion) {
      super(2, completion);
      this.renderer = renderer;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new DrawBitmapToBufferStep(this.renderer, completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((DrawBitmapToBufferStep)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      ResultKt.throwOnFailure($result);
      BlurRenderer renderer = this.renderer;
      Canvas maskCanvas = renderer.maskCanvas;
      Intrinsics.checkNotNull((Object)maskCanvas);
      // CLEAR mode sets every pixel to transparent. Without it, areas the shadow bitmap leaves
      // transparent would keep old mask pixels.
      maskCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
      maskCanvas = renderer.maskCanvas;
      Intrinsics.checkNotNull((Object)maskCanvas);
      Bitmap shadowBitmap = renderer.shadowBitmap;
      Intrinsics.checkNotNull((Object)shadowBitmap);
      // The bitmap is drawn at (0, 0) without scaling, so it matches pixel for pixel only when
      // both bitmaps have the same size. Whatever mask filter or transfer mode the shared paint
      // holds at this moment also applies to the copy.
      maskCanvas.drawBitmap(shadowBitmap, 0.0F, 0.0F, renderer.paint);
      return Unit.INSTANCE;
   }
}
