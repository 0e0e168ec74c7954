package app.draw;

/** Stand-in for the shaded Guava ImmutableList, with the members its sub-list overrides. */
public abstract class ImmutableList {
    public abstract int getStartOffset();

    public abstract int getEndOffset();

    public abstract Object[] internalArray();

    public abstract Object get(int index);

    public abstract ImmutableList subList(int from, int to);

    public abstract int size();
}
