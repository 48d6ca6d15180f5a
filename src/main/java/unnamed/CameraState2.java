package unnamed;

/**
 * Stage of a camera's life as the app sees it.
 */
public enum CameraState2 {
    PENDING_OPEN,
    OPENING,
    CLOSING,
    CLOSED
}
