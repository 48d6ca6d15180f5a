package unnamed;

/** Builds the exceptions thrown for a value that no registered encoder or handler takes. */
public final class ExceptionFactory {
    private ExceptionFactory() {
    }

    public static RuntimeException create(Object value) {
        String type = value == null ? "null" : value.getClass().getName();
        return new IllegalArgumentException("Couldn't find encoder for type " + type);
    }
}
