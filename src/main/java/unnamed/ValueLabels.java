package unnamed;

/** The printed form of a stream id, as Kotlin prints its value class. */
public final class ValueLabels {
    private ValueLabels() {
    }

    public static String label(int value) {
        return "StreamId(value=" + value + ")";
    }
}
