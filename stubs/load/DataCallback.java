// Stand-in for Glide's ImageHeaderParserUtils.OrientationReader.
package load;

import java.io.IOException;

public interface DataCallback {
    int decodeFromStream(ImageReader reader) throws IOException;
}
