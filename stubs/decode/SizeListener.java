// Stand-in for Glide's DefaultOnHeaderDecodedListener: asks the decoder for the requested size.
package decode;

import android.graphics.ImageDecoder;

import com.bumptech.glide.load.Options;

public final class SizeListener implements ImageDecoder.OnHeaderDecodedListener {
    public final int width;
    public final int height;
    public final Options options;

    public SizeListener(int width, int height, Options options) {
        this.width = width;
        this.height = height;
        this.options = options;
    }

    @Override
    public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        // Ignores options, while Glide also scales this size by its downsample strategy.
        if (width > 0 && height > 0) {
            decoder.setTargetSize(width, height);
        }
    }
}
