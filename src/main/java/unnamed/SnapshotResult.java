package unnamed;

import java.util.List;

/** A contact's settings and categories, read together for one screen. */
public final class SnapshotResult {
    public List settings;
    public List categories;
}
