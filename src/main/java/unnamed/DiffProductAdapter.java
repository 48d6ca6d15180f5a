/*
 * Renders diff rows in a RecyclerView in one of three layouts, chosen once by the listType passed
 * to the constructor. onCreateViewHolder inflates the layout and fills the holder's TextView
 * fields for that listType. onBindViewHolder then casts the holder and the item at each position
 * to the matching classes and writes labelled text into those fields. The caller fills items
 * directly. The view type RecyclerView passes in is ignored, so every row of one adapter uses the
 * same layout.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ixmetec.hxhapp.CloudProductBatchRoundDiffActivity;
import cn.ixmetec.hxhapp.R;

import java.util.ArrayList;

public final class DiffProductAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    /**
     * Fixed at construction and checked by every switch. 0 selects DiffItem rows, 1 selects
     * DiffEntry rows, and any other value selects BatchDraft rows.
     */
    public final byte listType;
    /**
     * Callers must fill this list with the item class that matches listType, because
     * onBindViewHolder casts each element by position without checking its type.
     */
    public final ArrayList items;

    public DiffProductAdapter(byte listType) {
        this.listType = listType;
        items = new ArrayList();
    }

    // ===== Static Helpers =====

    public static String firstNonEmpty(String first, String second) {
        if (!(first == null ? "" : first).isEmpty()) {
            return first == null ? "" : first;
        }
        return second == null ? "" : second;
    }

    // ===== Adapter Overrides =====

    @Override
    public final int getItemCount() {
        // Every branch returns the list size, so the count is the same whatever listType is.
        switch (this.listType) {
            case 0:
                return items.size();
            case 1:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        // The holder and item casts depend on onCreateViewHolder having built the holder for this
        // same listType.
        switch (this.listType) {
            case 0: {
                DiffBatchHolder vh = (DiffBatchHolder) holder;
                DiffItem item = (DiffItem) items.get(position);
                // Prefers the target summary and falls back to the source. When both are null, the
                // labels are shown with empty values.
                BatchSummary batchSummary = item.target != null ? item.target : item.source;
                ArrayList changes = item.changes;
                View view = vh.itemView;
                vh.titleText.setText(DiffFormatter.changeTypeLabel(view.getContext(), item.type));
                vh.batchNameText.setText(batchSummary != null ? batchSummary.productName : "");
                vh.batchNoText.setText(view.getContext().getString(R.string.diff_label_batch_number) + (batchSummary != null ? batchSummary.barcode : ""));
                // Shown as label, quantity, " / ", specification. For example, quantity 12 with
                // specification S reads "…12 / S".
                vh.quantityText.setText(view.getContext().getString(R.string.diff_label_quantity) + (batchSummary != null ? batchSummary.quantity : "") + " / " + (batchSummary != null ? batchSummary.specification : ""));
                // Shows previous -> current quantities, with "-" for an absent side. For
                // example, "5 -> -" means there is no current summary.
                vh.countText.setText(view.getContext().getString(R.string.diff_label_product_count)
                        + (item.source != null ? item.source.quantity : "-")
                        + " -> "
                        + (item.target != null ? item.target.quantity : "-"));
                // Changes are joined with a full-width semicolon, so ["a", "b"] becomes "a；b". A
                // null or empty list shows a fixed fallback string instead.
                if (changes != null && !changes.isEmpty()) {
                    vh.changesText.setText(view.getContext().getString(R.string.diff_label_field_changes) + TextUtils.join("；", changes));
                } else {
                    vh.changesText.setText(view.getContext().getString(R.string.diff_no_missing_changed));
                }
                break;
            }
            case 1: {
                DiffProductHolder vh = (DiffProductHolder) holder;
                DiffEntry entry = (DiffEntry) items.get(position);
                // Name, barcode and dates come from pickValue with the current record passed
                // before the old one. Quantity and area instead show both sides through getValue.
                vh.changeTypeText.setText(DiffExcelExporter.translateChangeType(entry.kind));
                vh.productNameText.setText(CloudProductBatchRoundDiffActivity.pickValue(entry.currentRecord, entry.oldRecord, "productName"));
                Context ctx = vh.itemView.getContext();
                vh.barcodeText.setText(ctx.getString(R.string.diff_label_barcode_value,
                        CloudProductBatchRoundDiffActivity.pickValue(entry.currentRecord, entry.oldRecord, "barcode")));
                vh.dateText.setText(ctx.getString(R.string.diff_label_date_value,
                        CloudProductBatchRoundDiffActivity.pickValue(entry.currentRecord, entry.oldRecord, "manufactureDate"),
                        CloudProductBatchRoundDiffActivity.pickValue(entry.currentRecord, entry.oldRecord, "expirationDate")));
                // The format arguments are passed old value first, then current value.
                vh.quantityText.setText(ctx.getString(R.string.diff_label_quantity_value,
                        CloudProductBatchRoundDiffActivity.getValue("quantity", entry.oldRecord),
                        CloudProductBatchRoundDiffActivity.getValue("quantity", entry.currentRecord)));
                vh.areaText.setText(ctx.getString(R.string.diff_label_area_value,
                        CloudProductBatchRoundDiffActivity.getValue("area", entry.oldRecord),
                        CloudProductBatchRoundDiffActivity.getValue("area", entry.currentRecord)));
                vh.changesText.setText(ctx.getString(R.string.diff_label_changes_value,
                        CloudProductBatchRoundDiffActivity.formatChangedFields(entry.changes)));
                break;
            }
            default: {
                TextRowViewHolder vh = (TextRowViewHolder) holder;
                BatchDraft entry = (BatchDraft) items.get(position);
                Context ctx = vh.itemView.getContext();
                InventoryItem inv = entry.batch;
                ProductData inc = entry.product;
                // The label selects one of four resource strings: one each for "new", "missing"
                // and "changed", and a fourth for any other value. With no Context, the exporter's
                // translation is used for this line.
                String changeType = entry.label;
                vh.primaryText.setText(ctx == null ? DiffExcelExporter.translateChangeType(changeType)
                        : "new".equals(changeType) ? ctx.getString(2131887925)
                        : "missing".equals(changeType) ? ctx.getString(2131887924)
                        : "changed".equals(changeType) ? ctx.getString(2131887923) : ctx.getString(2131887922));
                // Names, barcodes and dates take the batch side first and fall back to the product
                // side through firstNonEmpty. An absent or empty batch value therefore shows the
                // product's value.
                String productName = inv != null ? inv.getProductName() : "";
                String incomingName = inc != null ? inc.productName : "";
                String barcode = inv != null ? inv.getBarcode() : "";
                String incomingBarcode = inc != null ? inc.barcode : "";
                String manufactureDate = inv != null ? inv.getManufactureDate() : "";
                String incomingMfg = inc != null ? inc.manufactureDate : "";
                String expirationDate = inv != null ? inv.getExpirationDate() : "";
                String incomingExp = inc != null ? inc.expirationDate : "";
                // Quantity and area put the product side first and the batch side second. An
                // absent side shows "-", while a present side with a null area shows "". For
                // example, a product with a null area and no batch gives "" and "-".
                String existingQty = inc != null ? String.valueOf(inc.quantity) : "-";
                String newQty = inv != null ? String.valueOf(inv.getQuantity()) : "-";
                String existingArea = inc != null ? (inc.area != null ? inc.area : "") : "-";
                String newArea = "-";
                if (inv != null) {
                    String area = inv.getArea();
                    newArea = area != null ? area : "";
                }

                vh.secondaryText.setText(firstNonEmpty(productName, incomingName));
                vh.detailText.setText(ctx.getString(R.string.ftp_label_barcode_value, firstNonEmpty(barcode, incomingBarcode)));
                vh.valueText.setText(ctx.getString(R.string.ftp_label_date_value,
                        firstNonEmpty(manufactureDate, incomingMfg),
                        firstNonEmpty(expirationDate, incomingExp)));
                vh.statusText.setText(ctx.getString(R.string.ftp_label_quantity_value,
                        existingQty,
                        newQty));
                vh.timeText.setText(ctx.getString(R.string.ftp_label_area_value,
                        existingArea,
                        newArea));
                ArrayList list = entry.batches;
                String changesText;
                // With no batch changes, the row shows a fixed fallback string. Otherwise the text
                // is a prefix followed by each change written as field(old -> new).
                if (list != null && !list.isEmpty()) {
                    String prefix = ctx.getString(2131887911);
                    StringBuilder builder = new StringBuilder(prefix);
                    // Example: prefix P with changes qty 1→2 and area A→B gives "Pqty(1 ->
                    // 2)；area(A -> B)". The length check against the prefix puts a separator only
                    // before the second and later entries.
                    for (ChangeRecord change : (ArrayList<ChangeRecord>) entry.batches) {
                        // separate entries after the prefix
                        if (builder.length() > prefix.length()) {
                            builder.append("；");
                        }
                        builder.append(change.field);
                        builder.append("(");
                        builder.append(change.oldValue);
                        builder.append(" -> ");
                        builder.append(change.newValue);
                        builder.append(")");
                    }
                    changesText = builder.toString();
                } else {
                    changesText = ctx.getString(2131887912);
                }
                vh.extraText.setText(changesText);
                break;
            }
        }
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout and holder class follow listType, not viewType. Type 1 and the default case
        // inflate the same layout and view ids but store them in different holder classes.
        switch (this.listType) {
            case 0: {
                // Six views from this layout are stored in the DiffBatchHolder fields that the
                // listType 0 branch of onBindViewHolder fills.
                View view = CommonUtils.inflateView(parent, R.layout.schedule_time_picker, parent, false);
                DiffBatchHolder vh = new DiffBatchHolder(view);
                vh.titleText = (TextView) view.findViewById(R.id.ftp_text_schedule_time);
                vh.batchNameText = (TextView) view.findViewById(R.id.ftp_btn_stop_ftp);
                vh.batchNoText = (TextView) view.findViewById(R.id.ftp_btn_open_folder);
                vh.quantityText = (TextView) view.findViewById(R.id.ftp_text_schedule_date);
                vh.countText = (TextView) view.findViewById(R.id.ftp_btn_start_ftp);
                vh.changesText = (TextView) view.findViewById(R.id.ftp_btn_save_schedule);
                return vh;
            }
            case 1: {
                View view = CommonUtils.inflateView(parent, R.layout.activity_cloud_product_batch_round_diff, parent, false);
                DiffProductHolder vh = new DiffProductHolder(view);
                vh.changeTypeText = (TextView) view.findViewById(R.id.diff_product_change_type_text);
                vh.productNameText = (TextView) view.findViewById(R.id.diff_product_name_text);
                vh.barcodeText = (TextView) view.findViewById(R.id.diff_product_barcode_text);
                vh.dateText = (TextView) view.findViewById(R.id.diff_product_date_text);
                vh.quantityText = (TextView) view.findViewById(R.id.diff_product_quantity_text);
                vh.areaText = (TextView) view.findViewById(R.id.diff_product_area_text);
                vh.changesText = (TextView) view.findViewById(R.id.diff_product_changes_text);
                return vh;
            }
            default: {
                View view = CommonUtils.inflateView(parent, R.layout.activity_cloud_product_batch_round_diff, parent, false);
                TextRowViewHolder vh = new TextRowViewHolder(view);
                vh.primaryText = (TextView) view.findViewById(R.id.diff_product_change_type_text);
                vh.secondaryText = (TextView) view.findViewById(R.id.diff_product_name_text);
                vh.detailText = (TextView) view.findViewById(R.id.diff_product_barcode_text);
                vh.valueText = (TextView) view.findViewById(R.id.diff_product_date_text);
                vh.statusText = (TextView) view.findViewById(R.id.diff_product_quantity_text);
                vh.timeText = (TextView) view.findViewById(R.id.diff_product_area_text);
                vh.extraText = (TextView) view.findViewById(R.id.diff_product_changes_text);
                return vh;
            }
        }
    }
}
