package app.theme;

import android.content.Context;
import android.util.TypedValue;

import com.google.android.gms.internal.ads.is0;
import com.pellania.changecolor.R;

public final class ElevationOverlayConfig {
  public final boolean overlayEnabled;
  public final int overlayColor;
  public final int surfaceColor;
  public final float density;

  public ElevationOverlayConfig(Context context) {
    TypedValue enabledValue = is0.I(R.attr.elevationOverlayEnabled, context);
    // Type 18 is TypedValue.TYPE_INT_BOOLEAN. A missing attribute, or one of any other type,
    // leaves overlays disabled.
    this.overlayEnabled = (enabledValue != null && enabledValue.type == 18 && enabledValue.data != 0);
    TypedValue overlayColorValue = is0.I(R.attr.elevationOverlayColor, context);
    // A missing attribute yields 0, which as an ARGB color is fully transparent.
    this.overlayColor = overlayColorValue != null ? overlayColorValue.data : 0;
    TypedValue surfaceValue = is0.I(R.attr.colorSurface, context);
    this.surfaceColor = surfaceValue != null ? surfaceValue.data : 0;
    this.density = context.getResources().getDisplayMetrics().density;
  }
}
