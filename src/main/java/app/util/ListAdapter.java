/*
 * Adapts an ImmutableList to AbstractIndexedList by passing the list's size and the given offset
 * to the base class and reading each element from the source by index.
 */
package app.util;

@SuppressWarnings("rawtypes")
public final class ListAdapter extends AbstractIndexedList {
	public final ImmutableList source;

	public ListAdapter(ImmutableList source, int offset) {
		super(source.size(), offset);
		this.source = source;
	}

	@Override
	public final Object getElement(int index) {
		return this.source.get(index);
	}
}
