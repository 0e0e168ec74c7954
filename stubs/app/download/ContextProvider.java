// Stand-in for the context provider of Play Core's asset pack delivery graph.
package app.download;

import android.content.Context;

import app.assetpacks.ValueProvider;

public final class ContextProvider implements ValueProvider {
    public final AppComponent component;

    public ContextProvider(AppComponent component) {
        this.component = component;
    }

    public Context getContext() {
        return component.context;
    }

    @Override
    public Object provide() {
        return getContext();
    }
}
