/*
 * Holds references for one list row: text views, edit and delete buttons, a container and cached
 * strings for barcode, product name, unit, expiry and category. The constructor only hands the
 * root view to RecyclerView.ViewHolder, so every field stays null until the binding code assigns
 * it.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public final class ItemViewHolder5 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public TextView noteView;
    public String barcodeText;
    public View container;
    public TextView detailView;
    public String productNameText;
    public TextView titleView;
    public String unitText;
    public TextView statusView;
    public String expiryText;
    public Button editButton;
    public Button deleteButton;
    public String categoryText;
    public TextView countView;
    public TextView quantityView;
    public TextView dateView;
    public TextView areaView;
    public TextView timeView;
    public TextView priceView;

    public ItemViewHolder5(View view) {
        super(view);
    }
}
