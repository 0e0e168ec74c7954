// Stand-in for Glide's AttributeStrategy.Key: a bitmap's width, height and config.
package bitmap;

import android.graphics.Bitmap;

import java.util.Objects;

public final class SizeKey implements PoolKey {
    public final KeyPool pool;
    public int width;
    public int height;
    public Bitmap.Config config;

    public SizeKey(KeyPool pool) {
        this.pool = pool;
    }

    @Override
    public void recycle() {
        // Queues without limit, while Glide's key pool keeps at most 20 keys.
        pool.queue.offer(this);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SizeKey)) {
            return false;
        }
        SizeKey key = (SizeKey) other;
        return width == key.width && height == key.height && config == key.config;
    }

    @Override
    public int hashCode() {
        return Objects.hash(width, height, config);
    }
}
