package unnamed;

/** The result of a request; EMPTY is the one that holds nothing. */
public final class PartResult {
    public static final PartResult EMPTY = new PartResult();
}
