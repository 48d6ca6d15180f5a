package unnamed;

/**
 * A one-way gate: closed until open is called, then open for good, whatever cause it was opened with.
 */
public final class Gate {
    public volatile boolean opened;
    public Throwable cause;

    public void open(Throwable cause) {
        this.cause = cause;
        this.opened = true;
    }
}
