// Stand-in for Material's MaterialShapeDrawable state: fraction is the corner interpolation.
package app.path;

public final class CornerDrawableState {
    public float fraction = 1f;
}
