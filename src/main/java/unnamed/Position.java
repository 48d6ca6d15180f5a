package unnamed;

/**
 * A position in a sequence, as an index.
 */
public class Position {
    public int index;
}
