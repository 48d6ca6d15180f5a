package unnamed;

/**
 * The scope a SharedState's work runs in.
 */
public interface TaskScope {
}
