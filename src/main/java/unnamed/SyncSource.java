package unnamed;

/** The side of a SyncPair that changes are taken from. */
public interface SyncSource {
}
