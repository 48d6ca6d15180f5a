package unnamed;

import java.util.AbstractList;

/** An unmodifiable list over the constants of an enum. */
public final class EnumList extends AbstractList<Enum> {
    private final Enum[] entries;

    public EnumList(Enum[] entries) {
        this.entries = entries;
    }

    @Override
    public Enum get(int index) {
        return entries[index];
    }

    @Override
    public int size() {
        return entries.length;
    }
}
