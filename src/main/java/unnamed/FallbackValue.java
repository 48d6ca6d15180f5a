package unnamed;

/** The value to use in place of a result. */
public interface FallbackValue {
    Object fallback(Result result);
}
