// Stand-in for a Dagger factory of Play Core's asset pack delivery graph; kind picks what it makes.
package app.download;

import app.assetpacks.ValueProvider;

public final class NonetFactory implements ValueProvider {
    public final ValueProvider provider1;
    public final ValueProvider provider2;
    public final ValueProvider provider3;
    public final ValueProvider provider4;
    public final ValueProvider provider5;
    public final ValueProvider provider6;
    public final ValueProvider provider7;
    public final ValueProvider provider8;
    public final ValueProvider provider9;
    public final int kind;

    public NonetFactory(ValueProvider provider1, ValueProvider provider2, ValueProvider provider3, ValueProvider provider4, ValueProvider provider5, ValueProvider provider6, ValueProvider provider7, ValueProvider provider8, ValueProvider provider9, int kind) {
        this.provider1 = provider1;
        this.provider2 = provider2;
        this.provider3 = provider3;
        this.provider4 = provider4;
        this.provider5 = provider5;
        this.provider6 = provider6;
        this.provider7 = provider7;
        this.provider8 = provider8;
        this.provider9 = provider9;
        this.kind = kind;
    }

    @Override
    public Object provide() {
        // Always throws here, unlike a Dagger factory, whose get builds its value from its
        // providers; the nine providers and kind are never read.
        throw new UnsupportedOperationException("Asset pack delivery is not part of this build");
    }
}
