// Stand-in for the emoji2 lambda that runs EmojiCompatInitializer.BackgroundDefaultLoader.doLoad, under the
// name the build tool gave it. Emoji metadata are not part of this build, so the load fails.
package androidx.emoji2.text;

import java.util.concurrent.ThreadPoolExecutor;

import com.bumptech.glide.d_2;

public final class n_2 implements Runnable {
    public final Object loader;
    public final d_2 callback;
    public final ThreadPoolExecutor executor;
    public final int kind;

    public n_2(Object loader, d_2 callback, ThreadPoolExecutor executor, int kind) {
        this.loader = loader;
        this.callback = callback;
        this.executor = executor;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            callback.onFailed(new IllegalStateException("Emoji metadata are not part of this build"));
        } finally {
            executor.shutdown();
        }
    }
}
