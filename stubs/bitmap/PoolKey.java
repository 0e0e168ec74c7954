// Stand-in for Glide's Poolable: a key that goes back to its pool when done; recycle is offer.
package bitmap;

public interface PoolKey {
    void recycle();
}
