package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of a choice list: title and detail.
 */
public final class ChoiceHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView detailView;

    public ChoiceHolder(View itemView) {
        super(itemView);
    }
}
