package unnamed;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The quick actions' reorder menu (kind 17): item 2 * i moves action i up, item 2 * i + 1 moves it down;
 * the new order is saved.
 */
public final class PrefixListener implements PopupMenu.OnMenuItemClickListener {
    public final QuickActionsFragment host;
    public final ArrayList items;
    public final byte kind;

    public PrefixListener(QuickActionsFragment host, ArrayList items, byte kind) {
        this.host = host;
        this.items = items;
        this.kind = kind;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();
        int from = id / 2;
        int to = id % 2 == 0 ? from - 1 : from + 1;
        ArrayList list = this.host.quickActionAdapter.items;
        if (to < 0 || to >= list.size()) {
            return false;
        }
        Collections.swap(list, from, to);
        this.host.quickActionAdapter.notifyItemMoved(from, to);
        this.host.saveQuickActionOrder();
        return true;
    }
}
