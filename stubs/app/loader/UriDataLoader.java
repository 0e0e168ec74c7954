// Stand-in for Glide's UriLoader: loads content and file URIs through the fetcher factory.
package app.loader;

public final class UriDataLoader implements DataLoader {
    public final UriFetcherFactory factory;

    public UriDataLoader(UriFetcherFactory factory) {
        this.factory = factory;
    }
}
