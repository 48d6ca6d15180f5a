package unnamed;

/** The shared job triggers. */
public final class Triggers {
    public static final ImmediateTrigger NOW = new ImmediateTrigger();

    private Triggers() {
    }
}
