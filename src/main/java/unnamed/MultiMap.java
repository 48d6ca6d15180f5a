package unnamed;

import java.util.Map;

/** A map from each key to the collection of its values; keySetView is its key set, made on first use. */
public class MultiMap {
    public final Map backing;
    public MapView keySetView;

    public MultiMap(Map backing) {
        this.backing = backing;
    }
}
