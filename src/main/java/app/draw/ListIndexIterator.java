/*
 * Index-based iterator over an ImmutableList: the base class receives the list's size and the
 * start index i, and get reads each element from the list.
 */
package app.draw;

public final class ListIndexIterator extends ListIteratorBase {

	public final ImmutableList list;

	public ListIndexIterator(ImmutableList list, int i) {
		super(list.size(), i);
		this.list = list;
	}

	@Override
	public final Object get(int i) {
		return list.get(i);
	}
}
