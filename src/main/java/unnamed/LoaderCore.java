package unnamed;

/** The state of a loader that a loader manager dumps. */
public final class LoaderCore {
    public Object listener;
    public boolean started;
    public boolean contentChanged;
    public boolean abandoned;
    public boolean reset;
    public Object task;
    public Object cancellingTask;
}
