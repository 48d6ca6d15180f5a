package unnamed;

/** Applies one argument of a REST method to the request being built. */
public abstract class AbstractParameterHandler {
    public abstract void apply(HttpRequestBuilder request, Object value);

    /** Rejects an argument that cannot be applied. */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
