/*
 * Views the owner's entries without copying them. get and size read owner.entries and
 * owner.entryCount live, and the internal bounds 0 to entryCount let callers use that array
 * directly.
 */
package unnamed;

/** The entries of an ImmutableEntrySet as a read-only list, in their array order. */
public final class RegularImmutableAsList extends ImmutableListBase {
    public final ImmutableEntrySet owner;

    public RegularImmutableAsList(ImmutableEntrySet owner) {
        this.owner = owner;
    }

    @Override
    public Object get(int index) {
        // Indexes at or past entryCount are rejected even if the array is longer; with 3 entries,
        // get(3) throws.
        if (index < 0 || index >= owner.entryCount) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + owner.entryCount);
        }
        return owner.entries[index];
    }

    @Override
    public int size() {
        return owner.entryCount;
    }

    @Override
    public Object[] internalArray() {
        return owner.entries;
    }

    @Override
    public int internalArrayStart() {
        return 0;
    }

    @Override
    public int internalArrayEnd() {
        return owner.entryCount;
    }
}
