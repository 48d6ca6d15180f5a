package unnamed;

/**
 * The screen a download reports its progress to, with the bytes counted so far.
 */
public final class CountdownCallback {
    public final Object activity;
    public long bytesDone;

    public CountdownCallback(Object activity) {
        this.activity = activity;
    }
}
