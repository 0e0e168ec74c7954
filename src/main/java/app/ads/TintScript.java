package app.ads;

import android.renderscript.Allocation;
import android.renderscript.RenderScript;
import android.renderscript.ScriptC;

/**
 * The script class of the RenderScript tint kernel (the kind of class the RenderScript compiler makes from
 * a kernel). The compiled kernel is not part of this build: creating the script fails, and
 * RenderScriptState then tints on the CPU (tintPixels), with the same colours.
 */
public final class TintScript extends ScriptC {
   public TintScript(RenderScript rs) {
      super(rs, "tint", new byte[0], new byte[0]);
   }

   public final void setGreen(float green) {
      setVar(1, green);
   }

   public final void setBlue(float blue) {
      setVar(2, blue);
   }

   public final void setThreshold(float threshold) {
      setVar(3, threshold);
   }

   public final void applyTint(Allocation in, Allocation out) {
      forEach(0, in, out, null);
   }
}
