// Stand-in for play-services-basement's known Google certificate: equal to a package signature with the same
// bytes.
package app.availability;

import java.util.Arrays;

public class KnownSignature {
    public final byte[] bytes;

    public KnownSignature(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof SignatureBytes) {
            return Arrays.equals(bytes, ((SignatureBytes) other).bytes);
        }
        return other instanceof KnownSignature && Arrays.equals(bytes, ((KnownSignature) other).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
