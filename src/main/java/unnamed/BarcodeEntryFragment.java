/*
 * Runs a product-count entry screen: a barcode is typed or scanned, looked up in the background,
 * and saved with name, spec, amount and area. onViewCreated binds two database accessors from
 * AppDatabase and finds the views. It wires listeners built from this fragment and a selector
 * byte, and restores the saved area and the calculator preference. Scanner results arrive in
 * onActivityResult under request 1001, after a camera permission check under request 200. Accepted
 * codes are written to the barcode field and passed to startLookup. submitEntry validates the
 * form, builds a BatchSummary and hands it to AsyncTasks, using the submitting flag to block
 * repeats.
 */
package unnamed;

import cn.ixmetec.hxhapp.R;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixmetec.hxhcheck.AppDatabase;
import cn.ixmetec.hxhcheck.SmartBarcodeScannerActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.huawei.hms.ml.scan.HmsScan;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Implements CalculatorResultListener, so a result reaching onCalculatorResult is written into the
 * amount field.
 */
public class BarcodeEntryFragment extends androidx.fragment.app.Fragment implements CalculatorResultListener {

    /**
     * Start index of the scheme-prefix check loop in onActivityResult.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * onViewCreated fills recordDao from AppDatabase.productDao() and productDao from
     * inventorySnapshotDao(). fetchSuggestions does nothing while productDao is still null.
     */
    public DialogActionHandler recordDao;
    public ArchiveRepository productDao;

    public RecyclerView suggestionList;
    public MemberListAdapter suggestionAdapter;

    public MemberListAdapter historyAdapter;

    public TextView statusText;
    public ImageView helpImage;
    public View introGuideView;

    public CardView resultCard;
    public TextView resultNameText;
    public TextView resultSpecText;
    public TextView resultPriceText;


    public boolean pendingCheck = false;

    public EditText barcodeInput;
    public EditText nameInput;
    public EditText codeInput;
    public EditText amountInput;
    public EditText areaInput;
    public FloatingActionButton scanFab;
    public Button confirmButton;
    public Button clearButton;

    public final ArrayList pendingItems = new ArrayList<>();
    public View manualInputPanel, resultPanel;
    public View quantityModeRow;

    /**
     * Read from the "auto_open_calculator" preference in onViewCreated; when true, the amount
     * field gets no soft keyboard.
     */
    public boolean autoOpenCalculator = false;
    // Prevent double-submit
    public boolean submitting = false;
    /**
     * Incremented by beginLookup just before each startLookup call in onActivityResult.
     */
    public final AtomicInteger pendingLookups = new AtomicInteger(0);

    /**
     * True only for the span of setBarcodeText's setText call.
     */
    public boolean suppressTextWatcher = false;
    /**
     * Each fetchSuggestions call increments this and passes the new value on as its searchId, so
     * three resumes in a row give ids 1, 2 and 3.
     */
    public final AtomicInteger lookupSequence = new AtomicInteger(0);
    /**
     * Emptied by clearSuggestions together with the suggestion adapter.
     */
    public final ArrayList scannedCodes = new ArrayList<>();
    /**
     * A callback posted on mainHandler; onDestroyView removes it so it cannot run against views
     * that are gone.
     */
    public ActionRunner pendingSearch;

    /**
     * Bound to the main looper, so anything posted here runs on the UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_barcode_entry, container, false);
    }

    @Override
    public final void onDestroyView() {
        // The pending callback is removed before super.onDestroyView, so it never fires after the
        // view fields stop being valid.
        if (pendingSearch != null) {
            mainHandler.removeCallbacks(pendingSearch);
            pendingSearch = null;
        }
        super.onDestroyView();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 200 matches the camera request made in openScanner. An empty grantResults array, as on a
        // cancelled dialog, is treated like a denial and only shows the toast.
        if (requestCode == 200) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openScanner();
                return;
            }
            ToastUtil.show(requireContext(), getString(2131886339));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every return to the foreground; the first call comes after onViewCreated, so the
        // null guard in fetchSuggestions passes.
        fetchSuggestions();
    }

    @Override
    public final void onViewCreated(View root, Bundle savedInstanceState) {
        // Both accessors come from the same AppDatabase singleton.
        AppDatabase appDatabase = AppDatabase.getInstance(requireContext());
        recordDao = appDatabase.productDao();
        productDao = appDatabase.inventorySnapshotDao();

        barcodeInput = root.findViewById(R.id.etBarcode);
        nameInput = root.findViewById(R.id.etProductName);
        codeInput = root.findViewById(R.id.et_spec);
        amountInput = root.findViewById(R.id.et_amount);
        areaInput = root.findViewById(R.id.area_text);
        statusText = root.findViewById(R.id.tv_status);
        confirmButton = root.findViewById(R.id.button_confirm);
        clearButton = root.findViewById(R.id.buttonClear);
        scanFab = root.findViewById(R.id.fab_scan);
        helpImage = root.findViewById(R.id.help_supported_types);
        this.introGuideView = root.findViewById(R.id.intro_guide_scrollview);
        SharedPreferences migratedPreferences = CheckSettingsMigration.getMigratedPreferences(requireContext());
        // The guide stays visible unless "intro_guide_dismissed" has been stored as true; the
        // default is false.
        if (migratedPreferences.getBoolean("intro_guide_dismissed", false)) {
            introGuideView.setVisibility(View.GONE);
        }


        // Result card views
        resultCard = root.findViewById(R.id.result_card);
        resultNameText = root.findViewById(R.id.tv_name);
        resultSpecText = root.findViewById(R.id.tv_spec);
        resultPriceText = root.findViewById(R.id.tv_price);

        manualInputPanel = root.findViewById(R.id.layout_add_new_product);
        resultPanel = root.findViewById(R.id.quantity_view);
        quantityModeRow = root.findViewById(2131296684);

        // Hide result views by default
        hideResultViews();

        // Each button gets its own EntryClickListener selector: 1 for confirm, 2 for clear, 3 for
        // the scan button and 4 for the help image.
        confirmButton.setOnClickListener(new EntryClickListener(this, (byte) 1));

        clearButton.setOnClickListener(new EntryClickListener(this, (byte) 2));

        scanFab.setOnClickListener(new EntryClickListener(this, (byte) 3));

        helpImage.setOnClickListener(new EntryClickListener(this, (byte) 4));
        RecyclerView historyList = root.findViewById(R.id.recyclerView);
        historyList.setLayoutManager(new LinearLayoutManager(requireContext()));
        Context historyContext = requireContext();
        // The history adapter is built with selector 6, then given the context and an empty list
        // directly through its fields.
        MemberListAdapter adapter = new MemberListAdapter((byte) 6);
        adapter.host = historyContext;
        adapter.items = new ArrayList<>();
        AppDatabase.getInstance(historyContext).inventorySnapshotDao();
        historyAdapter = adapter;
        historyList.setAdapter(adapter);

        suggestionList = root.findViewById(R.id.suggestion_list);
        suggestionList.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The suggestion adapter gets an EntryCallback bound to this fragment.
        suggestionAdapter = new MemberListAdapter(new EntryCallback(this));
        suggestionList.setAdapter(suggestionAdapter);

        // Watch barcode input
        barcodeInput.addTextChangedListener(new EntryTextWatcher(this, (byte) 0));

        // Handle the editor action of the barcode field
        barcodeInput.setOnEditorActionListener(new EditorActionHandler(this, (byte) 2));

        // Watch product name input
        nameInput.addTextChangedListener(new EntryTextWatcher(this, (byte) 1));

        SharedPreferences sharedPref = CheckSettingsMigration.getMigratedPreferences(requireContext());
        String savedArea = sharedPref.getString("selected_area", "");
        areaInput.setText(savedArea);
        // The watcher receives the same preferences object that "selected_area" was just read
        // from.
        areaInput.addTextChangedListener(new MultiTextWatcher(sharedPref, (byte) 10));
        autoOpenCalculator = sharedPref.getBoolean("auto_open_calculator", false);
        if (autoOpenCalculator) {
            // No soft keyboard; the field reacts to focus and clicks instead
            amountInput.setInputType(InputType.TYPE_NULL);
            amountInput.setFocusable(true);
            amountInput.setFocusableInTouchMode(true);

            amountInput.setOnFocusChangeListener(new FocusListener(this, (byte) 5));
            amountInput.setOnClickListener(new EntryClickListener(this, (byte) 0));
        } else {
            // Decimal number keyboard
            amountInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            // In keyboard mode the focus and click listeners are cleared, so only typed input
            // fills the field.
            amountInput.setOnFocusChangeListener(null);
            amountInput.setOnClickListener(null);
        }
    }

    /**
     * Hide all result views.
     */
    public final void hideResultViews() {
        // Only statusText is used without a null check, so this needs onViewCreated to have found
        // it.
        statusText.setVisibility(View.GONE);
        if (resultCard != null) resultCard.setVisibility(View.GONE);
        if (manualInputPanel != null) manualInputPanel.setVisibility(View.GONE);
        if (resultPanel != null) resultPanel.setVisibility(View.GONE);
    }

    @Override
    public final void onCalculatorResult(BigDecimal result) {
        // A null result leaves the field unchanged. toPlainString avoids exponent form, so 1E+3 is
        // written as "1000". A fractional result such as 2.5 later fails Integer.parseInt in
        // submitEntry.
        if (result != null) {
            amountInput.setText(result.toPlainString());
        }
    }

    public final void clearSuggestions() {
        // The null checks let this run before the list and adapter are bound; the adapter gets a
        // fresh empty list rather than a cleared one.
        scannedCodes.clear();
        if (suggestionAdapter != null) {
            suggestionAdapter.replaceItems(new ArrayList<>());
        }
        if (suggestionList != null) {
            suggestionList.setVisibility(View.GONE);
        }
    }

    /**
     * Counts a started lookup.
     */
    public final void beginLookup() {
        pendingLookups.incrementAndGet();
    }

    /**
     * Looks up the given barcode in the background.
     */
    public final void startLookup(String originalBarcode) {
        // Both tasks receive the same barcode and differ only in the selector byte; the third
        // argument is null.
        AsyncTasks.execute(
                new BarcodeLookupTask(this, originalBarcode, (byte) 0),
                new BarcodeLookupTask(this, originalBarcode, (byte) 1),
                null
        );
    }

    /**
     * Reloads the list in the background, tagged with a new sequence number.
     */
    public final void fetchSuggestions() {
        // Does nothing until onViewCreated has bound the repository and the history adapter.
        if (productDao == null || historyAdapter == null) return;

        // The incremented id goes to IndexedResultHandler together with the fragment, so every
        // load carries a distinct number.
        final int searchId = lookupSequence.incrementAndGet();
        AsyncTasks.execute(new EntryCallback(this), new IndexedResultHandler((byte) 1, this, searchId), null);
    }

    /**
     * Validates the form and saves the entry in the background.
     */
    public final void submitEntry() {
        // setSubmitting(true) sets this flag before the background save starts, so a second tap
        // during the save returns here at once.
        if (submitting) return; // Prevent double-click guardrail

        String barcode = CommonUtils.getTrimmedText(barcodeInput);
        String productName = "";
        String spec = "";
        // With the result card showing, name and spec come from its text views untrimmed.
        // Otherwise they come from the trimmed manual fields.
        if (resultCard != null && resultCard.getVisibility() == View.VISIBLE) {
            // Lookup mode: get from result card
            productName = resultNameText.getText().toString();
            spec = resultSpecText.getText().toString();
        } else {
            // Manual mode: get from EditText
            productName = CommonUtils.getTrimmedText(nameInput);
            spec = CommonUtils.getTrimmedText(codeInput);
        }

        String amountStr = CommonUtils.getTrimmedText(amountInput);
        String area = CommonUtils.getTrimmedText(areaInput);

        // validate field
        if (barcode.isEmpty()) {
            barcodeInput.setError(getString(2131886387));
            barcodeInput.requestFocus();
            return;
        }

        if (productName.isEmpty()) {
            // If the manual panel is already open, the name field gets the error. Otherwise a
            // toast appears, the panel is revealed and the name field takes focus.
            if (manualInputPanel.getVisibility() == View.VISIBLE) {
                nameInput.setError(getString(2131886389));
                nameInput.requestFocus();
            } else {
                ToastUtil.show(requireContext(), getString(2131886437));
                showManualInput(); // Show manual input
                nameInput.requestFocus();
            }
            return;
        }

        if (amountStr.isEmpty()) {
            amountInput.setError(getString(2131886390));
            amountInput.requestFocus();
            return;
        }

        // Only whole numbers pass: "12" gives 12, while "12.5", or a value above 2147483647, shows
        // the format error. parseInt accepts a sign, so "-3" passes.
        final int amount;
        try {
            amount = Integer.parseInt(amountStr);
        } catch (NumberFormatException e) {
            amountInput.setError(getString(2131886391));
            amountInput.requestFocus();
            return;
        }

        BatchSummary header = new BatchSummary(amount, barcode, productName, spec, area, "");
        // The creation time is the device's local time, formatted with
        // DateTimeParser.DATE_TIME_FORMATTER.
        header.createdAt = DateTimeParser.DATE_TIME_FORMATTER.format(LocalDateTime.now());

        // Disable buttons during commit
        setSubmitting(true);

        // The background work gets the application context rather than the fragment's activity
        // context.
        Context appContext = requireContext().getApplicationContext();

        // AsyncTasks.execute receives a TaggedTask holding the header and application context
        // (selector 17), a SwitchingDelegate holding the header (selector 3), and an EntryCallback
        // for this fragment.
        AsyncTasks.execute(
                new TaggedTask(this, header, appContext, (byte) 17),

                new SwitchingDelegate(this, header, (byte) 3),
                new EntryCallback(this)
        );
    }

    /**
     * Populate text without triggering search.
     */
    public final void setBarcodeText(String barcode) {
        suppressTextWatcher = true;
        // The finally block puts the flag back to false even if setText throws.
        try {
            nameInput.setText(barcode != null ? barcode : "");
        } finally {
            suppressTextWatcher = false;
        }
    }

    /**
     * Toggles the submitting state and the buttons that start a submit.
     */
    public final void setSubmitting(boolean flag) {
        submitting = flag;
        // true disables the confirm button, swaps its label and dims it to 0.72 alpha, and
        // disables the scan button at 0.55 alpha; false restores both to full alpha.
        if (confirmButton != null) {
            confirmButton.setEnabled(!flag);
            confirmButton.setText(getString(flag ? 2131886492 : 2131886699));
            confirmButton.setAlpha(flag ? 0.72f : 1.0f);
        }
        if (scanFab != null) {
            scanFab.setEnabled(!flag);
            scanFab.setAlpha(flag ? 0.55f : 1.0f);
        }
    }

    /**
     * Display custom calculator.
     */
    public final void showCalculator() {
        CalcDialogFragment calculator = new CalcDialogFragment();
        // Register this fragment as the calculator's target with request code 0
        calculator.setTargetFragment(this, 0);
        // Shown on the parent fragment manager under the tag "calculator".
        calculator.show(getParentFragmentManager(), "calculator");
    }

    public final void showManualInput() {
        // Only manualInputPanel is null-checked; resultCard, resultPanel and statusText are used
        // directly.
        if (this.manualInputPanel != null) {
            this.manualInputPanel.setVisibility(View.VISIBLE);
            this.resultCard.setVisibility(View.GONE);
            this.resultPanel.setVisibility(View.VISIBLE);
            this.statusText.setVisibility(View.VISIBLE);

            // Show quantity mode row only when the save mode is overwrite
            if (this.quantityModeRow != null) {
                Context ctx = this.requireContext();
                // Defaults are applied before the mode is read; a missing value reads as "add",
                // which hides the row.
                CheckSettingsMigration.applyDefaults(ctx);
                SharedPreferences sharedPref = CheckSettingsMigration.getMigratedPreferences(ctx);
                String mode = sharedPref.getString("check_quantity_save_mode", "add");
                this.quantityModeRow.setVisibility("overwrite".equals(mode) ? View.VISIBLE : View.GONE);
            }
        }
    }

    public final void openScanner() {
        // Request code 1001 is handled in onActivityResult; a missing permission goes through request
        // 200 in onRequestPermissionsResult.
        if (PermissionRequester.checkPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startActivityForResult(new Intent(requireContext(), SmartBarcodeScannerActivity.class), 1001);
        } else {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 200);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The "barcode" extra is tried first and the parsed HmsScan value second, each passed
        // through TextSanitizer. An empty outcome becomes null and ends in the error toast.
        if (requestCode == 1001) {
            String barcode = null;
            if (data != null) {
                // First try to get generic barcode
                barcode = TextSanitizer.sanitize(data.getStringExtra("barcode"));
                if (TextUtils.isEmpty(barcode)) {
                    // Try to get HmsScan object
                    HmsScan scan = (HmsScan) ScanResultParser.parse(data);
                    barcode = TextSanitizer.sanitize(scan != null ? scan.getOriginalValue() : null);
                }
            }
            if (TextUtils.isEmpty(barcode)) {
                barcode = null;
            }

            if (barcode != null) {
                // Locale.ROOT keeps lowercasing the same in every locale. The lowercased code is
                // checked against the first 13 entries of TextSanitizer.uriPrefixes, and any match
                // is rejected with a toast.
                String lowerCodeStandardized = TextSanitizer.sanitize(barcode).toLowerCase(Locale.ROOT);
                if (!lowerCodeStandardized.isEmpty()) {
                    for (int i = DEFAULT_INDEX; i < 13; i++) {
                        if (lowerCodeStandardized.startsWith(TextSanitizer.uriPrefixes[i])) {                            ToastUtil.show(requireContext(), getString(2131886477));
                            return;
                        }
                    }
                }
                // Codes longer than 48 characters are rejected: a 49-character code shows the
                // toast with 48 as its argument, while a 48-character code continues.
                if (barcode.length() > 48) {
                    ToastUtil.show(requireContext(), getString(2131886333, 48));
                    return;
                }
                // The counter is raised before the field is set and before the lookup starts.
                beginLookup();
                barcodeInput.setText(barcode);
                startLookup(barcode);
                return;
            }

            ToastUtil.showError(requireContext(), getString(2131886493));
            return;
        }
        // Handle a barcode selected elsewhere and returned in the result
        if (data != null && data.hasExtra("selected_barcode")) {
            String barcode = data.getStringExtra("selected_barcode");
            if (barcode != null) {
                beginLookup();
                barcodeInput.setText(barcode);
                startLookup(barcode);
                // Focus on amount input so user can enter quantity right away
                amountInput.requestFocus();
                // After focus moves to the amount field, FragmentRunnable with selector 2 is
                // posted 120 ms later on that field.
                amountInput.postDelayed(new FragmentRunnable(this, (byte) 2), 120);
            }
        }
    }

}
