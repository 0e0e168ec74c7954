// Stand-in for Dagger's DoubleCheck inside Play Core's asset pack delivery: a provider that makes its value
// once.
package app.assetpacks;

/**
 * Unlike Dagger's DoubleCheck, this skips the reentrant-result check and accepts a null source
 * without throwing.
 */
public final class CachedProvider implements ValueProvider {
    private static final Object UNSET = new Object();
    private ValueProvider source;
    private volatile Object value = UNSET;

    private CachedProvider(ValueProvider source) {
        this.source = source;
    }

    public static ValueProvider of(ValueProvider source) {
        return source instanceof CachedProvider ? source : new CachedProvider(source);
    }

    @Override
    public Object provide() {
        Object result = value;
        if (result == UNSET) {
            synchronized (this) {
                result = value;
                if (result == UNSET) {
                    result = source.provide();
                    value = result;
                    source = null;
                }
            }
        }
        return result;
    }
}
