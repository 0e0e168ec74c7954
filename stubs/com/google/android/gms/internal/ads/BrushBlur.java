package com.google.android.gms.internal.ads;

/*
 * Stands in for one of the app's own helpers that a build tool merged into a class of the Google Mobile Ads
 * SDK's obfuscated internals: `radius(width, blur)`, the brush blur radius (MainFragment.updatePreviewBallSize,
 * PreviewBall.updateBlur). It does its real work.
 */
public final class BrushBlur {

    /**
     * Blur radius of a brush of the given stroke width (px) at the given blur fraction (0..1, the blur slider).
     * A stroke reaches width / 2 + radius from its centre (PreviewBall.onDraw, AddPointJob), so full blur
     * softens the whole brush radius; no blur gives 0 (the callers then set no BlurMaskFilter).
     */
    public static float radius(float width, float blur) {
        return width / 2f * blur;
    }
}
