package app.blur;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;

import com.google.android.gms.internal.ads.is0;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class DrawBitmapToBufferStep extends SuspendLambda implements Function2<Object, Object, Object> {
   public final BlurRenderer canvasState;

   public DrawBitmapToBufferStep(BlurRenderer canvasState, Continuation completion) {
      super(2, completion);
      this.canvasState = canvasState;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new DrawBitmapToBufferStep(this.canvasState, completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((DrawBitmapToBufferStep)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      is0.X($result);
      BlurRenderer canvasState = this.canvasState;
      Canvas maskCanvas = canvasState.maskCanvas;
      Intrinsics.checkNotNull((Object)maskCanvas);
      maskCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
      maskCanvas = canvasState.maskCanvas;
      Intrinsics.checkNotNull((Object)maskCanvas);
      Bitmap shadowBitmap = canvasState.shadowBitmap;
      Intrinsics.checkNotNull((Object)shadowBitmap);
      maskCanvas.drawBitmap(shadowBitmap, 0.0F, 0.0F, canvasState.paint);
      return Unit.INSTANCE;
   }
}
