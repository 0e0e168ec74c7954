// Stand-in for play-services-basement's certificate bytes holder (GoogleCertificates): the certificate bytes
// and a cached reference to them, DEFAULT until first read.
package app.availability;

import java.lang.ref.WeakReference;

public class BytePayload {
    public static final WeakReference DEFAULT = new WeakReference(null);
    public final byte[] bytes;
    public WeakReference current;

    public BytePayload(byte[] bytes) {
        this.bytes = bytes;
    }
}
