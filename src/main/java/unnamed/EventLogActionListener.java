package unnamed;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.ixmetec.hxhapp.EventLogActivity;

/** Pull-to-refresh and the toolbar's refresh action of the event log: both reload from the first page. */
public final class EventLogActionListener implements Toolbar.OnMenuItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    public final EventLogActivity activity;

    public EventLogActionListener(EventLogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        activity.resetAndLoad();
        return true;
    }

    @Override
    public final void onRefresh() {
        activity.resetAndLoad();
    }
}
