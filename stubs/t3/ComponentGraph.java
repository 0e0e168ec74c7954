// Stand-in for datatransport transport-runtime's Dagger graph: the built component and its providers.
package t3;

import a7.ContextWrapper;
import i8.ProviderHolder;

public final class ComponentGraph {
    public ProviderHolder defaultsProvider;
    public ContextWrapper plus;
    public ProviderHolder getStyledText;
    public ProviderHolder handle;
    public ProviderHolder requestManager;
}
