// Stand-in for Glide's RecyclableBufferedInputStream state: its buffer and mark limit.
package resource;

public final class ArrayState {
    public byte[] buffer;
    public int markLimit;

    public ArrayState(byte[] buffer) {
        this.buffer = buffer;
    }
}
