package unnamed;

/**
 * Reads the capture request id that a capture callback is told with.
 */
public final class ResultMapper {
    public static int convert(RawResult result) {
        return result.captureConfigId;
    }
}
