package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of a batch summary list; the adapter looks up and assigns its views.
 */
public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public TextView primaryText, secondaryText, amountText, countText, actionText;

    public ItemViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Empties the texts and shows every line again, so a recycled row keeps nothing of its
     * previous item.
     */
    public void reset() {
        for (TextView view : new TextView[]{primaryText, secondaryText, amountText, countText, actionText}) {
            if (view != null) {
                view.setText("");
                view.setVisibility(View.VISIBLE);
            }
        }
    }
}
