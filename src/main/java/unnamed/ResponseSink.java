package unnamed;

/** Where a body's output goes: the stream it is written to, and the task that produces it; abort drops it. */
public final class ResponseSink {
    public Object stream;
    public Object task;
    public boolean aborted;

    /** Gives up the body being written: the stream is closed and the entry is not kept. */
    public void abort() {
        aborted = true;
        if (stream instanceof OutputStreamHolder) {
            try {
                ((OutputStreamHolder) stream).close();
            } catch (java.io.IOException e) {
                // the entry is dropped either way
            }
        }
    }
}
