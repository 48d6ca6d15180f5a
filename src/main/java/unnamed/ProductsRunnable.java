/*
 * Runs the products tab's loading in two steps, each step being a new ProductsRunnable. Background
 * kinds 2 and 3 build a list and post it to the activity's UI thread, and kinds 5 and 6 (6 falls
 * to the default branch) apply that list to the views. The fragment's loadScheduled flag is
 * cleared when filtered rows are shown, or when no activity is there to show them. Each filter
 * pass reads the fragment's current category, expiry tab and search text.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ixmetec.hxhapp.AppDatabase_Impl;
import cn.ixmetec.hxhapp.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The products tab's steps, picked by kind: 2 reads the categories in the background and 5 turns
 * them into tabs; 3 filters the loaded rows in the background and 6 shows them; 4 rebinds the
 * shown rows when the tab comes back.
 */
public final class ProductsRunnable implements Runnable {
    /**
     * Picks the branch in run; any value other than 2, 3, 4 or 5 runs the default branch that
     * shows rows.
     */
    public final byte kind;
    public final ProductsFragment fragment;
    /**
     * Null when the two-argument constructor is used, so kind 5 and the default branch must be
     * built with the list constructor.
     */
    public final List rows;

    public ProductsRunnable(ProductsFragment fragment, byte kind) {
        this(fragment, null, kind);
    }

    public ProductsRunnable(ProductsFragment fragment, List rows, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.rows = rows;
    }

    @Override
    public void run() {
        ProductsFragment fragment = this.fragment;
        switch (kind) {
            case 2: {
                ArrayList<String> names = new ArrayList<>();
                names.add("全部");
                // The query result may be null; in that case only the "全部" tab is built.
                List found = (List) DbTransactions.runQuery((AppDatabase_Impl) fragment.productDao.source, true, false, new BatchQueryTask((byte) 22));
                if (found != null) {
                    for (Object name : found) {
                        // Null and blank names are skipped, so no empty tab appears: results
                        // [null, " ", "A"] give the tabs "全部" and "A".
                        if (name != null && !name.toString().trim().isEmpty()) {
                            names.add(name.toString());
                        }
                    }
                }
                // getActivity is null once the fragment is detached; then the names are dropped
                // and the tabs stay as they were.
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.runOnUiThread(new ProductsRunnable(fragment, names, (byte) 5));
                }
                return;
            }
            case 3: {
                // Filters a copy, so later changes to fragment.products do not touch the list this
                // pass walks.
                ArrayList<InventoryItem> shown = filter(fragment, new ArrayList<>(fragment.products));
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.runOnUiThread(new ProductsRunnable(fragment, shown, (byte) 6));
                } else {
                    // With no activity the rows cannot be posted, so the flag is cleared here, as
                    // the default branch would do.
                    fragment.loadScheduled = false;
                }
                return;
            }
            case 4: {
                if (fragment.adapter != null) {
                    fragment.adapter.notifyDataSetChanged();
                }
                return;
            }
            case 5: {
                View view = fragment.getView();
                // The view may be gone, or the fragment detached, by the time this post runs on
                // the UI thread.
                if (view == null || !fragment.isAdded()) {
                    return;
                }
                LinearLayout tabs = view.findViewById(R.id.status_tabs);
                // The layout and categoryTabs are cleared together so that they keep one entry per
                // tab, in the same order.
                tabs.removeAllViews();
                fragment.categoryTabs.clear();
                // Converts dp to pixels: with density 2 the padding is 24 px, the height 64 px and
                // the end margin 16 px.
                float density = fragment.getResources().getDisplayMetrics().density;
                // One listener instance is shared by every tab.
                ProductsClickListener listener = new ProductsClickListener(fragment, (byte) 2);
                for (Object name : rows) {
                    TextView tab = new TextView(fragment.getContext());
                    tab.setText((String) name);
                    tab.setTag(name);
                    // 17 is Gravity.CENTER, and -2 below is LayoutParams.WRAP_CONTENT.
                    tab.setGravity(17);
                    tab.setPadding((int) (12 * density), 0, (int) (12 * density), 0);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, (int) (32 * density));
                    params.setMarginEnd((int) (8 * density));
                    tab.setLayoutParams(params);
                    tab.setOnClickListener(listener);
                    tabs.addView(tab);
                    fragment.categoryTabs.add(tab);
                }
                // Marks the current category among the newly built tab views.
                fragment.highlightCategory(fragment.category);
                return;
            }
            default: {
                // Cleared before the adapter check, so the flag resets even when there is no
                // adapter yet.
                fragment.loadScheduled = false;
                if (fragment.adapter == null) {
                    return;
                }
                // Refills the adapter's own list in place instead of giving it a new list.
                ArrayList items = (ArrayList) fragment.adapter.items;
                items.clear();
                items.addAll(rows);
                fragment.adapter.notifyDataSetChanged();
                // An empty result shows emptyView and hides the list; the loading view is hidden
                // in both cases.
                boolean empty = rows.isEmpty();
                if (fragment.loadingView != null) {
                    fragment.loadingView.setVisibility(View.GONE);
                }
                if (fragment.emptyView != null) {
                    fragment.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
                }
                if (fragment.recyclerView != null) {
                    fragment.recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
                }
                if (fragment.countText != null) {
                    // Counts the filtered rows, not all loaded products.
                    fragment.countText.setText("共 " + rows.size() + " 条");
                }
            }
        }
    }

    /**
     * Keeps the rows of the chosen category ("全部" keeps all) and expiry tab, whose barcode, name or
     * area holds the search text. "需退货" keeps near-expiry and expired rows that may be returned.
     */
    public static ArrayList<InventoryItem> filter(ProductsFragment fragment, List<InventoryItem> products) {
        String category = fragment.category;
        String status = fragment.expirationStatus;
        // A missing search box gives an empty query, which keeps every row. Both sides are
        // lowercased with Locale.ROOT, so matching ignores case whatever the device locale.
        String query = fragment.searchBox == null ? "" : fragment.searchBox.getText().toString().trim().toLowerCase(Locale.ROOT);
        ArrayList<InventoryItem> shown = new ArrayList<>();
        for (InventoryItem item : products) {
            // A null, empty or "全部" category keeps every row; any other category must equal the
            // item's category exactly.
            if (category != null && !category.isEmpty() && !"全部".equals(category) && !category.equals(item.getCategory())) {
                continue;
            }
            if (status != null && !status.isEmpty()) {
                String itemStatus = fragment.expiryStatus(item);
                if ("需退货".equals(status)) {
                    String returnable = item.getReturnable();
                    // "不可退货" contains "可退货" as a substring, so the second test is needed to keep
                    // such rows out.
                    boolean mayReturn = returnable != null && returnable.contains("可退货") && !returnable.contains("不可退货");
                    if (!mayReturn || !("临期".equals(itemStatus) || "已过期".equals(itemStatus))) {
                        continue;
                    }
                } else if (!status.equals(itemStatus)) {
                    continue;
                }
            }
            // Keeps the row if any one of the three fields contains the query; a null field never
            // matches.
            if (!query.isEmpty() && !contains(item.getBarcode(), query) && !contains(item.getProductName(), query)
                    && !contains(item.getArea(), query)) {
                continue;
            }
            shown.add(item);
        }
        return shown;
    }

    private static boolean contains(String text, String query) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(query);
    }
}
