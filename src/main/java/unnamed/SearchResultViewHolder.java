package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of the search result list; the adapter looks up and assigns its views.
 */
public final class SearchResultViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView dateView;
    public TextView amountView;
    public TextView statusView;
    public TextView noteView;
    public TextView timeView;
    public TextView tagView;
    public View divider;
    public CheckBox selectBox;

    public SearchResultViewHolder(View itemView) {
        super(itemView);
    }
}
