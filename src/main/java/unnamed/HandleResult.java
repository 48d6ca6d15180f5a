package unnamed;

/** What a LifecycleHandler's preparation yields. */
public interface HandleResult {
}
