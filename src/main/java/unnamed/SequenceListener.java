package unnamed;

/**
 * Follows a capture sequence: built, handed to the camera, or given up before it ran.
 */
public interface SequenceListener {
    void onSequenceCreated(CaptureEntry entry);

    void onSequenceSubmitted(CaptureEntry entry);

    void onAborted(CameraRequest request);
}
