/*
 * Holds the views of one list row (a divider, a checkbox and seven text views) for a RecyclerView
 * adapter. The constructor leaves every field null, so each one must be assigned before the row is
 * bound.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder7 extends RecyclerView.ViewHolder {
    public View divider;
    public CheckBox selectBox;
    public TextView titleView;
    public TextView amountView;
    public TextView dateView;
    public TextView timeView;
    public TextView statusView;
    public TextView tagView;
    public TextView noteView;

    public ItemViewHolder7(View view) {
        super(view);
    }
}
