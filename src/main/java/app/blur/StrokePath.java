package app.blur;

import android.graphics.RectF;

import java.util.ArrayList;

public final class StrokePath {
   public final float originX;
   public final float originY;
   public final boolean drawPoints;
   public final ArrayList segments;
   public final RectF bounds;
   public float[] points;

   public StrokePath(float originX, float originY, boolean drawPoints) {
      super();
      this.originX = originX;
      this.originY = originY;
      this.drawPoints = drawPoints;
      this.segments = new ArrayList();
      RectF bounds = new RectF();
      bounds.left = Float.MAX_VALUE;
      bounds.top = Float.MAX_VALUE;
      bounds.right = -Float.MAX_VALUE;
      bounds.bottom = -Float.MAX_VALUE;
      this.bounds = bounds;
   }
}
