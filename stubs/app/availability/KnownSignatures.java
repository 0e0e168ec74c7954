// Stand-in for play-services-basement's list of Google release certificates. The certificates themselves are
// not reproduced here, so no package counts as Google-signed.
package app.availability;

public final class KnownSignatures {
    private KnownSignatures() {}

    public static final KnownSignature[] all = {new KnownSignature(new byte[0])};
}
