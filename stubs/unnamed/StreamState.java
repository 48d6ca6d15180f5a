package unnamed;

/** Stand-in for the camera library's preview stream state (not served). */
public enum StreamState {
    IDLE,
    STREAMING
}
