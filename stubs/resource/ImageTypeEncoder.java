// Stand-in for an interface of Glide internals whose one method hands on pending work (its library role is
// not known).
package resource;

public interface ImageTypeEncoder {
    void flushPending();
}
