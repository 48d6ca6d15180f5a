/*
 * Read-only list over the first count slots of an array it stores as given, so later writes to
 * that array show through.
 */
package unnamed;

import java.util.Objects;

public final class ImmutableObjectList extends ProtoUtil {

  public static final ImmutableObjectList EMPTY = new ImmutableObjectList(new Object[0], 0);

  public final transient Object[] elements;

  public final transient int count;

  public ImmutableObjectList(Object[] elements, int count) {
    this.elements = elements;
    this.count = count;
  }

  @Override
  public final int copyInto(int offset, Object[] target) {
    Object[] elements = this.elements;
    int count = this.count;
    System.arraycopy(elements, 0, target, offset, count);
    return offset + count;
  }

  @Override
  public final int internalArrayEnd() {
    return count;
  }

  @Override
  public final int internalArrayStart() {
    return 0;
  }

  @Override
  public final Object[] internalArray() {
    return elements;
  }

  @Override
  public final Object get(int index) {
    // Checked against count, not the array length, so trailing slots stay hidden. A null slot
    // throws from requireNonNull.
    IndexChecks.checkElementIndex(index, count);
    Object element = elements[index];
    Objects.requireNonNull(element);
    return element;
  }

  @Override
  public final int size() {
    return count;
  }
}
