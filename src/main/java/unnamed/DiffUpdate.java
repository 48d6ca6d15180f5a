package unnamed;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A calculated list difference that can be dispatched to an adapter as item updates.
 */
public class DiffUpdate {
    public DiffUtil.DiffResult result;

    public DiffUpdate() {
    }

    public DiffUpdate(DiffUtil.DiffResult result) {
        this.result = result;
    }

    public void dispatchTo(RecyclerView.Adapter adapter) {
        result.dispatchUpdatesTo(adapter);
    }

    public void dispatchUpdatesTo(RecyclerView.Adapter adapter) {
        dispatchTo(adapter);
    }
}
