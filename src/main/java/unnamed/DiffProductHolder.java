package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of the product differences list; the adapter looks up and assigns its views.
 */
public final class DiffProductHolder extends RecyclerView.ViewHolder {
    public TextView changeTypeText;
    public TextView productNameText;
    public TextView barcodeText;
    public TextView dateText;
    public TextView quantityText;
    public TextView areaText;
    public TextView changesText;

    public DiffProductHolder(View itemView) {
        super(itemView);
    }
}
