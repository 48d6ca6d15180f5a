/*
 * Holds a RecyclerView row's title, subtitle and action button views; the constructor leaves all
 * three fields null for callers to assign.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder3 extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView subtitleView;
    public Button actionButton;

    public ItemViewHolder3(View itemView) {
        super(itemView);
    }
}
