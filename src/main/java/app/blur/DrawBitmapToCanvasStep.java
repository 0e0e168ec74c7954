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

public final class DrawBitmapToCanvasStep extends SuspendLambda implements Function2<Object, Object, Object> {
   public final BlurRenderer canvasState;

   public DrawBitmapToCanvasStep(BlurRenderer canvasState, Continuation completion) {
      super(2, completion);
      this.canvasState = canvasState;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new DrawBitmapToCanvasStep(this.canvasState, completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((DrawBitmapToCanvasStep)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      is0.X($result);
      BlurRenderer canvasState = this.canvasState;
      Canvas shadowCanvas = canvasState.shadowCanvas;
      Intrinsics.checkNotNull((Object)shadowCanvas);
      shadowCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
      shadowCanvas = canvasState.shadowCanvas;
      Intrinsics.checkNotNull((Object)shadowCanvas);
      Bitmap maskBitmap = canvasState.maskBitmap;
      Intrinsics.checkNotNull((Object)maskBitmap);
      shadowCanvas.drawBitmap(maskBitmap, 0.0F, 0.0F, canvasState.paint);
      return Unit.INSTANCE;
   }
}
