/*
 * Coroutine body that tints the work bitmap of a RenderScriptState. When the state is ready, it
 * passes the tint colour and threshold to the RenderScript kernel and copies the result back to
 * the bitmap. If that path throws, or the state is not ready, it runs the CPU loop in tintPixels
 * instead.
 */
package app.blur;

import android.renderscript.Allocation;

import kotlin.ResultKt;

import app.ads.TintScript;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class TintStep extends SuspendLambda implements Function2<Object, Object, Object> {
   public final RenderScriptState renderer;
   public final float intensity;
   public final int colorArgb;

   public TintStep(RenderScriptState renderer, float intensity, int colorArgb, Continuation completion) {
      super(2, completion);
      this.renderer = renderer;
      this.intensity = intensity;
      this.colorArgb = colorArgb;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      float intensity = this.intensity;
      int colorArgb = this.colorArgb;
      return new TintStep(this.renderer, intensity, colorArgb, completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((TintStep)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      ResultKt.throwOnFailure($result);
      RenderScriptState renderer = this.renderer;
      // ready is false when RenderScript setup failed, in which case the else branch uses the CPU
      // path directly.
      if (renderer.ready) {
         float intensity = this.intensity;
         int colorArgb = this.colorArgb;
         float halfRange = 30;
         // Intensity 0 gives threshold 0.5. Values of 30 or more give 0 or less, which is raised
         // to 1e-4 to match the CPU path.
         float threshold = 1.0F - (intensity + halfRange) / (halfRange * 2.0F);
         if (threshold <= 0.0F) {
            threshold = 1.0E-4F;
         }

         // prepare runs before workBitmap is copied into the input allocation. On fallback,
         // tintPixels calls it again.
         renderer.source.prepare();
         int red = colorArgb >> 16 & 255;
         int green = colorArgb >> 8 & 255;

         try {
            int blue = colorArgb & 0xFF;
            TintScript tintScript = renderer.script;
            Intrinsics.checkNotNull((Object)tintScript);
            float redLevel = (float)red / 255.0F;
            // The red level is written under a lock on the script object. The green and blue
            // setters below are called without that lock.
            synchronized (tintScript) {
               tintScript.setVar(0, redLevel);
            }
            tintScript = renderer.script;
            Intrinsics.checkNotNull((Object)tintScript);
            tintScript.setGreen((float)green / 255.0F);
            tintScript = renderer.script;
            Intrinsics.checkNotNull((Object)tintScript);
            tintScript.setBlue((float)blue / 255.0F);
            Allocation inputAlloc = renderer.inputAlloc;
            Intrinsics.checkNotNull((Object)inputAlloc);
            // The source pixels are copied into the input allocation here, so the kernel reads
            // workBitmap as it is at this point.
            inputAlloc.copyFrom(renderer.source.workBitmap);
            tintScript = renderer.script;
            Intrinsics.checkNotNull((Object)tintScript);
            tintScript.setThreshold(threshold);
            tintScript = renderer.script;
            Intrinsics.checkNotNull((Object)tintScript);
            tintScript.applyTint(renderer.inputAlloc, renderer.outputAlloc);
            Allocation outputAlloc = renderer.outputAlloc;
            Intrinsics.checkNotNull((Object)outputAlloc);
            // Copying the output back overwrites workBitmap with the tinted pixels.
            outputAlloc.copyTo(renderer.source.workBitmap);
         } catch (Exception e) {
            // Any exception on the RenderScript path switches to the CPU loop with the same
            // intensity and colour.
            renderer.tintPixels(intensity, colorArgb);
         }
      } else {
         renderer.tintPixels(this.intensity, this.colorArgb);
      }

      return Unit.INSTANCE;
   }
}
