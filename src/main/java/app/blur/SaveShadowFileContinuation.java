/*
 * A continuation object that lets BlurRenderer.saveShadowFile be suspended and resumed, with
 * fields for the values it keeps across a suspension.
 */
package app.blur;

import java.io.File;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveShadowFileContinuation extends ContinuationImpl {
   public int suspendFlags;
   public Object input;
   public int startX;
   public int startY;
   public int index;
   public File file;
   public final BlurRenderer renderer;

   public SaveShadowFileContinuation(BlurRenderer renderer, Continuation $completion) {
      super($completion);
      this.renderer = renderer;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.input = $result;
      // Records the resumed value in input and sets the top bit of suspendFlags, then re-enters
      // saveShadowFile with this object as its continuation.
      this.suspendFlags |= Integer.MIN_VALUE;
      return this.renderer.saveShadowFile(0, 0, 0, false, this);
   }
}
