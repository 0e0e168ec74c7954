// Stand-in for Glide's ResourceEncoder: encodeResource is encode, getImageType the encode strategy.
package load;

import com.bumptech.glide.load.Options;

import java.io.File;

public interface ResourceEncoder {
    boolean encodeResource(Object resource, File file, Options options);

    int getImageType(Options options);
}
