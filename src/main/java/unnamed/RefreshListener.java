package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Reloads a list when the user pulls it to refresh; run does the reload.
 */
public interface RefreshListener extends SwipeRefreshLayout.OnRefreshListener {
    default void run() {
    }

    @Override
    default void onRefresh() {
        run();
    }
}
