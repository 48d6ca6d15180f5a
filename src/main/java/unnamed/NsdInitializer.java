package unnamed;

/** Checks that the social SDK was initialised before its state is read. */
public final class NsdInitializer {
    private NsdInitializer() {
    }

    public static void ensureInitialized() {
        if (!AppContext.isInitialized()) {
            throw new IllegalStateException("The SDK has not been initialized, call AppContext.initialize() first.");
        }
    }
}
