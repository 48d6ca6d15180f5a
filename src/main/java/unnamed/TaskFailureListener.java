package unnamed;

/**
 * Failure side of a task started through {@link AsyncTasks}.
 */
public interface TaskFailureListener extends ErrorCallback3 {
}
