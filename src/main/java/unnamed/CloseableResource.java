package unnamed;

/** A resource that can be closed. */
public interface CloseableResource {
    void close();
}
