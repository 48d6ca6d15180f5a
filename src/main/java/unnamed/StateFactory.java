package unnamed;

/**
 * Makes the empty option state a camera control starts from and goes back to on a reset.
 */
public final class StateFactory {
    private StateFactory() {
    }

    public static OptionsBundle create() {
        return new OptionsBundle();
    }
}
