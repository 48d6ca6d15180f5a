package unnamed;

/**
 * A piece of work run in one go under a guard, giving back its result.
 */
public interface Task {
    Object execute();
}
