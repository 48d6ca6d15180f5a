/*
 * RecyclerView holder that keeps references to one row's views in public fields. The constructor
 * assigns none of them, so each stays null until it is set from outside.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder6 extends RecyclerView.ViewHolder {
    public TextView actionView;
    public EditText inputField;
    public View badge;
    public View container;
    public TextView countView;
    public TextView dateView;
    public View divider;
    public TextView noteView;
    public TextView statusView;
    public TextView subtitleView;
    public TextView titleView;

    public ItemViewHolder6(View view) {
        super(view);
    }

    /** Clears the texts a recycled row showed before. */
    public void reset() {
        // Only the seven TextViews are cleared. inputField, badge, container and divider keep
        // their state, and unset fields are skipped.
        for (TextView view : new TextView[]{titleView, subtitleView, dateView, statusView, countView, noteView, actionView}) {
            if (view != null) {
                view.setText("");
            }
        }
    }
}
