package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public TextView titleText, subtitleText, dateText, quantityText, countText;

    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
