// Stand-in for a class that the build tool merged from several libraries: emoji2's
// EmojiCompat.MetadataRepoLoaderCallback, and androidx.core's MathUtils.clamp as e.
package com.bumptech.glide;

public abstract class d_2 {
    public static int e(int value, int min, int max) {
        return value < min ? min : Math.min(value, max);
    }

    public abstract void onFailed(Throwable throwable);
}
