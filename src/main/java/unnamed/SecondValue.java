package unnamed;

/** The second value of a Pair3. */
public final class SecondValue {
}
