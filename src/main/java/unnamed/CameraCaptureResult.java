package unnamed;

/**
 * The states and tags a camera reports with one captured frame.
 */
public interface CameraCaptureResult {
    int getFlashMode();

    TagBundle getSettings();

    long getSensorTimestamp();

    AfState getAfState();

    AutoFocusState getAwbState();

    AeState getAeState();
}
