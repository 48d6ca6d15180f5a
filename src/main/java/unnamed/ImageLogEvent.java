package unnamed;

/** A logged inference on an image: the common event, the image info and the recognizer options. */
public final class ImageLogEvent {
    public final Object inferenceCommonLogEvent;
    public final ImageMetrics imageInfo;
    public final Object recognizerOptions;

    public ImageLogEvent(Object inferenceCommonLogEvent, ImageMetrics imageInfo, Object recognizerOptions) {
        this.inferenceCommonLogEvent = inferenceCommonLogEvent;
        this.imageInfo = imageInfo;
        this.recognizerOptions = recognizerOptions;
    }
}
