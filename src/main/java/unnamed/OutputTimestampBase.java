package unnamed;

/**
 * The timestamp base a camera output stream is configured with.
 */
public final class OutputTimestampBase {
    public final long value;

    public OutputTimestampBase(long value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "OutputTimestampBase(" + value + ")";
    }
}
