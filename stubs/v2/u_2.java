package v2;

/** Stand-in for Glide's ModelLoaderFactory (o = build). */
public interface u_2 {
    t_2 o(z_2 multiModelLoaderFactory);
}
