package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Collection helpers of the library code inlined in the app. */
public final class CollectionUtils2 {

    /** A list holding the elements the collection has now, in its order. */
    public static List copyList(Collection collection) {
        return new ArrayList(collection);
    }
}
