package y2;

import android.media.MediaMetadataRetriever;

/** Stand-in for Glide's VideoDecoder media initializer (m = initialize). */
public interface d0_2 {
    void m(MediaMetadataRetriever retriever, Object data);
}
