/*
 * A SyncPair whose clone builds a new pair that shares the same source and target objects.
 */
package unnamed;

public final class ClonableSyncPair extends SyncPair {

    public ClonableSyncPair(SyncSource syncSource, SyncTarget syncTarget) {
        super(syncSource, syncTarget);
    }

    @Override
    public final Object clone() {
        return new ClonableSyncPair(this.source, this.target);
    }
}
