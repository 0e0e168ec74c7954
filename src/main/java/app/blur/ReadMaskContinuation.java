/*
 * Keeps the renderer, context and mask data of BlurRenderer.applyShadowToFile across suspensions,
 * and resumes that function when a suspended step completes.
 */
package app.blur;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadMaskContinuation extends ContinuationImpl {
   public int suspendFlags;
   public Object input;
   public BlurRenderer renderer;
   public Context context;
   public MaskConfig maskData;
   public final BlurRenderer outer;

   public ReadMaskContinuation(BlurRenderer outer, Continuation $completion) {
      super($completion);
      this.outer = outer;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.input = $result;
      // The sign bit flags a resumption. The call re-enters applyShadowToFile with this object as
      // its continuation.
      this.suspendFlags |= Integer.MIN_VALUE;
      return this.outer.applyShadowToFile(null, null, null, this);
   }
}
