package transform;

import options.Options;

import resource.Resource;

public final class IdentityTransform implements Transform {
    public static final IdentityTransform instance = new IdentityTransform();

    @Override
    public Resource apply(Resource input, Options options) {
        return input;
    }
}
