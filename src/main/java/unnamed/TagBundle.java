package unnamed;

import android.util.ArrayMap;

/**
 * Read-only set of tags, by key, that travels with a capture request and its result.
 */
public class TagBundle {
    public static final TagBundle EMPTY = new TagBundle(new ArrayMap());

    public final ArrayMap values;

    public TagBundle(ArrayMap values) {
        this.values = values;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof TagBundle && values.equals(((TagBundle) obj).values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "TagBundle" + values;
    }
}
