package unnamed;

/** Work run under its guard's lock. */
public interface SyncAction {
    void execute();
}
