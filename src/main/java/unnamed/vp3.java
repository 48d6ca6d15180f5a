package unnamed;

/**
 * The stream use case a camera output stream is configured with.
 */
public final class vp3 {
    public final long value;

    public vp3(long value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "vp3(" + value + ")";
    }
}
