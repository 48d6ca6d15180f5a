/*
 * Supplies a RecyclerView with one row per InventoryItem in batches, filling text views and a
 * checkbox from that item. onCreateViewHolder builds an ItemViewHolder7 and looks up its views
 * once; onBindViewHolder fills it for a position and starts a staggered animation through the
 * shared StaggerAnimator. showConfirmDialog builds a dialog whose confirm button, cancel button
 * and cancel-by-dismissal each get a listener carrying this adapter and the item. findPositionById
 * maps an item id back to its row. batches is assigned from outside and may be null; the count and
 * the id lookup both treat null as an empty list.
 */
package unnamed;

import android.app.AlertDialog;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixmetec.hxhapp.AppDatabase;
import cn.ixmetec.hxhapp.ViewBatchesActivity;

import java.util.HashMap;
import java.util.List;

public final class BatchListAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    /**
     * Assigned from outside and may be null. getItemCount reports 0 for null, so RecyclerView
     * never asks onBindViewHolder for a position, and that method does not check for null.
     */
    public List batches;
    public final LayoutInflater inflater;
    public final StaggerAnimator animationHelper;
    public final ViewBatchesActivity activity;
    public final FragmentStore dao;

    public BatchListAdapter(ViewBatchesActivity activity, LayoutInflater inflater) {
        new HashMap<>();
        this.animationHelper = new StaggerAnimator();
        this.activity = activity;
        this.inflater = inflater;
        // DAO fetched once from the database singleton for the activity.
        this.dao = AppDatabase.getInstance(activity).productDao();
    }

    /**
     * Linear scan that returns the first index whose item id matches. For ids [7, 9, 9], looking
     * up 9 gives 1. A null list or no match gives -1.
     */
    public final int findPositionById(long id) {
        if (batches == null) return -1;
        for (int index = 0; index < batches.size(); index++) {
            if (((InventoryItem) this.batches.get(index)).getId() == id) {
                return index;
            }
        }
        return -1;
    }

    public final void showConfirmDialog(InventoryItem item, androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity, 2131951938);
        builder.setTitle(this.activity.getString(2131887141));
        builder.setMessage(this.activity.getString(2131887140));
        View view = this.inflater.inflate(2131492989, null);
        builder.setView(view);
        // The dialog is created before the buttons get their listeners so that each listener can
        // be handed this dialog instance.
        AlertDialog dialog = builder.create();
        Button confirmButton = (Button) view.findViewById(2131297363);
        Button cancelButton = (Button) view.findViewById(2131297274);
        confirmButton.setText(this.activity.getString(2131887126));
        confirmButton.setTextColor(this.activity.getColor(2131099904));
        confirmButton.setTypeface(Typeface.DEFAULT_BOLD);
        cancelButton.setText(this.activity.getString(2131887127));
        confirmButton.setOnClickListener(new DialogConfirmListener(this, item, dialog));
        cancelButton.setOnClickListener(new DialogCancelListener(this, dialog, viewHolder, item));
        // Runs when the dialog is cancelled without a button, for example by back or an outside
        // touch, so that path also receives the row's view holder and item. This adapter passes 0
        // here, where MixedListAdapter passes 1.
        dialog.setOnCancelListener(new DialogDismissListener2(this, viewHolder, item, (byte) 0));
        dialog.show();
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = this.inflater.inflate(2131493142, parent, false);
        ItemViewHolder7 holder = new ItemViewHolder7(view);
        holder.titleView = (TextView) view.findViewById(2131297657);
        holder.dateView = (TextView) view.findViewById(2131297696);
        holder.amountView = (TextView) view.findViewById(2131297684);
        holder.statusView = (TextView) view.findViewById(2131297714);
        holder.noteView = (TextView) view.findViewById(2131297671);
        holder.timeView = (TextView) view.findViewById(2131297706);
        holder.tagView = (TextView) view.findViewById(2131297698);
        holder.divider = view.findViewById(2131296417);
        ImageView expandIcon = (ImageView) view.findViewById(2131297119);
        holder.selectBox = (CheckBox) view.findViewById(2131296793);
        return holder;
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder7 viewHolder = (ItemViewHolder7) holder;
        View view = viewHolder.itemView;
        // Clears any animation left on a recycled view before the new staggered one starts for
        // this position.
        ActivityChecks.clearAnimation(view);
        this.animationHelper.animate(view, position);
        viewHolder.getAdapterPosition();
        InventoryItem item = (InventoryItem) this.batches.get(position);
        // The fields show what is set here, whatever their names say: titleView shows the barcode,
        // dateView the product name, amountView the manufacture date, noteView the expiry date and
        // timeView the returnable text.
        viewHolder.titleView.setText(item.getBarcode());
        viewHolder.dateView.setText(item.getProductName());
        viewHolder.amountView.setText(item.getManufactureDate());
        viewHolder.statusView.setText(item.getShelfLife() + item.getShelfLifeUnit());
        viewHolder.noteView.setText(item.getExpirationDate());
        viewHolder.timeView.setText(item.getReturnable());
        viewHolder.tagView.setText(String.valueOf(item.getQuantity()));
        // The old listener is removed before setChecked, so restoring this item's state does not
        // fire the listener left from the previous item bound to this holder.
        viewHolder.selectBox.setOnCheckedChangeListener(null);
        viewHolder.selectBox.setChecked(item.isChecked());
        // A new listener is attached only after the state is set, so it reacts only to changes the
        // user makes.
        viewHolder.selectBox.setOnCheckedChangeListener(new ItemCheckListener(this, item, (byte) 2));
        viewHolder.divider.setOnClickListener(new CacheClearHost(this, item, (byte) 1));
    }

    @Override
    public final int getItemCount() {
        if (this.batches != null) return this.batches.size();
        return 0;
    }
}
