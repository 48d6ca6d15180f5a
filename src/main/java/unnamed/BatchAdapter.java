/*
 * Binds inventory items to rows of a RecyclerView on a batch-operation screen and tracks which
 * items are selected. setItems replaces the list, using a DiffUtil diff when rows are already
 * shown. onBindViewHolder fills each row with the name, formatted dates, a unit picked from the
 * product name and an expiry badge. It then wires either checkbox selection or edit/delete
 * listeners, depending on selectionMode. selectAll and clearSelection rewrite selectedItems,
 * rebind every row, and ask the owning activity to refresh its count through selectionListener.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixmetec.hxhapp.BatchOperationActivity;
import cn.ixmetec.hxhapp.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class BatchAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {

    /**
     * Rows in display order. setItems swaps in a new copy instead of mutating this list, and every
     * position-based method reads from it.
     */
    public ArrayList items = new ArrayList<>();
    /**
     * When true, rows show a checkbox and hide the edit and delete buttons. It is read on each
     * bind, so a change appears only on rows that are rebound.
     */
    public boolean selectionMode = false;
    /**
     * Selected items are matched to rows by id through isSelected, so these may be different
     * objects from those in items.
     */
    public ArrayList selectedItems = new ArrayList<>();
    /**
     * Uptime in milliseconds of the last selectAll, or 0 if selectAll has not run.
     * onBindViewHolder times the staggered checkbox post from it.
     */
    public long selectAllTimestamp = 0L;
    public ItemListener selectionListener;
    public ItemListener itemListener;
    public final BatchOperationActivity activity;
    /**
     * Plays the per-row entry animation. setItems resets its lastPosition to -1 when loading into
     * an empty list.
     */
    public final StaggerAnimator staggerAnimator = new StaggerAnimator();

    public BatchAdapter(BatchOperationActivity activity) {
        this.activity = activity;
    }

    /**
     * Converts a "yyyy-MM-dd" string to the output pattern. Null or blank input, and any failure
     * other than a parse error, give the date_not_set string. Text that does not match the input
     * pattern is returned unchanged.
     */
    public final String formatDate(String date) {
        Context context = this.activity;
        try {
            if (date != null && !date.trim().isEmpty()) {
                DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                DateFormat outputFormat = new SimpleDateFormat("yyyy\u5e74MM\u6708dd\u65e5", Locale.getDefault());
                Date parsed = inputFormat.parse(date);
                if (parsed != null) {
                    return outputFormat.format(parsed);
                }
                return context.getString(R.string.date_not_set);
            }
            return context.getString(R.string.date_not_set);
        } catch (ParseException e) {
            // A parse error keeps the raw text, so a value stored in another layout still shows
            // instead of being hidden behind the not-set label.
            return date != null ? date : context.getString(R.string.date_not_set);
        } catch (Exception e2) {
            return context.getString(R.string.date_not_set);
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final long getItemId(int position) {
        try {
            // Ids come from the item itself. An index out of range or a non-InventoryItem entry
            // yields -1 instead of throwing.
            return ((InventoryItem) this.items.get(position)).getId();
        } catch (Exception e) {
            return -1L;
        }
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        ListItemViewHolder viewHolder = (ListItemViewHolder) holder;
        View itemView = viewHolder.itemView;
        View editButton = viewHolder.actionButton1;
        View statusIndicator = viewHolder.badgeView;
        CallbackRunnable clickListener = viewHolder.clickListener;
        TextView phoneText = viewHolder.hintLabelText;
        Button deleteButton = viewHolder.actionButton2;
        CheckBox selectCheckBox = viewHolder.selTeamCb;
        StaggerAnimator animator = this.staggerAnimator;
        // The entry animation is started before any content is set, and it receives the position
        // so it can decide per row.
        animator.animate(itemView, position);
        InventoryItem item = (InventoryItem) this.items.get(position);
        TextView titleText = viewHolder.titleText;
        String specification = item.getProductName();
        Context context = this.activity;
        // A null product name shows the specification_not_set string. The same name is later
        // scanned for unit keywords.
        titleText.setText((specification != null) ? item.getProductName() : context.getString(R.string.specification_not_set));
        viewHolder.detailText.setText(context.getString(R.string.manufacturer_prefix, (item.getCategory() != null) ? item.getCategory() : context.getString(2131887461)));
        // Both dates go through formatDate, so a blank date shows the not-set text and an
        // unparsable one shows its raw value.
        String productionDate = formatDate(item.getManufactureDate());
        String expiryDate = formatDate(item.getExpirationDate());
        TextView dateText = viewHolder.infoText;
        dateText.setText(context.getString(R.string.production_expiry_format, productionDate, expiryDate));
        viewHolder.hintTitleText.setText((item.getReturnable() != null) ? item.getReturnable() : context.getString(R.string.unknown));
        TextView nameText = viewHolder.hintValueText;
        // The visible text is the quantity followed directly by the unit string. For example,
        // quantity 3 with a bottle keyword gives "3" plus the bottle unit.
        StringBuilder nameBuilder = new StringBuilder().append(item.getQuantity());
        String spec = item.getProductName();
        String unit;
        // Pick the unit from keywords in the specification
        if (spec == null || (spec.trim().isEmpty())) {
            unit = context.getString(R.string.tablet_unit);
        } else {
            try {
                // Checks run in this order and the first match wins. A name holding both a package
                // keyword and "ml" gets the package unit, and "ml" is tested before "g". A name
                // that matches nothing falls back to the tablet unit.
                if (spec.contains("\u76d2") || (spec.contains("\u7bb1"))) {
                    unit = context.getString(R.string.package_unit);
                } else if (spec.contains("\u74f6") || (spec.contains("ml")) || (spec.contains("ML"))) {
                    unit = context.getString(R.string.bottle_unit);
                } else if (spec.contains("\u888b") || (spec.contains("g")) || (spec.contains("G"))) {
                    unit = context.getString(R.string.bag_unit);
                } else {
                    if (spec.contains("\u7f50")) {
                        unit = context.getString(R.string.jar_unit);
                    } else {
                        unit = context.getString(R.string.tablet_unit);
                    }
                }
            } catch (Exception e) {
                unit = context.getString(R.string.tablet_unit);
            }
        }
        nameText.setText(context.getString(R.string.medicine_name, nameBuilder.append(unit).toString()));
        // The badge and status colour are only set when the layout has this view. Without it, the
        // indicator colour and button label are left as they were.
        if (phoneText != null) {
            try {
                String expiry = item.getExpirationDate();
                if (expiry == null || (expiry.trim().isEmpty())) {
                    phoneText.setText(context.getString(2131887461));
                    phoneText.setBackgroundResource(R.drawable.badge_permanent);
                    statusIndicator.setBackgroundColor(context.getColor(R.color.refresh_green));
                    // The action button's label and background follow item.isChecked. The same
                    // choice is repeated in the dated branch before the expiry is examined.
                    if (item.isChecked()) {
                        deleteButton.setText(context.getString(R.string.delete_mode));
                        deleteButton.setBackgroundResource(R.drawable.mode_batch_red);
                    } else {
                        deleteButton.setText(context.getString(R.string.edit_mode));
                        deleteButton.setBackgroundResource(R.drawable.mode_batch_green);
                    }
                } else {
                    if (item.isChecked()) {
                        deleteButton.setText(context.getString(R.string.delete_mode));
                        deleteButton.setBackgroundResource(R.drawable.mode_batch_red);
                    } else {
                        deleteButton.setText(context.getString(R.string.edit_mode));
                        deleteButton.setBackgroundResource(R.drawable.mode_batch_green);
                    }
                    // daysUntil returning Integer.MAX_VALUE is treated like a missing expiry date:
                    // the permanent badge with the green indicator.
                    int daysLeft = DateParser2.daysUntil(expiry);
                    if (daysLeft == Integer.MAX_VALUE) {
                        phoneText.setText(context.getString(2131887461));
                        phoneText.setBackgroundResource(R.drawable.badge_permanent);
                        statusIndicator.setBackgroundColor(context.getColor(R.color.refresh_green));
                    } else if (daysLeft < 0) {
                        phoneText.setText(context.getString(R.string.expired));
                        phoneText.setBackgroundResource(2131230856);
                        statusIndicator.setBackgroundColor(context.getColor(R.color.warning_red));
                        phoneText.setText(context.getString(R.string.expired_days_format, Integer.valueOf(-daysLeft)));
                    } else if (daysLeft == 0) {
                        phoneText.setText(context.getString(R.string.expiry_today));
                        phoneText.setBackgroundResource(R.drawable.badge_expiring);
                        statusIndicator.setBackgroundColor(context.getColor(R.color.warning_orange));
                    } else if (daysLeft <= ExpiryDaysConfig.getDays(context)) {
                        phoneText.setText(context.getString(R.string.expiring_soon));
                        phoneText.setBackgroundResource(R.drawable.badge_expiring);
                        statusIndicator.setBackgroundColor(context.getColor(R.color.warning_orange));
                    } else {
                        phoneText.setText(context.getString(R.string.normal));
                        phoneText.setBackgroundResource(R.drawable.badge_permanent);
                        statusIndicator.setBackgroundColor(context.getColor(R.color.refresh_green));
                    }
                }
            } catch (Exception e) {
                phoneText.setText(context.getString(2131887461));
                phoneText.setBackgroundResource(R.drawable.badge_permanent);
                statusIndicator.setBackgroundColor(context.getColor(R.color.refresh_green));
            }
        }
        // Zero or a negative quantity shows the quantity_not_set string instead of a number.
        String quantity = item.getQuantity() > 0 ? String.valueOf(item.getQuantity()) : context.getString(R.string.quantity_not_set);
        TextView countText = viewHolder.countText;
        TextView labelText = viewHolder.labelText;
        countText.setText(context.getString(R.string.quantity_sealed_format, quantity));
        viewHolder.timeText.setText(context.getString(R.string.creation_time_format2, item.getSaveTime() != null ? item.getSaveTime() : "-"));
        String specialLabel = item.getNote();
        // Blank or null notes hide the label with GONE, so recycled rows do not keep a previous
        // item's note.
        if (specialLabel != null && (!specialLabel.trim().isEmpty())) {
            labelText.setVisibility(0);
            labelText.setText(context.getString(R.string.special_label_format, specialLabel));
        } else {
            labelText.setVisibility(8);
        }
        if (this.selectionMode) {
            editButton.setVisibility(8);
            deleteButton.setVisibility(8);
            selectCheckBox.setVisibility(0);
            // The old listener is removed before setChecked. Otherwise restoring state on a
            // recycled row would fire the previous item's listener and change the selection.
            selectCheckBox.setOnCheckedChangeListener(null);
            boolean selected = this.isSelected(item);
            selectCheckBox.setChecked(selected);
            // Pending posts from an earlier bind of this recycled view are dropped, and the scale
            // is reset so a half-finished effect does not stay visible.
            selectCheckBox.removeCallbacks(clickListener);
            selectCheckBox.setScaleX(1f);
            selectCheckBox.setScaleY(1f);
            // Stagger the check animation of freshly selected rows after select-all
            if (selected && this.selectAllTimestamp > 0L) {
                // Only the first 13 rows (positions 0 to 12, up to 420 ms) get a staggered post.
                // For example, position 4 means 140 ms; bound 100 ms after selectAll, it posts in
                // 40 ms. Once more than 400 ms have passed, or the slot is already past, it posts
                // with no delay.
                long delay = ((long) position) * 35L;
                if (delay <= 435L) {
                    long elapsed = SystemClock.uptimeMillis() - this.selectAllTimestamp;
                    DecelerateInterpolator interpolator = ActivityChecks.decelerator;
                    long remaining = delay - elapsed;
                    selectCheckBox.postDelayed(clickListener, elapsed > 400L ? 0L : remaining < 0L ? 0L : remaining);
                }
            }
            // The new listener is attached only after setChecked so the restored state does not
            // trigger it.
            selectCheckBox.setOnCheckedChangeListener(new ItemCheckListener(this, item, (byte) 0));
            itemView.setOnClickListener(new ClickActionListener2(viewHolder, (byte) 6));
        } else {
            editButton.setVisibility(0);
            deleteButton.setVisibility(0);
            selectCheckBox.setVisibility(8);
            // Leftover posts are removed in normal mode too, so a stagger queued during selection
            // mode cannot run on this row.
            selectCheckBox.removeCallbacks(clickListener);
            selectCheckBox.setScaleX(1f);
            selectCheckBox.setScaleY(1f);
            editButton.setOnClickListener(new ItemActionListener(this, item, (byte) 0));
            deleteButton.setOnClickListener(new DispatchingClickListener(this, item, viewHolder, (byte) 1));
            itemView.setOnClickListener(new ItemActionListener(this, item, (byte) 1));
        }
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(this.activity).inflate(R.layout.item_batch_inventory, viewGroup, false);
        ListItemViewHolder viewHolder = new ListItemViewHolder(view);
        DecelerateInterpolator interpolator = ActivityChecks.decelerator;
        View actionsView = viewHolder.hintContainer;
        View detailsView = viewHolder.hintPanel;
        ImageView avatarImage = viewHolder.avatarImage;
        // This listener depends only on the holder's own views, not on an item, so it is set once
        // per holder here instead of on every bind.
        actionsView.setOnClickListener(new DispatchingClickListener(actionsView, detailsView, avatarImage, (byte) 0));
        return viewHolder;
    }

    /**
     * Empties the selection, rebinds every row so checkboxes clear, then has the activity refresh
     * its count. Nothing is notified when the list is empty.
     */
    public final void clearSelection() {
        this.selectedItems.clear();
        if (!this.items.isEmpty()) {
            int size = this.items.size();
            notifyItemRangeChanged(0, size);
        }

        ItemListener listener = this.selectionListener;
        if (listener != null) {
            BatchOperationActivity operationActivity = listener.batchOperationActivity;
            int mode = BatchOperationActivity.DEFAULT_MODE;
            operationActivity.updateCount();
        }
    }

    /**
     * Linear scan comparing ids, so cost grows with the selection size. Any item whose id equals a
     * selected one counts as selected.
     */
    public final boolean isSelected(InventoryItem item) {
        for (InventoryItem selected : (ArrayList<InventoryItem>) this.selectedItems) {
            if (selected.getId() == item.getId()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Selects every current row and records the time. Rebinding then runs the staggered checkbox
     * posts for the first rows.
     */
    public final void selectAll() {
        this.selectedItems.clear();
        // The items are copied into a new list before adding, so the selection holds the same item
        // references without sharing the list.
        this.selectedItems.addAll(new ArrayList(this.items));
        this.selectAllTimestamp = SystemClock.uptimeMillis();
        if (!this.items.isEmpty()) {
            int size = this.items.size();
            notifyItemRangeChanged(0, size);
        }

        ItemListener listener = this.selectionListener;
        if (listener != null) {
            this.selectedItems.size();
            BatchOperationActivity operationActivity = listener.batchOperationActivity;
            int mode = BatchOperationActivity.DEFAULT_MODE;
            operationActivity.updateCount();
        }
    }

    /**
     * The input is copied so later changes by the caller do not reach the adapter.
     */
    public final void setItems(List items) {
        ArrayList newItems = new ArrayList<>(items);
        if (!this.items.isEmpty()) {
            // The diff compares the old list against the copy before the field is swapped.
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new RevisionDiffCallback(this.items, newItems, (byte) 0));
            this.items = newItems;
            // Updates are dispatched only after items points at the new list, because rebinds
            // triggered by the dispatch read this.items.
            diffResult.dispatchUpdatesTo(this);
        } else {
            this.items = newItems;
            // Loading into an empty list resets the animator so the entry animation replays from
            // the first row.
            this.staggerAnimator.lastPosition = -1;
            notifyDataSetChanged();
        }
    }
}
