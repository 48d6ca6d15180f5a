package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Card row whose lines are added to one column at bind time.
 */
public final class RecordViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout container;

    public RecordViewHolder(View card, LinearLayout container) {
        super(card);
        this.container = container;
    }
}
