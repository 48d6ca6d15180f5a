package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;

public final class ElementIterator implements Iterator, KMappedMarker {
    public byte kind;
    public int index;
    public int size;
    public boolean hasLast;
    public Object source;

    public ElementIterator(ArrayHolder arrayHolder) {
        this(arrayHolder.size);

        this.kind = 2;
        this.source = arrayHolder;
    }

    public ElementIterator(NameRegistry names, byte kind) {
        this(names.size);

        this.kind = kind;
        this.source = names;
    }

    public ElementIterator(int size) {
        this.size = size;
    }

    @Override
    public boolean hasNext() {
        return index < size;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            ErrorReporter.noSuchElement();
            return null;
        }

        int index = this.index;
        byte kind = this.kind;
        Object source = this.source;

        Object result = null;
        switch (kind) {
            case 0:
                result = ((NameRegistry)source).keyAt(index);
                break;

            case 1:
                result = ((NameRegistry)source).valueAt(index);
                break;

            default:
                result = ((ArrayHolder)source).array[index];
                break;
        }

        ++this.index;
        this.hasLast = true;
        return result;
    }

    @Override
    public void remove() {
        if (!hasLast) {
            Logger5.fail("Call next() before removing an element.");
            return;
        }

        // decrement index
        int index = --this.index;
        byte kind = this.kind;
        Object source = this.source;

        switch (kind) {
            case 0:
                ((NameRegistry)source).removeAt(index);
                break;

            case 1:
                ((NameRegistry)source).removeAt(index);
                break;

            default:
                ((ArrayHolder)source).removeAt(index);
                break;
        }

        --this.size;
        this.hasLast = false;
    }
}
