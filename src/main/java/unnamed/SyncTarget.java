package unnamed;

/** The side of a SyncPair that changes are carried to. */
public interface SyncTarget {
}
