package unnamed;

/** Stand-in for the newer WorkManager's listener told when a work item's runner has ended. */
public interface WorkCompletionListener {
    void notifyState(WorkGenerationalId id, boolean needsReschedule);
}
