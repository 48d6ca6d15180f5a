package unnamed;

/** Builds one component from the dependencies that the container holds. */
public interface ComponentCreator {
    Object create(ComponentLookup lookup);
}
