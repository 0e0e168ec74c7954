// Stand-in for datatransport transport-runtime's Dagger graph: the factory of its uploader, filled field by
// field.
package r2;

public final class ServiceBuilder {
    public Object contextWrapper;
    public Object wrapperProvider;
    public Object serviceProvider;
    public Object serviceFactory;
    public Object defaultsProvider;
    public Object sharedServiceProvider;
    public Object mapper;
}
