/*
 * Runs a colour tint over ImageLayers' work bitmap, using RenderScript when it can be set up and a
 * pixel loop on the CPU otherwise. The constructor builds the RenderScript context, script, input
 * and output allocations and launch options, and records success in ready. setBounds limits the
 * region to process. tintPixels is the CPU path, and release destroys the RenderScript objects.
 */
package app.blur;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.renderscript.Allocation;
import android.renderscript.RenderScript;
import android.renderscript.Script;

import app.ads.TintScript;
import app.image.ImageLayers;

public final class RenderScriptState {
   public final ImageLayers source;
   public TintScript script;
   public final Rect bounds;
   public RenderScript renderScript;
   public Allocation inputAlloc;
   public Allocation outputAlloc;
   public Script.LaunchOptions launchOptions;
   /**
    * True only when the constructor finished and both allocations exist. TintStep reads this flag
    * to choose between RenderScript and tintPixels.
    */
   public boolean ready;
   public int mode;

   public RenderScriptState(Application application, ImageLayers source) {
      super();
      this.source = source;
      this.bounds = new Rect();
      boolean isReady = true;

      try {
         RenderScript rs = RenderScript.create(application);
         this.renderScript = rs;
         this.script = new TintScript(rs);
         Allocation.MipmapControl mipmapControl = Allocation.MipmapControl.MIPMAP_NONE;
         // Both allocations are sized from workBitmap, so they match the bitmap that TintStep
         // copies in and out.
         this.inputAlloc = Allocation.createFromBitmap(rs, source.workBitmap, mipmapControl, Allocation.USAGE_SCRIPT);
         this.outputAlloc = Allocation.createFromBitmap(rs, source.workBitmap, mipmapControl, Allocation.USAGE_SCRIPT);
         this.launchOptions = new Script.LaunchOptions();
         // The region starts as the whole image.
         this.setBounds(0, 0, source.getWidth(), source.getHeight());
         // If either allocation is missing, everything already created is released and ready stays
         // false.
         if (this.inputAlloc == null || this.outputAlloc == null) {
            this.release();
            isReady = false;
         }

         this.ready = isReady;
      } catch (Exception | IncompatibleClassChangeError e) {
         this.release();
         this.ready = false;
      }

   }

   // CPU fallback used when RenderScript is unavailable or fails.
   public final void tintPixels(float intensity, int colorArgb) {
      ImageLayers source = this.source;
      int width = source.getWidth();
      int height = source.getHeight();
      // Width times height must fit in an int. The arrays cover the full bitmap even when bounds
      // covers only part of it.
      int pixelCount = width * height;
      int[] pixels = new int[pixelCount];
      int[] resultPixels = new int[pixelCount];
      float halfRange = 30;
      // Same formula as TintStep. Intensity 0 gives 0.5, -30 gives 1, and 30 or more gives 0 or
      // less, which is raised to 1e-4 so later divisions never divide by zero.
      float threshold = 1.0F - (intensity + halfRange) / (halfRange * 2.0F);
      if (threshold <= 0.0F) {
         threshold = 1.0E-4F;
      }

      // Channel levels of the tint colour as 0–1 floats. Its alpha byte is ignored.
      float tr = (float)(colorArgb >> 16 & 255) / 255.0F;
      float tg = (float)(colorArgb >> 8 & 255) / 255.0F;
      float tb = (float)(colorArgb & 255) / 255.0F;
      source.prepare();
      source.workBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
      Rect bounds = this.bounds;
      int top = bounds.top;
      int bottom = bounds.bottom;
      // Row-major index of the first pixel in the top row of bounds. It advances by width for each
      // row.
      int rowOffset = top * width;

      for(; top < bottom; ++top) {
         int left = bounds.left;
         int right = bounds.right;
         for(; left < right; ++left) {
            int pixelIndex = rowOffset + left;
            int pixel = pixels[pixelIndex];
            int alpha = pixel >> 24 & 255;
            // Weighted luma of the pixel (0.299 R, 0.587 G, 0.114 B) in 0–1. The pixel's own
            // colour only matters through this brightness.
            float brightness = (float)(pixel & 255) / 255.0F * 0.114F
                    + ((float)(pixel >> 8 & 255) / 255.0F * 0.587F + (float)(pixel >> 16 & 255) / 255.0F * 0.299F);
            float finalR;
            float finalG;
            float finalB;
            // Near-black pixels all get the same small scale, 0.025 / threshold, so they take a
            // faint tint instead of pure black.
            if (brightness < 0.025F) {
               float scale = 0.025F / threshold;
               finalG = tg * scale;
               finalR = tr * scale;
               finalB = scale * tb;
            } else if (brightness < threshold) {
               float scale = brightness / threshold;
               finalG = tg * scale;
               finalB = scale * tb;
               finalR = tr * scale;
            } else {
               float scale = (brightness - threshold) / threshold;
               finalR = (1.0F - tr) * scale + tr;
               finalG = (1.0F - tg) * scale + tg;
               finalB = (1.0F - tb) * scale + tb;
            }

            // The scale can exceed 1 when threshold is below 0.5. For example, threshold 0.25 and
            // brightness 1 give scale 3, so each channel is clamped to 0–1 before conversion to a
            // byte.
            if (finalR < 0.0F) {
               finalR = 0.0F;
            } else if (finalR > 1.0F) {
               finalR = 1.0F;
            }

            if (finalG < 0.0F) {
               finalG = 0.0F;
            } else if (finalG > 1.0F) {
               finalG = 1.0F;
            }

            if (finalB < 0.0F) {
               finalB = 0.0F;
            } else if (finalB > 1.0F) {
               finalB = 1.0F;
            }

            // The source alpha is kept unchanged; only RGB is replaced by the tinted values.
            resultPixels[pixelIndex] = alpha << 24 | (int)(finalR * 255.0F) << 16 | (int)(finalG * 255.0F) << 8 | (int)(finalB * 255.0F);
         }

         rowOffset += width;
      }

      source.workBitmap.setPixels(resultPixels, 0, width, 0, 0, width, height);
   }

   /**
    * Destroys each RenderScript object that is not null, so it can be called from the constructor
    * after a partial setup.
    */
   public final void release() {
      Allocation allocation = this.inputAlloc;
      if (allocation != null) {
         allocation.destroy();
      }

      allocation = this.outputAlloc;
      if (allocation != null) {
         allocation.destroy();
      }

      TintScript tintScript = this.script;
      if (tintScript != null) {
         tintScript.destroy();
      }

      RenderScript renderScript = this.renderScript;
      if (renderScript != null) {
         renderScript.destroy();
      }

      // With launchOptions null, later setBounds calls only update bounds.
      this.launchOptions = null;
   }

   /**
    * right and bottom are exclusive ends for both LaunchOptions and the Rect. The same region
    * drives the RenderScript launch and the CPU loop.
    */
   public final void setBounds(int left, int top, int right, int bottom) {
      Script.LaunchOptions launchOptions = this.launchOptions;
      if (launchOptions != null) {
         launchOptions.setX(left, right);
      }

      launchOptions = this.launchOptions;
      if (launchOptions != null) {
         launchOptions.setY(top, bottom);
      }

      this.bounds.set(left, top, right, bottom);
   }
}
