package unnamed;

import java.util.List;
import java.util.Map;

/**
 * One difference the server reports between a saved counting round and the current cloud batches.
 */
public final class DiffEntry {
    public String kind;
    public Map oldRecord;
    public Map currentRecord;
    public List changes;
}
