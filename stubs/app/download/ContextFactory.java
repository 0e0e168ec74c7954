// Stand-in for a Dagger factory of Play Core's asset pack delivery graph; kind picks what it makes.
package app.download;

import app.assetpacks.ValueProvider;

public final class ContextFactory implements ValueProvider {
    public final ValueProvider provider1;
    public final int kind;

    public ContextFactory(ValueProvider provider1, int kind) {
        this.provider1 = provider1;
        this.kind = kind;
    }

    @Override
    public Object provide() {
        throw new UnsupportedOperationException("Asset pack delivery is not part of this build");
    }
}
