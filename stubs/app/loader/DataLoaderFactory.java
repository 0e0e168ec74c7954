// Stand-in for Glide's ModelLoaderFactory; create is build.
package app.loader;

public interface DataLoaderFactory {
    DataLoader create(LoaderRegistry registry);
}
