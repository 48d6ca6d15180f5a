/*
 * Rebuilds the statistics grid of the quick actions screen on the UI thread from six counts
 * computed elsewhere, one card per count with its own color and label, then records the refresh
 * time.
 */
package unnamed;

import cn.ixmetec.hxhapp.R;

/**
 * Shows the counted batches of the quick actions screen as cards: all, expired, to handle soon,
 * safe, with an approximate date and waiting for review. Runs on the UI thread.
 */
public final class QuickActionStatsTask implements Runnable {
    public final QuickActionsFragment fragment;
    public final int totalCount;
    public final int expiredCount;
    public final int discardCount;
    public final int safeCount;
    public final int approxCount;
    public final int pendingReviewCount;

    public QuickActionStatsTask(QuickActionsFragment fragment, int totalCount, int expiredCount, int discardCount,
            int safeCount, int approxCount, int pendingReviewCount) {
        this.fragment = fragment;
        this.totalCount = totalCount;
        this.expiredCount = expiredCount;
        this.discardCount = discardCount;
        this.safeCount = safeCount;
        this.approxCount = approxCount;
        this.pendingReviewCount = pendingReviewCount;
    }

    @Override
    public void run() {
        QuickActionsFragment f = fragment;
        // Skips the update when the fragment is no longer added or its grid does not exist, since
        // the counts can arrive after the view is gone.
        if (!f.isAdded() || f.gridLayout == null) {
            return;
        }
        // The old cards are removed first, so each refresh replaces the six cards instead of
        // appending six more.
        f.gridLayout.removeAllViews();
        f.addQuickActionView(totalCount, R.color.info, "全部");
        f.addQuickActionView(expiredCount, R.color.danger, "已过期");
        f.addQuickActionView(discardCount, R.color.warning, "临期");
        f.addQuickActionView(safeCount, R.color.success, "安全");
        f.addQuickActionView(approxCount, R.color.info, "日期待定");
        f.addQuickActionView(pendingReviewCount, R.color.warning_orange, "待核对");
        // The time is only stamped after a rebuild, never when the early return fires.
        f.lastRefreshTime = System.currentTimeMillis();
    }
}
