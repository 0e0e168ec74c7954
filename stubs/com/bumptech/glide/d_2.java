// Stand-in for emoji2's EmojiCompat.MetadataRepoLoaderCallback, which the build tool merged into this class of
// Glide's package.
package com.bumptech.glide;

public abstract class d_2 {
    public abstract void onFailed(Throwable throwable);
}
