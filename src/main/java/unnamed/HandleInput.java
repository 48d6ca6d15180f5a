package unnamed;

/** What a LifecycleHandler is prepared with. */
public interface HandleInput {
}
