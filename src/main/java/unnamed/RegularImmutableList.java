/*
 * Immutable list backed by an array of which only the first length slots count as elements; EMPTY
 * is the shared zero-length instance. The internal array accessors expose the range 0 to length so
 * callers can read the backing array without copying it.
 */
package unnamed;

import java.util.Objects;

public final class RegularImmutableList extends ImmutableListBase {
	public static final RegularImmutableList EMPTY = new RegularImmutableList(new Object[0], 0);
	public final transient Object[] elements;
	public final transient int length;

	public RegularImmutableList(Object[] elements, int length) {
		this.elements = elements;
		this.length = length;
	}

	@Override
	public final int copyIntoArray(Object[] dest) {
		Object[] source = this.elements;
		int size = this.length;
		System.arraycopy(source, 0, dest, 0, size);
		return size;
	}

	@Override
	public final int internalArrayEnd() {
		return this.length;
	}

	@Override
	public final int internalArrayStart() {
		return 0;
	}

	@Override
	public final Object[] internalArray() {
		return this.elements;
	}

	@Override
	public final Object get(int index) {
		// Checks the index against length rather than the array size, then rejects a null slot.
		IndexChecks.checkElementIndex(index, this.length);
		Object element = this.elements[index];
		Objects.requireNonNull(element);
		return element;
	}

	@Override
	public final int size() {
		return this.length;
	}
}
