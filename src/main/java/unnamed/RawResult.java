package unnamed;

/**
 * A capture outcome as the camera session reports it, tagged with the capture request's id.
 */
public final class RawResult {
    public final int captureConfigId;

    public RawResult(int captureConfigId) {
        this.captureConfigId = captureConfigId;
    }
}
