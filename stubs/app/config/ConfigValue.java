// Stand-in for datatransport transport-runtime's Dagger graph: the type of one of its configuration
// providers.
package app.config;

public final class ConfigValue {
}
