// Stand-in for Glide's ArrayPool: reusable arrays by size.
package bitmap;

public interface ArrayPool {
    Object get(int size, Class arrayClass);
}
