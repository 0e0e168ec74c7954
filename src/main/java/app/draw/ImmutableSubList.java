package app.draw;

import com.google.android.gms.internal.ads.is0;

public final class ImmutableSubList extends ImmutableList {
    public final ImmutableList parent;
    public final transient int length;
    public final transient int offset;

    public ImmutableSubList(ImmutableList immutableList, int i, int i2) {
        this.parent = immutableList;
        this.offset = i;
        this.length = i2;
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
    public final Object get(int i) {
        is0.h1(i, this.length);
        return this.parent.get(i + this.offset);
    }

    @Override
    public final ImmutableList subList(int i, int i2) {
        is0.a2(i, i2, this.length);
        ImmutableList immutableList = this.parent;
        int i3 = this.offset;
        return immutableList.subList(i + i3, i2 + i3);
    }

    @Override
    public final int size() {
        return this.length;
    }
}
