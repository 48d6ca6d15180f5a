package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

/** Spans of the quick actions grid: a last tile left alone in its row takes the whole row. */
public final class QuickActionSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public static final int SPAN_COUNT = 2;

    public final QuickActionsFragment fragment;

    public QuickActionSpanLookup(QuickActionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        int count = fragment.quickActionAdapter.getItemCount();
        return position == count - 1 && count % SPAN_COUNT != 0 ? SPAN_COUNT : 1;
    }
}
