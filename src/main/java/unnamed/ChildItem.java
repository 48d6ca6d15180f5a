package unnamed;

import java.util.ArrayList;

/**
 * One view waiting on an overlay's insets, with the entries told of each change.
 */
public final class ChildItem {
    public final ArrayList entries = new ArrayList();
}
