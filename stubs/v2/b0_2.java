package v2;

/** Stand-in for a Glide model loader that hands its models to another loader. */
public final class b0_2 implements t_2 {
    public b0_2(t_2 loader, int kind) {
    }
}
