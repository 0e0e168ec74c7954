package v2;

/** Stand-in for a Glide model loader built on an opener. */
public final class e_2 implements t_2 {
    public e_2(Object opener, int kind) {
    }
}
