// Stand-in for emoji2's EmojiCompat.MetadataRepoLoader, under the name the build tool gave it; b is load.
package androidx.emoji2.text;

import com.bumptech.glide.d_2;

public interface l_2 {
    void b(d_2 loaderCallback);
}
