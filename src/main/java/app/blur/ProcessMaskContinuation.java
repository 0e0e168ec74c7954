/*
 * Holds the saved locals of BlurRenderer.renderShadow across suspension points: its bitmaps,
 * canvas, rect, mask data and sizes. When a suspended step finishes, renderShadow is re-entered
 * with this object.
 */
package app.blur;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessMaskContinuation extends ContinuationImpl {
   public int suspendFlags;
   public Object input;
   public int height;
   public int width;
   public Bitmap bitmap;
   public MaskConfig maskData;
   public Canvas canvas;
   public Rect rect;
   public BlurRenderer renderer;
   public Bitmap maskBitmap;
   public final BlurRenderer outer;

   public ProcessMaskContinuation(BlurRenderer outer, Continuation $completion) {
      super($completion);
      this.outer = outer;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.input = $result;
      // Setting the sign bit of suspendFlags marks this as a resumed frame. This continuation
      // object is what renderShadow works from when it is re-entered.
      this.suspendFlags |= Integer.MIN_VALUE;
      return this.outer.renderShadow(null, 0, 0, this);
   }
}
