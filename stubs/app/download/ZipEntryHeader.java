// Stand-in for Play Core's zip local file header record: entry name, compressed size, compression method,
// whether the header was cut short, whether it is not a local file header, and the header bytes.
package app.download;

public final class ZipEntryHeader {
    public final String name;
    public final long compressedSize;
    public final int method;
    public final boolean partial;
    public final boolean unsupported;
    public final byte[] header;

    public ZipEntryHeader(String name, long compressedSize, int method, boolean partial, boolean unsupported, byte[] header) {
        this.name = name;
        this.compressedSize = compressedSize;
        this.method = method;
        this.partial = partial;
        this.unsupported = unsupported;
        this.header = header;
    }
}
