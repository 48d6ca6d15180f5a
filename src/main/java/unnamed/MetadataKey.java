/*
 * Pairs a name with an owner KClassImpl; the static REGISTRY map is created empty and is neither
 * read nor written here.
 */
package unnamed;

import java.util.HashMap;

public final class MetadataKey {
    public static final HashMap REGISTRY;
    public final String name;
    public final KClassImpl owner;

    static {
        REGISTRY = new HashMap();
    }

    public MetadataKey(KClassImpl owner, String name) {
        this.name = name;
        this.owner = owner;
    }

    @Override
    public String toString() {
        return ExceptionFactory.concat("Metadata.Key(", this.name, ")");
    }
}
