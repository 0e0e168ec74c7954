package v2;

/** Stand-in for Glide's MultiModelLoaderFactory (c = build(modelClass, dataClass)). */
public interface z_2 {
    t_2 c(Class modelClass, Class dataClass);
}
