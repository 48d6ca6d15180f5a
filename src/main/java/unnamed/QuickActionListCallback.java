/*
 * Insets each quick action tile equally on all sides, so neighbouring tiles end up two gaps apart.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Spacing of the quick actions grid: 4 dp around each tile. */
public final class QuickActionListCallback extends RecyclerView.ItemDecoration {
    public final QuickActionsFragment fragment;

    public QuickActionListCallback(QuickActionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Converts 4 dp to pixels with truncation: density 2.75 gives 11 px.
        int gap = (int) (4.0f * fragment.getResources().getDisplayMetrics().density);
        outRect.set(gap, gap, gap, gap);
    }
}
