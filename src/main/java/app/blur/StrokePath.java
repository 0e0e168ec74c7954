/*
 * Holds one brush stroke for DrawStrokePathStep: width, blur, erasing flag, a segment list, a
 * bounding box and a flat array of points.
 */
package app.blur;

import android.graphics.RectF;

import java.util.ArrayList;

public final class StrokePath {
   public final float width;
   public final float blur;
   public final boolean erasing;
   public final ArrayList segments;
   public final RectF bounds;
   /**
    * This array is not set by the constructor. DrawStrokePathStep throws if it is still null when
    * drawing.
    */
   public float[] points;

   public StrokePath(float width, float blur, boolean erasing) {
      super();
      this.width = width;
      this.blur = blur;
      this.erasing = erasing;
      this.segments = new ArrayList();
      // The box starts inverted, with left and top at Float.MAX_VALUE and right and bottom at
      // -Float.MAX_VALUE. Any real coordinate is then below left/top and above right/bottom.
      RectF bounds = new RectF();
      bounds.left = Float.MAX_VALUE;
      bounds.top = Float.MAX_VALUE;
      bounds.right = -Float.MAX_VALUE;
      bounds.bottom = -Float.MAX_VALUE;
      this.bounds = bounds;
   }
}
