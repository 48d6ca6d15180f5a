package unnamed;

/** Base of the tasks that add nothing of their own. */
public abstract class BaseTask {
}
