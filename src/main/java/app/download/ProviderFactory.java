/*
 * Builds a new object from four other ValueProviders on each provide call, choosing what to build
 * by kind: 0 makes a PackManager, any other value a BitmapIo.
 */
package app.download;

import android.content.Context;

import app.assetpacks.ValueProvider;
import app.common.Config;

public final class ProviderFactory implements ValueProvider {
    public final int kind;
    public final ValueProvider provider1;
    public final ValueProvider provider2;
    public final ValueProvider provider3;
    public final ValueProvider provider4;

    public ProviderFactory(ValueProvider first, ValueProvider second, ValueProvider third, ValueProvider fourth, int type) {
        this.kind = type;
        this.provider1 = first;
        this.provider2 = second;
        this.provider3 = third;
        this.provider4 = fourth;
    }

    @Override
    public final Object provide() {
        switch (kind) {
            case 0: {
                // Kind 0 reads provider1 through ContextProvider.getContext rather than provide,
                // so provider1 must be a ContextProvider or the cast fails.
                Context context = ((ContextProvider) provider1).getContext();
                Object storage = provider2.provide();
                Object coordinator = provider3.provide();
                Object loader = provider4.provide();
                return new PackManager(context, (PackStorage) storage, (PackCoordinator) coordinator, (PackLoader) loader);
            }
            default:
                // Each result is cast to the matching constructor parameter type, so providers
                // passed in the wrong order fail with ClassCastException here, not when the
                // factory is constructed.
                return new BitmapIo((PreviewHolder) provider1.provide(), (PackStorage) provider2.provide(), (ProtoMessage) provider3.provide(), (Config) provider4.provide());
        }
    }
}
