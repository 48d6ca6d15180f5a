package unnamed;

/** Where a body's output goes: the stream it is written to, and the task that produces it. */
public final class ResponseSink {
    public Object stream;
    public Object task;
}
