// Stand-in for Glide's DiskCacheStrategy implementations; mode picks which (1 NONE, 2 DATA-like, else
// AUTOMATIC-like).
package engine;

public final class DecodeOptions extends DiskStrategy {
    public final int mode;

    public DecodeOptions(int mode) {
        this.mode = mode;
    }
}
