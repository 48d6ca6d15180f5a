package unnamed;

/** Stand-in for the newer WorkManager's token of one start of a work item (its id and generation). */
public final class WorkToken {
    public final WorkGenerationalId workKey;

    public WorkToken(WorkGenerationalId workKey) {
        this.workKey = workKey;
    }
}
