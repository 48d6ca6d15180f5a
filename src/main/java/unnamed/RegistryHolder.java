package unnamed;

import java.util.LinkedHashMap;

public abstract class RegistryHolder {

    /**
     * A shared static map. LinkedHashMap keeps entries in insertion order.
     */
    public static final LinkedHashMap registry = new LinkedHashMap<>();
}
