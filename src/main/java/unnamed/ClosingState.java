package unnamed;

/**
 * Status of a camera graph that is stopping.
 */
public final class ClosingState extends TextLabel {
    public static final ClosingState INSTANCE = new ClosingState("GRAPH_STOPPING");

    public ClosingState(String name) {
        super(name);
    }
}
