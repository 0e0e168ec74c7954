/*
 * Mutable record of a mask's position, size, image file path and bounds, read by the mask-loading
 * step and kept by the shadow continuations.
 */
package app.blur;

import android.graphics.Rect;

import kotlin.jvm.internal.Intrinsics;

public final class MaskConfig {
   public int maskX;
   public int maskY;
   public int maskWidth;
   public int maskHeight;
   public String maskPath;
   public final Rect maskBounds;

   public MaskConfig(int maskX, int maskY, int maskWidth, int maskHeight, String maskPath, Rect maskBounds) {
      super();
      // maskPath must not be null, or an exception is thrown. maskBounds is stored unchecked and
      // may be null.
      Intrinsics.checkNotNullParameter(maskPath, "maskPath");
      this.maskX = maskX;
      this.maskY = maskY;
      this.maskWidth = maskWidth;
      this.maskHeight = maskHeight;
      this.maskPath = maskPath;
      this.maskBounds = maskBounds;
   }
}
