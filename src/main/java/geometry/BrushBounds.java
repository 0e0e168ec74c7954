package geometry;

import app.ads.ProjectViewModel;
import app.image.ImageLayers;

public final class BrushBounds {
   private BrushBounds() {
   }

   /** True when a brush of radius {@code r} at ({@code x}, {@code y}), in photo pixels, touches the loaded photo. */
   public static boolean isWithin(int x, int y, int r) {
      ImageLayers layers = ProjectViewModel.loadedBitmap;
      if (layers == null) {
         return false;
      }
      return x + r >= 0 && y + r >= 0 && x - r < layers.getWidth() && y - r < layers.getHeight();
   }
}
