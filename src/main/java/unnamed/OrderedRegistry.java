package unnamed;

import java.util.List;

/** Features in order of preference, the first preferred. */
public final class OrderedRegistry {
    public final List order;

    public OrderedRegistry(List order) {
        this.order = order;
    }
}
