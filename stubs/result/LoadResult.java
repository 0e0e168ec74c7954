// Stand-in for androidx.core's FontRequestWorker.TypefaceResult: the typeface, or the reason it failed.
package result;

public final class LoadResult {
    public final Object value;
    public final int reason;

    public LoadResult(Object value, int reason) {
        this.value = value;
        this.reason = reason;
    }
}
