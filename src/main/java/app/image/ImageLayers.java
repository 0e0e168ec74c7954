package app.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

/**
 * The bitmaps of the photo being edited:
 * {@code image} is the photo as decoded (never drawn on), {@code bitmap} is the photo with the finished
 * stains baked in (what framebuffer.png holds), {@code workBitmap} is the copy the tint is computed in.
 * {@code path} is the photo file, {@code name} its mime type, {@code scale} the sample size it was decoded at.
 */
public final class ImageLayers {
   public final String path;
   public final String name;
   public final float scale;
   public Bitmap image;
   public Bitmap bitmap;
   public Bitmap workBitmap;
   private final Paint copyPaint = new Paint();

   public ImageLayers(String path, Bitmap image, String name, int sampleSize) {
      this.path = path;
      this.name = name;
      this.scale = sampleSize;
      this.image = image;
      this.bitmap = image.copy(Bitmap.Config.ARGB_8888, true);
      this.workBitmap = image.copy(Bitmap.Config.ARGB_8888, true);
      this.copyPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
      this.copyPaint.setFilterBitmap(true);
   }

   public final int getWidth() {
      return this.image.getWidth();
   }

   public final int getHeight() {
      return this.image.getHeight();
   }

   /** Resets the work bitmap to the photo before a tint is computed in it. */
   public final void prepare() {
      new Canvas(this.workBitmap).drawBitmap(this.image, 0.0F, 0.0F, this.copyPaint);
   }

   /** Copies {@code source} into the baked bitmap inside {@code rect} (both in photo pixels). */
   public final void applyMask(Bitmap source, Rect rect) {
      new Canvas(this.bitmap).drawBitmap(source, rect, rect, this.copyPaint);
   }

   /** Replaces the baked bitmap, inside {@code rect} or whole when it is null, by {@code source} scaled to fit. */
   public final void setBitmap(Bitmap source, Rect rect) {
      Rect dst = rect != null ? rect : new Rect(0, 0, getWidth(), getHeight());
      new Canvas(this.bitmap).drawBitmap(source, null, dst, this.copyPaint);
   }

   public final void release() {
      this.image.recycle();
      this.bitmap.recycle();
      this.workBitmap.recycle();
   }
}
