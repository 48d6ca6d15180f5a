/*
 * Read-only base collection whose subclasses expose their elements through array callbacks, with a
 * kind byte choosing which set of callbacks toArray uses. Every mutator throws
 * UnsupportedOperationException for every kind. toArray() passes a shared zero-length template to
 * toArray(Object[]). There, kind 0 uses backingArray, startIndex, endIndex and fillArray, and
 * every other kind uses the Alt variants. Subclasses supply size(), iterator() and the abstract
 * callbacks.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Spliterator;
import java.util.Spliterators;

public abstract class EmptyArrayCollection extends AbstractCollection implements Serializable {
    /**
     * Zero-length templates, one per kind. When size() is 0, neither length branch in toArray
     * fires, so toArray() returns the shared static instance itself.
     */
    public static final Object[] emptyArrayA = new Object[0];
    public static final Object[] emptyArrayB = new Object[0];
    public static final Object[] emptyArrayC = new Object[0];
    public final byte kind;

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean add(Object obj) {
        switch (this.kind) {
            case 0: throw new UnsupportedOperationException();
            case 1: throw new UnsupportedOperationException();
            default: throw new UnsupportedOperationException();
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean addAll(Collection collection) {
        switch (this.kind) {
            case 0: throw new UnsupportedOperationException();
            case 1: throw new UnsupportedOperationException();
            default: throw new UnsupportedOperationException();
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final void clear() {
        switch (this.kind) {
            case 0: throw new UnsupportedOperationException();
            case 1: throw new UnsupportedOperationException();
            default: throw new UnsupportedOperationException();
        }
    }

    /**
     * Exclusive end of the backingArray slice that kind 0 copies; it pairs with startIndex, which
     * defaults to 0.
     */
    public abstract int endIndex();

    /**
     * Writes the elements into the front of the array given by toArray, which is at least size()
     * long there; toArray ignores the int result.
     */
    public abstract int fillArray(Object[] objArr);

    public abstract int fillArrayAlt(Object[] objArr);

    public abstract Object[] backingArray();

    /**
     * Returns null for every kind here, so unless a subclass overrides it, the Alt path in toArray
     * allocates and calls fillArrayAlt instead of slicing.
     */
    public Object[] backingArrayAlt() { switch (this.kind) {
        case 1: return null;
        default: return null;
    } }

    public int startIndex() { return 0; }
    /**
     * Reached only when backingArrayAlt returns non-null, so a subclass that overrides that method
     * must also override this one and startIndexAlt.
     */
    public int endIndexAlt() { switch (this.kind) {
        case 1: throw new UnsupportedOperationException();
        default: throw new UnsupportedOperationException();
    } }
    public int startIndexAlt() { switch (this.kind) {
        case 1: throw new UnsupportedOperationException();
        default: throw new UnsupportedOperationException();
    } }

    public EmptyArrayCollection(byte kind) {
        this.kind = kind;
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean remove(Object obj) {
        switch (this.kind) {
            case 0: throw new UnsupportedOperationException();
            case 1: throw new UnsupportedOperationException();
            default: throw new UnsupportedOperationException();
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean removeAll(Collection collection) {
        switch (this.kind) {
            case 0: throw new UnsupportedOperationException();
            case 1: throw new UnsupportedOperationException();
            default: throw new UnsupportedOperationException();
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean retainAll(Collection collection) {
        switch (this.kind) {
            case 0: throw new UnsupportedOperationException();
            case 1: throw new UnsupportedOperationException();
            default: throw new UnsupportedOperationException();
        }
    }

    @Override // java.util.Collection, java.lang.Iterable
    public final Spliterator spliterator() {
        switch (this.kind) {
            // Every kind uses the same characteristics flags, and the spliterator draws its size
            // and elements from this collection's size() and iterator().
            case 0: return Spliterators.spliterator(this, 1296);
            case 1: return Spliterators.spliterator(this, 1296);
            default: return Spliterators.spliterator(this, 1296);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final Object[] toArray() {
        switch (this.kind) {
            case 0: return toArray(emptyArrayA);
            case 1: return toArray(emptyArrayB);
            default: return toArray(emptyArrayC);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final Object[] toArray(Object[] objArr) {
        switch (this.kind) {
            // getClass() acts as the null check, so a null array fails with NullPointerException
            // before any work is done.
            case 0: objArr.getClass();
        int iSize = size();
        int length = objArr.length;
        // When the array is too small and a backing array exists, the startIndex..endIndex slice
        // is copied straight into a new array of the caller's runtime type and returned without
        // calling fillArray.
        if (length < iSize) {
            Object[] objArrBackingArray = backingArray();
            if (objArrBackingArray != null) {
                return Arrays.copyOfRange(objArrBackingArray, startIndex(), endIndex(), objArr.getClass());
            }
            // Shrinking to length 0 first keeps the runtime component type but drops the caller's
            // elements, so the next copy starts out all null. For example, a filled String[2] with
            // size 5 becomes a fresh String[5] of nulls before fillArray.
            if (length != 0) {
                objArr = Arrays.copyOf(objArr, 0);
            }
            objArr = Arrays.copyOf(objArr, iSize);
        } else if (length > iSize) {
            objArr[iSize] = null;
        }
            fillArray(objArr);
            return objArr;
            case 1: objArr.getClass();
            int iSize2 = size();
            int length2 = objArr.length;
            if (length2 < iSize2) {
                Object[] objArrBackingArrayAlt = backingArrayAlt();
                if (objArrBackingArrayAlt != null) {
                    return Arrays.copyOfRange(objArrBackingArrayAlt, startIndexAlt(), endIndexAlt(), objArr.getClass());
                }
                if (length2 != 0) {
                    objArr = Arrays.copyOf(objArr, 0);
                }
                objArr = Arrays.copyOf(objArr, iSize2);
            } else if (length2 > iSize2) {
                objArr[iSize2] = null;
            }
            fillArrayAlt(objArr);
            return objArr;
            default: objArr.getClass();
            int iSize3 = size();
            int length3 = objArr.length;
            if (length3 < iSize3) {
                Object[] objArrBackingArrayAlt2 = backingArrayAlt();
                if (objArrBackingArrayAlt2 != null) {
                    return Arrays.copyOfRange(objArrBackingArrayAlt2, startIndexAlt(), endIndexAlt(), objArr.getClass());
                }
                if (length3 != 0) {
                    objArr = Arrays.copyOf(objArr, 0);
                }
                objArr = Arrays.copyOf(objArr, iSize3);
            } else if (length3 > iSize3) {
                objArr[iSize3] = null;
            }
            fillArrayAlt(objArr);
            return objArr;
        }
    }
}
