package unnamed;

/**
 * Takes one int value handed on later (a position or a state).
 */
public interface IntListener {
    void accept(int value);
}
