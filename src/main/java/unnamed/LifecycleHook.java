package unnamed;

/** Receives lifecycle events; every callback is optional. */
public interface LifecycleHook {
}
