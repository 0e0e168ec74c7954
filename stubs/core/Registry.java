// Stand-in for the pool of throwable lists that Glide's registry hands its model loaders.
package core;

public class Registry {
}
