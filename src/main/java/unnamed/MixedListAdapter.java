/*
 * One RecyclerView adapter that runs in one of three fixed modes, chosen by its constructor and
 * stored in viewType. Mode 0 shows search results over a List of InventoryItem. Mode 1 shows
 * product rows with expiry status, deleted styling and edit or delete actions over an ArrayList of
 * InventoryItem. Mode 2 shows transaction rows over an ArrayList of ContactEntity. The fields
 * items, host and source hold different types in each mode, so every override switches on viewType
 * before casting them, and a cast only succeeds in the mode that set that type. Row actions are
 * passed to listener objects that are built with this adapter, the item and a selector byte.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixmetec.hxhapp.AppDatabase;
import cn.ixmetec.hxhapp.SearchActivity;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;

public final class MixedListAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    /**
     * Fixed by the constructor used: 0, 1 or 2. The viewType argument RecyclerView passes to
     * onCreateViewHolder is never read.
     */
    public final byte viewType;
    /**
     * The type depends on the mode. Mode 0 uses a List of InventoryItem assigned from outside,
     * which is null until then. Mode 1 uses an ArrayList of InventoryItem. Mode 2 uses a
     * DecimalFormat that formats amounts.
     */
    public Object items;
    /**
     * The SearchActivity or Context in modes 0 and 1. The ArrayList of ContactEntity rows in mode
     * 2.
     */
    public final Object host;
    /**
     * The product DAO in mode 0, the ProductsFragment in mode 1, and never set in mode 2.
     */
    public Object source;

    public MixedListAdapter(SearchActivity host) {
        super();
        this.viewType = 0;
        this.host = host;
        this.source = AppDatabase.getInstance(host).productDao();
    }

    /**
     * Mode 1 starts with an empty list, so getItemCount and findPositionById can run before any
     * data arrives.
     */
    public MixedListAdapter(Context host, ProductsFragment source) {
        super();
        this.viewType = 1;
        this.items = new ArrayList();
        this.host = host;
        this.source = source;
    }

    /**
     * Mode 2 reuses items for the two-decimal formatter and host for the row list.
     */
    public MixedListAdapter() {
        super();
        this.viewType = 2;
        this.items = new DecimalFormat("0.00");
        this.host = new ArrayList();
    }

    /**
     * Does nothing without a delete button. Cancelling the running animation first keeps repeated
     * calls from stacking on top of each other.
     */
    public static void animateScaleDown(ItemViewHolder5 holder) {
        if (holder.deleteButton == null) return;
        holder.deleteButton.animate().cancel();
        // Shrinks to 94% over 90 ms, then hands the holder to AnimateRunnable.
        holder.deleteButton.animate()
                .scaleX(0.94f)
                .scaleY(0.94f)
                .setDuration(90)
                .withEndAction(new AnimateRunnable(holder, (byte) 0))
                .start();
    }

    public static void setStrikeThrough(ItemViewHolder5 holder, boolean checked, boolean animate) {
        if (holder.titleView == null) return;

        // Sets or clears only the strike-through bit, so the other paint flags on the title stay
        // as they are.
        int flags = holder.titleView.getPaintFlags();
        if (checked) {
            holder.titleView.setPaintFlags(flags | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            holder.titleView.setPaintFlags(flags & (~Paint.STRIKE_THRU_TEXT_FLAG));
        }

        // Checked rows are dimmed to 0.6 opacity. Unchecked rows return to full opacity, either
        // with a 200 ms fade or at once.
        float opacity = checked ? 0.6f : 1.0f;

        if (animate) {
            holder.titleView.animate().alpha(opacity).setDuration(200).start();
        } else {
            holder.titleView.setAlpha(opacity);
        }
    }

    public static String formatDate(String shortDate) {
        try {
            // Fresh formatters are made on every call, so no SimpleDateFormat instance is shared
            // between calls.
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            // The output pattern keeps the same year, month and day fields and adds Chinese unit
            // characters after each one.
            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
            java.util.Date date = inputFormat.parse(shortDate);
            return outputFormat.format(date);
        } catch (ParseException ignored) {}
        return shortDate;
    }

    public int findPositionById(long id) {
        // Casts items to ArrayList, so it applies only in mode 1; mode 2 stores a DecimalFormat
        // there. It returns the first matching index, or -1 when no id matches.
        for (int i = 0; i < ((ArrayList)this.items).size(); i++) {
            if (((InventoryItem) ((ArrayList)this.items).get(i)).getId() == id) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Removes the first row with a matching id. notifyDataSetChanged is called even when nothing was removed.
     */
    public void removeItem(InventoryItem item) {
        int pos = this.findPositionById(item.getId());
        if (pos >= 0) {
            ((ArrayList)this.items).remove(pos);
        }
        this.notifyDataSetChanged();
    }

    /**
     * Reads host as a Context, so this works in modes 0 and 1 only.
     */
    public void showDeleteDialog(InventoryItem item, androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder) {
        AlertBuilder builder = new AlertBuilder((Context) this.host);
        String title = ((Context) this.host).getString(2131887141);
        ((AlertParams) builder.params).title = title;
        // The message string is formatted with the item's product name.
        String message = ((Context) this.host).getString(2131887859, new Object[]{item.getProductName()});
        ((AlertParams) builder.params).message = message;
        // The delete and keep buttons each get a listener with this adapter and the item, while
        // the keep button also gets the view holder.
        builder.setPositiveButton(((Context) this.host).getString(2131887126), new ConfirmDeleteListener(this, item, (byte) 3));
        builder.setNegativeButton(((Context) this.host).getString(2131887127), new ClickHandler2(this, viewHolder, item, (byte) 4));
        ((AlertParams) builder.params).onCancelListener = new DialogDismissListener2(this, viewHolder, item, (byte) 1);
        // The dialog is built only after the title, message, buttons and cancel listener are in
        // place, and DialogManager then shows it.
        DialogManager.show(builder.create());
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row in one adapter uses the same layout, chosen by the mode rather than by the
        // viewType argument.
        switch (this.viewType) {
            case 0: {
                // Mode 0 inflates through the SearchActivity and looks up the same view ids as
                // BatchListAdapter's rows.
                View view = LayoutInflater.from((SearchActivity) this.host).inflate(2131493141, parent, false);
                SearchResultViewHolder holder = new SearchResultViewHolder(view);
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
            case 1: {
                View view = CommonUtils.inflateView(parent, 2131493039, parent, false);
                ItemViewHolder5 newHolder = new ItemViewHolder5(view);
                // As in mode 0, the names do not follow the ids: titleView takes the id that mode
                // 0 uses for dateView, and detailView takes the id that mode 0 uses for titleView.
                newHolder.titleView = (TextView) view.findViewById(2131297696);
                newHolder.detailView = (TextView) view.findViewById(2131297657);
                newHolder.priceView = (TextView) view.findViewById(2131297660);
                newHolder.dateView = (TextView) view.findViewById(2131297683);
                newHolder.statusView = (TextView) view.findViewById(2131297698);
                newHolder.countView = (TextView) view.findViewById(2131297687);
                newHolder.noteView = (TextView) view.findViewById(2131297703);
                newHolder.editButton = (Button) view.findViewById(2131296417);
                newHolder.deleteButton = (Button) view.findViewById(2131296436);
                newHolder.container = view.findViewById(2131297545);
                View header = view.findViewById(2131296936);
                ImageView arrow = (ImageView) view.findViewById(2131296934);
                View detail = view.findViewById(2131296935);
                newHolder.timeView = (TextView) view.findViewById(2131296938);
                newHolder.quantityView = (TextView) view.findViewById(2131296939);
                newHolder.areaView = (TextView) view.findViewById(2131296937);
                DecelerateInterpolator interpolator = ActivityChecks.decelerateInterpolator;
                // The expand toggle is wired here, at creation, because it works only on the
                // header, detail and arrow views and not on a bound item.
                header.setOnClickListener(new DispatchingClickListener(header, detail, arrow, (byte) 0));
                return newHolder;
            }
            default: {
                View view = CommonUtils.inflateView(parent, 2131492951, parent, false);
                TransactionViewHolder transactionHolder = new TransactionViewHolder(view);
                transactionHolder.titleView = (TextView) view.findViewById(2131296757);
                transactionHolder.amountView = (TextView) view.findViewById(2131296755);
                transactionHolder.statusView = (TextView) view.findViewById(2131296759);
                transactionHolder.dateView = (TextView) view.findViewById(2131296756);
                transactionHolder.detailView = (TextView) view.findViewById(2131296760);
                transactionHolder.noteView = (TextView) view.findViewById(2131296758);
                return transactionHolder;
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(androidx.recyclerview.widget.RecyclerView.ViewHolder holder) {
        switch (this.viewType) {
            case 1: {
                ItemViewHolder5 viewHolder = (ItemViewHolder5) holder;
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final int getItemCount() {
        // Only mode 0 can have a null list, since it is assigned from outside. Mode 2 counts the
        // ContactEntity list held in host.
        switch (this.viewType) {
            case 0: {
                List<InventoryItem> list = (List<InventoryItem>) this.items;
                return list != null ? list.size() : 0;
            }
            case 1: {
                return ((ArrayList)this.items).size();
            }
            default: {
                return ((ArrayList)this.host).size();
            }
        }
    }

    @Override
    public long getItemId(int position) {
        // Only mode 1 reports each row's InventoryItem id. Modes 0 and 2 use the RecyclerView
        // default.
        switch (this.viewType) {
            case 1: {
                InventoryItem item = (InventoryItem) ((ArrayList)this.items).get(position);
                return item.getId();
            }
            case 0:
            case 2: {
                return super.getItemId(position);
            }
            default: {
                return super.getItemId(position);
            }
        }
    }

    @Override
    public void onViewRecycled(androidx.recyclerview.widget.RecyclerView.ViewHolder holder) {
        // In mode 1, clearing the cached strings makes the next bind write every text view again.
        // Removing the listeners drops this holder's references to the item it showed last.
        switch (this.viewType) {
            case 1: {
                ItemViewHolder5 viewHolder = (ItemViewHolder5) holder;
                viewHolder.barcodeText = null;
                viewHolder.productNameText = null;
                viewHolder.expiryText = null;
                viewHolder.unitText = null;
                viewHolder.categoryText = null;
                if (viewHolder.editButton != null) {
                    viewHolder.editButton.setOnClickListener(null);
                }
                if (viewHolder.deleteButton != null) {
                    viewHolder.deleteButton.setOnClickListener(null);
                }
                if (viewHolder.itemView != null) {
                    viewHolder.itemView.setOnClickListener(null);
                }
                return;
            }
            default:
                return;
        }
    }

    /**
     * Switches the delete button's label and background between the selected and unselected forms.
     */
    public void updateActionButton(ItemViewHolder5 holder, boolean isSelected, boolean isBatchMode) {
        if (holder.deleteButton == null) return;

        if (isSelected) {
            holder.deleteButton.setText(((Context) this.host).getString(2131887447));
            holder.deleteButton.setBackgroundResource(2131230881);
        } else {
            holder.deleteButton.setText(((Context) this.host).getString(2131887446));
            holder.deleteButton.setBackgroundResource(2131230887);
        }
        try {
            WeakHashMap viewMap = ViewCompatState.views;
            // Clearing the tint lets the background resource show its own colors. Any exception
            // thrown here is swallowed.
            holder.deleteButton.setBackgroundTintList(null);
        } catch (Exception ignored) {}

        // The scale-down animation plays only in batch mode; normal binds pass false.
        if (isBatchMode) {
            animateScaleDown(holder);
        }
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        switch (this.viewType) {
            case 0: {
                SearchResultViewHolder viewHolder = (SearchResultViewHolder) holder;
                // Mode 0 binds the same fields in the same way as BatchListAdapter, including
                // removing the checkbox listener before restoring the checked state.
                InventoryItem item = (InventoryItem) ((List)this.items).get(position);
                viewHolder.titleView.setText(item.getBarcode());
                viewHolder.dateView.setText(item.getProductName());
                viewHolder.amountView.setText(item.getManufactureDate());
                viewHolder.statusView.setText(item.getShelfLife() + item.getShelfLifeUnit());
                viewHolder.noteView.setText(item.getExpirationDate());
                viewHolder.timeView.setText(item.getReturnable());
                viewHolder.tagView.setText(String.valueOf(item.getQuantity()));
                viewHolder.selectBox.setOnCheckedChangeListener(null);
                viewHolder.selectBox.setChecked(item.isChecked());
                viewHolder.selectBox.setOnCheckedChangeListener(new ItemCheckListener(this, item, (byte) 1));
                viewHolder.divider.setOnClickListener(new CacheClearHost(this, item, (byte) 0));
                return;
            }
            case 1: {
                ItemViewHolder5 viewHolder = (ItemViewHolder5) holder;
                View container = viewHolder.itemView;
                Button editButton = viewHolder.editButton;
                Button deleteButton = viewHolder.deleteButton;
                View returnTagView = viewHolder.countView;
                TextView areaView = viewHolder.areaView;
                TextView statusView = viewHolder.statusView;
                TextView dateView = viewHolder.dateView;
                TextView priceView = viewHolder.priceView;
                TextView detailView = viewHolder.detailView;
                TextView titleView = viewHolder.titleView;
                TextView noteView = viewHolder.noteView;

                // Clears any animation left on a recycled view before it is filled again.
                ActivityChecks.clearAnimation(container);
                InventoryItem item = (InventoryItem) ((ArrayList)this.items).get(position);
                Context context = (Context) this.host;

                // Format the data
                String product = item.getProductName();
                // The barcode and the formatted manufacture and expiry dates go into localized
                // templates. formatDate leaves values that do not parse unchanged.
                String barcodeLabel = context.getString(2131886879, new Object[]{item.getBarcode()});
                String dateRange = context.getString(2131887857, new Object[]{formatDate(item.getManufactureDate()), formatDate(item.getExpirationDate())});
                String area = item.getArea();
                String unitSource = item.getProductName();
                // The unit word is chosen from the product name with the first match winning: box
                // or case, then bottle or ml, then bag or g, then can, then a default. For
                // example, "牛奶250ml" contains none of the box or case characters but does contain
                // "ml", so it gets the bottle or ml word.
                String quantityLabel = context.getString(2131887883, new Object[]{String.valueOf(item.getQuantity()), unitSource.contains("盒") || unitSource.contains("箱") ? context.getString(2131888883) : (unitSource.contains("瓶") || unitSource.contains("ml") || unitSource.contains("ML") ? context.getString(2131888882) : (unitSource.contains("袋") || unitSource.contains("g") || unitSource.contains("G") ? context.getString(2131888881) : (unitSource.contains("罐") ? context.getString(2131888884) : context.getString(2131888885))))});
                boolean deleted = item.isDeleted();

                // Bind data only if changed
                if (!product.equals(viewHolder.barcodeText)) {
                    // Each text is written only when it differs from the string cached in the
                    // holder. This skips redundant setText calls when the same item is bound
                    // again.
                    titleView.setText(product);
                    viewHolder.barcodeText = product;
                }

                if (!barcodeLabel.equals(viewHolder.productNameText)) {
                    detailView.setText(barcodeLabel);
                    viewHolder.productNameText = barcodeLabel;
                }

                if (!dateRange.equals(viewHolder.expiryText)) {
                    priceView.setText(dateRange);
                    viewHolder.expiryText = dateRange;
                }

                if (!area.equals(viewHolder.unitText)) {
                    dateView.setText(area);
                    viewHolder.unitText = area;
                }

                if (!quantityLabel.equals(viewHolder.categoryText)) {
                    statusView.setText(quantityLabel);
                    viewHolder.categoryText = quantityLabel;
                }

                // Show the non-returnable tag
                String returnType = item.getReturnable();
                // The tag is shown only when the returnable text contains the non-returnable
                // phrase. A null value hides it.
                if (returnType != null && returnType.contains("不可退货")) {
                    returnTagView.setVisibility(View.VISIBLE);
                } else {
                    returnTagView.setVisibility(View.GONE);
                }

                // Set expiry status
                int daysLeft = DateParser2.daysUntilExpiry(item.getExpirationDate());
                // Integer.MAX_VALUE from daysUntilExpiry is handled first with its own text, so it
                // never reaches the sign test or the threshold test.
                if (daysLeft == Integer.MAX_VALUE) {
                    noteView.setText(context.getString(2131887461));
                    noteView.setTextColor(container.getContext().getColor(2131100770));
                    noteView.setBackgroundResource(2131230858);
                } else if (daysLeft < 0) {
                    // Negative days are shown as a positive count: -3 is shown as 3.
                    noteView.setText(context.getString(2131886885, new Object[]{-daysLeft}));
                    noteView.setTextColor(container.getContext().getColor(2131100770));
                    noteView.setBackgroundResource(2131230856);
                } else if (daysLeft <= ExpiryDaysConfig.getExpiryDays(container.getContext())) {
                    noteView.setText(context.getString(2131887858, new Object[]{daysLeft}));
                    noteView.setTextColor(container.getContext().getColor(2131100770));
                    noteView.setBackgroundResource(2131230857);
                } else {
                    noteView.setText(context.getString(2131887858, new Object[]{daysLeft}));
                    noteView.setTextColor(container.getContext().getColor(2131100770));
                    noteView.setBackgroundResource(2131230858);
                }

                // Deleted items are struck through and dimmed
                if (deleted) {
                    // Deleted rows get strike-through, dimmed text and a tinted container. Both
                    // buttons are rebound to OrderActionListener with selectors 1 and 2.
                    titleView.setPaintFlags(titleView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    titleView.setAlpha(0.6f);
                    detailView.setAlpha(0.6f);
                    priceView.setAlpha(0.6f);
                    dateView.setAlpha(0.6f);
                    statusView.setAlpha(0.6f);
                    noteView.setAlpha(0.6f);
                    viewHolder.container.setBackgroundColor(context.getColor(2131100830));
                    deleteButton.setVisibility(View.VISIBLE);
                    deleteButton.setText(context.getString(2131887884));
                    deleteButton.setBackgroundResource(2131230887);
                    deleteButton.setOnClickListener(new OrderActionListener(this, item, (byte) 1));
                    editButton.setText(context.getString(2131887860));
                    editButton.setBackgroundResource(2131230881);
                    editButton.setOnClickListener(new OrderActionListener(this, item, (byte) 2));

                    // The deletion text replaces the quantity text and its cache. The next bind of
                    // a live item therefore sees a different cached string and writes the quantity
                    // again.
                    if (item.getDeletedBy() != null && item.getDeletedAt() != null) {
                        String deletedInfo = context.getString(2131887861, new Object[]{item.getDeletedBy(), formatDate(item.getDeletedAt().toString())});
                        statusView.setText(deletedInfo);
                        viewHolder.categoryText = deletedInfo;
                    }
                } else {
                    // Holders are reused, so this branch undoes every change the deleted branch
                    // makes: the flags, the opacity, the background, the button labels and the
                    // listeners.
                    titleView.setPaintFlags(titleView.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    titleView.setAlpha(1.0f);
                    detailView.setAlpha(1.0f);
                    priceView.setAlpha(1.0f);
                    dateView.setAlpha(1.0f);
                    statusView.setAlpha(1.0f);
                    noteView.setAlpha(1.0f);
                    viewHolder.container.setBackgroundColor(Color.TRANSPARENT);
                    deleteButton.setVisibility(View.VISIBLE);
                    editButton.setText(context.getString(2131887139));
                    editButton.setBackgroundResource(2131230881);
                    editButton.setOnClickListener(new OrderActionListener(this, item, (byte) 3));
                    deleteButton.setOnClickListener(new DispatchingClickListener(this, item, viewHolder, (byte) 4));
                    // Runs after the reset above, so a checked item gets the strike-through and
                    // 0.6 opacity back, and the delete button shows the selected form without
                    // animating.
                    setStrikeThrough(viewHolder, item.isChecked(), false);
                    updateActionButton(viewHolder, item.isChecked(), false);
                }

                // Bind extra fields
                String sourceVal = item.getReturnable();
                // A null or whitespace-only returnable value is replaced by a default string
                // before it is formatted.
                if (sourceVal == null || sourceVal.trim().isEmpty()) {
                    sourceVal = context.getString(2131887453);
                }
                viewHolder.timeView.setText(context.getString(2131887889, new Object[]{sourceVal}));

                String userVal = item.getSaveTime();
                // A missing save time is shown as "-".
                if (userVal == null) {
                    userVal = "-";
                }
                viewHolder.quantityView.setText(context.getString(2131887890, new Object[]{userVal}));

                String note = item.getNote();
                // The note row is shown only for non-blank notes and is hidden otherwise, so a
                // reused holder does not keep an earlier note.
                if (note != null && !note.trim().isEmpty()) {
                    areaView.setVisibility(View.VISIBLE);
                    areaView.setText(context.getString(2131887880, new Object[]{note}));
                } else {
                    areaView.setVisibility(View.GONE);
                }

                // Set click listener
                container.setOnClickListener(new OrderActionListener(this, item, (byte) 0));
                return;
            }
            default: {
                // Mode 2 reads its rows from host, not from items.
                TransactionViewHolder viewHolder = (TransactionViewHolder) holder;
                ContactEntity contact = (ContactEntity) ((ArrayList)this.host).get(position);
                TextView titleView = viewHolder.titleView;
                TextView noteView = viewHolder.noteView;

                titleView.setText(contact.orderNo);
                // Amounts use the "0.00" pattern, so 12.5 is shown as "￥12.50".
                viewHolder.amountView.setText("￥" + ((DecimalFormat)this.items).format(contact.totalAmount));
                viewHolder.dateView.setText(contact.createdAt + "  ·  " + contact.paymentMethod);
                viewHolder.detailView.setText(viewHolder.itemView.getContext()
                        .getString(2131886459, new Object[]{contact.itemCount, contact.totalQuantity}));

                TextView statusView = viewHolder.statusView;
                String status = contact.status;
                // Comparing from the constant side keeps a null status from throwing; any status
                // other than the two named ones gets the third label and tint.
                if ("VOIDED".equals(status)) {
                    statusView.setText(statusView.getContext().getString(2131886523));
                    statusView.setBackgroundTintList(ColorStateList.valueOf(
                            statusView.getResources().getColor(2131099749, null)));
                } else if ("REVERSED".equals(status)) {
                    statusView.setText(statusView.getContext().getString(2131886522));
                    statusView.setBackgroundTintList(ColorStateList.valueOf(
                            statusView.getResources().getColor(2131099811, null)));
                } else {
                    statusView.setText(statusView.getContext().getString(2131886765));
                    statusView.setBackgroundTintList(ColorStateList.valueOf(
                            statusView.getResources().getColor(2131099788, null)));
                }

                String note = contact.note;
                // The note is trimmed before it is formatted and is hidden when blank.
                if (note != null && !note.trim().isEmpty()) {
                    noteView.setVisibility(View.VISIBLE);
                    noteView.setText(viewHolder.itemView.getContext()
                            .getString(2131886449, new Object[]{note.trim()}));
                } else {
                    noteView.setVisibility(View.GONE);
                }

                viewHolder.itemView.setOnClickListener(new ClickDispatchListener(this, contact, (byte) 15));
                return;
            }
        }
    }
}
