package unnamed;

/** A queued task and the holder whose executor runs it. */
public final class TaskEntry {
    public final Object owner;

    public TaskEntry(Object owner) {
        this.owner = owner;
    }
}
