package unnamed;

/** Owner of a series of timed tasks; its label names it in the timing logs. */
public final class TaskOwner {
    public final String label;

    public TaskOwner(String label) {
        this.label = label;
    }
}
