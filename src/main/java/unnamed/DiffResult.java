package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;

/**
 * Result of a difference run: the items found with their counts per type, or a list difference
 * to dispatch to an adapter.
 */
public class DiffResult extends DiffUpdate {
    public ArrayList<DiffItem> items = new ArrayList<>();
    public ArrayList entries;
    public int newCount;
    public int missingCount;
    public int changedCount;

    public DiffResult() {
    }

    public DiffResult(DiffUtil.DiffResult result) {
        super(result);
    }
}
