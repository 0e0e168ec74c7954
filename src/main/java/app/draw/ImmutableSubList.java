/*
 * Presents length elements of a parent ImmutableList, starting offset places in, without copying.
 * Reads, bounds and the backing array all come from the parent. Offsets are relative to the
 * parent's start, so parent start 2, offset 3 and length 4 give start 5 and end 9.
 */
package app.draw;

import com.google.android.gms.internal.ads.is0;

public final class ImmutableSubList extends ImmutableList {
    public final ImmutableList parent;
    public final transient int length;
    public final transient int offset;

    public ImmutableSubList(ImmutableList parent, int offset, int length) {
        this.parent = parent;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final int getEndOffset() {
        return this.parent.getStartOffset() + this.offset + this.length;
    }

    @Override
    public final int getStartOffset() {
        return this.parent.getStartOffset() + this.offset;
    }

    @Override
    public final Object[] internalArray() {
        return this.parent.internalArray();
    }

    @Override
    public final Object get(int index) {
        // The index is checked against this view's length, then shifted: at offset 3, get(1) reads
        // parent.get(4).
        is0.checkElementIndex(index, this.length);
        return this.parent.get(index + this.offset);
    }

    @Override
    public final ImmutableList subList(int fromIndex, int toIndex) {
        // Bounds are checked against this view, then shifted into the parent, so subList(1, 3) at
        // offset 3 asks the parent for 4 to 6.
        is0.checkPositionIndexes(fromIndex, toIndex, this.length);
        ImmutableList parent = this.parent;
        int offset = this.offset;
        return parent.subList(fromIndex + offset, toIndex + offset);
    }

    @Override
    public final int size() {
        return this.length;
    }
}
