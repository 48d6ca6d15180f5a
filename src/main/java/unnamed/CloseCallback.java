package unnamed;

/** Told when a stream it watches has been closed. */
public interface CloseCallback {
    void onClosed();
}
