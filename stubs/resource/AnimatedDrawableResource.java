// Stand-in for Glide's AnimatedImageDecoder.AnimatedImageDrawableResource: an animated drawable and its
// size in bytes.
package resource;

import android.graphics.drawable.AnimatedImageDrawable;

public final class AnimatedDrawableResource {
    public final AnimatedImageDrawable drawable;
    public final int kind;

    public AnimatedDrawableResource(AnimatedImageDrawable drawable, int kind) {
        this.drawable = drawable;
        this.kind = kind;
    }
}
