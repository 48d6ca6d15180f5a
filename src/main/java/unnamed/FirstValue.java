package unnamed;

/** The first value of a Pair3. */
public final class FirstValue {
}
