/*
 * Boolean result paired with an optional failure, both fixed at construction.
 */
package unnamed;

public final class CachedBoolean {
    public static CachedBoolean FALSE_INSTANCE;
    public static CachedBoolean TRUE_INSTANCE;
    public final boolean success;
    public final Throwable failure;

    static {
        // When FutureState.disableSharedInstances is set at class load, both shared constants stay
        // null, so users must construct their own instances.
        if (FutureState.disableSharedInstances) {
            FALSE_INSTANCE = null;
            TRUE_INSTANCE = null;
        } else {
            FALSE_INSTANCE = new CachedBoolean(null, false);
            TRUE_INSTANCE = new CachedBoolean(null, true);
        }
    }

    public CachedBoolean(Throwable th, boolean z) {
        this.success = z;
        this.failure = th;
    }
}
