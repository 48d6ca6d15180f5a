/*
 * Names the analysis use case's options as CameraX configuration keys, each with the class of its
 * value.
 */
package unnamed;

/**
 * Options of the analysis use case.
 */
public final class OptionKeys {
    /**
     * Shares OptionProvider's rotation key object rather than defining a second key.
     */
    public static final CaptureOption ROTATION = OptionProvider.OPTION_ROTATION;
    public static final CaptureOption BACKPRESSURE_STRATEGY = new CaptureOption("camerax.core.imageAnalysis.backpressureStrategy", Integer.class, null);
    public static final CaptureOption PREFERRED_COUNT = new CaptureOption("camerax.core.imageAnalysis.imageQueueDepth", Integer.class, null);
    public static final CaptureOption OPTION_INPUT_FORMAT = new CaptureOption("camerax.core.imageInput.inputFormat", Integer.class, null);
    public static final CaptureOption OPTION_RANGE = new CaptureOption("camerax.core.imageInput.inputDynamicRange", Object.class, null);
}
