package app.draw;

/** Stand-in for the shaded Guava AbstractIndexedListIterator: a list iterator over get(index). */
public abstract class ListIteratorBase {
    public ListIteratorBase(int size, int position) {
    }

    public abstract Object get(int index);
}
