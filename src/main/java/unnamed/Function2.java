package unnamed;

/**
 * Work that runs off the main thread and hands back one result, as queued by {@link AsyncTasks}.
 */
public interface Function2 {
    Object call() throws Exception;
}
