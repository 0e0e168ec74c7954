/*
 * Wraps a byte array with a separately given length and sets the inherited current value to
 * BytePayload.DEFAULT.
 */
package app.availability;

public final class LengthPayload extends BytePayload {
    public LengthPayload(byte[] bytes, int length) {
        super(bytes);
        this.length = length;
        this.current = BytePayload.DEFAULT;
    }

    public final int length;
}
