/*
 * A continuation object that lets BlurRenderer.loadBitmap be suspended and resumed.
 */
package app.blur;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class LoadBitmapContinuation extends ContinuationImpl {
   public int suspendFlags;
   public Object input;
   public ObjectRef result;
   public final BlurRenderer renderer;

   public LoadBitmapContinuation(BlurRenderer renderer, Continuation $completion) {
      super($completion);
      this.renderer = renderer;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.input = $result;
      // Sets the top bit of suspendFlags, then re-enters loadBitmap with this object as its
      // continuation.
      this.suspendFlags |= Integer.MIN_VALUE;
      return this.renderer.loadBitmap(null, this);
   }
}
