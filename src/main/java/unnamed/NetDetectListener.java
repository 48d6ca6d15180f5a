package unnamed;

/** Keeps the last probe result of the network diagnosis. */
public final class NetDetectListener {
    public volatile DetectResult2 lastResult;

    public void onDetectFinished(DetectResult2 result) {
        lastResult = result;
    }
}
