// Stand-in for Material's MaterialShapeDrawable as the build tool left it: state is its drawable state and
// dirty its pathDirty flag.
package app.path;

import android.graphics.drawable.Drawable;

public abstract class CornerDrawable extends Drawable {
    public CornerDrawableState state;
    public boolean dirty;
}
