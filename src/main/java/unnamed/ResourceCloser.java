package unnamed;

/** Closes a resource that is no longer needed. */
public interface ResourceCloser {
    void closeResource(CloseableResource resource);
}
