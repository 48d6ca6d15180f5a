/*
 * Drives one of two RecyclerView lists, fixed at construction by kind: kind 0 shows batch
 * summaries with step buttons and an editable quantity, and kind 1 shows order items with quantity
 * buttons and formatted prices. Both paths share the items list, while formatterOrContext holds a
 * Context for kind 0 and a DecimalFormat for kind 1. Binding attaches new listeners that capture
 * the adapter and the bound item. On the batch path, quantity edits go through onQuantityEdited
 * and updateQuantity, which store the value and hand the save to a background executor.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormat;
import java.util.ArrayList;

// Adapter with two item layouts, selected by kind

public final class ItemAdapter extends RecyclerView.Adapter {
    public final byte kind;
    /**
     * The no-argument constructor leaves this field and items unset, so a kind 0 adapter needs
     * both assigned before RecyclerView asks it for rows.
     */
    public Object formatterOrContext;
    public ArrayList items;
    public Object selectedItems;
    public Object listener;

    public ItemAdapter() {
        this.kind = 0;
    }

    public ItemAdapter(ExpenseEntryFragment listener) {
        this.kind = 1;
        this.formatterOrContext = new DecimalFormat("0.00");
        this.items = new ArrayList();
        this.selectedItems = new ArrayList();
        this.listener = listener;
    }

    // Returns number of items
    @Override
    public final int getItemCount() {
        switch (this.kind) {
            case 0:
                ArrayList itemList = this.items;
                // Kind 0 reports zero rows while items is still null; kind 1 always has a list
                // from its constructor.
                return itemList != null ? itemList.size() : 0;
            default:
                return this.items.size();
        }
    }

    // Binds data to view holder
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        byte kind = this.kind;
        switch (kind) {
            case 0: {
                ItemViewHolder6 batchHolder = (ItemViewHolder6) holder;
                batchHolder.reset();
                BatchSummary item = (BatchSummary) this.items.get(position);
                batchHolder.titleView.setText(item.productName);
                batchHolder.subtitleView.setText(item.barcode);
                batchHolder.dateView.setText(item.saveTime);
                batchHolder.statusView.setText(String.valueOf(item.quantity));
                batchHolder.inputField.setText(String.valueOf(item.quantity));
                batchHolder.countView.setText(item.specification);
                batchHolder.noteView.setText(item.area);
                // GONE rather than INVISIBLE, so the row keeps no space for the action when the
                // catalog entry exists.
                batchHolder.actionView.setVisibility(item.catalogMissing ? View.VISIBLE : View.GONE);
                // Listeners are replaced on every bind and capture this item, so a recycled row
                // acts on the item it now shows rather than its previous one.
                batchHolder.container.setOnClickListener(new CacheClearHost(this, item, (byte) 2));
                batchHolder.divider.setOnClickListener(new StepClickListener(this, batchHolder, item, (byte) 0));
                batchHolder.badge.setOnClickListener(new StepClickListener(this, batchHolder, item, (byte) 1));
                batchHolder.inputField.setOnFocusChangeListener(new FocusLossListener(this, batchHolder, item));
                batchHolder.inputField.setOnEditorActionListener(new EditorActionListener(this, batchHolder, item));
                break;
            }
            default: {
                QuantityViewHolder itemHolder = (QuantityViewHolder) holder;
                DecimalFormat formatter = (DecimalFormat) this.formatterOrContext;
                OrderItem orderItem = (OrderItem) this.items.get(position);
                itemHolder.nameView.setText(orderItem.name);
                // The code is trimmed, and a code longer than 8 characters is cut to its last 6:
                // "AB-1234567" (10 characters) becomes "234567". A null code shows as empty.
                String sku = orderItem.sku;
                if (sku == null) {
                    sku = "";
                } else {
                    sku = sku.trim();
                    if (sku.length() > 8) {
                        sku = "".concat(sku.substring(sku.length() - 6));
                    }
                }
                Context context = itemHolder.itemView.getContext();
                int resId = 2131886446;
                String unit = orderItem.unit;
                // A null or blank unit falls back to a string resource, and the result is appended
                // straight after the code with nothing between them.
                if (unit == null || unit.trim().isEmpty()) {
                    unit = context.getString(resId);
                }
                itemHolder.skuView.setText(sku + "" + unit);
                itemHolder.priceView.setText(itemHolder.itemView.getContext().getString(2131886530, formatter.format(orderItem.price)));
                // The unit-price line shows only for quantities above 1; at 0 or 1 it is GONE.
                itemHolder.priceView.setVisibility(orderItem.quantity > 1 ? View.VISIBLE : View.GONE);
                itemHolder.quantityView.setText(String.valueOf(orderItem.quantity));
                itemHolder.totalView.setText("" + formatter.format(orderItem.total()));
                itemHolder.incrementButton.setOnClickListener(new QuantityClickListener(this, orderItem, (byte) 0));
                itemHolder.decrementButton.setOnClickListener(new QuantityClickListener(this, orderItem, (byte) 1));
                itemHolder.removeButton.setOnClickListener(new QuantityClickListener(this, orderItem, (byte) 2));
                itemHolder.quantityView.setOnClickListener(new QuantityClickListener(this, orderItem, (byte) 3));
            }
        }
    }

    // Inflates view holder for each item
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        byte kind = this.kind;
        switch (kind) {
            case 0: {
                Context context = (Context) this.formatterOrContext;
                // attachToRoot is false because RecyclerView adds the row itself; the parent is
                // still passed so the layout's params are resolved against it.
                View view = LayoutInflater.from(context).inflate(2131492957, parent, false);
                ItemViewHolder6 batchHolder = new ItemViewHolder6(view);
                batchHolder.titleView = (TextView) view.findViewById(2131296727);
                batchHolder.subtitleView = (TextView) view.findViewById(2131296763);
                batchHolder.dateView = (TextView) view.findViewById(2131296783);
                batchHolder.statusView = (TextView) view.findViewById(2131296767);
                batchHolder.countView = (TextView) view.findViewById(2131296726);
                batchHolder.noteView = (TextView) view.findViewById(2131296789);
                batchHolder.actionView = (TextView) view.findViewById(2131296791);
                batchHolder.inputField = (EditText) view.findViewById(2131296637);
                batchHolder.divider = view.findViewById(2131296572);
                batchHolder.badge = view.findViewById(2131296573);
                batchHolder.container = view.findViewById(2131296549);
                return batchHolder;
            }
            default: {
                View view = CommonUtils.inflateView(parent, 2131492950, parent, false);
                QuantityViewHolder itemHolder = new QuantityViewHolder(view);
                // findViewById returns null for an id missing from the layout, which would only
                // fail later when binding uses that field.
                itemHolder.nameView = (TextView) view.findViewById(2131296734);
                itemHolder.skuView = (TextView) view.findViewById(2131296733);
                itemHolder.priceView = (TextView) view.findViewById(2131296736);
                itemHolder.quantityView = (TextView) view.findViewById(2131296735);
                itemHolder.totalView = (TextView) view.findViewById(2131296732);
                itemHolder.incrementButton = (ImageButton) view.findViewById(2131296544);
                itemHolder.decrementButton = (ImageButton) view.findViewById(2131296545);
                itemHolder.removeButton = (ImageButton) view.findViewById(2131296543);
                return itemHolder;
            }
        }
    }

    // Updates quantity for batch summary
    public void updateQuantity(ItemViewHolder6 holder, BatchSummary item, int newQuantity) {
        // Negative values are clamped, so -3 is stored and shown as 0. The model and both views
        // change before the save is queued, so the row shows the new value at once.
        if (newQuantity < 0) newQuantity = 0;
        item.quantity = newQuantity;
        holder.statusView.setText(String.valueOf(newQuantity));
        holder.inputField.setText(String.valueOf(newQuantity));
        QuantityUpdate update = new QuantityUpdate(this, item);
        CrashReporter reporter = new CrashReporter();
        // The save runs on AsyncTasks.EXECUTOR rather than the calling thread, wrapped with a new
        // CrashReporter.
        AsyncTasks.EXECUTOR.execute(new OpenFileRunnable(update, reporter, (byte) 4));
    }

    /**
     * Parses the typed text, and empty or unparsable input keeps the stored quantity. With
     * quantity 5, " 7 " becomes 7 and is saved, "abc" or a number past int range keeps 5, and "-2"
     * reaches updateQuantity and is clamped to 0.
     */
    public void onQuantityEdited(ItemViewHolder6 holder, BatchSummary item) {
        EditText inputField = holder.inputField;
        String inputText = inputField.getText().toString();
        int newQuantity = item.quantity;
        if (!TextUtils.isEmpty(inputText)) {
            try {
                newQuantity = Integer.parseInt(inputText.trim());
            } catch (NumberFormatException ignored) {
            }
        }
        // An unchanged value only rewrites the field, which also replaces rejected text such as
        // "abc" with the stored number, and the save is skipped.
        if (newQuantity == item.quantity) {
            inputField.setText(String.valueOf(newQuantity));
            return;
        }
        updateQuantity(holder, item, newQuantity);
    }
}
