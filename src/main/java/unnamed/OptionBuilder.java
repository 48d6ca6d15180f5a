package unnamed;

/**
 * Builds the options of a use case, picked by kind: 1 is a still capture.
 */
public final class OptionBuilder {
    public final byte kind;
    public final OptionMap options = new OptionMap();

    public OptionBuilder(byte kind) {
        this.kind = kind;
    }
}
