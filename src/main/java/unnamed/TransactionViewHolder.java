package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of a transaction list; the adapter looks up and assigns its views.
 */
public final class TransactionViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView amountView;
    public TextView statusView;
    public TextView dateView;
    public TextView detailView;
    public TextView noteView;

    public TransactionViewHolder(View itemView) {
        super(itemView);
    }
}
