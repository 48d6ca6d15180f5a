/*
 * Mutable holder for a value map, a timestamp and a key.
 */
package unnamed;

import java.util.HashMap;

public final class Snapshot {

    public HashMap values;
    public long timestamp;
    public String key;

}
