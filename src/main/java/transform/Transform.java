/*
 * Contract for turning one Glide resource into another, given the load options.
 */
package transform;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

public interface Transform {
    Resource apply(Resource input, Options options);
}
