/*
 * Loading the class defines a zero state constant and passes the tag name to
 * TagLogger.truncateTag.
 */
package unnamed;

public abstract class StorageLowTracker {
    public static final int STATE_NORMAL;

    static {
        STATE_NORMAL = 0;
        TagLogger.truncateTag("StorageNotLowTracker");
    }
}
