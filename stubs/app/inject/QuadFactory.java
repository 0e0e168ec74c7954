// Stand-in for a Dagger factory of Play Core's asset pack delivery graph.
package app.inject;

import app.assetpacks.ValueProvider;

/**
 * provide() ignores all four providers and always throws, where the library factory builds its
 * value from them.
 */
public final class QuadFactory implements ValueProvider {
    public final ValueProvider provider1;
    public final ValueProvider provider2;
    public final ValueProvider provider3;
    public final ValueProvider provider4;

    public QuadFactory(ValueProvider provider1, ValueProvider provider2, ValueProvider provider3, ValueProvider provider4) {
        this.provider1 = provider1;
        this.provider2 = provider2;
        this.provider3 = provider3;
        this.provider4 = provider4;
    }

    @Override
    public Object provide() {
        throw new UnsupportedOperationException("Asset pack delivery is not part of this build");
    }
}
