package unnamed;

/**
 * Success side of a task started through {@link AsyncTasks}.
 */
public interface TaskSuccessListener extends SuccessListener {
}
