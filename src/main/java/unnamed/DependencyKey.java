package unnamed;

/**
 * A component interface as the dependency order sees it: the interface and whether it may be
 * provided as a set, equal when both match.
 */
public final class DependencyKey {
    public final Class<?> type;
    public final boolean set;

    public DependencyKey(Class<?> type, boolean set) {
        this.type = type;
        this.set = set;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof DependencyKey)) {
            return false;
        }
        DependencyKey key = (DependencyKey) other;
        return key.type.equals(type) && key.set == set;
    }

    @Override
    public int hashCode() {
        return ((type.hashCode() ^ 1000003) * 1000003) ^ Boolean.valueOf(set).hashCode();
    }
}
