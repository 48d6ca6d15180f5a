package unnamed;

/** Releases what a closed session held. */
public final class ResourceUtils {

    private ResourceUtils() {
    }

    /**
     * Closes the resource when it can be closed; a failure to close is rethrown unchecked.
     */
    public static void release(Object resource) {
        if (resource instanceof AutoCloseable) {
            try {
                ((AutoCloseable) resource).close();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
