// Stand-in for datatransport transport-runtime's Dagger graph: Dagger's DoubleCheck.provider.
package v3;

import i8.ProviderHolder;

public final class Providers {
    private Providers() {}

    public static ProviderHolder create(Object factory) {
        return new ProviderHolder(factory);
    }
}
