package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One order line of the cart list: name, code and unit, unit price, quantity, line total and its three buttons.
 */
public final class QuantityViewHolder extends RecyclerView.ViewHolder {
    public TextView nameView;
    public TextView skuView;
    public TextView priceView;
    public TextView quantityView;
    public TextView totalView;
    public ImageButton incrementButton;
    public ImageButton decrementButton;
    public ImageButton removeButton;

    public QuantityViewHolder(View itemView) {
        super(itemView);
    }
}
