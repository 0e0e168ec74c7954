// Stand-in for the module of Play Core's asset pack delivery graph: the application context it starts from,
// or, built from a context provider, a Dagger factory whose kind picks what it makes.
package app.download;

import android.content.Context;

import app.assetpacks.ValueProvider;

public final class AppComponent implements ValueProvider {
    public Context context;
    public final ContextProvider provider;
    public final int kind;

    public AppComponent(ContextProvider provider, int kind) {
        this.provider = provider;
        this.kind = kind;
    }

    @Override
    public Object provide() {
        throw new UnsupportedOperationException("Asset pack delivery is not part of this build");
    }
}
