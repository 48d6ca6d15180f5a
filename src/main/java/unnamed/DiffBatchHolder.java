package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of the batch differences list; the adapter looks up and assigns its views.
 */
public final class DiffBatchHolder extends RecyclerView.ViewHolder {
    public TextView titleText;
    public TextView batchNameText;
    public TextView batchNoText;
    public TextView quantityText;
    public TextView countText;
    public TextView changesText;

    public DiffBatchHolder(View itemView) {
        super(itemView);
    }
}
