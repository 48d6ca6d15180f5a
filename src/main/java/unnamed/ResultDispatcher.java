/*
 * Listener whose kind picks one of two roles. For sheet behaviours (kinds 0 and 5), postUpdate
 * records a value and posts one runnable on the sheet's view until its pending flag is cleared.
 * For paged list fragments, onSuccess and onError act only when the response belongs to the
 * fragment's current request and the fragment is attached. A success merges items, stores the
 * total and updates the count text, empty state and load-more button. An error resets the loading
 * state and shows a toast.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import cn.ixmetec.hxhapp.MainActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import org.apache.commons.lang3.reflect.FieldUtils;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ResultDispatcher implements ActionListener {
    /**
     * Fixed by the constructor: 0 and 5 for the sheets, 1 and 7 for two other constructors, and
     * any byte passed to the fragment constructor. onSuccess and onError branch on 2, 3 and 4 and
     * route every other kind to the EventFragment branch.
     */
    public final byte kind;
    /**
     * In list mode this is the id of the request this listener serves, compared with the
     * fragment's newest id. In sheet mode it is the last value given to postUpdate.
     */
    public int requestId;
    /**
     * In list mode it decides whether a success clears the list first (true) or appends (false).
     * In sheet mode it is set once a runnable is posted, so later calls only store the value.
     */
    public boolean replace;
    /**
     * FragmentActivity used for error toasts in list mode, a text string for kind 1, and the
     * runnable to post in sheet mode.
     */
    public Object callback;
    /**
     * The fragment, activity or sheet behaviour this listener acts on; the branch for the current
     * kind casts it.
     */
    public Object owner;

    /**
     * Result-listener constructor. Callback is the FragmentActivity used to show error text. When
     * replace is true, a successful load clears the existing items before adding new ones; when
     * false, new items are appended.
     */
    public ResultDispatcher(androidx.fragment.app.Fragment fragment, int requestId, boolean replace, FragmentActivity fragmentHost, byte b) {
        this.kind = b;
        this.requestId = requestId;
        this.replace = replace;
        this.callback = fragmentHost;
        this.owner = fragment;
    }

    public ResultDispatcher() {
        // Kind 7 leaves owner, callback and requestId unset.
        this.kind = 7;
    }

    public ResultDispatcher(BottomSheetBehavior bottomSheetBehavior) {
        this.kind = 0;
        this.owner = bottomSheetBehavior;
        // The runnable is given this dispatcher when it is created.
        this.callback = new ActivityMatchTask(this, (byte) 5);
    }

    public ResultDispatcher(MainActivity activity, int requestId, String text, boolean replace) {
        this.kind = 1;
        this.requestId = requestId;
        // Here callback holds text rather than an activity.
        this.callback = text;
        this.replace = replace;
        this.owner = activity;
    }

    public ResultDispatcher(SideSheetBehavior sideSheetBehavior) {
        this.kind = 5;
        this.owner = sideSheetBehavior;
        // Same pattern as the bottom-sheet constructor, with a side-sheet runnable.
        this.callback = new DeferredTask2(this, (byte) 14);
    }

    /**
     * Kind 0 works on a bottom sheet; any other kind is treated as a side sheet.
     */
    public void postUpdate(int value) {
        switch (this.kind) {
            case 0:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.owner;
                Reference<View> reference = viewRef(bottomSheetBehavior);
                // Does nothing until the behaviour has a view and the reference still holds it.
                if (reference != null && reference.get() != null) {
                    // Stored before the pending check. For example, calls with 3 and then 4,
                    // before replace is reset, post once and leave requestId at 4.
                    this.requestId = value;
                    if (!this.replace) {
                        ((View) reference.get()).postOnAnimation((ActivityMatchTask) this.callback);
                        // Marks a post as pending so repeated calls do not queue more runnables.
                        this.replace = true;
                        return;
                    }
                    return;
                }
                return;
            default:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.owner;
                Reference<View> reference2 = viewRef(sideSheetBehavior);
                if (reference2 != null && reference2.get() != null) {
                    // Same store-then-post-once steps as the bottom-sheet branch.
                    this.requestId = value;
                    if (!this.replace) {
                        ((View) reference2.get()).postOnAnimation((DeferredTask2) this.callback);
                        this.replace = true;
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /** The sheet behaviour's reference to its view, which the behaviour keeps to itself. */
    public static Reference<View> viewRef(Object behavior) {
        try {
            // forceAccess true lets FieldUtils read the field past Java access checks. A missing
            // field raises IllegalArgumentException from FieldUtils.
            return (Reference<View>) FieldUtils.readField(behavior, "viewRef", true);
        } catch (IllegalAccessException e) {
            // The checked access failure is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Each list branch applies the same sequence to its own fragment and response key: "jobs",
     * "records", "events" or "items".
     */
    @Override
    public void onSuccess(Map map) {
        byte b = this.kind;
        switch (b) {
            case 2:
                int i = this.requestId;
                PrintJobListFragment printJobListFragment = (PrintJobListFragment) this.owner;
                ArrayList arrayList = printJobListFragment.items;
                // Drops stale responses. The result applies only if no newer request has replaced
                // this id and the fragment is still attached.
                if (i == printJobListFragment.requestId && printJobListFragment.isAdded()) {
                    // Clears the loading flag and stops the refresh spinner before the list
                    // changes.
                    printJobListFragment.loading = false;
                    printJobListFragment.refreshLayout.setRefreshing(false);
                    // true means a refresh that replaces the list; false means a next page that is
                    // appended.
                    if (this.replace) {
                        arrayList.clear();
                    }
                    arrayList.addAll(BarcodeRules.asMapList(map.get("jobs")));
                    // Total comes from the response and falls back to the list size; with no total
                    // and 12 items it is 12, which hides the load-more button.
                    printJobListFragment.totalCount = BarcodeRules.getInt(map, "total", arrayList.size());
                    printJobListFragment.adapter.notifyDataSetChanged();
                    // 0 and 8 are View.VISIBLE and View.GONE.
                    printJobListFragment.emptyView.setVisibility(0);
                    printJobListFragment.emptyView.setText(printJobListFragment.getString(2131887017, Integer.valueOf(printJobListFragment.totalCount)));
                    // The message view shows only when the list is empty, and the list view only
                    // when it is not.
                    printJobListFragment.messageView.setVisibility(arrayList.isEmpty() ? 0 : 8);
                    printJobListFragment.recyclerView.setVisibility(arrayList.isEmpty() ? 8 : 0);
                    // With a total of 45, the button stays visible after 20 or 40 items and is
                    // hidden at 45.
                    printJobListFragment.loadMoreButton.setVisibility(arrayList.size() >= printJobListFragment.totalCount ? 8 : 0);
                    // Re-enabled, with its label reset, after every applied success.
                    printJobListFragment.loadMoreButton.setEnabled(true);
                    printJobListFragment.loadMoreButton.setText(2131886948);
                    return;
                }
                return;
            case 3:
                int i2 = this.requestId;
                DateBarcodeRecordsFragment dateBarcodeRecordsFragment = (DateBarcodeRecordsFragment) this.owner;
                ArrayList arrayList2 = dateBarcodeRecordsFragment.records;
                // This branch compares against the fragment's requestCount field.
                if (i2 == dateBarcodeRecordsFragment.requestCount && dateBarcodeRecordsFragment.isAdded()) {
                    dateBarcodeRecordsFragment.loading = false;
                    dateBarcodeRecordsFragment.swipeRefresh.setRefreshing(false);
                    // Summary block of the response, read for the cards below.
                    Map overview = BarcodeRules.asMap(map.get("overview"));
                    Context context = dateBarcodeRecordsFragment.getContext();
                    // The summary cards are rebuilt only while the fragment has a context and a
                    // card container; the list update below runs either way.
                    if (context != null && dateBarcodeRecordsFragment.cardContent != null) {
                        // Cleared first so repeated loads do not stack cards.
                        dateBarcodeRecordsFragment.cardContent.removeAllViews();
                        // Missing counts show as 0.
                        int todayTotal = BarcodeRules.getInt(overview, "todayTotal", 0);
                        int last7dTotal = BarcodeRules.getInt(overview, "last7dTotal", 0);
                        int expiredCount = BarcodeRules.getInt(overview, "expiredCount", 0);
                        int nearExpiryCount = BarcodeRules.getInt(overview, "nearExpiryCount", 0);
                        int unknownTokenCount = BarcodeRules.getInt(overview, "unknownTokenCount", 0);
                        int unverifiedCount = BarcodeRules.getInt(overview, "unverifiedCount", 0);
                        // Two horizontal rows of three labelled counts each; the second row gets
                        // an 8 dp top margin.
                        LinearLayout linearLayout = new LinearLayout(context);
                        linearLayout.setOrientation(0);
                        linearLayout.addView(DateBarcodeRecordsFragment.createLabeledRow(context, dateBarcodeRecordsFragment.getString(2131887039), 2131100789, String.valueOf(todayTotal)));
                        linearLayout.addView(DateBarcodeRecordsFragment.createLabeledRow(context, dateBarcodeRecordsFragment.getString(2131887023), 2131100866, String.valueOf(last7dTotal)));
                        linearLayout.addView(DateBarcodeRecordsFragment.createLabeledRow(context, dateBarcodeRecordsFragment.getString(2131887025), 2131099907, String.valueOf(expiredCount)));
                        dateBarcodeRecordsFragment.cardContent.addView(linearLayout);
                        LinearLayout linearLayout2 = new LinearLayout(context);
                        linearLayout2.setOrientation(0);
                        // Full width, wrapped height.
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                        layoutParams.topMargin = ViewFactory.dpToPx(context, 8);
                        linearLayout2.setLayoutParams(layoutParams);
                        linearLayout2.addView(DateBarcodeRecordsFragment.createLabeledRow(context, dateBarcodeRecordsFragment.getString(2131887027), 2131099910, String.valueOf(nearExpiryCount)));
                        linearLayout2.addView(DateBarcodeRecordsFragment.createLabeledRow(context, dateBarcodeRecordsFragment.getString(2131887041), 2131099676, String.valueOf(unknownTokenCount)));
                        linearLayout2.addView(DateBarcodeRecordsFragment.createLabeledRow(context, dateBarcodeRecordsFragment.getString(2131887043), 2131100867, String.valueOf(unverifiedCount)));
                        dateBarcodeRecordsFragment.cardContent.addView(linearLayout2);
                        List topExpired = BarcodeRules.asMapList(overview.get("topExpired"));
                        dateBarcodeRecordsFragment.infoContent.removeAllViews();
                        // The info card is hidden when there are no entries. Otherwise it shows a
                        // title and then one caption per entry.
                        if (topExpired.isEmpty()) {
                            dateBarcodeRecordsFragment.infoCard.setVisibility(8);
                        } else {
                            dateBarcodeRecordsFragment.infoCard.setVisibility(0);
                            dateBarcodeRecordsFragment.infoContent.addView(ViewFactory.createTitleView(context, dateBarcodeRecordsFragment.getString(2131887040)));
                            for (Map map2 : (List<Map>) topExpired) {
                                String barcode = BarcodeRules.getString(map2, "barcode", "");
                                String productName = BarcodeRules.getString(map2, "productName", "");
                                // Produces "ABC  ×3", or "ABC · Milk  ×3" when a product name is
                                // present.
                                dateBarcodeRecordsFragment.infoContent.addView(ViewFactory.createCaptionView(context, barcode + (productName.isEmpty() ? "" : " · " + productName) + "  ×" + BarcodeRules.getInt(map2, "count", 0)));
                            }
                        }
                    }
                    if (this.replace) {
                        arrayList2.clear();
                    }
                    arrayList2.addAll(BarcodeRules.asMapList(map.get("records")));
                    // requestSerial holds the total here; the count text and the action button
                    // read it.
                    dateBarcodeRecordsFragment.requestSerial = BarcodeRules.getInt(map, "total", arrayList2.size());
                    dateBarcodeRecordsFragment.recordsAdapter.notifyDataSetChanged();
                    dateBarcodeRecordsFragment.warningText.setVisibility(0);
                    dateBarcodeRecordsFragment.warningText.setText(dateBarcodeRecordsFragment.getString(2131887038, Integer.valueOf(dateBarcodeRecordsFragment.requestSerial)));
                    dateBarcodeRecordsFragment.emptyText.setVisibility(arrayList2.isEmpty() ? 0 : 8);
                    dateBarcodeRecordsFragment.recordsList.setVisibility(arrayList2.isEmpty() ? 8 : 0);
                    // Shown while fewer records than the total are loaded, the same rule as the
                    // other branches written the other way round.
                    dateBarcodeRecordsFragment.actionButton.setVisibility(arrayList2.size() < dateBarcodeRecordsFragment.requestSerial ? 0 : 8);
                    dateBarcodeRecordsFragment.actionButton.setEnabled(true);
                    dateBarcodeRecordsFragment.actionButton.setText(2131886948);
                    return;
                }
                return;
            case 4:
                int i3 = this.requestId;
                ToggleControlC toggleControlC = (ToggleControlC) this.owner;
                ArrayList arrayList3 = toggleControlC.items;
                // Same stale-response guard, against ToggleControlC's requestId.
                if (i3 == toggleControlC.requestId && toggleControlC.isAdded()) {
                    toggleControlC.loading = false;
                    toggleControlC.refreshLayout.setRefreshing(false);
                    if (this.replace) {
                        arrayList3.clear();
                    }
                    // Items for this branch come from the "events" key.
                    arrayList3.addAll(BarcodeRules.asMapList(map.get("events")));
                    toggleControlC.total = BarcodeRules.getInt(map, "total", arrayList3.size());
                    toggleControlC.adapter.notifyDataSetChanged();
                    toggleControlC.countText.setVisibility(0);
                    toggleControlC.countText.setText(toggleControlC.getString(2131887046, Integer.valueOf(toggleControlC.total)));
                    toggleControlC.emptyView.setVisibility(arrayList3.isEmpty() ? 0 : 8);
                    toggleControlC.listView.setVisibility(arrayList3.isEmpty() ? 8 : 0);
                    toggleControlC.loadMoreButton.setVisibility(arrayList3.size() >= toggleControlC.total ? 8 : 0);
                    toggleControlC.loadMoreButton.setEnabled(true);
                    toggleControlC.loadMoreButton.setText(2131886948);
                    return;
                }
                return;
            // Any other kind is handled as an EventFragment listener that reads the "items" key.
            default:
                int i4 = this.requestId;
                EventFragment eventFragment = (EventFragment) this.owner;
                ArrayList arrayList4 = eventFragment.items;
                if (i4 == eventFragment.requestId && eventFragment.isAdded()) {
                    eventFragment.loading = false;
                    eventFragment.refreshLayout.setRefreshing(false);
                    if (this.replace) {
                        arrayList4.clear();
                    }
                    arrayList4.addAll(BarcodeRules.asMapList(map.get("items")));
                    eventFragment.total = BarcodeRules.getInt(map, "total", arrayList4.size());
                    eventFragment.adapter.notifyDataSetChanged();
                    eventFragment.countText.setVisibility(0);
                    eventFragment.countText.setText(eventFragment.getString(2131887111, Integer.valueOf(eventFragment.total)));
                    eventFragment.emptyView.setVisibility(arrayList4.isEmpty() ? 0 : 8);
                    eventFragment.listView.setVisibility(arrayList4.isEmpty() ? 8 : 0);
                    eventFragment.loadMoreButton.setVisibility(arrayList4.size() >= eventFragment.total ? 8 : 0);
                    eventFragment.loadMoreButton.setEnabled(true);
                    eventFragment.loadMoreButton.setText(2131886948);
                    return;
                }
                return;
        }
    }

    /**
     * Same stale-response guard as onSuccess. On failure the loaded items stay as they are; only
     * the loading state, the button and a toast change.
     */
    @Override
    public void onError(String str) {
        switch (this.kind) {
            case 2:
                int i = this.requestId;
                PrintJobListFragment printJobListFragment = (PrintJobListFragment) this.owner;
                if (i == printJobListFragment.requestId && printJobListFragment.isAdded()) {
                    printJobListFragment.loading = false;
                    printJobListFragment.refreshLayout.setRefreshing(false);
                    printJobListFragment.loadMoreButton.setEnabled(true);
                    printJobListFragment.loadMoreButton.setText(2131886948);
                    // callback must be the FragmentActivity given to the fragment constructor.
                    ToastUtil.show((FragmentActivity) this.callback, str);
                    return;
                }
                return;
            case 3:
                int i2 = this.requestId;
                DateBarcodeRecordsFragment dateBarcodeRecordsFragment = (DateBarcodeRecordsFragment) this.owner;
                if (i2 == dateBarcodeRecordsFragment.requestCount && dateBarcodeRecordsFragment.isAdded()) {
                    dateBarcodeRecordsFragment.loading = false;
                    dateBarcodeRecordsFragment.swipeRefresh.setRefreshing(false);
                    dateBarcodeRecordsFragment.actionButton.setEnabled(true);
                    dateBarcodeRecordsFragment.actionButton.setText(2131886948);
                    ToastUtil.show((FragmentActivity) this.callback, str);
                    return;
                }
                return;
            case 4:
                int i3 = this.requestId;
                ToggleControlC toggleControlC = (ToggleControlC) this.owner;
                if (i3 == toggleControlC.requestId && toggleControlC.isAdded()) {
                    toggleControlC.loading = false;
                    toggleControlC.refreshLayout.setRefreshing(false);
                    toggleControlC.loadMoreButton.setEnabled(true);
                    toggleControlC.loadMoreButton.setText(2131886948);
                    ToastUtil.show((FragmentActivity) this.callback, str);
                    return;
                }
                return;
            default:
                int i4 = this.requestId;
                EventFragment eventFragment = (EventFragment) this.owner;
                if (i4 == eventFragment.requestId && eventFragment.isAdded()) {
                    eventFragment.loading = false;
                    eventFragment.refreshLayout.setRefreshing(false);
                    eventFragment.loadMoreButton.setEnabled(true);
                    eventFragment.loadMoreButton.setText(2131886948);
                    ToastUtil.show((FragmentActivity) this.callback, str);
                    return;
                }
                return;
        }
    }
}
