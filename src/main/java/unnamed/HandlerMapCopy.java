/*
 * Snapshots a builder's two handler maps into new HashMaps, so later builder edits don't reach
 * this copy.
 */
package unnamed;

import java.util.HashMap;

public final class HandlerMapCopy {
    public final HashMap handlersByType;
    public final HashMap handlersByName;

    public HandlerMapCopy(HandlerMapBuilder builder) {
        this.handlersByType = new HashMap(builder.handlersByType);
        this.handlersByName = new HashMap(builder.handlersByName);
    }
}
