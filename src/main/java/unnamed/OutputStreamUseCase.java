package unnamed;

/**
 * The stream use case a camera output stream is configured with.
 */
public final class OutputStreamUseCase {
    public final long value;

    public OutputStreamUseCase(long value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "OutputStreamUseCase(" + value + ")";
    }
}
