/*
 * Reads elevation overlay settings from the context's theme once, at construction. The overlay
 * counts as enabled only when the attribute resolves to a boolean (TypedValue type 18) with
 * nonzero data. Colors that do not resolve fall back to 0, and density is the display's pixels per
 * dp, for example 2.0 on a 2x screen.
 */
package app.theme;

import android.content.Context;
import android.util.TypedValue;

import com.google.android.material.resources.MaterialAttributes;
import com.pellania.changecolor.R;

public final class ElevationOverlayConfig {
  public final boolean overlayEnabled;
  public final int overlayColor;
  public final int surfaceColor;
  public final float density;

  public ElevationOverlayConfig(Context context) {
    TypedValue enabledValue = MaterialAttributes.resolve(context, R.attr.elevationOverlayEnabled);
    this.overlayEnabled = (enabledValue != null && enabledValue.type == 18 && enabledValue.data != 0);
    TypedValue overlayColorValue = MaterialAttributes.resolve(context, R.attr.elevationOverlayColor);
    this.overlayColor = overlayColorValue != null ? overlayColorValue.data : 0;
    TypedValue surfaceValue = MaterialAttributes.resolve(context, R.attr.colorSurface);
    this.surfaceColor = surfaceValue != null ? surfaceValue.data : 0;
    this.density = context.getResources().getDisplayMetrics().density;
  }
}
