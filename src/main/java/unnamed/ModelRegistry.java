package unnamed;

import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;

/**
 * A keyed store of models (CacheHolder's cache entries by model name), or a holder of one value;
 * getInstance() is the shared one that also keeps the analytics context.
 */
public final class ModelRegistry {
    private static final ModelRegistry INSTANCE = new ModelRegistry((byte) 0);

    public final byte kind;
    public ConcurrentHashMap entries = new ConcurrentHashMap();
    public Object value;
    public Context context;

    public ModelRegistry(byte kind) {
        this.kind = kind;
    }

    public ModelRegistry(Object value) {
        this.kind = 1;
        this.value = value;
    }

    public static ModelRegistry getInstance() {
        return INSTANCE;
    }
}
