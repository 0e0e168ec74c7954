// Stand-in for Glide's ResourceDecoderRegistry.Entry: the data and resource classes of a decoder.
package entries;

public final class TypeEntry {
    public final Class dataClass;
    public final Class resourceClass;

    public TypeEntry(Class dataClass, Class resourceClass) {
        this.dataClass = dataClass;
        this.resourceClass = resourceClass;
    }
}
