// Stand-in for play-services-basement's certificate bytes of an installed package's signature.
package app.availability;

import java.util.Arrays;

public final class SignatureBytes {
    public final byte[] bytes;

    public SignatureBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SignatureBytes && Arrays.equals(bytes, ((SignatureBytes) other).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
