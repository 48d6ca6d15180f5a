package unnamed;

/**
 * The mirror mode a camera output stream is configured with.
 */
public final class OutputMirrorMode {
    public final long value;

    public OutputMirrorMode(long value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "OutputMirrorMode(" + value + ")";
    }
}
