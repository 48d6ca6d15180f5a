/*
 * Asks the activity for the next page of differences once a downward scroll shows a row within
 * five of the list's end, unless a load is running or no pages remain.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixmetec.hxhapp.CloudProductBatchRoundDiffActivity;

/** Loads the next page of cloud differences when the list is scrolled near its end. */
public final class ScrollListener extends RecyclerView.OnScrollListener {

    public final CloudProductBatchRoundDiffActivity activity;
    public final byte kind;

    public ScrollListener(CloudProductBatchRoundDiffActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy <= 0 || activity.loading || !activity.hasMore) {
            return;
        }
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (!(manager instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager layout = (LinearLayoutManager) manager;
        // With 20 items, showing position 15 loads (15 >= 20 - 5); showing position 14 does not.
        if (layout.findLastVisibleItemPosition() >= layout.getItemCount() - 5) {
            // The counter is raised before the call, so the new value is the one passed.
            activity.loadPage(++activity.requestCounter, false);
        }
    }
}
