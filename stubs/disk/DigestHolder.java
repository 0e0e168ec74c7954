// Stand-in for Glide's SafeKeyGenerator.PoolableDigestContainer: a SHA-256 digest for reuse.
package disk;

import java.security.MessageDigest;

public final class DigestHolder {
    public final MessageDigest digest;

    public DigestHolder(MessageDigest digest) {
        this.digest = digest;
    }
}
