/*
 * Adapter for the quick actions grid, with one entry for each action in display order. The
 * constructor keeps the known ids from the saved order, then appends each known action the saved
 * order lacks. moveBy swaps a tile with a neighbour and saves at once through the callback's
 * fragment. getItems gives the current id order.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.ixmetec.hxhapp.R;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The quick actions grid's adapter: one tile per action, in the saved order first, then the actions
 * the saved order doesn't name; a tap goes to the callback's fragment (ClickDispatchListener kind 14).
 */
public final class FabOwner extends RecyclerView.Adapter<FabTarget> {
    /**
     * These two arrays run in parallel: title i belongs to id i, so they must keep the same length
     * and order.
     */
    public static final String[] ACTION_IDS = {"scan", "export", "batch_delete", "update_products", "check_entry"};
    public static final int[] ACTION_TITLES = {R.string.quick_action_scan, R.string.quick_action_export,
            R.string.quick_action_batch_delete, R.string.quick_action_update_products, R.string.quick_action_check_entry};

    public final ArrayList items = new ArrayList();
    public final HotspotCallback callback;

    public FabOwner(ArrayList savedOrder, HotspotCallback callback) {
        this.callback = callback;
        ArrayList<String> order = new ArrayList<>();
        for (Object id : savedOrder) {
            // Ids that are not known actions are dropped here, since indexOfAction returns -1 for
            // them.
            if (indexOfAction((String) id) >= 0) {
                order.add((String) id);
            }
        }
        // Appends the missing actions in ACTION_IDS order: a saved [export, scan] gives export,
        // scan, batch_delete, update_products, check_entry.
        for (String id : ACTION_IDS) {
            if (!order.contains(id)) {
                order.add(id);
            }
        }
        for (String id : order) {
            ItemEntry entry = new ItemEntry(null, 0.0);
            entry.id = id;
            // The index cannot be -1 here, because every id in order passed the check above or
            // came from ACTION_IDS.
            entry.titleRes = ACTION_TITLES[indexOfAction(id)];
            items.add(entry);
        }
    }

    public static int indexOfAction(String id) {
        for (int i = 0; i < ACTION_IDS.length; i++) {
            if (ACTION_IDS[i].equals(id)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns a new list of ids in the current display order; changing it does not change the
     * adapter.
     */
    public ArrayList getItems() {
        ArrayList<String> ids = new ArrayList<>();
        for (Object entry : items) {
            ids.add(((ItemEntry) entry).id);
        }
        return ids;
    }

    /**
     * step is an offset, so -1 moves up one place. A holder no longer in the adapter, or a target
     * past either end, is ignored. Larger steps swap the two entries rather than shifting those in
     * between.
     */
    public void moveBy(FabTarget target, int step) {
        int from = target.getAdapterPosition();
        int to = from + step;
        if (from == RecyclerView.NO_POSITION || to < 0 || to >= items.size()) {
            return;
        }
        Collections.swap(items, from, to);
        notifyItemMoved(from, to);
        ((QuickActionsFragment) callback.fragment).saveQuickActionOrder();
    }

    @Override
    public FabTarget onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView tile = new TextView(parent.getContext());
        // 16dp of padding converted to pixels: at density 2.0 this gives 32 px.
        int pad = (int) (16.0f * parent.getResources().getDisplayMetrics().density);
        tile.setPadding(pad, pad, pad, pad);
        // 17 is Gravity.CENTER; -1 and -2 below are MATCH_PARENT and WRAP_CONTENT.
        tile.setGravity(17);
        tile.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        return new FabTarget(tile);
    }

    @Override
    public void onBindViewHolder(FabTarget holder, int position) {
        ((TextView) holder.itemView).setText(((ItemEntry) items.get(position)).titleRes);
        // A new listener is set on each bind, so it refers to the holder as it is bound now.
        holder.itemView.setOnClickListener(new ClickDispatchListener(this, holder, (byte) 14));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
