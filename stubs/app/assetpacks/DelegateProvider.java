// Stand-in for Dagger's DelegateFactory inside Play Core's asset pack delivery: a provider bound later to the
// one it forwards to.
package app.assetpacks;

public final class DelegateProvider implements ValueProvider {
    public ValueProvider delegate;

    @Override
    public Object provide() {
        if (delegate == null) {
            throw new IllegalStateException();
        }
        return delegate.provide();
    }
}
