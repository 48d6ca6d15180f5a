package unnamed;

/**
 * The dynamic range profile a camera output stream is configured with.
 */
public final class OutputDynamicRangeProfile {
    public final long value;

    public OutputDynamicRangeProfile(long value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "OutputDynamicRangeProfile(" + value + ")";
    }
}
