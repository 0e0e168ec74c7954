package app.availability;

public final class LengthPayload extends BytePayload {
    public LengthPayload(byte[] bArr, int i) {
        super(bArr);
        this.length = i;
        this.current = BytePayload.DEFAULT;
    }

    public final int length;
}
