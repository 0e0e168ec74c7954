/*
 * A Transform that returns its input resource unchanged and ignores the options. One shared
 * instance is enough because it holds no state.
 */
package transform;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

public final class IdentityTransform implements Transform {
    public static final IdentityTransform instance = new IdentityTransform();

    @Override
    public Resource apply(Resource input, Options options) {
        return input;
    }
}
