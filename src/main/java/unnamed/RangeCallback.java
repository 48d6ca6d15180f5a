package unnamed;

/** Told of a range event with its result and request code. */
public interface RangeCallback {
    void onRangeEvent(int result, int requestCode);
}
