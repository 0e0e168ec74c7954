package v2;

/** Stand-in for Glide's ModelLoader. */
public interface t_2 {
}
