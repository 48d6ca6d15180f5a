package unnamed;

import java.util.ArrayList;

/**
 * One difference between a snapshot and the current batches: its type ("new", "missing" or
 * "changed"), the snapshot side, the current side and the changed field descriptions.
 */
public class DiffItem {
    public String type;
    public BatchSummary source;
    public BatchSummary target;
    public ArrayList<String> changes;
}
