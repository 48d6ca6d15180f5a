package unnamed;

import java.util.HashMap;

/** Collects handlers by type and by name before they are copied into a HandlerMapCopy. */
public final class HandlerMapBuilder {
    public final HashMap handlersByType = new HashMap();
    public final HashMap handlersByName = new HashMap();
}
