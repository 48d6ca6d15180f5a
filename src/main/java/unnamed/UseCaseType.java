package unnamed;

/**
 * The kinds of use case a camera serves, in the order their default templates are picked by.
 */
public enum UseCaseType {
    IMAGE_CAPTURE,
    PREVIEW,
    IMAGE_ANALYSIS,
    VIDEO_CAPTURE,
    STREAM_SHARING,
    METERING_REPEATING
}
