package unnamed;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;

/**
 * Touching a column row's handle starts dragging that row, so the export columns can be put in
 * another order.
 */
public final class ColumnTouchListener implements View.OnTouchListener {
    public final MemberListAdapter adapter;
    public final ImageRowHolder holder;

    public ColumnTouchListener(MemberListAdapter adapter, ImageRowHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            ((ItemTouchHelper) this.adapter.host).startDrag(this.holder);
        }
        return false;
    }
}
