package unnamed;

/** Told when a forwarded frame has been closed. */
public interface CloseListener {
    void onClose(CloseableBase closeable);
}
