package transform;

import options.Options;

import resource.Resource;

public interface Transform {
    Resource apply(Resource input, Options options);
}
