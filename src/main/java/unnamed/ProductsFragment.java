/*
 * Lists inventory items with category and expiry-status tabs, a search box and a barcode scanner
 * entry. onCreateView wires the views, the adapter and swipe handling, then reads the filter
 * arguments. onViewCreated and onResume start a background load through EventBus, and refreshAsync
 * runs further reloads on a private single-thread executor. Two lists are kept, products and
 * allProducts; removeProduct edits both and clears the static cache that all instances share. The
 * fragment is put into a shared listener map while resumed, and onDestroy shuts down the three
 * executors held by it and its helpers.
 */
package unnamed;

import com.google.android.material.snackbar.Snackbar;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.DefaultItemAnimator;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixmetec.hxhapp.AppDatabase;
import cn.ixmetec.hxhapp.R;
import cn.ixmetec.hxhapp.SmartBarcodeScannerActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ProductsFragment extends androidx.fragment.app.Fragment {

    /**
     * Argument keys read in onCreateView; a missing key falls back to the same defaults as the
     * fields below.
     */
    public static final String ARG_CATEGORY = "category";
    public static final String ARG_EXPIRATION_STATUS = "expiration_status";
    /**
     * Fixed key for this fragment's entry in the shared listener map, put in onResume and removed
     * in onPause and onDestroy.
     */
    private static final String CACHE_KEY = "ProductsFragment";

    public RecyclerView recyclerView;
    public final ArrayList<TextView> categoryTabs = new ArrayList<>();
    /**
     * Category filter; highlightCategory selects the tab whose text equals it exactly.
     */
    public String category = "全部";
    /**
     * Expiry filter; empty selects allTab, otherwise it is one of the labels that
     * highlightExpiration compares against.
     */
    public String expirationStatus = "";
    /**
     * Searched separately by indexInList and indexInAll, and removeProduct updates each list on
     * its own.
     */
    public ArrayList<InventoryItem> products = new ArrayList<>();
    public ArrayList<InventoryItem> allProducts = new ArrayList<>();
    public MixedListAdapter adapter;
    public FragmentStore productDao;
    /**
     * When true, highlightExpiration selects only pendingTab whatever expirationStatus holds, and
     * loads pass flag 1 instead of 0.
     */
    public boolean pendingOnly = false;
    public EditText searchBox;
    public ImageButton scanButton;

    /**
     * Created lazily in refreshAsync, then shut down and nulled in onDestroy.
     */
    public ExecutorService executor;
    /**
     * While true, refreshAsync returns at once, so repeat calls are dropped rather than queued.
     */
    public boolean loadScheduled = false;
    /**
     * Bound to the main looper; onDestroy removes pendingRunnable from it.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public TextView allTab;
    public TextView soonTab;
    public TextView expiredTab;
    public TextView normalTab;
    public TextView returnTab;
    public TextView pendingTab;

    public View emptyView;
    public View loadingView;
    public TextView countText;
    public TextView hintText;
    /**
     * While false, startLoading swaps the list for the loading view, and onViewCreated and
     * onResume start a full load. onCreateView resets it to false whenever arguments are present.
     */
    public boolean dataLoaded = false;

    public SoftDeleteCleaner productLoader;
    /**
     * Set by startLoading so that a second call returns early; onResume skips its conditional
     * reload while this is true.
     */
    public boolean loading = false;

    /**
     * Static, so every instance of this fragment shares it; clearCache empties it while holding
     * cacheLock.
     */
    public static final HashMap cache = new HashMap<>();
    public static final Object cacheLock = new Object();
    /**
     * Static as well: once any instance sets it, later onResume calls in every instance skip
     * submitting the cleaner task.
     */
    public static boolean syncStarted = false;

    /**
     * When true, onCreateView keeps the status tab row and categoryTabs as they are and submits no
     * ProductsRunnable there.
     */
    public boolean skipInitialLoad = false;

    /**
     * SimpleDateFormat keeps mutable formatting state, so each thread gets its own instance
     * instead of sharing one.
     */
    public static final ThreadLocal<SimpleDateFormat> dateFormat = ThreadLocal.withInitial(new SupplierDispatcher((byte) 21));

    /**
     * Builds a pipe-separated line: the seconds, the current time, then the ten snapshot fields in
     * a fixed order. For example, seconds 5 with a null snapshot gives "5|<time>|empty".
     */
    public static String formatLogEntry(int seconds, ProductSnapshot snapshot) {
        String timestamp = dateFormat.get().format(new Date());
        if (snapshot == null) {
            return seconds + "|" + timestamp + "|empty";
        }
        return seconds + "|" + timestamp + "|" +
                snapshot.totalCount + "|" +
                snapshot.maxId + "|" +
                snapshot.idSum + "|" +
                snapshot.maxLastModified + "|" +
                snapshot.lastModifiedSum + "|" +
                snapshot.versionSum + "|" +
                snapshot.quantitySum + "|" +
                snapshot.checkedCount + "|" +
                snapshot.maxDeletedAt + "|" +
                snapshot.deletedAtSum;
    }

    /**
     * The fragment framework recreates fragments through a public no-argument constructor, so
     * filter state must arrive through the arguments bundle.
     */
    public ProductsFragment() {
    }

    /**
     * Built in onCreateView. restoreProduct replays operations through it, and onDestroy shuts
     * down its executor.
     */
    public ProductSyncManager syncManager;

    /**
     * Shared holder whose listeners map holds this fragment's ProcessorHolder while the fragment
     * is resumed.
     */
    public ListenerHolder screenCache;

    /**
     * onDestroy removes it from mainHandler so that it cannot run after the fragment is gone.
     */
    public DeferredTask2 pendingRunnable;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_products, container, false);

        recyclerView = view.findViewById(R.id.recyclerView);

        searchBox = view.findViewById(R.id.search_box);
        scanButton = view.findViewById(R.id.scan_button);

        ImageButtonStyler.apply(scanButton);
        searchBox.setOnFocusChangeListener(new FocusListener(this, (byte) 4));
        searchBox.setOnEditorActionListener(new EditorActionHandler(this, (byte) 1));

        allTab = view.findViewById(R.id.tab_all_products);
        soonTab = view.findViewById(R.id.tab_expires_soon);
        expiredTab = view.findViewById(R.id.tab_expired);
        normalTab = view.findViewById(R.id.tab_normal);
        returnTab = view.findViewById(R.id.tab_return);
        pendingTab = view.findViewById(R.id.tab_pending);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        // Change animations are off, so rebinding an item in place does not cross-fade. The
        // durations are in milliseconds.
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        if (animator instanceof DefaultItemAnimator) {
            DefaultItemAnimator defaultAnimator = (DefaultItemAnimator) animator;
            defaultAnimator.setSupportsChangeAnimations(false);
            defaultAnimator.setAddDuration(220);
            defaultAnimator.setRemoveDuration(200);
            defaultAnimator.setMoveDuration(260);
            defaultAnimator.setChangeDuration(220);
        }

        // Tells RecyclerView that adapter changes do not alter its own size, letting it skip a
        // full relayout on item updates.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(RecyclerView.DRAWING_CACHE_QUALITY_HIGH);

        // The prefetch count only takes effect when this list is nested inside another
        // RecyclerView.
        layoutManager.setInitialPrefetchItemCount(4);

        // These calls need getContext(), so this must run while attached.
        productDao = AppDatabase.getInstance(getContext()).productDao();
        screenCache = ListenerHolder.getInstance(getContext());
        adapter = new MixedListAdapter(getContext(), this);
        // Must be set before the adapter is attached. The adapter then has to return a unique,
        // unchanging id per item so animations can track rows.
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);

        // Swipe gestures on rows go through SwipeToDeleteCallback to this handler.
        SwitchingDelegate2 swipeHandler = new SwitchingDelegate2(this, (byte) 5);
        DecelerateInterpolator interpolator = ActivityChecks.decelerateInterpolator;
        new ItemTouchHelper(new SwipeToDeleteCallback(swipeHandler)).attachToRecyclerView(recyclerView);

        recyclerView.setOnTouchListener(new TouchListener(this, (byte) 2));

        emptyView = view.findViewById(R.id.empty_view);
        loadingView = view.findViewById(R.id.loading_view);
        countText = view.findViewById(R.id.count_text);
        hintText = view.findViewById(R.id.hint_text);

        // When the layout has no empty_view, a centred TextView is created hidden and appended to
        // the root. The cast assumes the inflated root is a ViewGroup.
        if (emptyView == null) {
            emptyView = new TextView(getContext());
            ((TextView) emptyView).setText(getString(R.string.hint_no_data));
            ((TextView) emptyView).setGravity(android.view.Gravity.CENTER);
            emptyView.setVisibility(View.GONE);
            ((ViewGroup) view).addView(emptyView);
        }

        // categoryTabs is final and outlives the view, so its TextViews from an earlier view are
        // cleared here along with the tab row. This happens before the ProductsRunnable is handed
        // to EventBus.
        if (!skipInitialLoad) {
            if (!skipInitialLoad) {
                LinearLayout statusTabs = view.findViewById(R.id.status_tabs);
                statusTabs.removeAllViews();

                categoryTabs.clear();

                EventBus.getInstance().execute(new ProductsRunnable(this, (byte) 2));
            }
        }

        // A single listener instance is shared by all six status tabs.
        ProductsClickListener statusTabListener = new ProductsClickListener(this, (byte) 1);
        allTab.setOnClickListener(statusTabListener);
        soonTab.setOnClickListener(statusTabListener);
        expiredTab.setOnClickListener(statusTabListener);
        normalTab.setOnClickListener(statusTabListener);
        returnTab.setOnClickListener(statusTabListener);
        pendingTab.setOnClickListener(statusTabListener);

        // Applies the field's current status before the arguments are read; the block below
        // applies it again when arguments replace it.
        highlightExpiration(expirationStatus);

        searchBox.addTextChangedListener(new MultiTextWatcher(this, (byte) 9));
        scanButton.setOnClickListener(new ProductsClickListener(this, (byte) 0));

        // Both helpers are recreated with each new view, and onDestroy shuts down their executors.
        syncManager = new ProductSyncManager(getContext());

        productLoader = new SoftDeleteCleaner(getContext());

        Context context = getContext();
        context.getApplicationContext();
        context.getSharedPreferences("kafka_sync_state", Context.MODE_PRIVATE);
        AppDatabase.getInstance(context).productDao();
        Executors.newSingleThreadExecutor();
        Bundle args = getArguments();
        // Defaults match the field initialisers. dataLoaded is cleared so onViewCreated starts a load for
        // the new filter.
        if (args != null) {
            category = args.getString(ARG_CATEGORY, "全部");
            expirationStatus = args.getString(ARG_EXPIRATION_STATUS, "");
            // Only restyles TextViews already in categoryTabs; when the block above ran, that list
            // was just emptied.
            highlightCategory(category);
            highlightExpiration(expirationStatus);
            dataLoaded = false;
        }

        return view;
    }

    @Override
    public final void onHiddenChanged(boolean isMenuVisible) {
        // The flag is the hidden state, so this branch runs when the fragment is shown again.
        // Posting defers the work until after the RecyclerView's current layout pass.
        if (!isMenuVisible) {
            if (recyclerView != null) {
                recyclerView.post(new ProductsRunnable(this, (byte) 4));
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request 1002 is the camera permission. An empty result array counts as denied. When
        // granted, the scanner is started with request 1001, answered in onActivityResult.
        if (requestCode == 1002) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = SmartBarcodeScannerActivity.createIntent(requireContext());
                startActivityForResult(intent, 1001);
            } else {
                showMessage(getString(R.string.camera_permission_required));
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a non-empty barcode fills the search box and triggers a refresh. An OK result
        // without one shows nothing.
        if (requestCode == 1001) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                String barcode = data.getStringExtra("barcode");
                if (barcode != null && !barcode.isEmpty()) {
                    // setText also fires the MultiTextWatcher added in onCreateView, in addition
                    // to the explicit refreshAsync below.
                    searchBox.setText(barcode);
                    refreshAsync();

                    showMessage(getString(R.string.barcode_scan_success, barcode));
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                showMessage(getString(R.string.barcode_scan_canceled));
            }
        }
    }

    @Override
    public final void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        // dataLoaded survives view recreation, so a rebuilt view with data already loaded does not
        // start another load.
        if (!dataLoaded) {
            startLoading();
        }
    }

    /**
     * Submits one ProductsRunnable to the single-thread executor. The loadScheduled guard stops
     * overlapping refreshes from stacking up.
     */
    public final void refreshAsync() {
        if (loadScheduled) return;
        loadScheduled = true;

        // For lists of more than 100 items, the empty view is hidden before the refresh starts.
        if (products.size() > 100 && emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }

        // onDestroy shuts the executor down and nulls it, so a fresh single-thread one is made here. One
        // thread keeps refreshes in submission order.
        if (executor == null || executor.isShutdown() || executor.isTerminated()) {
            executor = Executors.newSingleThreadExecutor();
        }

        executor.execute(new ProductsRunnable(this, (byte) 3));
    }

    /**
     * Stamped by removeProduct; onResume reloads once at least 300 ms have passed since this time.
     */
    public long lastChangeTime = 0;
    public int reloadCount = 0;

    public boolean cacheDirty = false;
    /**
     * A null key means nothing is cached, which forces a reload in onResume.
     */
    public String cacheKey = null;
    /**
     * -1 means no filter is recorded, so it never equals the 0 or 1 pending flag that onResume
     * compares it with.
     */
    public int cacheFilter = -1;

    /**
     * Looks for the item in allProducts, first by a positive id and then by objectId, and returns
     * -1 when neither matches. Ids of 0 or below never match, so such items rely on objectId. For
     * example, an item with id 0 and objectId "k" matches the first element whose objectId equals
     * "k".
     */
    public final int indexInAll(InventoryItem item) {
        for (int idx = 0; idx < allProducts.size(); idx++) {
            InventoryItem item2 = allProducts.get(idx);
            if (item.getId() > 0 &&
                    item2.getId() == item.getId()) {
                return idx;
            }
        }

        // The objectId pass runs only after no id match was found, so an id match wins even if
        // another entry shares the objectId.
        if (item.getObjectId() != null) {
            for (int idx = 0; idx < allProducts.size(); idx++) {
                InventoryItem item2 = allProducts.get(idx);
                if (item.getObjectId().equals(item2.getObjectId())) {
                    return idx;
                }
            }
        }

        return -1;
    }

    /**
     * Same two-pass lookup as indexInAll, but against products; the index it returns is only valid
     * for that list.
     */
    public final int indexInList(InventoryItem item) {
        for (int idx = 0; idx < products.size(); idx++) {
            InventoryItem iteam2 = products.get(idx);
            if (iteam2.getId() == item.getId() && item.getId() > 0) {
                return idx;
            }
        }

        if (item.getObjectId() != null) {
            for (int idx = 0; idx < products.size(); idx++) {
                InventoryItem item2 = products.get(idx);
                if (item.getObjectId().equals(item2.getObjectId())) {
                    return idx;
                }
            }
        }

        return -1;
    }

    /**
     * Sorts an item by days until expiry. A blank date, or a daysUntil result of
     * Integer.MAX_VALUE, gives "未知". A negative count gives "已过期", a count up to the configured
     * warning days gives "临期", and anything else gives "正常". With 7 warning days, 0 and 7 days
     * left both give "临期", while 8 gives "正常".
     */
    public final String expiryStatus(InventoryItem item) {
        try {
            String dateStr = item.getExpirationDate();
            if (dateStr == null || dateStr.trim().isEmpty()) {
                return "未知";
            }

            int days = DateParser2.daysUntil(dateStr);
            if (days == Integer.MAX_VALUE) {
                return "未知";
            }

            if (days < 0) {
                return "已过期";
            }
            if (days <= ExpiryDaysConfig.getWarningDays(getContext())) {
                return "临期";
            }

            return "正常";
        } catch (Exception e) {
        }

        return "正常";
    }

    /**
     * Empties the shared static cache under cacheLock, then resets this instance's markers. A null
     * cacheKey makes the next onResume reload as long as data is loaded and no load is running.
     */
    public final void clearCache() {
        synchronized (cacheLock) {
            cache.clear();
        }
        cacheDirty = false;
        cacheKey = null;
        cacheFilter = -1;

    }

    /**
     * API 30 and above hide the IME through the window's insets controller and ignore the view.
     * Older versions need a window token, taken from the given view or else the fragment's root
     * view. Failures, such as requireActivity throwing while detached, are swallowed.
     */
    public final void hideKeyboard(View view) {
        try {
            if (Build.VERSION.SDK_INT >= 30) {
                WindowInsetsController controller = requireActivity().getWindow().getInsetsController();
                if (controller != null) {
                    controller.hide(WindowInsets.Type.ime());
                }
            } else {
                InputMethodManager imm = (InputMethodManager) requireContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                // A null argument is allowed; the fragment's own root view is used instead.
                if (view == null) {
                    view = getView();
                }
                if (imm != null && view != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Only a load that starts while dataLoaded is false swaps the list for the loading view; later
     * loads leave the list on screen.
     */
    public final void startLoading() {
        if (loading) return;

        loading = true;

        if (!dataLoaded) {
            if (emptyView != null) emptyView.setVisibility(View.GONE);
            if (loadingView != null) loadingView.setVisibility(View.VISIBLE);
            if (recyclerView != null) recyclerView.setVisibility(View.GONE);
        }

        // The same 0 or 1 encoding of pendingOnly is used in onResume and compared there against
        // cacheFilter.
        int pendingFlag = pendingOnly ? 1 : 0;
        EventBus.getInstance().execute(new ProductLoadTask(this, pendingFlag,
                (byte) 3));
    }

    /**
     * Removes the item from each list separately, so an item found in only one of them is still
     * removed there. Afterwards it clears the cache and stamps lastChangeTime.
     */
    public final void removeProduct(InventoryItem item) {
        if (item == null) return;

        int listIdx = indexInList(item);
        if (listIdx >= 0) {
            products.remove(listIdx);
        }

        int allIdx = indexInAll(item);
        if (allIdx >= 0) {
            allProducts.remove(allIdx);
        }

        clearCache();
        lastChangeTime = System.currentTimeMillis();
    }

    /**
     * Prefers a Snackbar on the fragment view, or on the activity content view when the fragment
     * view is gone. Falls back to a toast when no view exists or any step throws.
     */
    public final void showMessage(String message) {
        try {
            Activity activity = getActivity();
            View view = getView();

            if (view == null && activity != null) {
                view = activity.findViewById(android.R.id.content);
            }

            if (view != null) {
                // -1 is Snackbar.LENGTH_SHORT. Anchoring to bottom_navigation below keeps the bar
                // above that view.
                Snackbar snackbar = Snackbar.make(view, message, -1);

                if (activity != null) {
                    View bottomNav = activity.findViewById(R.id.bottom_navigation);
                    if (bottomNav != null) {
                        snackbar.setAnchorView(bottomNav);
                    }
                }

                snackbar.show();
            } else {
                ToastUtil.show(getContext(), message);
            }
        } catch (Exception e) {
            ToastUtil.show(getContext(), message);
        }
    }

    /**
     * Copies the item's fields into a new InventoryItem, sets the selected team and clears the
     * deletion fields. It then replays a RESTORE operation whose operator label depends on
     * isAdmin. Nothing is replayed without a syncManager, and exceptions are swallowed.
     */
    public final void restoreProduct(InventoryItem item, String selectedTeamId, String userName, boolean isAdmin) {
        try {
            InventoryItem restoredItem = new InventoryItem();
            restoredItem.setId(item.getId());
            restoredItem.setProductName(item.getProductName());
            restoredItem.setBarcode(item.getBarcode());
            restoredItem.setSpec(item.getSpec());
            restoredItem.setExpirationDate(item.getExpirationDate());
            restoredItem.setArea(item.getArea());
            restoredItem.setQuantity(item.getQuantity());
            restoredItem.setCategory(item.getCategory());
            restoredItem.setNote(item.getNote());
            restoredItem.setReturnable(item.getReturnable());
            restoredItem.setManufactureDate(item.getManufactureDate());
            restoredItem.setShelfLife(item.getShelfLife());
            restoredItem.setImageUrl(item.getImageUrl());
            restoredItem.setSaveTime(item.getSaveTime());

            restoredItem.setTeamId(selectedTeamId);
            restoredItem.setDeleted(false);
            restoredItem.setDeletedBy(null);

            restoredItem.setDeletedAt(null);

            if (syncManager != null) {
                String operator = isAdmin ? "管理员" : "队员";
                syncManager.replayOperation(restoredItem, "RESTORE", userName, operator);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Exact text equality decides selection, so every tab whose text matches is styled as
     * selected. Tabs that do not match get the grey normal style.
     */
    public final void highlightCategory(String targetCategory) {
        for (TextView tv : categoryTabs) {
            boolean selected = tv.getText().toString().equals(targetCategory);
            if (selected) {
                tv.setBackgroundResource(R.drawable.ios_tab_selected_shape);
                tv.setTextColor(getResources().getColor(R.color.white, null));
                tv.setTypeface(null, android.graphics.Typeface.BOLD);
            } else {
                tv.setBackgroundResource(R.drawable.ios_tab_unselected_shape);
                tv.setTextColor(getResources().getColor(R.color.gray_message, null));
                tv.setTypeface(null, android.graphics.Typeface.NORMAL);
            }
        }
    }

    /**
     * Resets all six tabs, then selects at most one; a label other than the five handled below
     * leaves every tab unselected.
     */
    public final void highlightExpiration(String targetExpiration) {
        styleTab(allTab, false);
        styleTab(soonTab, false);
        styleTab(expiredTab, false);
        styleTab(normalTab, false);
        styleTab(returnTab, false);
        styleTab(pendingTab, false);
        // pendingOnly takes priority over any expiration label.
        if (pendingOnly) {
            styleTab(pendingTab, true);
            return;
        }
        // Null and empty both mean the all filter.
        if (targetExpiration == null || targetExpiration.isEmpty()) {
            styleTab(allTab, true);
        } else if (targetExpiration.equals("临期")) {
            styleTab(soonTab, true);
        } else if (targetExpiration.equals("已过期")) {
            styleTab(expiredTab, true);
        } else if (targetExpiration.equals("正常")) {
            styleTab(normalTab, true);
        } else if (targetExpiration.equals("需退货")) {
            styleTab(returnTab, true);
        }
    }

    /**
     * Groups items by name, spec and expiry date, keeping first-seen group order through
     * LinkedHashMap, and skips nulls. A group of one passes through untouched. A larger group
     * collapses into its first item, which is changed in place with the summed quantity, merged
     * area and merged uploader names, so the caller's objects are modified.
     */
    public static ArrayList<InventoryItem> mergeDuplicates(List<InventoryItem> products) {
        if (products == null || products.isEmpty()) {
            return new ArrayList<>();
        }

        Map<String, List<InventoryItem>> productGroups = new LinkedHashMap<>();

        for (InventoryItem product : products) {
            if (product == null) continue;

            // Null fields become the text "null" in the key, so two items that both lack a spec
            // still fall into the same group.
            String groupKey = product.getProductName() + "|" +
                    product.getSpec() + "|" +
                    product.getExpirationDate();

            ((List<InventoryItem>) productGroups.computeIfAbsent(groupKey, new FunctionDispatcher2((byte) 16))).add(product);
        }

        ArrayList<InventoryItem> result = new ArrayList<>();

        for (List<InventoryItem> group : productGroups.values()) {
            if (group.size() == 1) {
                result.add(group.get(0));
            } else {

                InventoryItem firstItem = group.get(0);

                String mergedLocation = firstItem.getArea();

                List<String> mergedOperators = new ArrayList<>();
                String operatorName = firstItem.getUploaderName();
                if (operatorName != null && !operatorName.trim().isEmpty()) {
                    // Uploader names are split on "、", trimmed and kept once each in first-seen
                    // order, then joined again with "、". For example, "a、b" followed by "b、c"
                    // gives "a、b、c".
                    String[] operators = operatorName.split("、");
                    for (String op : operators) {
                        op = op.trim();
                        if (!op.isEmpty() && !mergedOperators.contains(op)) {
                            mergedOperators.add(op);
                        }
                    }
                }

                // Quantities are summed as ints; for example, quantities 3 and 5 leave 8 on the
                // first item.
                int totalQuantity = firstItem.getQuantity();

                for (int i = 1; i < group.size(); i++) {
                    InventoryItem duplicate = group.get(i);

                    String duplicateLocation = duplicate.getArea();
                    if (mergedLocation == null) mergedLocation = "";
                    if (duplicateLocation == null) duplicateLocation = "";
                    // Combine the zone letters of both locations, sorted and de-duplicated
                    Set<String> locationSet = new TreeSet<>();
                    for (char c : mergedLocation.toUpperCase().toCharArray()) {
                        if (c >= 'A' && c <= 'Z') locationSet.add(String.valueOf(c));
                    }
                    for (char c : duplicateLocation.toUpperCase().toCharArray()) {
                        if (c >= 'A' && c <= 'Z') locationSet.add(String.valueOf(c));
                    }
                    // Example: areas "b区" and "A" give the letters A and B, so the result is
                    // "AB区". If neither area contains any letter, the result is an empty string.
                    // Only groups of two or more are normalised this way.
                    if (locationSet.isEmpty()) {
                        mergedLocation = "";
                    } else {
                        StringBuilder sortedLocation = new StringBuilder();
                        for (String letter : locationSet) {
                            sortedLocation.append(letter);
                        }
                        sortedLocation.append("区");
                        mergedLocation = sortedLocation.toString();
                    }

                    totalQuantity += duplicate.getQuantity();

                    String duplicateOperatorName = duplicate.getUploaderName();
                    if (duplicateOperatorName != null && !duplicateOperatorName.trim().isEmpty()) {
                        String[] operators = duplicateOperatorName.split("、");
                        for (String op : operators) {
                            op = op.trim();
                            if (!op.isEmpty() && !mergedOperators.contains(op)) {
                                mergedOperators.add(op);
                            }
                        }
                    }
                }

                firstItem.setArea(mergedLocation);

                firstItem.setQuantity(totalQuantity);

                // When no names were collected, the first item's uploader name is left as it was.
                if (!mergedOperators.isEmpty()) {
                    StringBuilder operatorStr = new StringBuilder();
                    for (int i = 0; i < mergedOperators.size(); i++) {
                        if (i > 0) operatorStr.append("、");
                        operatorStr.append(mergedOperators.get(i));
                    }
                    firstItem.setUploaderName(operatorStr.toString());
                }

                result.add(firstItem);
            }
        }

        return result;
    }

    /**
     * Applies background, text colour and weight immediately. Unless animations are disabled, it
     * also animates the scale to 1.06 when selected or 1.0 otherwise, and animates the horizontal
     * padding.
     */
    public final void styleTab(TextView tab, boolean selected) {
        Context context = getContext();
        // No-op when detached or after onDestroyView has nulled the tab.
        if (context == null || tab == null) return;
        tab.setBackgroundResource(selected ? R.drawable.ios_tab_selected_shape : R.drawable.ios_tab_unselected_shape);
        tab.setTextColor(context.getColor(selected ? R.color.white : R.color.gray_message));
        tab.setTypeface(null, selected ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL);
        DecelerateInterpolator interpolator = ActivityChecks.decelerateInterpolator;
        if (!ActivityChecks.isAnimationDisabled(tab.getContext())) {
            // Cancelling first makes a quick reselect start from the current scale rather than
            // finishing the old animation.
            tab.animate().cancel();
            tab.animate()
                    .scaleX(selected ? 1.06f : 1.0f)
                    .scaleY(selected ? 1.06f : 1.0f)
                    .setDuration(220)
                    .setInterpolator(ActivityChecks.scaleInterpolator)
                    .start();
            // The target padding is 12dp, plus 6dp when selected. At density 2.0 that is 24px or
            // 36px, animated from the current left padding.
            float density = tab.getResources().getDisplayMetrics().density;
            int horizontalPadding = (int) (12 * density);
            int extraPadding = selected ? (int) (6 * density) : 0;
            int newPadding = horizontalPadding + extraPadding;
            int oldPadding = tab.getPaddingLeft();
            // The shared WeakHashMap keeps at most one padding animator per tab, so starting a new
            // one cancels the previous one first.
            WeakHashMap<View, ValueAnimator> map = ActivityChecks.paddingAnimators;
            ValueAnimator exist = map.get(tab);
            if (exist != null) exist.cancel();
            ValueAnimator va = ValueAnimator.ofInt(oldPadding, newPadding);
            va.setDuration(220);
            va.setInterpolator(ActivityChecks.decelerateInterpolator);
            va.addUpdateListener(new AnimatorUpdateDispatcher(tab, (byte) 3));
            va.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The identity check stops an ending animator from removing a newer animator
                    // registered for the same tab.
                    if (map.get(tab) == animation) map.remove(tab);
                }
            });
            map.put(tab, va);
            va.start();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Same posted ProductsRunnable as in onHiddenChanged, run each time the fragment resumes.
        if (recyclerView != null) {
            recyclerView.post(new ProductsRunnable(this, (byte) 4));
        }

        // Registered only while resumed; onPause and onDestroy remove the entry under the same
        // key.
        if (screenCache != null) {
            ((ConcurrentHashMap) screenCache.listeners).put(CACHE_KEY, new ProcessorHolder(this));
        }

        int pendingFlag = pendingOnly ? 1 : 0;
        long now = System.currentTimeMillis();

        // With data present and no load running, the fragment reloads if 300 ms or more have
        // passed since the last local change, if the pending flag differs from cacheFilter, or if
        // no cacheKey is set. For example, a removal 100 ms ago with a matching filter and a key
        // set skips the reload.
        if (!dataLoaded) {
            startLoading();
        } else if (!loading) {
            boolean needReload = false;
            if (now - lastChangeTime >= 300) {
                needReload = true;
            } else if (cacheFilter != pendingFlag) {
                needReload = true;
            } else if (cacheKey == null) {
                needReload = true;
            }
            if (needReload) {
                EventBus.getInstance().execute(new ProductLoadTask(this, pendingFlag, (byte) 4));
            }
        }

        // The flag is set before the task is submitted. If productLoader is null, the flag stays
        // false and a later resume tries again.
        if (!syncStarted) {
            SoftDeleteCleaner cleaner = productLoader;
            if (cleaner != null) {
                syncStarted = true;
                MultiTypeHandler cb = new MultiTypeHandler(this, (byte) 13);
                cleaner.executor.execute(new ActionRunner(cleaner, cb, (byte) 17));
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (screenCache != null)
            ((ConcurrentHashMap) screenCache.listeners).remove(CACHE_KEY);
    }

    /**
     * Drops every view reference so the destroyed hierarchy is not kept alive by the fragment.
     * Lists, filters and dataLoaded are kept, so a recreated view reuses them.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        adapter = null;
        searchBox = null;
        allTab = null;
        soonTab = null;
        expiredTab = null;
        normalTab = null;
        returnTab = null;
        pendingTab = null;
        emptyView = null;
        loadingView = null;
        countText = null;
        hintText = null;
        recyclerView = null;

    }

    /**
     * Removes the pending main-thread task and shuts down the three executors.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        DeferredTask2 r = pendingRunnable;
        if (r != null) {
            mainHandler.removeCallbacks(r);
        }
        // shutdown lets already-submitted tasks finish but rejects new ones.
        if (executor != null && !executor.isShutdown()) {
            executor.shutdown();
        }
        executor = null;
        if (screenCache != null) {
            ((ConcurrentHashMap) screenCache.listeners).remove(CACHE_KEY);
        }
        if (syncManager != null) {
            ExecutorService ex = syncManager.mExecutor;
            if (ex != null && !ex.isShutdown()) {
                ex.shutdown();
            }
        }
        SoftDeleteCleaner cleaner = productLoader;
        if (cleaner != null) {
            ExecutorService ex = cleaner.executor;
            if (ex != null && !ex.isShutdown()) {
                ex.shutdown();
            }

        }
    }

}
