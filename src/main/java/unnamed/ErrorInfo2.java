package unnamed;

/**
 * What a lookup of the social SDK gave back: its value, what came with it, and its error, each
 * null when not given.
 */
public final class ErrorInfo2 {
    public Object value;
    public Object extra;
    public Object error;
}
