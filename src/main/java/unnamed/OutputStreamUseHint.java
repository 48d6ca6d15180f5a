package unnamed;

/**
 * The stream use hint a camera output stream is configured with.
 */
public final class OutputStreamUseHint {
    public final long value;

    public OutputStreamUseHint(long value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "OutputStreamUseHint(" + value + ")";
    }
}
