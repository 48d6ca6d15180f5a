package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Default JSON codec settings: field naming, instance creators, adapter factories and reflection
 * filters.
 */
public final class JsonConfig {
    public static final JsonConfig DEFAULT = new JsonConfig();

    public final ConfigStrategy strategy = ConfigStrategy.IDENTITY;
    public final HashMap overrides = new HashMap();
    public final ArrayList adapters = new ArrayList();
    public final ArrayList hierarchyAdapters = new ArrayList();
    public final ArrayList filters = new ArrayList();

    public static List copyOf(List list) {
        return new ArrayList(list);
    }
}
