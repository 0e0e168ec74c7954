package j3;

/** Stand-in for Glide's FactoryPools.Resetter (d = reset). */
public interface c_2 {
    void d(Object object);
}
