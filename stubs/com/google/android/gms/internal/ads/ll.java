package com.google.android.gms.internal.ads;

/*
 * Stands in for the class `ll` of the Google Mobile Ads SDK's obfuscated internals, into which a build tool
 * merged one of the app's own helpers: `j(width, blur)`, the brush blur radius (MainFragment.updatePreviewBallSize,
 * PreviewBall.updateBlur). Only that member is called; it does its real work.
 */
public final class ll {

    /**
     * Blur radius of a brush of the given stroke width (px) at the given blur fraction (0..1, the blur slider).
     * A stroke reaches width / 2 + radius from its centre (PreviewBall.onDraw, AddPointJob), so full blur
     * softens the whole brush radius; no blur gives 0 (the callers then set no BlurMaskFilter).
     */
    public static float j(float width, float blur) {
        return width / 2f * blur;
    }
}
