/*
 * Gives DiffUtil the old and new rows. A null old list counts as empty, so every new row shows up
 * as an insertion. The new list is read directly and must not be null.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Compares an adapter's current rows with the rows that replace them: kind 0 matches snapshots by
 * id, the other kinds match equal rows.
 */
public final class AdapterDataTask extends DiffUtil.Callback {
    public final byte kind;
    public final List oldItems;
    public final List newItems;

    public AdapterDataTask(MemberListAdapter adapter, List newItems, byte kind) {
        this((List) adapter.items, newItems, kind);
    }

    public AdapterDataTask(DiffProductAdapter adapter, List newItems, byte kind) {
        this(adapter.items, newItems, kind);
    }

    public AdapterDataTask(List oldItems, List newItems, byte kind) {
        this.kind = kind;
        this.oldItems = oldItems != null ? oldItems : new ArrayList();
        this.newItems = newItems;
    }

    @Override
    public final int getOldListSize() {
        return this.oldItems.size();
    }

    @Override
    public final int getNewListSize() {
        return this.newItems.size();
    }

    @Override
    public final boolean areItemsTheSame(int oldPosition, int newPosition) {
        Object oldItem = this.oldItems.get(oldPosition);
        Object newItem = this.newItems.get(newPosition);
        // For kind 0, a SyncRequest with the same id but other fields counts as the same row.
        // areContentsTheSame then reports it as changed, so it is rebound rather than removed and
        // inserted.
        if (this.kind == 0) {
            return ((SyncRequest) oldItem).id == ((SyncRequest) newItem).id;
        }
        // Other kinds use plain equality for both checks, so any change reads as a removal plus an
        // insertion.
        return Objects.equals(oldItem, newItem);
    }

    @Override
    public final boolean areContentsTheSame(int oldPosition, int newPosition) {
        return Objects.equals(this.oldItems.get(oldPosition), this.newItems.get(newPosition));
    }
}
