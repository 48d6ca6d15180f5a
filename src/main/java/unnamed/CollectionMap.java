package unnamed;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

/** A multimap seen as a map from each key to its collection of values; delegate holds those entries. */
public class CollectionMap extends AbstractMap {
    public final MultiMap owner;
    public final Map delegate;

    public CollectionMap(MultiMap owner, Map delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public Set entrySet() {
        return new MapView(this);
    }

    @Override
    public void clear() {
        for (Object values : delegate.values()) {
            ((java.util.Collection) values).clear();
        }
        delegate.clear();
    }
}
