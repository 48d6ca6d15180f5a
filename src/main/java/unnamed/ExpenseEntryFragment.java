/*
 * Runs a retail receipt screen whose views are built in code. Typed or scanned codes are looked up
 * in the product table, matches are added to receiptItems, and the payment list selectedItems
 * follows the total until the payment is split. Checkout turns the receipt into an order with its
 * lines and payments and hands them to a background save. Database work goes through
 * AsyncTasks.run with a success callback and a failure callback, and callbacks that touch views
 * first check that the views still exist. updateTotals, called from onCreateView, reads
 * receiptDao, which onCreate sets; the fragment lifecycle runs onCreate first.
 */
package unnamed;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixmetec.hxhcheck.AppDatabase;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The check app's retail screen: products are scanned or typed into a receipt, paid in one or
 * several ways and saved as a retail order with its lines and payments.
 */
public class ExpenseEntryFragment extends Fragment {
    /**
     * Two decimals without grouping, used for every amount shown or prefilled here; for example,
     * 1234.5 formats as 1234.50.
     */
    public static final DecimalFormat MONEY_FORMAT = new DecimalFormat("0.00");
    public static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("#,##0.00");
    /**
     * Labels offered for payment. Index 0 is the default method, used by the first button, by each
     * reset and when the screen opens.
     */
    public static final String[] PAYMENT_METHODS = {"\u73b0\u91d1", "\u5fae\u4fe1", "\u652f\u4ed8\u5b9d", "\u94f6\u884c\u5361", "\u7ec4\u5408\u652f\u4ed8"};

    public AppDatabase appDatabase;
    /**
     * In onCreate, receiptDao is given the retail order DAO, settingsDao the order item DAO and
     * categoryDao the order payment DAO.
     */
    public CompositeHandler receiptDao;
    public TokenStore settingsDao;
    public ContactListWriter categoryDao;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final ChangeTracker changeTracker = new ChangeTracker();
    /**
     * The same list object is the adapter's items, so any change must be followed by
     * refreshSummary or another notify call to redraw the list.
     */
    public final ArrayList<OrderItem> receiptItems = new ArrayList<>();
    /**
     * Payment entries for the receipt. While it holds at most one entry, refreshSummary rebuilds
     * it as a single entry for the whole total.
     */
    public final ArrayList<ItemEntry> selectedItems = new ArrayList<>();
    public final ArrayList pendingSplits = new ArrayList();
    public final ArrayList<ProductInfo> searchResults = new ArrayList<>();
    /**
     * Label given to the single payment entry; the cash button and resetAmount set it back to
     * PAYMENT_METHODS[0].
     */
    public String cashLabel = PAYMENT_METHODS[0];
    public ExportData importHandler;
    public ActivityResultLauncher<String> exportLauncher;
    public PaymentModeSelector paymentModeSelector;
    public SoundPlayer soundPlayer;
    public HttpServeHandler pendingDialogHolder;
    /**
     * searchProducts sets it to null, and onDestroyView removes it from mainHandler.
     */
    public OpenFileRunnable pendingRunnable;
    public int dialogShowCount;
    public boolean submitting;
    /**
     * Set by checkout before the save starts. While it is true, checkout returns at once and the
     * checkout button stays disabled.
     */
    public boolean saving;
    /**
     * True exactly while clearInputs empties the barcode field itself.
     */
    public boolean updatingText;
    public boolean ready;
    public boolean editMode;
    public boolean scanMode;

    public EditText barcodeInput;
    public EditText remarkInput;
    public LinearLayout resultPanel;
    public LinearLayout splitPanel;
    public TextView totalAmountLabel;
    public TextView todayLabel;
    public Button checkoutButton;
    public ItemAdapter itemAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The DAOs are fetched once per fragment instance; updateTotals, called from onCreateView,
        // depends on receiptDao being set here.
        appDatabase = AppDatabase.getInstance(requireContext());
        receiptDao = appDatabase.retailOrderDao();
        settingsDao = appDatabase.retailOrderItemDao();
        categoryDao = appDatabase.retailOrderPaymentDao();
        soundPlayer = new SoundPlayer();
        // Registered in onCreate because AndroidX accepts registerForActivityResult only before
        // the fragment is started. The contract is given the XLSX MIME type, and results go to
        // TaskCallback kind 0.
        exportLauncher = registerForActivityResult(new ContentPickerContract("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"), new TaskCallback(this, (byte) 0));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = dp(12);
        root.setPadding(pad, pad, pad, pad);

        barcodeInput = new EditText(requireContext());
        barcodeInput.setSingleLine(true);
        barcodeInput.addTextChangedListener(new MultiTextWatcher(this, (byte) 6));
        // The keyboard action runs the lookup and returns true, so the action is consumed and gets
        // no other handling.
        barcodeInput.setOnEditorActionListener((v, actionId, event) -> {
            submitQuery();
            return true;
        });
        root.addView(barcodeInput);

        resultPanel = new LinearLayout(requireContext());
        resultPanel.setOrientation(LinearLayout.VERTICAL);
        resultPanel.setVisibility(View.GONE);
        root.addView(resultPanel);

        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        itemAdapter = new ItemAdapter(this);
        itemAdapter.items = receiptItems;
        list.setAdapter(itemAdapter);
        // Width -1 (match parent), height 0 and weight 1 let the list take whatever height the
        // other rows leave.
        root.addView(list, new LinearLayout.LayoutParams(-1, 0, 1f));

        totalAmountLabel = new TextView(requireContext());
        root.addView(totalAmountLabel);

        LinearLayout modes = new LinearLayout(requireContext());
        Button cashButton = new Button(requireContext());
        cashButton.setText(PAYMENT_METHODS[0]);
        Button otherButton = new Button(requireContext());
        otherButton.setText("\u2026");
        modes.addView(cashButton);
        modes.addView(otherButton);
        root.addView(modes);
        paymentModeSelector = new PaymentModeSelector(cashButton, otherButton);
        // Cash is the selected mode when the screen opens, which matches the starting value of
        // cashLabel.
        paymentModeSelector.select(cashButton);
        cashButton.setOnClickListener(v -> {
            paymentModeSelector.select(cashButton);
            cashLabel = PAYMENT_METHODS[0];
            // Clearing the entries makes refreshSummary rebuild one full-total entry under the new
            // label, which drops any split.
            selectedItems.clear();
            refreshSummary();
        });
        otherButton.setOnClickListener(v -> {
            paymentModeSelector.select(otherButton);
            new AlertDialog.Builder(requireContext(), 2131953223)
                    .setItems(PAYMENT_METHODS, new ClickActionListener(this, PAYMENT_METHODS, (byte) 10))
                    .show();
        });

        splitPanel = new LinearLayout(requireContext());
        splitPanel.setOrientation(LinearLayout.VERTICAL);
        splitPanel.setVisibility(View.GONE);
        root.addView(splitPanel);

        remarkInput = new EditText(requireContext());
        remarkInput.setVisibility(View.GONE);
        root.addView(remarkInput);

        checkoutButton = new Button(requireContext());
        checkoutButton.setOnClickListener(v -> checkout());
        root.addView(checkoutButton);

        todayLabel = new TextView(requireContext());
        root.addView(todayLabel);

        // Both run once the views exist. The first fills in the total and the button, and the
        // second starts the query for today's figures.
        refreshSummary();
        updateTotals();
        return root;
    }

    @Override
    public void onDestroyView() {
        // Removes the queued runnable so it does not run after this view is destroyed.
        if (pendingRunnable != null) {
            mainHandler.removeCallbacks(pendingRunnable);
            pendingRunnable = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The holder is stopped and dropped only when the fragment itself is destroyed, not when
        // its view is.
        if (pendingDialogHolder != null) {
            pendingDialogHolder.stop();
            pendingDialogHolder = null;
        }
        super.onDestroy();
    }

    /**
     * Rounds dp to pixels. At density 1.5, dp(7) is 10.5, which rounds to 11; at density 3.0,
     * dp(12) is 36.
     */
    public final int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public final String formatString(int resId, Object... args) {
        return getString(resId, args);
    }

    /**
     * Null or empty text, and text that is not a number after trimming, all give 0.0; for example,
     * " 3.5 " gives 3.5 and "abc" gives 0.0.
     */
    public static double parseAmount(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0.0;
        }
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    /**
     * Moves the calendar to the first millisecond of its day and keeps the date.
     */
    public static void setStartOfDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /**
     * Moves the calendar to the last millisecond of the same day; formatTimestamp then shows it as
     * 23:59:59.
     */
    public static void setEndOfDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
    }

    /**
     * SimpleDateFormat keeps mutable state, so making a new one on each call means no instance is
     * shared between callers.
     */
    public static String formatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
    }

    public static String formatTimestamp(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(date);
    }

    /** Looks the typed code up: an exact barcode is taken at once, else the products that match. */
    public final void submitQuery() {
        // A null Editable counts as empty, and input that is empty after trimming ends the call
        // without a query.
        String text = barcodeInput.getText() == null ? "" : barcodeInput.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        // The DAO is read here on the calling thread, and the lambda only queries it.
        DialogActionHandler productDao = appDatabase.productDao();
        AsyncTasks.run(() -> {
            LookupResult result = new LookupResult();
            ProductInfo exact = productDao.findByBarcode(text);
            // An exact barcode hit becomes the only match and sets autoSelect. Otherwise the
            // search uses the pattern %text%, so 690 becomes %690%.
            if (exact != null) {
                result.matches.add(exact);
                result.autoSelect = true;
            } else {
                result.matches.addAll((List) DbTransactions.run(productDao.database, true, false, new DatabaseQuery2("%" + text + "%", (byte) 0)));
            }
            // The LookupResult goes to TaskCallback kind 1, and a failure goes to kind 2.
            return result;
        }, new TaskCallback(this, (byte) 1), new TaskCallback(this, (byte) 2));
    }

    /** Shows the products whose name or barcode holds the typed text, each one tap from the receipt. */
    public final void searchProducts(String text) {
        pendingRunnable = null;
        DialogActionHandler productDao = appDatabase.productDao();
        AsyncTasks.run(() -> DbTransactions.run(productDao.database, true, false, new DatabaseQuery2("%" + text + "%", (byte) 0)), found -> {
            // The query can finish after the view is destroyed, and without this check
            // requireContext could throw once the fragment is detached.
            if (getView() == null) {
                return;
            }
            searchResults.clear();
            // The old rows are removed and one row is built per match, so after each finished
            // search the panel matches searchResults.
            searchResults.addAll((List) found);
            resultPanel.removeAllViews();
            for (ProductInfo product : searchResults) {
                TextView row = new TextView(requireContext());
                row.setPadding(0, dp(8), 0, dp(8));
                row.setText(product.name + "  " + product.code);
                // A tap adds one unit of that product and empties both the field and the panel.
                row.setOnClickListener(v -> {
                    addScannedItem(product);
                    clearInputs();
                });
                resultPanel.addView(row);
            }
            // No matches hides the panel instead of showing it empty.
            resultPanel.setVisibility(searchResults.isEmpty() ? View.GONE : View.VISIBLE);
        }, new TaskCallback(this, (byte) 2));
    }

    public final void clearResults() {
        searchResults.clear();
        if (resultPanel != null) {
            resultPanel.removeAllViews();
            resultPanel.setVisibility(View.GONE);
        }
    }

    public final void clearInputs() {
        // updatingText is true exactly while this setText runs and its text watchers fire.
        updatingText = true;
        barcodeInput.setText("");
        updatingText = false;
        clearResults();
    }

    /** Adds one of the product to the receipt: a second scan of the same code raises its quantity. */
    public final void addScannedItem(ProductInfo product) {
        // Any add marks the receipt as changed, including a repeat scan that only raises a
        // quantity.
        changeTracker.markChanged();
        for (OrderItem item : receiptItems) {
            // Lines are matched by product code with a null-tolerant compare, so repeated adds of
            // one code land on one line.
            if (TextUtils.equals(item.sku, product.code)) {
                // Quantity stops at 99999, so a line already at 99999 stays there on the next
                // scan.
                item.quantity = Math.min(item.quantity + 1, 99999);
                refreshSummary();
                return;
            }
        }
        // The price string goes through parseAmount, so a missing or unparseable price gives a
        // line priced at 0.0.
        receiptItems.add(new OrderItem(product.code, product.name, product.spec, parseAmount(product.price), 1));
        refreshSummary();
    }

    /**
     * Adds up each line's total(); an empty receipt gives 0.0.
     */
    public final double sumAmounts() {
        double sum = 0.0;
        for (OrderItem item : receiptItems) {
            sum += item.total();
        }
        return sum;
    }

    /**
     * Builds new ItemEntry objects from each label and amount, so editing the copy leaves
     * selectedItems unchanged.
     */
    public final ArrayList<ItemEntry> copyItems() {
        ArrayList<ItemEntry> copy = new ArrayList<>();
        for (ItemEntry entry : selectedItems) {
            copy.add(new ItemEntry(entry.label, entry.amount));
        }
        return copy;
    }

    /** Redraws the receipt, its total and the single payment that carries it. */
    public final void refreshSummary() {
        // The adapter shares receiptItems, so redrawing it here shows any change made before this
        // call.
        if (itemAdapter != null) {
            itemAdapter.notifyDataSetChanged();
        }
        // Zero or one entry means a single payment, which is rebuilt to carry the current total:
        // lines of 3.00 and 2.50 give one entry of 5.50 under cashLabel. Two or more entries are a
        // split and keep their amounts, and an empty receipt leaves no entry.
        if (selectedItems.size() <= 1) {
            selectedItems.clear();
            if (!receiptItems.isEmpty()) {
                selectedItems.add(new ItemEntry(cashLabel, sumAmounts()));
            }
        }
        if (totalAmountLabel != null) {
            // The null checks let this run before onCreateView has built the views.
            totalAmountLabel.setText(getString(2131886518, cashLabel, MONEY_FORMAT.format(sumAmounts())));
        }
        updateTitle();
    }

    public final void updateTitle() {
        if (checkoutButton != null) {
            checkoutButton.setText(getString(2131886479, MONEY_FORMAT.format(sumAmounts())));
            // Enabled only when no save is running and the receipt has at least one line.
            checkoutButton.setEnabled(!saving && !receiptItems.isEmpty());
        }
    }

    /** One row of the split-payment dialog: the method and an amount field that SumUpdater adds up. */
    public final void addItemRow(LinearLayout container, ItemEntry item, SumUpdater updater) {
        LinearLayout row = new LinearLayout(requireContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        TextView label = new TextView(requireContext());
        label.setText(item.label);
        row.addView(label, new LinearLayout.LayoutParams(0, -2, 1f));
        EditText amount = new EditText(requireContext());
        amount.setId(2131296632);
        amount.setInputType(8194);
        // The field starts with the entry's amount in two decimals, so 12.5 shows as 12.50.
        amount.setText(MONEY_FORMAT.format(item.amount));
        // Edits reach the updater through a watcher of kind 7, and the remove button is also given
        // the container, the row and the updater.
        amount.addTextChangedListener(new MultiTextWatcher(updater, (byte) 7));
        row.addView(amount, new LinearLayout.LayoutParams(0, -2, 1f));
        Button remove = new Button(requireContext());
        remove.setText("\u00d7");
        remove.setOnClickListener(new ViewClickListener(this, container, row, updater, (byte) 2));
        row.addView(remove);
        container.addView(row);
    }

    /** Saves the receipt as one order with its lines and payments, off the main thread. */
    public final void checkout() {
        // Extra taps while a save is running, or a tap on an empty receipt, do nothing.
        if (saving || receiptItems.isEmpty()) {
            return;
        }
        // saving is set before any other work, so the button is disabled at once and checkout
        // cannot start twice.
        setSaving(true);
        String now = formatTimestamp(new Date());
        // The order number is R followed by the time to the millisecond, 17 digits in all.
        // Locale.US keeps the digits ASCII whatever the device locale.
        String orderNo = "R" + new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(new Date());
        double sum = sumAmounts();
        ContactEntity order = new ContactEntity();
        order.orderNo = orderNo;
        order.createdAt = now;
        order.status = "NORMAL";
        order.totalAmount = sum;
        // itemCount counts lines, while totalQuantity, summed in the loop below, counts units:
        // lines with quantities 3 and 1 give 2 and 4.
        order.itemCount = receiptItems.size();
        order.note = remarkInput.getText() == null ? "" : remarkInput.getText().toString().trim();
        ArrayList<RetailOrderItem> lines = new ArrayList<>();
        for (OrderItem item : receiptItems) {
            RetailOrderItem line = new RetailOrderItem();
            line.orderNo = orderNo;
            line.barcode = item.sku;
            line.productName = item.name;
            line.specification = item.unit;
            line.quantity = item.quantity;
            line.unitPrice = item.price;
            line.lineAmount = item.total();
            line.createdAt = now;
            order.totalQuantity += item.quantity;
            lines.add(line);
        }
        ArrayList<RetailOrderPayment> payments = new ArrayList<>();
        StringBuilder methods = new StringBuilder();
        // With no entries, the whole sum is paid under cashLabel; otherwise each ItemEntry becomes
        // one payment row.
        for (ItemEntry entry : selectedItems.isEmpty() ? List.of(new ItemEntry(cashLabel, sum)) : selectedItems) {
            RetailOrderPayment payment = new RetailOrderPayment();
            payment.orderNo = orderNo;
            payment.paymentMethod = entry.label;
            payment.amount = entry.amount;
            payment.createdAt = now;
            payments.add(payment);
            // Method labels are joined with +, so entries A and B store A+B on the order.
            methods.append(methods.length() == 0 ? "" : "+").append(entry.label);
        }
        order.paymentMethod = methods.toString();
        TaskRunner2 save = new TaskRunner2(this, order, lines, payments, (byte) 13);
        AsyncTasks.run(() -> {
            save.run();
            // The save runs inside the lambda. The order number goes to SwitchingDelegate along
            // with a copy of pendingSplits taken now, and a failure goes to TaskCallback kind 4.
            return orderNo;
        }, new SwitchingDelegate(this, new ArrayList(pendingSplits), (byte) 0), new TaskCallback(this, (byte) 4));
    }

    /**
     * Each change of the flag redraws the button, so its enabled state follows the flag.
     */
    public final void setSaving(boolean saving) {
        this.saving = saving;
        updateTitle();
    }

    public final void setSubmitting(boolean submitting) {
        // Routes through setSaving, so this toggles saving and the button state.
        setSaving(submitting);
    }

    public final void setEditMode(boolean enabled) {
        editMode = enabled;
        // Edit mode shows the remark field, whose trimmed text becomes the order note at checkout.
        remarkInput.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public final void setScanMode(boolean enabled) {
        scanMode = enabled;
        // Only enabling moves focus to the barcode field; disabling leaves focus where it is.
        if (barcodeInput != null && enabled) {
            barcodeInput.requestFocus();
        }
    }

    /** Empties the receipt after a save; the next sale starts paid in cash. */
    public final void resetAmount() {
        // Clearing both lists and restoring the default label lets refreshSummary show an empty
        // receipt with a 0.00 total. Setting changed to false marks the new receipt as unchanged.
        receiptItems.clear();
        selectedItems.clear();
        cashLabel = PAYMENT_METHODS[0];
        changeTracker.changed = false;
        refreshSummary();
    }

    public final void refreshRecords() {
        clearResults();
        if (barcodeInput != null) {
            barcodeInput.requestFocus();
        }
    }

    /** Today's normal orders: their count and takings. */
    public final void updateTotals() {
        // The range covers today from 00:00:00.000 to 23:59:59.999 in local time and is passed to
        // the DAO formatted to the second.
        Calendar start = Calendar.getInstance();
        setStartOfDay(start);
        Calendar end = Calendar.getInstance();
        setEndOfDay(end);
        String from = formatTimestamp(start.getTime());
        String to = formatTimestamp(end.getTime());
        CompositeHandler dao = receiptDao;
        // The background call returns the count and the sum in one array, which is read back in
        // that order for the label.
        AsyncTasks.run(() -> new Object[]{dao.queryIntOne(from, to), dao.queryDouble(from, to)}, result -> {
            // The view may be gone by the time the result arrives, so a null label skips the
            // update.
            if (todayLabel != null) {
                Object[] totals = (Object[]) result;
                todayLabel.setText(getString(2131886419, totals[0], MONEY_FORMAT.format(totals[1])));
            }
        }, new TaskCallback(this, (byte) 11));
    }

    /** Gives a list one row height per item, kept between a least and a most height (all in dp). */
    public final void setClampedHeight(RecyclerView list, int count, int rowHeight, int minHeight, int maxHeight) {
        // For example, 5 rows of 48 with limits 96 and 200 give 240, which is clamped to 200 and
        // then turned into pixels by dp; 0 rows give 96.
        int height = Math.max(minHeight, Math.min(maxHeight, count * rowHeight));
        ViewGroup.LayoutParams params = list.getLayoutParams();
        // A list without params gets new ones with width -1 (match parent).
        if (params == null) {
            params = new ViewGroup.LayoutParams(-1, dp(height));
        } else {
            params.height = dp(height);
        }
        list.setLayoutParams(params);
    }

    /** Makes a shown dialog as wide as the screen less a margin each side, up to a most width (dp). */
    public final void sizeDialogWindow(AlertDialog dialog, int marginDp, int maxWidthDp) {
        Window window = dialog.getWindow();
        // getWindow can return null, and then nothing is sized.
        if (window == null) {
            return;
        }
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Width in pixels: a screen 1080 wide at density 3, with margin 16 and a most width of
        // 400, gives min(1080 − 96, 1200) = 984.
        int width = Math.min(metrics.widthPixels - 2 * dp(marginDp), dp(maxWidthDp));
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
