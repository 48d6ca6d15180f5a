package unnamed;

/**
 * A frame source that counts its frames still open and closes itself once asked to and the last
 * frame is closed; it forwards each frame's closing to forwardListener.
 */
public abstract class RefCountedCloseable {
    public final Object lock = new Object();
    public int openCount;
    public boolean closeRequested;
    public CloseListener forwardListener;

    public abstract void close();
}
