/*
 * Coroutine body that calls applyMask on the renderer's ImageLayers, giving it the layers' own
 * image and the rectangle captured with the step. It returns Unit, so any effect is seen only
 * through the shared layers object.
 */
package app.blur;

import android.graphics.Bitmap;
import android.graphics.Rect;

import kotlin.ResultKt;

import app.image.ImageLayers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class MaskRegionStep extends SuspendLambda implements Function2<Object, Object, Object> {
   public final BlurRenderer renderer;
   /**
    * Captured by reference and passed straight to applyMask. Changes made to this Rect before the
    * body runs are seen by the call.
    */
   public final Rect bounds;

   public MaskRegionStep(BlurRenderer renderer, Rect bounds, Continuation completion) {
      super(2, completion);
      this.renderer = renderer;
      this.bounds = bounds;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // A new instance gets the same renderer and the same Rect object, so repeated launches mask
      // the same region.
      BlurRenderer renderer = this.renderer;
      Rect bounds = this.bounds;
      return new MaskRegionStep(renderer, bounds, completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((MaskRegionStep)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      ResultKt.throwOnFailure($result);
      ImageLayers layers = this.renderer.layers;
      // The image passed in is read from layers at run time, so the call uses whatever image
      // layers holds when the step executes.
      layers.applyMask(layers.image, this.bounds);
      return Unit.INSTANCE;
   }
}
