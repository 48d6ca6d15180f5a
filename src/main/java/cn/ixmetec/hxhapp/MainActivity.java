/*
 * Runs the main screen for entering product batches. onCreate wires the form fields, bottom
 * navigation, floating action bar and two RecyclerViews; the other callbacks then handle scans,
 * permission results, picked files and date edits. Scanned text passes through parseScanResult
 * into the barcode and date fields. Barcode lookups run on the EventBus executor, each tagged with
 * an id taken from requestCounter. Shelf life links the production and expiry fields through
 * calculateProductionDate and calculateExpirationDate. Catalog files come from a download or the
 * file picker. They are read as .xlsx with pull parsing or as .xls through Apache POI, and
 * inserted in batches of 100. Cloud sync state lives in SharedPreferences and in the static flags
 * cloudSyncStarted and parseInitRetries.
 */
package cn.ixmetec.hxhapp;

import unnamed.InventoryItem;
import unnamed.MultiTypeHandler;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Xml;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixmetec.hxhapp.parse.ParseManager;
import cn.ixmetec.hxhapp.parse.ParseSyncManager;
import cn.ixmetec.hxhapp.security.SecureKeyStore;
import cn.ixmetec.hxhapp.ui.CustomBottomNavigationView;
import cn.ixmetec.hxhapp.ui.SpringStepBar;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import unnamed.ActivityTask;
import unnamed.CancelClickListener;
import unnamed.OpenFileRunnable;
import unnamed.OfflineOperationTask;
import unnamed.OfflineOperationManager;
import unnamed.ConnectionFinder;
import unnamed.AlarmUpdateReceiver;
import unnamed.AnimatorEndListener;
import unnamed.AreaSelectedListener;
import unnamed.AttachStateListener;
import unnamed.BackPressCallback;
import unnamed.DelayedTask;
import unnamed.BarcodeText;
import unnamed.BaseActivity;
import unnamed.Bound;
import unnamed.CalcDialogFragment;
import unnamed.CalcResultListener;
import unnamed.Checks;
import unnamed.CloudIdentityWriteBack;
import unnamed.CommonUtils;
import unnamed.Consumer2;
import unnamed.CornerMorphListener;
import unnamed.DateParser;
import unnamed.DatePickerShowListener;
import unnamed.DayClickListener;
import unnamed.Diagnostics;
import unnamed.DialogShowListener;
import unnamed.DiffTypeListener;
import unnamed.DigitUtils;
import unnamed.DisposableHandle;
import unnamed.DownloadModeClickListener;
import unnamed.EventBus;
import unnamed.ExpiringNotificationScheduler;
import unnamed.FieldClickListener;
import unnamed.FieldFocusListener;
import unnamed.FragmentTransactionCompat;
import unnamed.HeightUpdateListener;
import unnamed.HtmlWriter;
import unnamed.ItemClickListener;
import unnamed.LegacyLoadCallback;
import unnamed.ListDialogLongClickListener;
import unnamed.Logger3;
import unnamed.Logger4;
import unnamed.MainActivityHolder;
import unnamed.MainActivityInsetsHandler;
import unnamed.DialogActionListener;
import unnamed.MainLongClickListener;
import unnamed.MainTextWatcher;
import unnamed.ProductSyncer;
import unnamed.OfflineOperation;
import unnamed.FragmentStore;
import unnamed.ImportTask;
import unnamed.ParsedUrl;
import unnamed.PreferenceListener;
import unnamed.StartupDialogTask;
import unnamed.Product;
import unnamed.ProductSink;
import unnamed.DialogActionHandler;
import unnamed.RequestInterceptor;
import unnamed.ResultDispatcher;
import unnamed.RequestInfo2;
import unnamed.ScrollTask;
import unnamed.ShakeStepTask;
import unnamed.SheetNameComparator;
import unnamed.ShelfLifeLayoutListener;
import unnamed.SyncCallback;
import unnamed.SyncTimeStore;
import unnamed.TaskRunner2;
import unnamed.DeferredAction2;
import unnamed.TextHelper;
import unnamed.ToastUtil;
import unnamed.ToggleClickListener;
import unnamed.TypedDelegate;
import unnamed.UrlBuilder;
import unnamed.UrlTextUtils;
import unnamed.ValidationFields;
import unnamed.ViewAnimatorListener;
import unnamed.ViewFeedback;
import unnamed.ViewPostTask;
import unnamed.ViewPropertyRegistry;

public class MainActivity extends BaseActivity implements CalcResultListener {
    /**
     * Used by parseShelfLifeDays with matches(), so the whole text must be digits followed by
     * non-digits. For example, "6个月" gives group 1 "6" and group 2 "个月", while "1.5年" does not
     * match at all.
     */
    public static final Pattern quantityPattern = Pattern.compile("(\\d+)(\\D+)");
    /**
     * Stays null until a stepper is bound, and selectDateField checks for null before it forwards
     * a step to it.
     */
    public DisposableHandle dateStepper;
    public boolean importing = false;
    /**
     * Static, so it is shared by every instance in the process. syncCloudIfReady sets it to true
     * once it has started or skipped a sync, and nothing in this class sets it back to false.
     */
    public static boolean cloudSyncStarted = false;
    /**
     * Counts how many times syncCloudIfReady has waited for ParseManager, from 1 to 6. It returns
     * to 0 once ParseManager reports that it is initialized.
     */
    public static int parseInitRetries = 0;
    public DelayedTask scanTask;
    public DelayedTask catalogLookupTask;
    /**
     * Holds the structured result of the last scan, or null when parseScanResult found no dates or
     * GTIN in the scanned text.
     */
    public Bound parsedBarcode;
    public EditText barcodeInput;
    public EditText batchNameInput;
    public EditText quantityInput;
    public TextView hintText;
    public EditText expirationDateInput;
    public EditText priceInput;
    public EditText notesInput;
    public ImageView scanIcon;
    public EditText productionDateInput;
    public EditText shelfLifeInput;
    public RadioGroup shelfLifeUnitGroup;
    public AutoCompleteTextView categoryInput;
    public ArrayAdapter areaAdapter;
    public AlertDialog dialog;
    public ConnectionFinder progressDialog;
    public RecyclerView historyRecycler;
    public RecyclerView catalogRecycler;
    public MainActivityHolder historyAdapter;
    public MainActivityHolder catalogAdapter;
    public CustomBottomNavigationView bottomNav;
    public ProductSink recordStore;
    public FragmentStore productDao;
    public ViewGroup floatingBar;
    public TextView batchTitleView;
    public TextView batchSubtitleView;
    public MaterialButton importButton;
    public View spacerView;
    public View tipView;
    public View tipAnchor;
    public Handler hideHandler;
    /**
     * Starts as false. showTip clears it, and hideTips flips it with compareAndSet, so a tip is
     * collapsed only once, however many times hideTips is called.
     */
    public final AtomicBoolean hidePending = new AtomicBoolean(false);
    public CalcDialogFragment settingsController;
    public AlarmUpdateReceiver alarmReceiver;
    public Bound identityHelper;
    public OfflineOperationManager syncManager;
    public SyncTimeStore teamSync;
    public PreferenceListener prefsListener;
    public boolean pending = false;
    /**
     * The default download address. downloadCatalog and the zip branch of startCatalogDownload
     * overwrite it with a validated URL, and importCloudCatalog reads whatever value it holds at
     * that moment.
     */
    public String catalogUrl = "https://catalog.example/static/HXHcommodity.zip";
    /**
     * Read by resetFloatingBar, which lifts the bar by this many pixels while the value is
     * positive.
     */
    public int keyboardOffset;
    public ObjectAnimator pulseAnimator;
    /**
     * Incremented by beginRequest and by lookupBarcode. Any id taken earlier therefore stops
     * matching the current value once a newer scan or lookup has started.
     */
    public final AtomicInteger requestCounter = new AtomicInteger(0);
    /**
     * Raised only while setBatchName writes its text, and lowered in a finally block even if the
     * write throws.
     */
    public boolean suppressTextWatch = false;
    /**
     * Follows the last value given to setCategory, and falls back to "其他" when no category is
     * given.
     */
    public String defaultCategory = "其他";
    /**
     * Backing list for catalogAdapter. clearCatalogItems empties it, notifies the adapter and
     * hides the list.
     */
    public final ArrayList catalogItems = new ArrayList<>();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Backing list for historyAdapter, emptied by clearHistoryItems, which setBatchName also
     * calls.
     */
    public final ArrayList historyItems = new ArrayList<>();
    public final Handler delayHandler = new Handler(Looper.getMainLooper());
    public String lastBarcode = "";
    /**
     * Set by setTextSilently around its setText call. The earlier value is restored afterwards, so
     * nested silent writes keep the outer state.
     */
    public boolean programmaticEdit = false;
    /**
     * Raised only while onActivityResult writes a scanned code into barcodeInput.
     */
    public boolean programmaticBarcodeFill = false;
    public boolean guideShown = false;
    /**
     * Marks the date field last filled by a scan: 1 for production and 2 for expiry. When a scan
     * carries both dates it ends at 2, because the expiry is applied last.
     */
    public int activeDateField = 1;
    /**
     * bottomInset and topInset are pixel insets that adjustScrollPadding adds to the scroll view's
     * padding.
     */
    public int bottomInset = 0;
    public int topInset = 0;
    public DelayedTask lookupTask;

    public MainActivity() {
        // Handler created but never stored
        new Handler(Looper.getMainLooper());
    }


    /**
     * Builds the screen in one pass. It first handles the first-launch catalog import, then binds
     * views and listeners, reads the database, preferences and alarms, and finally shows the entry
     * guide. revealContent runs before batchNameInput and expirationDateInput are looked up; this
     * works because updateBatchSummary tolerates those fields still being null.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the content draw behind the system bars. The insets listener on the drawer root
        // then supplies the padding.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        setContentView(R.layout.activity_main);
        // maxProgress comes out as 100. The status text is set before the dialog is stored in the
        // field that onDestroy checks.
        ConnectionFinder progressDialog = new ConnectionFinder(this, true);
        progressDialog.maxProgress = Math.max(1, 100);
        progressDialog.setStatusText("正在下载...");
        this.progressDialog = progressDialog;
        if (getSharedPreferences("app_settings", MODE_PRIVATE).getBoolean("is_first_launch", true)) {
            // The string "connectivity" is the value of Context.CONNECTIVITY_SERVICE. A first
            // launch with an active or connecting network tries the import; one without shows the
            // network dialog instead.
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService("connectivity"))
                    .getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
                try {
                    // The network is checked a second time inside the try, so a connection that
                    // drops between the two checks gets a toast instead of an import.
                    NetworkInfo networkInfo = ((ConnectivityManager) getSystemService("connectivity"))
                            .getActiveNetworkInfo();
                    if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
                        importCloudCatalog();
                    } else {
                        ToastUtil.show(this, "网络连接失败，请检查网络设置后重试");
                    }
                    // This write is reached only when the import call or the toast returned
                    // without throwing. An exception skips it, as does the offline branch, so
                    // is_first_launch stays true and the attempt repeats on the next start.
                    SharedPreferences.Editor editor = getSharedPreferences("app_settings", MODE_PRIVATE).edit();
                    editor.putBoolean("is_first_launch", false);
                    editor.apply();
                } catch (Exception exception) {
                    ToastUtil.showStyled(this, "导入失败，请稍后在设置中手动导入", true, 1);
                }
            } else {
                // When a first launch is offline, only this dialog is shown and the first-launch
                // flag is left unchanged. The negative button goes to CancelClickListener in mode
                // 1.
                AlertDialog networkDialog = new AlertDialog.Builder(this, R.style.Theme_AppCompat_DayNight_Dialog)
                        .setTitle("网络连接失败")
                        .setMessage("无法连接到网络，请检查您的网络设置后重试。")
                        .setPositiveButton("稍后再试", null)
                        .setNegativeButton("不再提醒", new CancelClickListener(this, (byte) 1))
                        .create();
                networkDialog.setOnShowListener(new DialogShowListener(this, networkDialog, (byte) 0));
                networkDialog.show();
            }
        }

        bottomNav = findViewById(R.id.bottom_navigation);
        floatingBar = findViewById(R.id.topActionBar);
        batchTitleView = findViewById(R.id.batchTitleView);
        batchSubtitleView = findViewById(R.id.batchSubtitleView);
        // The import button is optional in the layout. It gets its click listener only when it
        // exists, and setImporting and the animations check it for null again.
        MaterialButton button = findViewById(R.id.importButton);
        importButton = button;
        if (button != null) {
            button.setOnClickListener(new DialogActionListener(this, (byte) 2));
        }

        View rootView = findViewById(R.id.drawer_layout);
        if (rootView != null) {
            // Insets go to MainActivityInsetsHandler. The posted ViewPostTask runs after the first
            // layout pass, when the view has real sizes.
            MainActivityInsetsHandler listener = new MainActivityInsetsHandler(this);
            WeakHashMap viewProperties = ViewPropertyRegistry.views;
            ViewCompat.setOnApplyWindowInsetsListener(rootView, listener);
            rootView.post(new ViewPostTask(rootView, (byte) 5));
            rootView.addOnAttachStateChangeListener(new AttachStateListener((byte) 0));
        }
        // Renames the home tab and adds a long-press action to its item view. The view is looked
        // up by the menu id, so it may be missing.
        bottomNav.getMenu().findItem(R.id.navigation_home).setTitle("添加");
        View addButton = bottomNav.findViewById(R.id.navigation_home);
        if (addButton != null) {
            addButton.setOnLongClickListener(new MainLongClickListener(this, (byte) 0));
        }

        // setSelectedItemId invokes the selection listener just attached, so the home tab's
        // handler runs once during onCreate.
        bottomNav.setOnItemSelectedListener(new MainActivityInsetsHandler(this));
        bottomNav.setSelectedItemId(R.id.navigation_home);
        // Called before the form fields are looked up; updateBatchSummary checks those fields for
        // null and leaves the summary as it is.
        revealContent();
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this));

        // The same AppDatabase singleton supplies both DAOs. onActivityResult and
        // importProductList fetch the record DAO again from it.
        AppDatabase database = AppDatabase.getInstance(this);
        productDao = database.productDao();
        recordStore = database.totpAccountDao();
        SharedPreferences dbPreferences = getSharedPreferences("database_prefs", MODE_PRIVATE);
        // The soft-delete notice runs as StartupDialogTask mode 1 on the EventBus executor, and
        // only while soft_delete_upgrade_shown is still false.
        if (!dbPreferences.getBoolean("soft_delete_upgrade_shown", false)) {
            EventBus.getInstance().execute(new StartupDialogTask(this, dbPreferences, (byte) 1));
        }
        // ActivityTask mode 3 runs on the main looper after 2.5 seconds, so it starts after the
        // rest of onCreate has finished.
        new Handler(Looper.getMainLooper()).postDelayed(new ActivityTask(this, (byte) 3), 2500L);

        barcodeInput = findViewById(R.id.barcodeInput);
        batchNameInput = findViewById(R.id.batchNameInput);
        quantityInput = findViewById(R.id.quantity);
        Button scanButton = findViewById(R.id.buttonScan);
        hintText = findViewById(2131297686);
        expirationDateInput = findViewById(R.id.expiration);
        priceInput = findViewById(R.id.price);
        notesInput = findViewById(R.id.notes);
        TextView helpTextView = findViewById(2131297722);
        View dateHelpCard = findViewById(R.id.date_helper_card);
        // The help card toggles only when both the trigger text and the card exist.
        if (helpTextView != null && dateHelpCard != null) {
            helpTextView.setOnClickListener(new ToggleClickListener(dateHelpCard, helpTextView, (byte) 4));
        }

        spacerView = findViewById(R.id.footer_space);
        productionDateInput = findViewById(R.id.production_date);
        shelfLifeInput = findViewById(R.id.shelf_life);
        shelfLifeUnitGroup = findViewById(R.id.shelf_life_unit_group);
        scanIcon = findViewById(R.id.camera);
        categoryInput = findViewById(R.id.Categorys);
        // The default unit and category are set before any text watcher is added, so these first
        // writes reach no watcher.
        shelfLifeUnitGroup.check(R.id.shelf_life_unit_day);
        categoryInput.setText("其他");
        defaultCategory = "其他";
        categoryInput.addTextChangedListener(new MainTextWatcher(this, (byte) 0));
        categoryInput.setOnItemClickListener(new ItemClickListener(this, (byte) 3));
        // ActivityTask mode 9 runs on the EventBus executor, away from the main thread.
        EventBus.getInstance().execute(new ActivityTask(this, (byte) 9));
        catalogRecycler = findViewById(R.id.catalogList);
        catalogRecycler.setLayoutManager(new LinearLayoutManager(this));
        // One adapter class serves both lists, in mode 0 for the catalog and mode 1 for history.
        catalogAdapter = new MainActivityHolder(this, (byte) 0);
        catalogRecycler.setAdapter(catalogAdapter);
        historyRecycler = findViewById(R.id.historyList);
        historyRecycler.setLayoutManager(new LinearLayoutManager(this));
        historyAdapter = new MainActivityHolder(this, (byte) 1);
        historyRecycler.setAdapter(historyAdapter);

        // A saved date_helper_hidden flag removes the helper text under both date fields;
        // hideDateHelper is what sets it.
        SharedPreferences sp = getSharedPreferences("app_settings", MODE_PRIVATE);
        boolean hidden = sp.getBoolean("date_helper_hidden", false);
        hideHelperText(hidden);

        scanButton.setOnClickListener(new DialogActionListener(this, (byte) 0));
        ViewFeedback.attach(scanButton);
        // Each end-icon listener is a DialogActionListener with its own mode: 1 for production, 3
        // for expiry and 4 for shelf life. Each layout is optional.
        TextInputLayout productionTil = findViewById(R.id.production_date_til);
        if (productionTil != null) {
            productionTil.setEndIconOnClickListener(new DialogActionListener(this, (byte) 1));
        }

        TextInputLayout expiryTil = findViewById(R.id.expiration_til);
        if (expiryTil != null) {
            expiryTil.setEndIconOnClickListener(new DialogActionListener(this, (byte) 3));
        }

        TextInputLayout shelfTil = findViewById(R.id.shelf_life_til);
        if (shelfTil != null) {
            shelfTil.setEndIconOnClickListener(new DialogActionListener(this, (byte) 4));
        }

        // The watchers are attached only after the defaults above, in modes 1 to 5, one for each
        // field.
        productionDateInput.addTextChangedListener(new MainTextWatcher(this, (byte) 1));
        expirationDateInput.addTextChangedListener(new MainTextWatcher(this, (byte) 2));
        barcodeInput.addTextChangedListener(new MainTextWatcher(this, (byte) 3));
        batchNameInput.addTextChangedListener(new MainTextWatcher(this, (byte) 4));
        shelfLifeInput.addTextChangedListener(new MainTextWatcher(this, (byte) 5));
        shelfLifeUnitGroup.setOnCheckedChangeListener(new DiffTypeListener(this, (byte) 2));
        recordStore = database.totpAccountDao();
        productDao = database.productDao();
        // Fills the area spinner from LegacyLoadCallback and preselects the saved "selected_area",
        // defaulting to "A区". When that name is not in the list, indexOf returns -1 and the
        // spinner stays on position 0.
        final Spinner spinner = findViewById(R.id.areaSpinner);
        LegacyLoadCallback host = LegacyLoadCallback.getInstance(this);
        ArrayList areas = host.loadAreas();
        ArrayAdapter adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, areas);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        int index = areas.indexOf(((SharedPreferences) host.prefs).getString("selected_area", "A区"));
        if (index >= 0) {
            spinner.setSelection(index);
        }

        // The selection and long-press listeners get the same areas list and adapter instance, so
        // the spinner sees the same list they use.
        spinner.setOnItemSelectedListener(new AreaSelectedListener(this, areas, host));
        spinner.setOnLongClickListener(new ListDialogLongClickListener(this, areas, adapter));
        ((Button) findViewById(R.id.tagButton)).setOnClickListener(new DialogActionListener(this, (byte) 5));
        settingsController = new CalcDialogFragment();
        settingsController.config.enabled = true;
        // The layout is sized from the font scale and screen width before the focus hooks and
        // scroll padding are set.
        applyResponsiveLayout();
        // Focus on either date field points at the date card; focus on price or quantity points at
        // the photo card.
        bindFieldFocus(productionDateInput, R.id.date_card);
        bindFieldFocus(expirationDateInput, R.id.date_card);
        bindFieldFocus(priceInput, R.id.photo_card);
        bindFieldFocus(quantityInput, R.id.photo_card);
        adjustScrollPadding();
        // Both pick icons start hidden, but applyResponsiveLayout still resizes them when they
        // exist.
        ImageView productionPickIcon = findViewById(2131297776);
        ImageView expirationPickIcon = findViewById(2131297775);
        if (productionPickIcon != null) {
            productionPickIcon.setVisibility(View.GONE);
        }

        if (expirationPickIcon != null) {
            expirationPickIcon.setVisibility(View.GONE);
        }

        try {
            SharedPreferences schedulerSp = getSharedPreferences("AlarmPrefs", MODE_PRIVATE);
            // Any existing expiry alarm is cancelled on each launch. It is scheduled again only
            // when notifications_enabled is true, and failures are swallowed so that startup
            // continues.
            ExpiringNotificationScheduler.cancelAlarm(this);
            boolean enabled = schedulerSp.getBoolean("notifications_enabled", false);
            if (enabled) {
                ExpiringNotificationScheduler.scheduleExpiringCheck(this);
            }
        } catch (Exception ignored) {
        }

        try {
            // Packagename_preferences is the default SharedPreferences file. The listener is kept
            // in a field so onDestroy can unregister the same instance.
            SharedPreferences prefs = getSharedPreferences(getPackageName() + "_preferences", MODE_PRIVATE);
            prefsListener = new PreferenceListener(this);
            prefs.registerOnSharedPreferenceChangeListener(prefsListener);
        } catch (Exception ignored) {
        }

        View fragmentCard = findViewById(2131297048);
        if (fragmentCard != null) {
            fragmentCard.setOnLongClickListener(new MainLongClickListener(this, (byte) 1));
        }

        // Runs last, so the guide's delayed dialog is queued after all views are bound.
        showEntryGuideOnce();
    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * Settings and data management each open their own activity. Any other item goes to the
     * superclass.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_settings) {
            Intent intent = new Intent(this, SettingsActivity.class);
            startActivity(intent);
            return true;
        } else if (id == R.id.action_data_management) {
            Intent intent = new Intent(this, ViewBatchesActivity.class);
            startActivity(intent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Pulses the floating bar only when the home tab is selected. It registers the alarm receiver
     * that onPause removes, and queues DeferredAction2 with true, which onPause pairs with false.
     * It also re-applies the layout, because vertical_date_layout and the font scale are read
     * again on every resume.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (bottomNav != null && bottomNav.getSelectedItemId() == R.id.navigation_home) {
            animateFloatingBar();
        }

        // A new receiver is created on each resume. onPause unregisters it and sets it to null,
        // which keeps registration and removal paired.
        alarmReceiver = new AlarmUpdateReceiver(this, (byte) 7);
        EventBus.getInstance(this).register(alarmReceiver, new IntentFilter("ACTION_UPDATE_ALARM"));
        EventBus holder = EventBus.getInstance();
        DeferredAction2 resumeRunner = new DeferredAction2(this, true, (byte) 3);
        ((ExecutorService) holder.executor).execute(resumeRunner);
        // syncManager stays null until triggerBackgroundSync has run once, and until then no
        // OfflineOperationTask is queued here. Both connectivity reads must report connected.
        if (syncManager != null) {
            NetworkInfo networkInfo = ((ConnectivityManager) syncManager.context.getSystemService("connectivity")).getActiveNetworkInfo();
            boolean online = networkInfo != null && networkInfo.isConnected();
            if (online) {
                NetworkInfo recheck = ((ConnectivityManager) syncManager.context.getSystemService("connectivity")).getActiveNetworkInfo();
                boolean confirmed = recheck != null && recheck.isConnected();
                if (confirmed) {
                    syncManager.executor.execute(new OfflineOperationTask(syncManager, (byte) 1));
                }
            }
        }

        applyResponsiveLayout();
    }

    /**
     * Mirrors onResume: queues DeferredAction2 with false and drops the ACTION_UPDATE_ALARM
     * receiver if one is registered.
     */
    @Override
    public final void onPause() {
        super.onPause();
        EventBus holder = EventBus.getInstance();
        DeferredAction2 pauseRunner = new DeferredAction2(this, false, (byte) 3);
        ((ExecutorService) holder.executor).execute(pauseRunner);
        if (alarmReceiver != null) {
            EventBus.getInstance(this).unregister(alarmReceiver);
            alarmReceiver = null;
        }

    }

    /**
     * Closes any dialog still showing and unregisters the preference listener, so neither outlives
     * the activity.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (progressDialog != null && progressDialog.isDialogShowing()) {
            progressDialog.notifyRetry();
            progressDialog = null;
        }

        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }

        try {
            SharedPreferences prefs = getSharedPreferences(getPackageName() + "_preferences", MODE_PRIVATE);
            if (prefsListener != null) {
                prefs.unregisterOnSharedPreferenceChangeListener(prefsListener);
                prefsListener = null;
            }
        } catch (Exception ignored) {
        }

    }

    /**
     * Every touch-down hides the soft keyboard before the event is dispatched. When nothing has
     * focus, a new View supplies the window token to pass.
     */
    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            InputMethodManager imm = (InputMethodManager) getSystemService("input_method");
            View current = getCurrentFocus();
            if (current == null) {
                current = new View(this);
            }

            imm.hideSoftInputFromWindow(current.getWindowToken(), 0);
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Request 1 carries scanner output: a barcode plus optional production and expiry dates.
     * Request 2 carries a file the user picked for catalog import.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == RESULT_OK && data != null) {
                String barcode = data.getStringExtra("barcode");
                data.getStringExtra("format");
                // Labelled block: break scan abandons only the barcode part, and the date extras
                // below are still processed.
                scan:
                if (barcode != null && !barcode.isEmpty()) {
                    // The code is cleaned with UrlTextUtils.clean; text that is empty after
                    // cleaning skips the barcode part.
                    String normalized = UrlTextUtils.clean(barcode);
                    if (!normalized.isEmpty()) {
                        // Bumps requestCounter, so any lookup still running for an earlier code
                        // carries a stale id.
                        beginRequest();
                        Bound parsed = parseScanResult(normalized);
                        // Prefers the GTIN held in the parsed result's primary slot. If that is
                        // empty after cleaning, the cleaned raw text is used.
                        String toFill = parsed != null ? UrlTextUtils.clean((String) parsed.primary) : normalized;
                        toFill = !toFill.isEmpty() ? toFill : normalized;
                        // Only text that parseScanResult could not decode is tested against the 13
                        // entries of UrlTextUtils.SCHEMES and the 48-character limit.
                        if (parsed == null) {
                            String normalizedUrl = UrlTextUtils.clean(toFill).toLowerCase(Locale.ROOT);
                            if (!normalizedUrl.isEmpty()) {
                                for (int i = 0; i < 13; ++i) {
                                    if (normalizedUrl.startsWith(UrlTextUtils.SCHEMES[i])) {
                                        ToastUtil.show(this, "扫描到的是二维码链接，未识别到商品条码");
                                        break scan;
                                    }
                                }
                            }

                            if (toFill.length() > 48) {
                                ToastUtil.show(this, "条码内容过长（超过 48 个字符），请核对后手动输入");
                                break scan;
                            }
                        }

                        // The flag is raised only while setBarcodeText writes the code into the
                        // field.
                        programmaticBarcodeFill = true;
                        setBarcodeText(toFill);
                        programmaticBarcodeFill = false;
                        revealContent();
                        // The expiry is applied after the production date, so a scan with both
                        // leaves activeDateField at 2.
                        parsedBarcode = parsed;
                        applyProductionFromScan(parsed);
                        applyExpiryFromScan(parsed);
                        recordStore = AppDatabase.getInstance(this).totpAccountDao();
                        shelfLifeUnitGroup.check(R.id.shelf_life_unit_day);
                        // The code is handed to DelayedTask mode 0 on the EventBus executor after
                        // the field has been filled.
                        EventBus.getInstance().execute(new DelayedTask(this, toFill, (byte) 0));
                        String message;
                        // Decoded scans name the code and whichever dates they carried, read as
                        // secondary for expiry and tertiary for production. Other scans get a
                        // plain success toast.
                        if (parsed != null) {
                            String expiryDate = (String) parsed.secondary;
                            String productionDate = (String) parsed.tertiary;
                            StringBuilder builder = HtmlWriter.newBuilder("已解码条码: 原码 ", toFill);
                            if (productionDate != null) {
                                builder.append("，生产 ");
                                builder.append(productionDate);
                            }
                            if (expiryDate != null) {
                                builder.append("，到期 ");
                                builder.append(expiryDate);
                            }
                            message = builder.toString();
                        } else {
                            message = "成功扫描商品条码";
                        }
                        ToastUtil.show(this, message);
                    }
                }

                // Dates sent directly by the scanner are applied even when no usable barcode came
                // back.
                String prodDate = data.getStringExtra("production_date");
                String expDate = data.getStringExtra("expiration_date");
                boolean hasProduction = prodDate != null && !prodDate.isEmpty();
                boolean hasExpiry = expDate != null && !expDate.isEmpty();
                if (hasProduction || hasExpiry) {
                    revealContent();
                    // The old contents are read before they are overwritten, so the toast can say
                    // whether each date was filled in or updated.
                    String existingProduction = CommonUtils.getTrimmedText(productionDateInput);
                    String existingExpiry = CommonUtils.getTrimmedText(expirationDateInput);
                    if (hasProduction) {
                        setTextSilently(productionDateInput, prodDate);
                        productionDateInput.setError(null);
                    }

                    if (hasExpiry) {
                        setTextSilently(expirationDateInput, expDate);
                        expirationDateInput.setError(null);
                        activeDateField = 2;
                    }

                    // The labels are joined with a full-width comma. With both dates the toast
                    // lists two labels; with one date it lists one.
                    ArrayList labels = new ArrayList<>();
                    if (hasProduction) {
                        String dateLabel = existingProduction.isEmpty() ? "生产日期已填入" : "生产日期已更新";
                        labels.add(dateLabel);
                    }

                    if (hasExpiry) {
                        String expiryLabel = existingExpiry.isEmpty() ? "到期日期已填入" : "到期日期已更新";
                        labels.add(expiryLabel);
                    }

                    String suffix = String.join("，", labels);
                    ToastUtil.show(this, "智能识别：" + suffix);
                    scrollToView(R.id.date_card);
                }
            }
        } else if (requestCode == 2 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri[] uris = new Uri[]{data.getData()};
            new ImportTask(this).execute(uris);
        }

    }

    /**
     * Codes 100, 4 and 8 are the microphone, camera and notification requests. Only the camera
     * grant goes on to act, by opening the scanner with request code 1, which onActivityResult
     * handles.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 100:
                boolean hasIt = grantResults.length > 0 && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED;
                if (hasIt) {
                    Toast.makeText(this, "已获得录音权限", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "需要录音权限才能使用语音输入功能", Toast.LENGTH_SHORT).show();
                }
                break;
            case 4:
                boolean hasCamera = grantResults.length > 0 && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED;
                if (hasCamera) {
                    startActivityForResult(SmartBarcodeScannerActivity.createIntent(this), 1);
                } else {
                    ToastUtil.show(this, "需要相机权限才能扫描商品条码");
                }
                break;
            case 8:
                boolean hasNotification = grantResults.length > 0 && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED;
                if (hasNotification) {
                    ToastUtil.show(this, "已获得通知权限");
                } else {
                    ToastUtil.show(this, "您需要授予通知权限才能接收过期提醒");
                }
                break;
        }

    }

    /**
     * Bumps requestCounter first, then asks for the camera when needed. The permission result
     * opens the scanner later with the same request code 1. The shelf-life unit goes back to days
     * either way.
     */
    public final void startBarcodeScan() {
        beginRequest();
        int permissionCheck = ActivityCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA);
        if (permissionCheck != android.content.pm.PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{android.Manifest.permission.CAMERA},
                    4);
        } else {
            Intent scanIntent = SmartBarcodeScannerActivity.createIntent(this);
            startActivityForResult(scanIntent, 1);
        }
        shelfLifeUnitGroup.check(R.id.shelf_life_unit_day);
    }


    /**
     * Tries three decoders in order and returns the first hit. The first is a "98" prefixed
     * all-digit form; the second is Q1-marked compact codes found directly or in a token query
     * parameter; the third is a GS1 element string. The GTIN goes in primary, the expiry in
     * secondary and the production date in tertiary; the result is null when nothing decodes.
     */
    public static Bound parseScanResult(String raw) {
        String value = raw.trim();
        Bound pair;
        {
            TypedDelegate gs = null;
            // Only all-digit text of at least 10 characters starting with "98" is given to
            // DateParser.parseWithPrefix. A hit carries no third value.
            if (value.length() >= 10 && value.matches("\\d+") && value.startsWith("98")) {
                gs = DateParser.parseWithPrefix("98", value);
            }

            pair = gs == null ? null : new Bound((String) gs.target, (String) gs.extra, null, (byte) 5);
        }

        if (pair != null) {
            return pair;
        }

        // Collects Q1 candidates in order: the whole text if it starts with Q1 in any case, then a
        // token query parameter, then each suffix that begins at a Q1 followed by two digits. The
        // first candidate DateParser.parseCompact accepts wins.
        if (!raw.trim().isEmpty()) {
            String source = raw.trim();
            ArrayList candidates = new ArrayList<>();
            String upper = source.toUpperCase(Locale.ROOT);
            if (upper.startsWith("Q1")) {
                candidates.add(source);
            }

            try {
                Uri uri = Uri.parse(source);
                String token = uri.getQueryParameter("token");
                if (token != null && !token.trim().isEmpty()) {
                    candidates.add(token.trim());
                }
            } catch (Exception ignored) {
            }

            // After each match the search resumes two characters later, so overlapping markers
            // such as "Q1Q1" are both tried.
            for (int i = upper.indexOf("Q1"); i >= 0; i = upper.indexOf("Q1", i + 2)) {
                String candidate = source.substring(i);
                if (candidate.length() >= 4) {
                    String suffix = candidate.substring(2, 4);
                    if (suffix.matches("\\d{2}")) {
                        candidates.add(candidate);
                    }
                }
            }

            for (Object obj : candidates) {
                String candidate = (String) obj;
                TypedDelegate gs = DateParser.parseCompact(candidate);
                pair = gs == null ? null : new Bound((String) gs.target, (String) gs.extra, null, (byte) 5);
                if (pair != null) {
                    return pair;
                }
            }
        }

        // GS1 element string: AI 01 (GTIN with check digit), 11/13 (production), 15/17 (expiry)
        Bound gs = null;
        // The GS1 pass works on its own trimmed copy of the raw text.
        String text = raw.trim();
        if (!text.isEmpty()) {
            // Strips a three-character AIM symbology identifier such as "]C1", but only when its
            // letter is C, E, D or Q, in either case.
            if (text.length() > 3 && text.charAt(0) == ']') {
                char sym = Character.toUpperCase(text.charAt(1));
                if (sym == 'C' || sym == 'E' || sym == 'D' || sym == 'Q') {
                    text = text.substring(3).trim();
                }
            }

            // Parenthesised input such as "(01)…(17)…" becomes plain "01…17…", so the loop below
            // reads AIs positionally.
            if (text.indexOf('(') >= 0) {
                text = text.replace("(", "").replace(")", "");
            }

            // gs01 holds the 14-digit GTIN and prod the production date. bestBefore1517 holds AI
            // 17, and bestBefore15trail holds AI 15.
            String gs01 = null;
            String prod = null;
            String bestBefore1517 = null;
            String bestBefore15trail = null;
            int iterations = 0;
            int pos = 0;
            boolean valid = true;

            // At most 64 passes run, which bounds the work on long or repetitive input.
            scanLoop:
            while (pos < text.length() && iterations++ < 64) {
                char ch = text.charAt(pos);
                // The GS separator (0x1D), spaces, tabs and NULs between elements are skipped.
                if (ch == '\u001d' || ch == ' ' || ch == '\t' || ch == '\0') {
                    ++pos;
                    continue;
                }

                // Every element must start with a two-digit AI. Anything else marks the whole
                // string invalid.
                if (pos + 1 >= text.length() || !DigitUtils.isDigit(text.charAt(pos))
                        || !DigitUtils.isDigit(text.charAt(pos + 1))) {
                    valid = false;
                    break;
                }

                String itemAi = text.substring(pos, pos + 2);
                if ("01".equals(itemAi)) {
                    // AI 01 needs 14 digits right after the AI; digitSubstring returning null or
                    // fewer digits fails the parse.
                    gs01 = DigitUtils.digitSubstring(pos + 2, 14, text);
                    if (gs01 == null || gs01.length() != 14) {
                        valid = false;
                        break;
                    }

                    // The weight passed is 3 at even indexes and 1 at odd ones over the first 13
                    // digits. The result is then compared with the 14th digit as (10 - sum % 10) %
                    // 10. For example, a sum of 87 expects a check digit of 3, and a sum of 90
                    // expects 0.
                    int asum = 0;
                    for (int digitIndex = 0; digitIndex < 13; ++digitIndex) {
                        char bc = gs01.charAt(digitIndex);
                        if (!DigitUtils.isDigit(bc)) {
                            valid = false;
                            break scanLoop;
                        }

                        asum = CommonUtils.scaleOffsetInt(bc, 48, digitIndex % 2 == 0 ? 3 : 1, asum);
                    }

                    char check = gs01.charAt(13);
                    if (!DigitUtils.isDigit(check)) {
                        valid = false;
                        break;
                    }

                    int expected = (10 - asum % 10) % 10;
                    int actual = check - 48;
                    if (expected != actual) {
                        valid = false;
                        break;
                    }

                    // Skips the AI and its 14 digits: 2 + 14 = 16 characters.
                    pos += 16;
                    continue;
                }

                // Any other AI is skipped up to just past the next GS character. When no GS
                // follows, the loop stops and what was read so far still counts.
                if (!"11".equals(itemAi) && !"13".equals(itemAi)
                        && !"15".equals(itemAi) && !"17".equals(itemAi)) {
                    pos = text.indexOf('\u001d', pos);
                    if (pos < 0) {
                        break;
                    }
                    ++pos;
                    continue;
                }

                // Reads YYMMDD as year 2000+YY. The year may not pass the current year plus 6, so
                // YY 99 is accepted only once the current year plus 6 reaches 2099. The
                // non-lenient calendar makes getTime throw on month 13, day 00 or a day past the
                // month's end, which yields null. The result is written as yyyy-MM-dd.
                String dateDigits = DigitUtils.digitSubstring(pos + 2, 6, text);
                String formatted = null;
                if (dateDigits != null) {
                    try {
                        int shortYear = Integer.parseInt(dateDigits.substring(0, 2));
                        int productMonth = Integer.parseInt(dateDigits.substring(2, 4));
                        int day = Integer.parseInt(dateDigits.substring(4, 6));
                        int productYear = shortYear + 2000;
                        if (productYear <= Calendar.getInstance().get(Calendar.YEAR) + 6) {
                            Calendar calendar = new GregorianCalendar();
                            calendar.setLenient(false);
                            calendar.set(productYear, productMonth - 1, day);
                            calendar.getTime();
                            formatted = String.format(Locale.US, "%04d-%02d-%02d",
                                    productYear, productMonth, day);
                        }
                    } catch (Exception e) {
                        formatted = null;
                    }
                }

                // A date AI whose six digits do not form an accepted date fails the whole string,
                // not just that element.
                if (formatted == null) {
                    valid = false;
                    break;
                }

                // AI 11 always wins the production slot, and AI 13 fills it only while it is
                // empty. For expiry, AI 17 is later preferred over AI 15.
                switch (itemAi) {
                    case "11":
                        prod = formatted;
                        break;
                    case "13":
                        if (prod == null) {
                            prod = formatted;
                        }
                        break;
                    case "15":
                        bestBefore15trail = formatted;
                        break;
                    default:
                        bestBefore1517 = formatted;
                        break;
                }

                // Skips the AI and its six date digits: 2 + 6 = 8 characters.
                pos += 8;
            }

            // A result needs both a clean walk and a GTIN. Dates without AI 01 are dropped.
            if (valid && gs01 != null) {
                String best2 = bestBefore1517 == null ? bestBefore15trail : bestBefore1517;
                gs = new Bound(gs01, prod, best2, (byte) 5);
            }
        }

        // Swaps gs's second and third slots, giving the order callers read: secondary is the
        // expiry, as applyExpiryFromScan expects, and tertiary is the production date.
        return gs == null ? null : new Bound((String) gs.primary, (String) gs.tertiary, (String) gs.secondary, (byte) 5);
    }


    /**
     * Does nothing for a null result or a missing production date. Otherwise it writes the date
     * without a watcher round trip, clears the field error and marks field 1 as active.
     */
    public final void applyProductionFromScan(Bound parse) {
        if (parse != null) {
            String productionDate = (String) parse.tertiary;
            if (productionDate != null) {
                setTextSilently(productionDateInput, productionDate);
                productionDateInput.setError(null);
                activeDateField = 1;
            }
        }
    }

    /**
     * Same as applyProductionFromScan, but for the expiry: it reads the secondary slot and marks
     * field 2 as active.
     */
    public final void applyExpiryFromScan(Bound parse) {
        if (parse != null) {
            String expiryDate = (String) parse.secondary;
            if (expiryDate != null) {
                setTextSilently(expirationDateInput, expiryDate);
                expirationDateInput.setError(null);
                activeDateField = 2;
            }
        }
    }


    /**
     * Restyles a month grid whose cells are TextViews tagged with an Integer month from 1 to 12.
     * Months after the current one in the current year, and every month of a later year, are
     * disabled at 0.55 alpha. Among enabled months, selectedMonth is highlighted and the rest use
     * textColor.
     */
    public final void updateCalendarDays(GridLayout gridLayout, int year, int selectedMonth, Calendar today, int textColor) {
        int currentYear = today.get(Calendar.YEAR);
        int currentMonth = today.get(Calendar.MONTH) + 1;

        for (int i = 0; i < gridLayout.getChildCount(); ++i) {
            View child = gridLayout.getChildAt(i);
            if (child instanceof TextView && child.getTag() instanceof Integer) {
                TextView monthView = (TextView) child;
                int month = (Integer) child.getTag();
                boolean enabled = year < currentYear || (year == currentYear && month <= currentMonth);
                monthView.setEnabled(enabled);
                monthView.setAlpha(enabled ? 1.0F : 0.55F);
                if (!enabled) {
                    monthView.setBackgroundResource(R.drawable.bg_calendar_day_disabled);
                    monthView.setTextColor(getColor(R.color.text_hint));
                } else if (month == selectedMonth) {
                    monthView.setBackgroundResource(R.drawable.bg_calendar_day_selected);
                    monthView.setTextColor(getColor(R.color.white));
                } else {
                    monthView.setBackgroundResource(R.drawable.bg_calendar_item);
                    monthView.setTextColor(textColor);
                }
            }
        }

    }


    /**
     * Month and day are zero-padded to two digits; the year is printed as given.
     */
    public static String formatChineseDate(int y, int m, int d) {
        return String.format(Locale.CHINA, "%d年%02d月%02d日", y, m, d);
    }

    /**
     * Besides the date text, it fills the weekday label found through the view's root, when that
     * label exists. The same date string goes into the content description for accessibility.
     */
    public static void showSelectedDate(TextView textView, int y, int m, int d) {
        Locale locale = Locale.CHINA;
        textView.setText(formatChineseDate(y, m, d));
        Calendar calendar = Calendar.getInstance(locale);
        calendar.clear();
        // Calendar months are zero-based, so m - 1 turns a 1 to 12 month into the Calendar value.
        calendar.set(y, m - 1, d);
        TextView weekTextView = textView.getRootView().findViewById(R.id.date_helper_weekday);
        if (weekTextView != null) {
            SimpleDateFormat format = new SimpleDateFormat("EEEE", locale);
            String weekday = format.format(calendar.getTime());
            weekTextView.setText(weekday);
        }

        textView.setContentDescription("当前选择" + formatChineseDate(y, m, d));
    }

    /**
     * Highlights the first case-insensitive match of query in text with colour and bold. Flag 33
     * is SPAN_EXCLUSIVE_EXCLUSIVE and style 1 is bold. A null text yields an empty span, and an
     * empty query yields plain text.
     */
    public static SpannableString highlightMatch(Context context, String text, String query) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(query)) {
            Locale locale = Locale.ROOT;
            int start = text.toLowerCase(locale).indexOf(query.toLowerCase(locale));
            // Indexes are found on lower-cased copies; this bound check keeps the span inside the
            // original text.
            if (start >= 0 && query.length() + start <= text.length()) {
                int color = context.getColor(2131099681);
                spannable.setSpan(new ForegroundColorSpan(color), start, query.length() + start, 33);
                spannable.setSpan(new StyleSpan(1), start, query.length() + start, 33);
            }
        }
        return spannable;
    }


    /**
     * Puts the cursor at the end of the new text. The index is capped at the length the field
     * actually holds, and a null value puts it at 0.
     */
    public final void setBarcodeText(String value) {
        barcodeInput.setText(value);
        int maxLength = barcodeInput.getText() == null ? 0 : barcodeInput.getText().length();
        int safeIndex = Math.min(value != null ? value.length() : 0, maxLength);
        barcodeInput.setSelection(safeIndex);
    }

    /**
     * A null name becomes empty. The field error and the history list are cleared together with
     * the write.
     */
    public final void setBatchName(String value) {
        suppressTextWatch = true;

        try {
            String safeValue = value == null ? "" : value;
            batchNameInput.setText(safeValue);
            batchNameInput.setError(null);
            clearHistoryItems();
        } finally {
            suppressTextWatch = false;
        }
    }

    /**
     * A null, empty or blank category falls back to "其他". The field and defaultCategory always end
     * up with the same value.
     */
    public final void setCategory(String category) {
        if (categoryInput != null && category != null && !category.trim().isEmpty()) {
            categoryInput.setText(category);
            defaultCategory = category;
            return;
        }
        categoryInput.setText("其他");
        defaultCategory = "其他";
    }

    /**
     * Fills the price from the calculator. toPlainString avoids exponent notation, so a result of
     * 1E+1 shows as "10". A null result leaves the field unchanged.
     */
    @Override
    public final void showPrice(BigDecimal value) {
        if (value != null) {
            priceInput.setText(value.toPlainString());
        }
    }


    /**
     * Puts the bar back to rest after an animation: full scale and alpha, a 26dp corner radius and
     * a fully opaque second layer. It stays lifted by keyboardOffset while the keyboard is up.
     * Running fades on the first child and on the import button are cancelled before their alpha
     * is reset.
     */
    public final void resetFloatingBar() {
        if (floatingBar != null) {
            floatingBar.setScaleX(1.0F);
            floatingBar.setScaleY(1.0F);
            floatingBar.setAlpha(1.0F);
            floatingBar.setTranslationY(keyboardOffset > 0 ? (float) (-keyboardOffset) : 0.0F);
            GradientDrawable primary = getPrimaryBackground();
            if (primary != null) {
                primary.setCornerRadius((float) dpToPx(26));
            }

            GradientDrawable secondary = getSecondaryBackground();
            if (secondary != null) {
                secondary.setAlpha(255);
            }

            View firstChild = null;
            if (floatingBar.getChildCount() > 0) {
                firstChild = floatingBar.getChildAt(0);
            }

            if (firstChild != null) {
                firstChild.animate().cancel();
                firstChild.setAlpha(1.0F);
            }

            if (importButton != null) {
                importButton.animate().cancel();
                importButton.setAlpha(1.0F);
            }

        }
    }

    /**
     * Drives the import button from the flag. While importing, the button is disabled, shows the
     * parsing label and sync icon, and fades to 0.82 alpha over 140 ms; clearing the flag reverses
     * each change.
     */
    public final void setImporting(boolean value) {
        importing = value;
        if (importButton != null) {
            importButton.setEnabled(!value);
            importButton.setText(value ? getString(R.string.parsing_file) : getString(R.string.import_product_inventory));
            importButton.setIconResource(value ? R.drawable.ic_sync : R.drawable.ic_cloud_download);
            importButton.animate().cancel();
            importButton.animate().alpha(value ? 0.82F : 1.0F).setDuration(140L).start();

        }
    }

    public final void clearCatalogItems() {
        catalogItems.clear();
        if (catalogAdapter != null) {
            catalogAdapter.notifyDataSetChanged();
        }

        if (catalogRecycler != null) {
            catalogRecycler.setVisibility(View.GONE);
        }

    }

    public final void clearHistoryItems() {
        historyItems.clear();
        if (historyAdapter != null) {
            historyAdapter.notifyDataSetChanged();
        }

        if (historyRecycler != null) {
            historyRecycler.setVisibility(View.GONE);
        }

    }


    public final void beginRequest() {
        requestCounter.incrementAndGet();
    }

    /**
     * Text that normalizes to empty starts nothing and leaves the counter alone. Otherwise a new
     * id from requestCounter, the code and the fromUserText flag go to ResultDispatcher. The query
     * itself runs on the EventBus executor with the current team and user ids, both defaulting to
     * "".
     */
    public final void lookupBarcode(String barcode, boolean fromUserText) {
        String code = BarcodeText.normalize(barcode);
        if (!TextUtils.isEmpty(code)) {
            int requestId = requestCounter.incrementAndGet();
            SharedPreferences sp = getSharedPreferences(getPackageName() + "_preferences", MODE_PRIVATE);
            String teamId = sp.getString("current_team_id", "");
            String userId = sp.getString("user_id", "");
            ResultDispatcher callback = new ResultDispatcher(this, requestId, code, fromUserText);
            String queryCode = BarcodeText.normalize(code);
            if (!TextUtils.isEmpty(queryCode)) {
                EventBus holder = EventBus.getInstance();
                TaskRunner2 smartQueryTask = new TaskRunner2(queryCode, teamId, userId, callback, (byte) 3);
                ((ExecutorService) holder.executor).execute(smartQueryTask);
            }
        }
    }

    /**
     * Also stores the OfflineOperationManager in syncManager, which onResume needs before it queues its own
     * OfflineOperationTask.
     */
    public final void triggerBackgroundSync() {
        // Exceptions anywhere in this method are swallowed; at worst no operation is queued and
        // the cleanup time is not written.
        try {
            syncManager = OfflineOperationManager.getInstance(this);
            NetworkInfo networkInfo = ((ConnectivityManager) syncManager.context.getSystemService("connectivity")).getActiveNetworkInfo();
            boolean online = networkInfo != null && networkInfo.isConnected();
            // Operation mode 1 is queued only when two successive connectivity reads both report
            // connected.
            if (online) {
                NetworkInfo recheck = ((ConnectivityManager) syncManager.context.getSystemService("connectivity")).getActiveNetworkInfo();
                boolean confirmed = recheck != null && recheck.isConnected();
                if (confirmed) {
                    syncManager.executor.execute(new OfflineOperationTask(syncManager, (byte) 1));
                }
            }
            SharedPreferences syncPrefs = getSharedPreferences("offline_prefs", MODE_PRIVATE);
            long lastSyncTime = syncPrefs.getLong("last_cleanup_time", 0L);
            long currentTime = System.currentTimeMillis();
            // 86,400,000 ms is 24 hours. With no stored time the difference is the whole clock
            // value, so the first run always queues cleanup mode 2. The time is saved right after
            // queueing.
            boolean daily = currentTime - lastSyncTime > 86400000L;
            if (daily) {
                syncManager.executor.execute(new OfflineOperationTask(syncManager, (byte) 2));
                syncPrefs.edit().putLong("last_cleanup_time", currentTime).apply();
            }
        } catch (Exception ignored) {
        }

    }

    /**
     * Runs an 880 ms entry pulse on the visible floating bar. Scale starts at 0.07 by 0.45 and
     * overshoots to 1.05 by 1.03 at 90% of the run, about 792 ms, before settling at 1. The bar
     * fades in over the first 8% and drops from -7dp to rest by 40%. Any earlier pulse is
     * cancelled first.
     */
    public final void animateFloatingBar() {
        if (floatingBar != null && floatingBar.getVisibility() == View.VISIBLE && !isFinishing() && !isDestroyed()) {
            if (pulseAnimator != null) {
                pulseAnimator.cancel();
                pulseAnimator = null;
            }
            View chip = null;
            if (floatingBar.getChildCount() > 0) {
                chip = floatingBar.getChildAt(0);
            }
            GradientDrawable bubble = getPrimaryBackground();
            GradientDrawable chipDrawable = getSecondaryBackground();
            int width = floatingBar.getWidth();
            int height = floatingBar.getHeight();
            // Corners morph between 26dp at rest and half the bar height, a pill shape. The height
            // falls back to 30dp when the bar has not been laid out and reports 0.
            float rest = dpToPx(26);
            float pressed = height > 0 ? height / 2.0F : (float) dpToPx(30);
            PropertyValuesHolder scaleX = PropertyValuesHolder.ofKeyframe(View.SCALE_X, Keyframe.ofFloat(0.0f, 0.07f), Keyframe.ofFloat(0.08f, 0.10f), Keyframe.ofFloat(0.20f, 0.095f), Keyframe.ofFloat(0.28f, 0.115f), Keyframe.ofFloat(0.40f, 0.10f), Keyframe.ofFloat(0.75f, 0.68f), Keyframe.ofFloat(0.90f, 1.05f), Keyframe.ofFloat(1.0f, 1.0f));
            PropertyValuesHolder scaleY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y, Keyframe.ofFloat(0.0f, 0.45f), Keyframe.ofFloat(0.08f, 0.62f), Keyframe.ofFloat(0.20f, 0.58f), Keyframe.ofFloat(0.28f, 0.44f), Keyframe.ofFloat(0.40f, 0.60f), Keyframe.ofFloat(0.75f, 0.82f), Keyframe.ofFloat(0.90f, 1.03f), Keyframe.ofFloat(1.0f, 1.0f));
            PropertyValuesHolder alpha = PropertyValuesHolder.ofKeyframe(View.ALPHA, Keyframe.ofFloat(0.0f, 0.0f), Keyframe.ofFloat(0.08f, 1.0f), Keyframe.ofFloat(1.0f, 1.0f));
            PropertyValuesHolder translationY = PropertyValuesHolder.ofKeyframe(View.TRANSLATION_Y, Keyframe.ofFloat(0.0f, (float) dpToPx(-7)), Keyframe.ofFloat(0.08f, (float) dpToPx(-4)), Keyframe.ofFloat(0.20f, (float) dpToPx(-1)), Keyframe.ofFloat(0.28f, (float) dpToPx(1)), Keyframe.ofFloat(0.40f, 0.0f), Keyframe.ofFloat(1.0f, 0.0f));
            pulseAnimator = ObjectAnimator.ofPropertyValuesHolder(floatingBar, scaleX, scaleY, alpha, translationY);
            pulseAnimator.setDuration(880L);
            pulseAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            if (bubble != null) {
                pulseAnimator.addUpdateListener(new CornerMorphListener(width, pressed, height, rest, bubble, chipDrawable));
            }
            pulseAnimator.addListener(new AnimatorEndListener(this, (byte) 10));
            // The first child and the import button start invisible and fade in over 420 ms after
            // a 340 ms delay, ending at the 760 ms mark, inside the pulse.
            if (chip != null) {
                chip.setAlpha(0.0f);
                chip.animate().alpha(1.0f).setDuration(420L).setStartDelay(340L).start();
            }
            if (importButton != null) {
                importButton.setAlpha(0.0f);
                importButton.animate().alpha(1.0f).setDuration(420L).setStartDelay(340L).start();
            }
            pulseAnimator.start();
        }
    }

    /**
     * Returns the background layer the pulse reshapes: layer 0 of a LayerDrawable, or the
     * background itself when it is a plain GradientDrawable. mutate gives this view its own
     * drawable state, so radius changes do not reach other users of the same resource.
     */
    public final GradientDrawable getPrimaryBackground() {
        if (floatingBar == null) {
            return null;
        } else {
            Drawable background = floatingBar.getBackground();
            if (background instanceof LayerDrawable) {
                LayerDrawable layers = (LayerDrawable) background.mutate();
                Drawable drawable = layers.getDrawable(0);
                if (drawable instanceof GradientDrawable) {
                    return (GradientDrawable) drawable;
                } else {
                    return null;
                }
            } else {
                return background instanceof GradientDrawable ? (GradientDrawable) background.mutate() : null;
            }
        }
    }

    /**
     * Only a LayerDrawable with at least two layers and a GradientDrawable at index 1 qualifies;
     * any other background gives null.
     */
    public final GradientDrawable getSecondaryBackground() {
        if (floatingBar == null) {
            return null;
        } else {
            Drawable background = floatingBar.getBackground();
            if (background instanceof LayerDrawable) {
                LayerDrawable layers = (LayerDrawable) background.mutate();
                if (layers.getNumberOfLayers() > 1) {
                    Drawable drawable = layers.getDrawable(1);
                    if (drawable instanceof GradientDrawable) {
                        return (GradientDrawable) drawable;
                    }
                }
            }
            return null;
        }
    }

    /**
     * Rounds rather than truncates. At a density of 2.75, 26dp is 71.5 and becomes 72px.
     */
    public final int dpToPx(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    /**
     * Joins non-empty parts with " · ". Appending "A" to an empty builder gives "A"; then
     * appending "B" gives "A · B"; null or empty text is skipped.
     */
    public static void appendPart(StringBuilder builder, String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (builder.length() > 0) {
            builder.append(" · ");
        }
        builder.append(text);
    }

    /**
     * Focus and click report the same card id, so tapping a field that already has focus still
     * reaches FieldClickListener.
     */
    public final void bindFieldFocus(View field, int hintViewId) {
        if (field == null) {
            return;
        }
        field.setOnFocusChangeListener(new FieldFocusListener(this, hintViewId));
        field.setOnClickListener(new FieldClickListener(this, hintViewId, (byte) 0));
    }

    /**
     * Posting defers the scroll until after the pending layout pass. Nothing happens when the
     * scroll view or the target id is missing.
     */
    public final void scrollToView(int viewId) {
        ScrollView scrollView = (ScrollView) findViewById(R.id.main_scroll);
        View target = findViewById(viewId);
        if (scrollView != null && target != null) {
            scrollView.post(new ScrollTask(this, scrollView, target, (byte) 24));
        }
    }

    /**
     * Does nothing for a null field. Saving and restoring the previous flag lets silent writes
     * nest without clearing an outer one.
     */
    public final void setTextSilently(EditText field, String content) {
        if (field == null) {
            return;
        }
        boolean previous = programmaticEdit;
        programmaticEdit = true;
        field.setText(content);
        field.setError(null);
        programmaticEdit = previous;
    }

    /**
     * The bottom padding is the larger of a font-scaled margin and the floating bar's space, plus
     * the nav bar and bottom inset. For example, at density 3 with font scale 1.0, a 150px bar,
     * 24px spacing, a 168px nav and a 48px inset, the padding is max(36, 198) + 168 + 48 = 414px.
     */
    public final void adjustScrollPadding() {
        ScrollView scrollView = (ScrollView) findViewById(R.id.main_scroll);
        if (scrollView != null) {
            int navHeight;
            if (bottomNav != null && bottomNav.getHeight() > 0) {
                navHeight = bottomNav.getHeight();
            } else {
                navHeight = Math.max(getResources().getDimensionPixelSize(R.dimen.top_bar_height), dpToPx(56));
            }
            float fontScale = getResources().getConfiguration().fontScale;
            int base;
            if (fontScale >= 1.4F) {
                base = 28;
            } else if (fontScale >= 1.2F) {
                base = 20;
            } else {
                base = 12;
            }
            int extra = dpToPx(base);
            int fabHeight;
            if (floatingBar != null && floatingBar.getVisibility() == View.VISIBLE) {
                fabHeight = Math.max(floatingBar.getHeight(), dpToPx(56));
            } else {
                fabHeight = 0;
            }
            int gap = getResources().getDimensionPixelSize(R.dimen.fab_spacing);
            int fabSpace = fabHeight > 0 ? gap * 2 + fabHeight : 0;
            int systemPadding = navHeight + bottomInset;
            int bottomPadding = Math.max(extra, fabSpace) + systemPadding;
            // The existing top padding is kept. topInset is used only when that padding is still
            // 0.
            int currentPadding = scrollView.getPaddingTop();
            if (currentPadding == 0 && topInset > 0) {
                currentPadding = topInset;
            }

            scrollView.setClipToPadding(false);
            scrollView.setPadding(scrollView.getPaddingLeft(), currentPadding, scrollView.getPaddingRight(), bottomPadding);
            // The padding now provides the bottom space, so the footer spacer collapses to zero
            // height.
            if (spacerView != null) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) spacerView.getLayoutParams();
                params.height = 0;
                spacerView.setLayoutParams(params);
            }
        }
    }

    /**
     * Fills the grid with day cells for month (1 to 12) of year. selectedDay is a one-element
     * array so the click listeners can write the new choice back. Days after today are disabled.
     */
    public final void buildCalendarGrid(GridLayout gridLayout, int year, int month, int[] selectedDay, TextView selectedText) {
        Locale locale = Locale.CHINA;
        gridLayout.removeAllViews();
        int maxDay = daysInMonth(year, month);
        int textColor = getColor(R.color.text_primary);
        Calendar today = Calendar.getInstance(locale);
        int currentYear = today.get(Calendar.YEAR);
        int currentMonth = today.get(Calendar.MONTH) + 1;
        int currentDay = today.get(Calendar.DAY_OF_MONTH);
        // Clamps the kept day to the month's length, so 31 becomes 30 in a 30-day month. In the
        // current month it is further capped at today.
        selectedDay[0] = Math.min(selectedDay[0], maxDay);
        if (year == currentYear && month == currentMonth) {
            selectedDay[0] = Math.min(selectedDay[0], currentDay);
        }

        showSelectedDate(selectedText, year, month, selectedDay[0]);
        float fontScale = getResources().getConfiguration().fontScale;
        // Large font scales above 1.15 use 4 columns instead of 5 so that day labels fit.
        gridLayout.setColumnCount(fontScale > 1.15F ? 4 : 5);
        for (int day = 1; day <= maxDay; ++day) {
            TextView dayView = new TextView(this);
            dayView.setText(String.format(locale, "%02d日", day));
            dayView.setPadding(dpToPx(2), dpToPx(8), dpToPx(2), dpToPx(8));
            dayView.setBackgroundResource(R.drawable.bg_calendar_item);
            // Gravity 17 is CENTER, and a height of -2 is WRAP_CONTENT.
            dayView.setGravity(17);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = 0;
            params.height = -2;
            // A width of 0 with an undefined column spec and weight 1 shares the row width evenly
            // among the columns.
            params.columnSpec = GridLayout.spec(Integer.MIN_VALUE, 1.0F);
            params.setMargins(4, 4, 4, 4);
            dayView.setLayoutParams(params);
            float baseSize = dpToPx(48);
            // The minimum cell size is 48dp times max(1, 0.82 × fontScale). At font scale 1.3 that
            // is 48dp × 1.066.
            int minSize = (int) (Math.max(1.0F, 0.82F * fontScale) * baseSize);
            dayView.setMinWidth(minSize);
            dayView.setMinHeight(minSize);
            dayView.setTextSize(2, 16.0F);
            dayView.setTextColor(textColor);
            if (day == selectedDay[0]) {
                dayView.setBackgroundResource(R.drawable.bg_calendar_day_selected);
                dayView.setTextColor(getColor(R.color.white));
            }

            // Past years and earlier months of this year are fully enabled. In the current month
            // only days up to today are enabled. Later months and later years are disabled
            // entirely.
            boolean enabled;
            if (year < currentYear) {
                enabled = true;
            } else {
                if (year != currentYear || month >= currentMonth) {
                    enabled = year == currentYear && month == currentMonth && day <= currentDay;
                } else {
                    enabled = true;
                }
            }
            dayView.setClickable(enabled);
            if (enabled) {
                dayView.setOnClickListener(new DayClickListener(this, gridLayout, textColor, dayView, selectedDay, day, selectedText, year, month, (byte) 1));
            } else {
                dayView.setEnabled(false);
                dayView.setBackgroundResource(R.drawable.bg_calendar_day_disabled);
                dayView.setTextColor(getColor(R.color.text_hint));
            }
            gridLayout.addView(dayView);
        }
    }


    /**
     * Like buildCalendarGrid, but every day stays selectable and the choice is capped only by the
     * month's length. It uses the other selected background and DayClickListener mode 0.
     */
    public final void buildPastCalendarGrid(GridLayout gridLayout, int year, int month, int[] selectedDay, TextView selectedText) {
        Locale locale = Locale.CHINA;
        gridLayout.removeAllViews();
        int maxDay = daysInMonth(year, month);
        int textColor = getColor(R.color.text_primary);
        selectedDay[0] = Math.min(selectedDay[0], maxDay);
        showSelectedDate(selectedText, year, month, selectedDay[0]);
        float fontScale = getResources().getConfiguration().fontScale;
        gridLayout.setColumnCount(fontScale > 1.15F ? 4 : 5);
        for (int day = 1; day <= maxDay; ++day) {
            TextView dayView = new TextView(this);
            dayView.setText(String.format(locale, "%02d日", day));
            dayView.setPadding(dpToPx(2), dpToPx(8), dpToPx(2), dpToPx(8));
            dayView.setBackgroundResource(R.drawable.bg_calendar_item);
            dayView.setGravity(17);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = 0;
            params.height = -2;
            params.columnSpec = GridLayout.spec(Integer.MIN_VALUE, 1.0F);
            params.setMargins(4, 4, 4, 4);
            dayView.setLayoutParams(params);
            float baseSize = dpToPx(48);
            int minSize = (int) (Math.max(1.0F, 0.82F * fontScale) * baseSize);
            dayView.setMinWidth(minSize);
            dayView.setMinHeight(minSize);
            dayView.setTextSize(2, 16.0F);
            dayView.setTextColor(textColor);
            if (day == selectedDay[0]) {
                dayView.setBackgroundResource(R.drawable.bg_calendar_day_selected_today);
                dayView.setTextColor(getColor(R.color.white));
            }

            dayView.setOnClickListener(new DayClickListener(this, gridLayout, textColor, dayView, selectedDay, day, selectedText, year, month, (byte) 0));
            gridLayout.addView(dayView);
        }
    }


    /**
     * month runs from 1 to 12. February follows the Gregorian leap rule, so 1900 has 28 days and
     * 2000 has 29. Any other month is reported through Checks.argumentError before 0 is returned.
     */
    public static int daysInMonth(int year, int month) {
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                return 31;
            case 2:
                return year % 4 == 0 && year % 100 != 0 || year % 400 == 0 ? 29 : 28;
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            default:
                Checks.argumentError(TextHelper.prefixed(month, "Invalid month: "));
                return 0;
        }
    }

    /**
     * Returns a copy of today unless the field holds a strict yyyy-MM-dd date. With allowFuture
     * false, a date after the current moment is also ignored. Unparseable text falls back
     * silently.
     */
    public static Calendar parseDateOrToday(EditText input, boolean allowFuture) {
        Locale locale = Locale.CHINA;
        Calendar now = Calendar.getInstance(locale);
        Calendar calendar = (Calendar) now.clone();
        if (input != null && !TextUtils.isEmpty(input.getText())) {
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd", locale);
            format.setLenient(false);
            try {
                Date date = format.parse(input.getText().toString().trim());
                if (date != null && (allowFuture || !date.after(now.getTime()))) {
                    calendar.setTime(date);
                }
            } catch (ParseException ignored) {
            }
        }
        return calendar;
    }

    /**
     * Titles the picker with the production or expiry label and hands the label and a colour to
     * DatePickerShowListener for when the dialog appears.
     */
    public final void styleDatePickerDialog(DatePickerDialog pickerDialog, boolean expiration) {
        String label;
        if (expiration) {
            label = "到期日期";
        } else {
            label = "生产日期";
        }
        int color = getColor(expiration ? 2131099848 : 2131099851);
        pickerDialog.setTitle("选择" + label);
        pickerDialog.setOnShowListener(new DatePickerShowListener(this, pickerDialog, label, color));
    }

    /**
     * Shows the holder's message, shakes the form card, marks the matching field with an error,
     * focus and highlight, then scrolls to that field's card. A fieldType of 0 is treated as 7.
     */
    public final void showValidationError(RequestInfo2 holder, Spinner spinner) {
        String message = holder.message;
        showMessageIfAny(message);
        shakeFormCard();
        int fieldType = holder.fieldType;
        if (fieldType == 0) {
            fieldType = 7;
        }

        // The scroll target defaults to the same card shakeFormCard moves. Indexes 2 and 4, the
        // two date fields, both map to the date card.
        int targetId = 2131297426;
        if (fieldType != 0) {
            switch (ValidationFields.indexOf(fieldType)) {
                case 0:
                    targetId = 2131296386;
                    break;
                case 1:
                    targetId = 2131297372;
                    break;
                case 2:
                case 4:
                    targetId = R.id.date_card;
                    break;
                case 3:
                    targetId = 2131297485;
                    break;
                case 5:
                    targetId = 2131297633;
                    break;
                default:
                    break;
            }
        }

        // Uses the same index mapping as above. Index 5 puts the error on the spinner's selected
        // TextView, when there is one, instead of on an EditText.
        switch (ValidationFields.indexOf(fieldType)) {
            case 0:
                barcodeInput.setError(message);
                barcodeInput.requestFocus();
                ViewFeedback.highlight(barcodeInput);
                break;
            case 1:
                batchNameInput.setError(message);
                batchNameInput.requestFocus();
                ViewFeedback.highlight(batchNameInput);
                break;
            case 2:
                productionDateInput.setError(message);
                productionDateInput.requestFocus();
                ViewFeedback.highlight(productionDateInput);
                break;
            case 3:
                shelfLifeInput.setError(message);
                shelfLifeInput.requestFocus();
                ViewFeedback.highlight(shelfLifeInput);
                break;
            case 4:
                expirationDateInput.setError(message);
                expirationDateInput.requestFocus();
                ViewFeedback.highlight(expirationDateInput);
                break;
            case 5:
                if (spinner != null) {
                    View selectedView = spinner.getSelectedView();
                    if (selectedView instanceof TextView) {
                        ((TextView) selectedView).setError(message);
                    }

                    spinner.requestFocus();
                    ViewFeedback.highlight(spinner);
                }
                break;
            default:
                break;
        }

        scrollToView(targetId);
    }

    /**
     * Cancels any running shake and resets the position. It then moves the card 6dp right in 45
     * ms; ShakeStepTask carries on from there.
     */
    public final void shakeFormCard() {
        View card = findViewById(2131297426);
        if (card == null) {
            return;
        }
        float distance = dpToPx(6);
        card.animate().cancel();
        card.setTranslationX(0.0F);
        card.animate().translationX(distance).setDuration(45L).withEndAction(new ShakeStepTask(card, distance, (byte) 0)).start();
    }

    /**
     * Any URL UrlBuilder rejects throws and lands in the catch below. Only a validated URL is
     * stored in catalogUrl and fetched.
     */
    public final void downloadCatalog(String customUrl) {
        try {
            ParsedUrl validatedUrl = null;
            try {
                UrlBuilder builder = new UrlBuilder((byte) 0);
                builder.parse(null, customUrl);
                validatedUrl = builder.build();
            } catch (IllegalArgumentException e) {
            }

            if (validatedUrl == null) {
                throw new IllegalArgumentException();
            }
            catalogUrl = validatedUrl.url;
            runOnUiThread(new ActivityTask(this, (byte) 0));
            // The body is written to temp_download.xls in the cache directory by the TypedDelegate
            // mode 8 callback, which receives this path.
            String tempExcelPath = getCacheDir() + "/temp_download.xls";
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            clientBuilder.connectTimeout(10L, TimeUnit.SECONDS);
            OkHttpClient client = clientBuilder.build();
            Request request = new Request.Builder().url(catalogUrl).build();
            // enqueue returns at once; OkHttp runs the request on its own threads and reports back
            // through the callback.
            client.newCall(request).enqueue(new TypedDelegate((byte) 8, this, tempExcelPath, false));
        } catch (Exception exception) {
            runOnUiThread(new ActivityTask(this, (byte) 1));
            runOnUiThread(new ActivityTask(this, (byte) 2));
        }
    }

    /**
     * With a team id set, it fetches catalogUrl through an intercepted OkHttp client and reports
     * through MultiTypeHandler mode 12. With no team id, it runs ActivityTask mode 10 on the UI
     * thread and mode 11 on a new thread.
     */
    public final void importCloudCatalog() {
        String currentTeamId = getSharedPreferences(
                getPackageName() + "_preferences", MODE_PRIVATE
        ).getString("current_team_id", "");
        if (currentTeamId != null && !currentTeamId.trim().isEmpty()) {
            runOnUiThread(new ActivityTask(this, (byte) 6));
            File cacheDir = getApplicationContext().getCacheDir();
            // The cache directory is created if it is missing, before the download callback writes
            // into it.
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }

            // Timeouts: 10 s to connect, 10 s between reads and 30 s for writes.
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            clientBuilder.connectTimeout(10L, TimeUnit.SECONDS);
            clientBuilder.readTimeout(10L, TimeUnit.SECONDS);
            clientBuilder.writeTimeout(30L, TimeUnit.SECONDS);
            RequestInterceptor interceptor = new RequestInterceptor(this, (byte) 0);
            clientBuilder.addInterceptor(interceptor);
            OkHttpClient client = clientBuilder.build();
            Request request = new Request.Builder().url(catalogUrl).build();
            client.newCall(request).enqueue(new MultiTypeHandler(this, (byte) 12));
        } else {
            runOnUiThread(new ActivityTask(this, (byte) 10));
            Thread thread = new Thread(new ActivityTask(this, (byte) 11), "cloud-catalog-import");
            thread.start();
        }
    }

    /**
     * Accepts a List of Maps and inserts products that have a non-blank barcode and name, in
     * batches of 100. It returns the number inserted. For example, 230 valid items are inserted as
     * 100, 100 and 30, and 230 is returned.
     */
    public final int importProductList(Object productListObj) {
        if (productListObj instanceof List) {
            List productList = (List) productListObj;
            if (!productList.isEmpty()) {
                ProductSink dao = AppDatabase.getInstance(getApplicationContext()).totpAccountDao();
                ArrayList products = new ArrayList<>();
                int savedCount = 0;
                for (Object item : productList) {
                    Map productMap = (Map) item;
                    Object barcodeValue = productMap.get("barcode");
                    String barcode = barcodeValue == null ? "" : String.valueOf(barcodeValue).trim();
                    Object nameValue = productMap.get("productName");
                    String productName = nameValue == null ? "" : String.valueOf(nameValue).trim();
                    if (!barcode.isEmpty() && !productName.isEmpty()) {
                        Object shelfLifeValue = productMap.get("shelfLifeDays");
                        // Only numeric JSON values count as shelf life. A string such as "30"
                        // gives 0.
                        int shelfLifeDays = shelfLifeValue instanceof Number ? ((Number) shelfLifeValue).intValue() : 0;
                        Object returnableValue = productMap.get("returnable");
                        String returnable = returnableValue == null ? "" : String.valueOf(returnableValue).trim();
                        Object categoryValue = productMap.get("category");
                        String category = categoryValue == null ? "" : String.valueOf(categoryValue).trim();
                        if (category.isEmpty()) {
                            category = "其他";
                        }
                        products.add(new Product(barcode, shelfLifeDays, productName, returnable, category));
                        // Flushing at 100 items bounds the memory held by the pending list.
                        if (products.size() >= 100) {
                            ((DialogActionHandler) dao).insertAll(products);
                            savedCount += products.size();
                            products.clear();
                        }
                    }
                }

                if (!products.isEmpty()) {
                    ((DialogActionHandler) dao).insertAll(products);
                    return products.size() + savedCount;
                }

                return savedCount;
            }
        }

        // Reached only when the input is not a List or is empty; the message is passed to
        // Checks.stateError.
        Checks.stateError("服务器返回的商品列表为空");
        return 0;
    }


    /**
     * Hides any visible tip before stepping, and forwards only when a stepper is bound.
     */
    public final void selectDateField(int field) {
        hideTips();
        if (dateStepper != null) {
            dateStepper.selectStep(field);
        }

    }

    /**
     * Needs the step bar and all three value labels, otherwise it returns null. The three card
     * views may be null; they are passed through as found. The stepper starts on step 0, the year.
     */
    public static DisposableHandle bindDateStepper(View container) {
        SpringStepBar stepBar = container.findViewById(R.id.date_helper_step_bar);
        TextView yearText = container.findViewById(R.id.date_helper_year);
        TextView monthText = container.findViewById(R.id.date_helper_month);
        TextView dayText = container.findViewById(R.id.date_helper_day);
        if (stepBar != null && yearText != null && monthText != null && dayText != null) {
            DisposableHandle stepper = new DisposableHandle(stepBar, new TextView[]{yearText, monthText, dayText}, new View[]{container.findViewById(R.id.date_helper_card_year), container.findViewById(R.id.date_helper_card_month), container.findViewById(R.id.date_helper_card_day)}, new String[]{"年份", "月份", "日期"});
            stepBar.setStepCount(3);
            stepper.selectStep(0);
            return stepper;
        } else {
            return null;
        }
    }

    /**
     * A view that has not been laid out, so that its height is 0, is hidden at once. Otherwise its
     * height is animated from full to zero over 380 ms, and ViewAnimatorListener mode 4 handles
     * the end.
     */
    public static void collapseView(View view) {
        if (view != null && view.getVisibility() == View.VISIBLE) {
            int height = view.getHeight();
            if (height <= 0) {
                view.setVisibility(View.GONE);
            } else {
                ValueAnimator animator = ValueAnimator.ofFloat(1.0F, 0.0F);
                animator.setDuration(380L);
                animator.setInterpolator(new DecelerateInterpolator());
                animator.addUpdateListener(new HeightUpdateListener(view, height, (byte) 1));
                animator.addListener(new ViewAnimatorListener(view, (byte) 4));
                animator.start();
            }
        }
    }

    /**
     * Only the first call after showTip gets past compareAndSet. It cancels the pending automatic
     * hide and collapses both views.
     */
    public final void hideTips() {
        if (hidePending.compareAndSet(false, true)) {
            if (hideHandler != null) {
                hideHandler.removeCallbacksAndMessages(null);
            }

            collapseView(tipView);
            collapseView(tipAnchor);
        }
    }

    /**
     * Replaces any pending hide and remembers the new tip and arrow. It rearms hidePending and
     * schedules ActivityTask mode 14 on the main looper in 1.5 seconds. The handler is created on
     * first use.
     */
    public final void showTip(View tip, View arrow) {
        if (hideHandler != null) {
            hideHandler.removeCallbacksAndMessages(null);
        }

        hidePending.set(false);
        tipView = tip;
        tipAnchor = arrow;
        if (hideHandler == null) {
            hideHandler = new Handler(Looper.getMainLooper());
        }

        hideHandler.postDelayed(new ActivityTask(this, (byte) 14), 1500L);
    }

    /**
     * Checks for the ZIP local-file signature "PK\3\4" in the first four bytes. A file shorter
     * than four bytes gives false. Any IOException, including a missing file, falls back to
     * testing for an .xlsx file name.
     */
    public static boolean isZipFile(File file) {
        try {
            FileInputStream inputStream = new FileInputStream(file);

            try {
                byte[] header = new byte[4];
                int bytesRead = inputStream.read(header);
                return bytesRead == 4 && header[0] == 0x50 && header[1] == 0x4B && header[2] == 0x03 && header[3] == 0x04;
            } finally {
                inputStream.close();
            }
        } catch (IOException exception) {
            // 回退到文件名判断
            return file.getName().toLowerCase(Locale.ROOT).endsWith(".xlsx");
        }
    }

    /**
     * Reads the first sheet through readSheetRows, using the shared strings, and skips row 0 as
     * the header. It imports columns A to E as barcode, name, shelf life, returnable and category,
     * in batches of 100. An XML error or a sheet with only a header row logs a message and imports
     * nothing.
     */
    public static void importXlsxRows(File file, ProductSink recordStore, Consumer2 progressCallback) throws IOException {
        ArrayList<Map<String, String>> rows;
        try {
            rows = readSheetRows(readSharedStrings(file), file);
        } catch (XmlPullParserException xmlPullParserException) {
            Logger3.reportError("Excel XML解析失败", xmlPullParserException);
            return;
        }
        if (rows.size() <= 1) {
            Logger4.report("Excel中没有可导入的商品档案");
            return;
        }
        ArrayList<Product> buffer = new ArrayList<>();
        int totalRows = rows.size();

        for (int i = 1; i < totalRows; ++i) {
            Map<String, String> row = rows.get(i);
            String barcode = normalizeBarcode(row.get("A"));
            String name = trimOrEmpty(row.get("B"));
            if (barcode.isEmpty() || name.isEmpty()) {
                continue;
            }
            int shelfLife = parseShelfLifeDays(row.get("C"), quantityPattern);
            String returnable = trimOrEmpty(row.get("D"));
            String category = trimOrEmpty(row.get("E"));
            if (category.isEmpty()) {
                category = "其他";
            }

            buffer.add(new Product(barcode, shelfLife, name, returnable, category));
            if (buffer.size() >= 100) {
                ((DialogActionHandler) recordStore).insertAll(buffer);
                buffer.clear();
            }

            // Progress is the row index as a percentage of the row count. With 250 rows, row 125
            // reports 50. Rows skipped above report nothing.
            progressCallback.accept(i * 100 / totalRows);
        }

        if (!buffer.isEmpty()) {
            ((DialogActionHandler) recordStore).insertAll(buffer);
        }
    }

    /**
     * Opens the workbook with POI, reads sheet 0 from row 1, and inserts parsed rows in batches of
     * 100. Any RuntimeException logs its message, or its class name when the message is blank, and
     * returns. Products not yet flushed at that point are dropped.
     */
    public static void importXlsRows(File file, ProductSink recordStore, Consumer2 progressCallback) throws IOException {
        ArrayList<Product> buffer = new ArrayList<>();

        try (
                FileInputStream inputStream = new FileInputStream(file);
                Workbook workbook = WorkbookFactory.create(inputStream)) {
            Sheet sheet = workbook.getSheetAt(0);
            // getLastRowNum is zero-based, so 1 is added. The minimum of 1 keeps the divisor in
            // the progress calculation non-zero.
            int totalRows = Math.max(sheet.getLastRowNum() + 1, 1);

            for (int i = 1; i < totalRows; i++) {
                Row row = sheet.getRow(i);
                Product product = parseExcelRow(row, quantityPattern);
                if (product != null) {
                    buffer.add(product);
                    if (buffer.size() >= 100) {
                        ((DialogActionHandler) recordStore).insertAll(buffer);
                        buffer.clear();
                    }

                    // 发布进度
                    int progress = (i * 100) / totalRows;
                    progressCallback.accept(progress);
                }
            }
        } catch (RuntimeException runtimeException) {
            String message = runtimeException.getMessage();
            if (message == null || message.trim().isEmpty()) {
                message = runtimeException.getClass().getSimpleName();
            }
            Logger3.reportError("Excel解析失败：" + message, runtimeException);
            return;
        }

        // 插入剩余数据
        if (!buffer.isEmpty()) {
            ((DialogActionHandler) recordStore).insertAll(buffer);
        }
    }

    /**
     * Returns null for a missing row, or when the barcode or name is empty. Formula cells are read
     * through their cached result type. An unreadable barcode cell is logged and treated as empty.
     */
    public static Product parseExcelRow(Row row, Pattern pattern) {
        Product result = null;

        if (row != null) {
            String barcode = "";
            Cell barcodeCell = row.getCell(0);

            if (barcodeCell != null) {
                try {
                    CellType cellType = barcodeCell.getCellType();

                    if (cellType == CellType.FORMULA) {
                        cellType = barcodeCell.getCachedFormulaResultType();
                    }

                    if (cellType == CellType.STRING) {
                        barcode = normalizeBarcode(barcodeCell.getStringCellValue());
                    } else if (cellType == CellType.NUMERIC) {
                        // Numeric barcodes are rebuilt without exponent or trailing zeros. For
                        // example, 6901234567890.0, which Double prints as 6.90123456789E12,
                        // becomes "6901234567890".
                        BigDecimal bigDecimal = BigDecimal.valueOf(barcodeCell.getNumericCellValue());
                        barcode = normalizeBarcode((bigDecimal.signum() == 0
                                ? new BigDecimal(BigInteger.ZERO, 0)
                                : bigDecimal.stripTrailingZeros())
                                .toPlainString());
                    }
                } catch (Exception exception) {
                    Log.w("MainActivity", "条码单元格格式异常", exception);
                }
            }

            String productName = cellToString(row.getCell(1));
            if (!barcode.isEmpty() && !productName.isEmpty()) {
                String shelfLifeText = cellToString(row.getCell(2));
                int shelfLife = parseShelfLifeDays(shelfLifeText, pattern);
                String returnable = cellToString(row.getCell(3));
                String category = cellToString(row.getCell(4));
                if (category.isEmpty()) {
                    category = "其他";
                }

                result = new Product(barcode, shelfLife, productName, returnable, category);
            }
        }

        return result;
    }

    /**
     * Turns string, numeric and boolean cells into trimmed text, and reads formulas by their
     * cached result. Blank and error cells, and any exception, give "".
     */
    public static String cellToString(Cell cell) {
        String str = "";
        if (cell == null) {
            return str;
        }
        try {
            CellType cellType = cell.getCellType();

            if (cellType == CellType.FORMULA) {
                cellType = cell.getCachedFormulaResultType();
            }

            if (cellType == CellType.STRING) {
                str = cell.getStringCellValue().trim();

            } else if (cellType == CellType.NUMERIC) {
                BigDecimal bigDecimal = BigDecimal.valueOf(cell.getNumericCellValue());

                // Zero is swapped for a scale-0 zero so that it prints "0" rather than "0.0".
                BigDecimal temp = bigDecimal.signum() == 0 ? new BigDecimal(BigInteger.ZERO, 0)
                        : bigDecimal.stripTrailingZeros();

                str = temp.toPlainString();
            } else if (cellType == CellType.BOOLEAN) {
                str = String.valueOf(cell.getBooleanCellValue());
            }

        } catch (Exception exception) {
            Log.w("MainActivity", "单元格格式异常", exception);
        }
        return str;
    }

    /**
     * Converts shelf life text to days. "无", "长期", "*" and anything containing "无保质期" give 0. "12"
     * or "12.0" give 12. A number followed by a unit counts days as they are, months as 30 and
     * years as 365, so "6个月" gives 180 and "2年" gives 730. Other text is recorded as a parse
     * failure and gives 0.
     */
    public static int parseShelfLifeDays(String shelfLifeText, Pattern pattern) {
        String value = trimOrEmpty(shelfLifeText);
        if (!value.isEmpty() && !"无".equals(value) && !"长期".equals(value) && !value.contains("无保质期") && !"*".equals(value)) {
            if (value.matches("\\d+(?:\\.0+)?")) {
                return (new BigDecimal(value)).intValue();
            } else {
                Matcher matcher = pattern.matcher(value);
                if (matcher.matches()) {
                    String firstGroup = matcher.group(1);
                    Objects.requireNonNull(firstGroup);
                    int number = Integer.parseInt(firstGroup);
                    String unit = matcher.group(2);

                    // Days are checked first, then months, then years. A unit with none of these
                    // records a parse failure and gives 0.
                    if (unit != null && !unit.contains("天")) {
                        if (!unit.contains("个月") && !unit.contains("月")) {
                            if (unit.contains("年")) {
                                return number * 365;
                            }
                            Diagnostics.recordParseFailure();
                            return 0;
                        }
                        number *= 30;
                    }
                    return number;
                } else {
                    Diagnostics.recordParseFailure();
                    return 0;
                }
            }
        } else {
            return 0;
        }
    }

    /**
     * Pull-parses the first worksheet of an .xlsx archive into one map per row, keyed by column
     * letter. Shared-string cells are replaced with their text. Inline <t> and value <v> text is
     * collected. Both the entry stream and the ZipFile are closed on every path.
     */
    public static ArrayList<Map<String, String>> readSheetRows(List<String> sharedStrings, File file) throws IOException, XmlPullParserException {
        ZipFile zipFile = new ZipFile(file);

        try {
            String sheetPath = findFirstSheetPath(zipFile);
            if (sheetPath == null) {
                throw new IOException("Excel中未找到工作表");
            }
            ZipEntry sheetEntry = zipFile.getEntry(sheetPath);
            if (sheetEntry == null) {
                throw new IOException("无法读取Excel工作表");
            }
            ArrayList<Map<String, String>> rows = new ArrayList<>();
            InputStream inputStream = zipFile.getInputStream(sheetEntry);

            try {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(inputStream, "UTF-8");
                int eventType = parser.getEventType();
                Map<String, String> currentRow = null;
                String currentColumn = null;
                String currentType = null;
                String currentValue = null;
                boolean readingCellText = false;

                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        String tagName = parser.getName();
                        if ("row".equals(tagName)) {
                            currentRow = new HashMap<>();
                        } else if ("c".equals(tagName)) {
                            String reference = parser.getAttributeValue(null, "r");
                            currentValue = "";
                            // The cell reference loses its digits, so "B12" gives the column "B".
                            // A missing reference gives "".
                            currentColumn = reference == null ? "" : reference.replaceAll("\\d", "");
                            currentType = parser.getAttributeValue(null, "t");
                        } else if (("v".equals(tagName) || "t".equals(tagName)) && currentColumn != null) {
                            readingCellText = true;
                        }
                    } else if (eventType == XmlPullParser.TEXT && readingCellText) {
                        currentValue = currentValue == null ? parser.getText() : currentValue + parser.getText();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        String endTag = parser.getName();
                        if (!"v".equals(endTag) && !"t".equals(endTag)) {
                            if ("c".equals(endTag)) {
                                // The test is a string comparison, so single letters A to E pass,
                                // and so do two-letter columns beginning with A to D.
                                // importXlsxRows reads only the keys A to E.
                                if (currentRow != null && currentColumn != null && currentColumn.compareTo("E") <= 0) {
                                    String cellValue = trimOrEmpty(currentValue);
                                    // Cells of type "s" hold an index into sharedStrings. An index
                                    // out of range, or one that is not numeric, keeps the raw
                                    // text.
                                    if ("s".equals(currentType)) {
                                        try {
                                            int sharedIndex = Integer.parseInt(cellValue);
                                            if (sharedIndex >= 0 && sharedIndex < sharedStrings.size()) {
                                                cellValue = sharedStrings.get(sharedIndex);
                                            }
                                        } catch (NumberFormatException exception) {
                                            // 非共享字符串引用按原值处理
                                        }
                                    }

                                    currentRow.put(currentColumn, cellValue);
                                }

                                currentValue = null;
                                currentColumn = null;
                                currentType = null;
                            } else if ("row".equals(endTag)) {
                                if (currentRow == null) {
                                    currentRow = new HashMap<>();
                                }

                                rows.add(currentRow);
                                currentRow = null;
                            }
                        } else {
                            readingCellText = false;
                        }
                    }

                    eventType = parser.next();
                }

                return rows;
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }

            }
        } finally {
            zipFile.close();
        }

    }

    /**
     * Collects each <si> entry's text in order, joining all of its <t> runs, so rich-text cells
     * come back as one string. A workbook with no sharedStrings.xml gives an empty list.
     */
    public static List<String> readSharedStrings(File file) throws IOException, XmlPullParserException {
        ZipFile zipFile = new ZipFile(file);

        try {
            ZipEntry sharedStringsEntry = zipFile.getEntry("xl/sharedStrings.xml");
            if (sharedStringsEntry == null) {
                return Collections.emptyList();
            }

            ArrayList<String> sharedStrings = new ArrayList<>();
            InputStream inputStream = zipFile.getInputStream(sharedStringsEntry);

            try {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(inputStream, "UTF-8");
                int eventType = parser.getEventType();
                StringBuilder currentValue = null;

                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        String tagName = parser.getName();
                        if ("si".equals(tagName)) {
                            currentValue = new StringBuilder();
                        } else if ("t".equals(tagName) && currentValue != null) {
                            // nextText consumes the run's text and leaves the parser on the
                            // closing </t>.
                            currentValue.append(parser.nextText());
                        }
                    } else if (eventType == XmlPullParser.END_TAG && "si".equals(parser.getName()) && currentValue != null) {
                        sharedStrings.add(currentValue.toString());
                        currentValue = null;
                    }

                    eventType = parser.next();
                }

                return sharedStrings;
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }

            }
        } finally {
            zipFile.close();
        }

    }

    /**
     * Finds the first <sheet> in workbook.xml, takes its relationship id (an attribute named id or
     * ending in ":id"), and looks up that id's Target in workbook.xml.rels. If that yields no path
     * or no such entry, it picks the first xl/worksheets/sheetN.xml in SheetNameComparator order.
     * It returns null when there are none.
     */
    public static String findFirstSheetPath(ZipFile zipFile) throws IOException {
        ZipEntry workbookEntry = zipFile.getEntry("xl/workbook.xml");
        ZipEntry relsEntry = zipFile.getEntry("xl/_rels/workbook.xml.rels");
        String sheetRelId = null;
        String sheetPath = null;
        if (workbookEntry != null && relsEntry != null) {
            try {
                InputStream workbookStream = zipFile.getInputStream(workbookEntry);

                try {
                    XmlPullParser parser = Xml.newPullParser();
                    parser.setInput(workbookStream, "UTF-8");
                    int eventType = parser.getEventType();

                    while (eventType != XmlPullParser.END_DOCUMENT) {
                        if (eventType == XmlPullParser.START_TAG && "sheet".equals(parser.getName())) {
                            for (int attributeIndex = 0; attributeIndex < parser.getAttributeCount(); ++attributeIndex) {
                                String attributeName = parser.getAttributeName(attributeIndex);
                                if ("id".equals(attributeName) || attributeName.endsWith(":id")) {
                                    String attributeValue = parser.getAttributeValue(attributeIndex);
                                    if (attributeValue != null && !attributeValue.isEmpty()) {
                                        sheetRelId = attributeValue;
                                        break;
                                    }
                                }
                            }

                            // Only the first sheet element that has an id is used.
                            if (sheetRelId != null) {
                                break;
                            }
                        }

                        eventType = parser.next();
                    }
                } finally {
                    if (workbookStream != null) {
                        workbookStream.close();
                    }

                }
            } catch (XmlPullParserException xmlPullParserException) {
                Log.w("MainActivity", "解析 workbook.xml 失败，改用文件名查找工作表", xmlPullParserException);
            }

            if (sheetRelId != null) {
                try {
                    InputStream relsStream = zipFile.getInputStream(relsEntry);

                    try {
                        XmlPullParser parser = Xml.newPullParser();
                        parser.setInput(relsStream, "UTF-8");
                        int eventType = parser.getEventType();

                        while (eventType != XmlPullParser.END_DOCUMENT) {
                            if (eventType == XmlPullParser.START_TAG && "Relationship".equals(parser.getName())) {
                                String id = null;
                                String target = null;

                                for (int attributeIndex = 0; attributeIndex < parser.getAttributeCount(); ++attributeIndex) {
                                    String attributeName = parser.getAttributeName(attributeIndex);
                                    if ("Id".equals(attributeName)) {
                                        id = parser.getAttributeValue(attributeIndex);
                                    } else if ("Target".equals(attributeName)) {
                                        target = parser.getAttributeValue(attributeIndex);
                                    }
                                }

                                if (sheetRelId.equals(id) && target != null && !target.isEmpty()) {
                                    sheetPath = target;
                                    break;
                                }
                            }

                            eventType = parser.next();
                        }
                    } finally {
                        if (relsStream != null) {
                            relsStream.close();
                        }

                    }
                } catch (XmlPullParserException xmlPullParserException) {
                    Log.w("MainActivity", "解析 workbook.xml.rels 失败，改用文件名查找工作表", xmlPullParserException);
                }

                if (sheetPath != null && !sheetPath.isEmpty()) {
                    // Backslashes become slashes. A leading "/" marks a path from the archive root
                    // and is dropped. A relative Target such as "worksheets/sheet1.xml" gets "xl/"
                    // prepended.
                    sheetPath = sheetPath.replace('\\', '/').trim();
                    if (sheetPath.startsWith("/")) {
                        sheetPath = sheetPath.substring(1);
                    } else if (!sheetPath.startsWith("xl/")) {
                        sheetPath = "xl/" + sheetPath;
                    }
                }
            }
        }

        // The resolved path is trusted only when the archive really contains that entry.
        if (sheetPath != null && zipFile.getEntry(sheetPath) != null) {
            return sheetPath;
        } else {
            ArrayList<String> worksheetPaths = new ArrayList<>();
            Enumeration<? extends ZipEntry> entries = zipFile.entries();

            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                String name = entry.getName();
                if (name.matches("xl/worksheets/sheet\\d+\\.xml")) {
                    worksheetPaths.add(name);
                }
            }

            if (worksheetPaths.isEmpty()) {
                return null;
            } else {
                worksheetPaths.sort(new SheetNameComparator());
                return worksheetPaths.get(0);
            }
        }
    }


    /**
     * Cleans spreadsheet barcode text. It trims and removes no-break spaces, spaces and commas,
     * and drops a leading apostrophe. Exponent forms are expanded, so "6.90123E+12" gives
     * "6901230000000". A zero-only fraction is cut, so "123.00" gives "123". Null gives "".
     */
    public static String normalizeBarcode(String barcode) {
        if (barcode == null) {
            return "";
        } else {
            String normalized = barcode.trim()
                    .replace("\u00a0", "")
                    .replace(" ", "")
                    .replace(",", "");
            if (normalized.startsWith("'")) {
                normalized = normalized.substring(1);
            }

            if (normalized.matches("[+-]?\\d+(?:\\.\\d+)?[eE][+-]?\\d+")) {
                try {
                    BigDecimal decimal = new BigDecimal(normalized);
                    return (decimal.signum() == 0 ? new BigDecimal(BigInteger.ZERO, 0) : decimal.stripTrailingZeros()).toPlainString();
                } catch (NumberFormatException ignored) {
                    return normalized;
                }
            }

            if (normalized.matches("\\d+\\.0+")) {
                normalized = normalized.substring(0, normalized.indexOf('.'));
            }

            return normalized;
        }
    }

    public static String trimOrEmpty(String str) {
        return str == null ? "" : str.trim();
    }

    /**
     * Tries five patterns in order without lenient parsing and rewrites the first match as
     * yyyy-MM-dd. A slash form with a single-digit month and day comes back with dashes and zero
     * padding. It returns null when no pattern parses.
     */
    public static String normalizeDate(String input) {
        String[] patterns = {"yyyy-M-d", "yyyy/M/d", "yyyy-MM-dd", "yyyy/MM/dd", "yyyyMMdd"};
        Date date = null;
        for (int i = 0; i < 5; i++) {
            DateFormat format = new SimpleDateFormat(patterns[i], Locale.getDefault());
            try {
                format.setLenient(false);
                date = format.parse(input);
                if (date != null) {
                    break;
                }
            } catch (ParseException ignored) {
            }
        }
        if (date != null) {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
        }
        return null;
    }

    /**
     * Returns null for a valid date, or a message to show. A parsed date after the current moment
     * is rejected as future. Today passes, because the parsed date falls at midnight. Text that no
     * pattern parses gets the format message.
     */
    public static String validateProductionDate(String input) {
        String[] patterns = {"yyyy-M-d", "yyyy/M/d", "yyyy-MM-dd", "yyyy/MM/dd", "yyyyMMdd"};
        int i = 0;
        while (i < 5) {
            DateFormat format = new SimpleDateFormat(patterns[i], Locale.getDefault());
            format.setLenient(false);
            try {
                Date date = format.parse(input);
                Calendar now = Calendar.getInstance();
                now.setTime(new Date());
                Calendar parsed = Calendar.getInstance();
                parsed.setTime(date);
                if (parsed.after(now)) {
                    return "输入为未来日期,请重新输入";
                }
                int month = parsed.get(Calendar.MONTH) + 1;
                int day = parsed.get(Calendar.DAY_OF_MONTH);
                int maxDay = parsed.getActualMaximum(Calendar.DAY_OF_MONTH);
                if (month <= 12 && day <= maxDay) {
                    return null;
                }
                return "输入为不存在的日期,请重新输入";
            } catch (ParseException e) {
                i++;
            }
        }
        return "请输入有效的日期格式";
    }

    /**
     * Same as validateProductionDate, but without the future check, since expiry dates may lie
     * ahead.
     */
    public static String validateExpirationDate(String input) {
        String[] patterns = {"yyyy-M-d", "yyyy/M/d", "yyyy-MM-dd", "yyyy/MM/dd", "yyyyMMdd"};
        int i = 0;
        while (i < 5) {
            DateFormat format = new SimpleDateFormat(patterns[i], Locale.getDefault());
            format.setLenient(false);
            try {
                Date date = format.parse(input);
                Calendar parsed = Calendar.getInstance();
                parsed.setTime(date);
                int month = parsed.get(Calendar.MONTH) + 1;
                int day = parsed.get(Calendar.DAY_OF_MONTH);
                int maxDay = parsed.getActualMaximum(Calendar.DAY_OF_MONTH);
                if (month <= 12 && day <= maxDay) {
                    return null;
                }
                return "输入为不存在的日期,请重新输入";
            } catch (ParseException e) {
                i++;
            }
        }
        return "请输入有效的日期格式";
    }

    /**
     * Fills the production date as the expiry date minus the shelf life. Empty shelf life, an
     * expiry that is missing or invalid, or a non-positive or non-numeric shelf life each clear
     * the production field; the last three also set an error on the field at fault.
     */
    public final void calculateProductionDate(int unitId, String shelfLifeText) {
        if (shelfLifeText.isEmpty()) {
            setTextSilently(productionDateInput, "");
            return;
        }
        int days;
        try {
            days = Integer.parseInt(shelfLifeText);
            if (days <= 0) {
                shelfLifeInput.setError("保质期必须大于0");
                setTextSilently(productionDateInput, "");
                return;
            }
        } catch (NumberFormatException e) {
            shelfLifeInput.setError("请输入有效的数字");
            setTextSilently(productionDateInput, "");
            return;
        }
        // The day unit keeps the number as it is. The two raw ids tested next multiply it by 30
        // and by 365. Any other id gives 0 days, so the result equals the source date. For
        // example, 6 under the ×30 unit means 180 days.
        if (unitId != R.id.shelf_life_unit_day) {
            if (unitId == 2131297489) {
                days *= 30;
            } else if (unitId == 2131297491) {
                days *= 365;
            } else {
                days = 0;
            }
        }
        String expiryText = CommonUtils.getTrimmedText(expirationDateInput);
        if (expiryText.isEmpty()) {
            setTextSilently(productionDateInput, "");
            return;
        }
        String error = validateExpirationDate(expiryText);
        if (error != null) {
            expirationDateInput.setError(error);
            setTextSilently(productionDateInput, "");
            return;
        }
        String normalized = normalizeDate(expiryText);
        if (normalized == null) {
            expirationDateInput.setError("到期日期格式无效");
            setTextSilently(productionDateInput, "");
            return;
        }
        // The date is re-parsed from the normalized yyyy-MM-dd text, so every input pattern ends
        // up in the same output format.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        format.setLenient(false);
        try {
            Date date = format.parse(normalized);
            if (date == null) {
                expirationDateInput.setError("到期日期无效");
                setTextSilently(productionDateInput, "");
                return;
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(Calendar.DAY_OF_YEAR, -days);
            setTextSilently(productionDateInput, format.format(calendar.getTime()));
            productionDateInput.setError(null);
            expirationDateInput.setError(null);
            shelfLifeInput.setError(null);
        } catch (ParseException e) {
            expirationDateInput.setError("解析到期日期失败，请输入有效的日期格式");
            setTextSilently(productionDateInput, "");
        }
    }

    /**
     * Fills the expiry date as the production date plus the shelf life, using the same unit
     * scaling as calculateProductionDate. A production date after the current moment is rejected,
     * as is any input the production checks refuse.
     */
    public final void calculateExpirationDate(int unitId, String shelfLifeText) {
        if (shelfLifeText.isEmpty()) {
            setTextSilently(expirationDateInput, "");
            return;
        }
        int days;
        try {
            days = Integer.parseInt(shelfLifeText);
            if (days <= 0) {
                shelfLifeInput.setError("保质期必须大于0");
                setTextSilently(expirationDateInput, "");
                return;
            }
        } catch (NumberFormatException e) {
            shelfLifeInput.setError("请输入有效的数字");
            setTextSilently(expirationDateInput, "");
            return;
        }
        if (unitId != R.id.shelf_life_unit_day) {
            if (unitId == 2131297489) {
                days *= 30;
            } else if (unitId == 2131297491) {
                days *= 365;
            } else {
                days = 0;
            }
        }
        String productionText = CommonUtils.getTrimmedText(productionDateInput);
        if (productionText.isEmpty()) {
            setTextSilently(expirationDateInput, "");
            return;
        }
        String error = validateProductionDate(productionText);
        if (error != null) {
            productionDateInput.setError(error);
            setTextSilently(expirationDateInput, "");
            return;
        }
        String normalized = normalizeDate(productionText);
        if (normalized == null) {
            productionDateInput.setError("生产日期格式无效");
            setTextSilently(expirationDateInput, "");
            return;
        }
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        format.setLenient(false);
        try {
            Date date = format.parse(normalized);
            if (date == null) {
                productionDateInput.setError("生产日期无效");
                setTextSilently(expirationDateInput, "");
                return;
            }
            if (date.after(new Date())) {
                productionDateInput.setError("生产日期不能是未来日期");
                setTextSilently(expirationDateInput, "");
                return;
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(Calendar.DAY_OF_YEAR, days);
            setTextSilently(expirationDateInput, format.format(calendar.getTime()));
            productionDateInput.setError(null);
            expirationDateInput.setError(null);
            shelfLifeInput.setError(null);
        } catch (ParseException e) {
            productionDateInput.setError("解析生产日期失败，请输入有效的日期格式");
            setTextSilently(expirationDateInput, "");
        }
    }

    /**
     * Returns the payload unchanged unless "enc" is Boolean true. Then payloadEnc's base64 iv and
     * ct are decrypted with AES-GCM and a 128-bit tag under the 32-byte base64 key from
     * SecureKeyStore, and the JSON is read into a Map. A missing part, a wrong key length or
     * ciphertext under 16 bytes gives null.
     */
    public static Map decryptPayload(Map payload) {
        if (payload == null) {
            return null;
        }
        try {
            Object encrypted = payload.get("enc");
            if (encrypted instanceof Boolean && (Boolean) encrypted) {
                Object encryptedPart = payload.get("payloadEnc");
                if (encryptedPart instanceof Map) {
                    Map encryptedMap = (Map) encryptedPart;
                    String iv = (String) encryptedMap.get("iv");
                    String cipherText = (String) encryptedMap.get("ct");
                    if (iv != null && cipherText != null) {
                        String notifyEncKey = SecureKeyStore.getNotifyEncKey();
                        if (notifyEncKey != null) {
                            byte[] key = Base64.decode(notifyEncKey, 0);
                            if (key.length == 32) {
                                byte[] ivBytes = Base64.decode(iv, 0);
                                byte[] data = Base64.decode(cipherText, 0);
                                if (data.length >= 16) {
                                    // The last 16 bytes carry the GCM authentication tag
                                    byte[] body = Arrays.copyOfRange(data, 0, data.length - 16);
                                    byte[] tag = Arrays.copyOfRange(data, data.length - 16, data.length);
                                    Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                                    GCMParameterSpec spec = new GCMParameterSpec(128, ivBytes);
                                    cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), spec);
                                    cipher.updateAAD(new byte[0]);
                                    byte[] plain = new byte[0];
                                    if (body.length > 0) {
                                        plain = cipher.update(body);
                                    }
                                    // doFinal on the tag checks authentication. A tag mismatch
                                    // throws, and the catch below returns null for the encrypted
                                    // payload. Plaintext from update and from doFinal is joined in
                                    // order.
                                    byte[] tail = cipher.doFinal(tag);
                                    if (plain != null && plain.length != 0) {
                                        if (tail != null && tail.length != 0) {
                                            byte[] combined = new byte[plain.length + tail.length];
                                            System.arraycopy(plain, 0, combined, 0, plain.length);
                                            System.arraycopy(tail, 0, combined, plain.length, tail.length);
                                            plain = combined;
                                        }
                                    } else if (tail != null) {
                                        plain = tail;
                                    } else {
                                        plain = new byte[0];
                                    }
                                    String json = new String(plain, StandardCharsets.UTF_8);
                                    Type type = new MapTypeToken().type;
                                    // The plaintext is read as UTF-8 JSON. The fromJson of an
                                    // EventBus built with mode 4 turns it into a Map, using the
                                    // type from MapTypeToken.
                                    return (Map) new EventBus((byte) 4).fromJson(json, type);
                                }
                            }
                        }
                    }
                }
                return null;
            }
            return payload;
        } catch (Exception e) {
            // On any failure an encrypted payload gives null; an unencrypted one is returned as it
            // was.
            Log.w("HXHAPP", "解密并解析数据失败，返回默认结果", e);
            Object encrypted = payload.get("enc");
            return encrypted instanceof Boolean && (Boolean) encrypted ? null : payload;
        }
    }

    /**
     * Copies the Uri's content into a new temp file in the cache directory. The name uses .xlsx
     * when the first four bytes are the ZIP signature and .xls otherwise. The Uri is opened twice:
     * a failure during the sniff is ignored, but a null stream on the copy raises
     * FileNotFoundException after the temp file exists.
     */
    public static File copyUriToTempFile(MainActivity activity, Uri uri) throws IOException {
        boolean isXlsx = false;

        try {
            InputStream input = activity.getContentResolver().openInputStream(uri);

            try {
                if (input != null) {
                    byte[] header = new byte[4];
                    int count = input.read(header);
                    isXlsx = count == 4 && header[0] == 0x50 && header[1] == 0x4B && header[2] == 0x03 && header[3] == 0x04;
                }
            } finally {
                if (input != null) {
                    input.close();
                }

            }
        } catch (IOException ignored) {
        }

        String prefix = "commodity_import_";
        String extension = isXlsx ? ".xlsx" : ".xls";
        File temp = File.createTempFile(prefix, extension, activity.getCacheDir());
        InputStream input = activity.getContentResolver().openInputStream(uri);

        try {
            FileOutputStream output = new FileOutputStream(temp);

            try {
                if (input == null) {
                    throw new FileNotFoundException("无法找到文件：" + uri);
                }

                // Copies in 8 KiB chunks until read returns -1. Both streams are closed in finally
                // blocks, innermost first.
                byte[] buffer = new byte[8192];

                int count;
                while ((count = input.read(buffer)) != -1) {
                    output.write(buffer, 0, count);
                }
            } finally {
                output.close();
            }
        } finally {
            if (input != null) {
                input.close();
            }

        }

        return temp;
    }

    /**
     * The .xlsx copy is preferred over the .xls copy. It returns null when neither exists in the
     * cache directory.
     */
    public final File findCachedCatalogFile() {
        File cacheXlsx = new File(getCacheDir(), "HXHcommodity.xlsx");
        if (cacheXlsx.exists()) {
            return cacheXlsx;
        } else {
            File cacheXls = new File(getCacheDir(), "HXHcommodity.xls");
            return cacheXls.exists() ? cacheXls : null;
        }
    }

    /**
     * A missing file is not an error. Only a delete that fails on an existing file is logged.
     */
    public final void deleteCacheFile(String fileName) {
        File file = new File(getCacheDir(), fileName);
        if (file.exists() && !file.delete()) {
            Log.w("MainActivity", "缓存文件删除失败: " + file.getAbsolutePath());
        }
    }

    /**
     * Refreshes only when a team id is stored and teamSync has been assigned.
     */
    public final void refreshTeam() {
        String currentTeamId = getSharedPreferences(getPackageName() + "_preferences", MODE_PRIVATE).getString("current_team_id", "");
        if (!currentTeamId.isEmpty() && teamSync != null) {
            teamSync.refresh(currentTeamId);
        }

    }

    /**
     * Shows the form and floating bar, posts ActivityTask modes 12 and 16 to run after layout, and
     * refreshes the summary. It also shows the primary navigation fragment, or the fragment found
     * by id, capped at STARTED. It does nothing once the activity is finishing or destroyed.
     */
    public final void revealContent() {
        if (!isFinishing() && !isDestroyed()) {
            View mainScroll = findViewById(R.id.main_scroll);
            if (mainScroll != null) {
                mainScroll.setVisibility(View.VISIBLE);
                if (floatingBar != null) {
                    floatingBar.setVisibility(View.VISIBLE);
                }

                if (floatingBar != null) {
                    floatingBar.post(new ActivityTask(this, (byte) 12));
                }

                mainScroll.post(new ActivityTask(this, (byte) 16));
                updateBatchSummary();

                FragmentManager fragmentManager = getSupportFragmentManager();
                Fragment fragment = fragmentManager.getPrimaryNavigationFragment();
                if (fragment == null) {
                    fragment = fragmentManager.findFragmentById(2131297048);
                }

                if (fragment != null) {
                    try {
                        FragmentTransactionCompat transaction = new FragmentTransactionCompat(fragmentManager);
                        transaction.show(fragment);
                        transaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED);
                        // An IllegalStateException from the transaction is swallowed, so
                        // revealContent still completes.
                        transaction.commit(true);
                    } catch (IllegalStateException exception) {
                    }
                }

            }
        }
    }

    /**
     * Puts the product name and expiry into the bar's two lines. Empty fields, or fields not yet
     * bound, show the placeholder texts.
     */
    public final void updateBatchSummary() {
        if (batchTitleView != null && batchSubtitleView != null) {
            String productName = batchNameInput != null ? CommonUtils.getTrimmedText(batchNameInput) : "";
            String expiryDate = expirationDateInput != null ? CommonUtils.getTrimmedText(expirationDateInput) : "";
            batchTitleView.setText(TextUtils.isEmpty(productName) ? "新商品批次" : productName);
            batchSubtitleView.setText(TextUtils.isEmpty(expiryDate) ? "填写必填项后保存" : HtmlWriter.concat(expiryDate, " 到期"));
        }
    }

    public final void startCatalogDownload(String inputUrl, boolean isZipFile) {
        String finalUrl = inputUrl.trim();
        if (!TextUtils.isEmpty(finalUrl)) {
            if (!finalUrl.startsWith("http://") && !finalUrl.startsWith("https://")) {
                finalUrl = "https://" + finalUrl;
            }

            String requiredSuffix = isZipFile ? ".zip" : ".xls";
            if (!finalUrl.toLowerCase().endsWith(requiredSuffix)) {
                // The suffix test ignores case. A final extension of three or four letters is
                // swapped for the required one; without one the suffix is simply appended.
                finalUrl = finalUrl.replaceAll("(?i)\\.[a-z]{3,4}$", "") + requiredSuffix;
            }

            ParsedUrl validatedUrl = null;
            try {
                UrlBuilder builder = new UrlBuilder((byte) 0);
                builder.parse(null, finalUrl);
                validatedUrl = builder.build();
            } catch (IllegalArgumentException e) {
            }

            if (validatedUrl == null) {
                finalUrl = null;
            }
        }

        if (finalUrl == null) {
            new AlertDialog.Builder(this, R.style.Theme_AppCompat_DayNight_Dialog)
                    .setTitle("无效地址")
                    .setMessage("请输入有效的文件地址（需包含http/https协议）")
                    .setPositiveButton("重试", new CancelClickListener(this, (byte) 8))
                    .show();
        } else if (finalUrl.isEmpty()) {
            ToastUtil.show(this, "未配置默认下载地址，请输入完整的文件下载地址");
            showDownloadModeDialog();
        } else if (isZipFile) {
            // Validated again before it is stored in catalogUrl, which importCloudCatalog reads. A
            // failure posts ActivityTask mode 2.
            try {
                ParsedUrl validatedUrl = null;
                try {
                    UrlBuilder builder = new UrlBuilder((byte) 0);
                    builder.parse(null, finalUrl);
                    validatedUrl = builder.build();
                } catch (IllegalArgumentException e) {
                }

                if (validatedUrl == null) {
                    throw new IllegalArgumentException();
                }
                catalogUrl = validatedUrl.url;
                importCloudCatalog();
            } catch (Exception exception) {
                runOnUiThread(new ActivityTask(this, (byte) 2));
            }
        } else {
            downloadCatalog(finalUrl);
        }

    }

    /**
     * Rearranges the form rows from a pressure score: fontScale × 360 / max(widthDp, 320). At
     * 360dp width and font scale 1.3 the score is 1.3. That passes every date threshold (1.0 for
     * padding and icons, 1.2 for text size, 1.28 for vertical stacking), and it stacks the
     * category row (1.18) but not the quantity row (1.34). At 392dp and scale 1.0 the score is
     * about 0.92 and nothing changes.
     */
    public final void applyResponsiveLayout() {
        LinearLayout dateTilRow = findViewById(R.id.date_til_row);
        if (dateTilRow != null) {
            final boolean verticalLayout = getSharedPreferences(getPackageName() + "_preferences", MODE_PRIVATE).getBoolean("vertical_date_layout", false);
            // A saved vertical_date_layout preference stacks the date fields, whatever the screen
            // size. The pressure checks below run only when that preference is off.
            if (verticalLayout) {
                dateTilRow.setOrientation(LinearLayout.VERTICAL);
                int childCount = dateTilRow.getChildCount();

                for (int i = 0; i < childCount; ++i) {
                    View child = dateTilRow.getChildAt(i);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();
                    params.width = LinearLayout.LayoutParams.MATCH_PARENT;
                    params.weight = 0.0F;
                    params.setMarginEnd(0);
                    params.bottomMargin = i < childCount - 1 ? dpToPx(8) : 0;
                    child.setLayoutParams(params);
                }
            } else {
                // Children are reset to equal horizontal weights only when the row was vertical,
                // so a row that is already horizontal keeps its params.
                if (dateTilRow.getOrientation() != LinearLayout.HORIZONTAL) {
                    dateTilRow.setOrientation(LinearLayout.HORIZONTAL);
                    int childCount = dateTilRow.getChildCount();

                    for (int i = 0; i < childCount; ++i) {
                        View child = dateTilRow.getChildAt(i);
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();
                        params.width = 0;
                        params.weight = 1.0F;
                        params.bottomMargin = 0;
                        if (i == 0) {
                            params.setMarginEnd(dpToPx(4));
                        } else {
                            params.setMarginEnd(0);
                        }

                        child.setLayoutParams(params);
                    }
                }

                DisplayMetrics metrics = getResources().getDisplayMetrics();
                final int screenWidthDp = (int) (metrics.widthPixels / metrics.density);
                float fontScale = getResources().getConfiguration().fontScale;
                float compositePressure = fontScale * 360.0F / Math.max(screenWidthDp, 320.0F);
                final TextInputLayout productionLayout = findViewById(R.id.production_date_til);
                final TextInputLayout expirationLayout = findViewById(R.id.expiration_til);
                if (compositePressure > 1.0F) {
                    dateTilRow.setPadding(dpToPx(2), dpToPx(2), dpToPx(2), dpToPx(2));
                    View divider = findViewById(R.id.date_divider);
                    if (divider != null) {
                        ViewGroup.MarginLayoutParams spacingParams = (LinearLayout.LayoutParams) divider.getLayoutParams();
                        spacingParams.setMarginEnd(dpToPx(2));
                        divider.setLayoutParams(spacingParams);
                    }

                    if (productionLayout != null) {
                        // The end icon shrinks with font scale but stays at least 18dp: 22 / 1.3
                        // rounds down to 16, so 18 is used.
                        productionLayout.setEndIconMinSize(dpToPx(Math.max(18, (int) (22.0F / fontScale))));
                    }

                    if (expirationLayout != null) {
                        expirationLayout.setEndIconMinSize(dpToPx(Math.max(18, (int) (22.0F / fontScale))));
                    }

                    ImageView productionIcon = findViewById(2131297776);
                    ImageView expirationIcon = findViewById(2131297775);
                    int iconSizePx = dpToPx(Math.max(24, (int) (32.0F / fontScale)));
                    int scaledPaddingDp = (int) (6.0F / fontScale);
                    int iconPaddingPx = dpToPx(Math.max(3, scaledPaddingDp));
                    if (productionIcon != null) {
                        LinearLayout.LayoutParams iconParams = (LinearLayout.LayoutParams) productionIcon.getLayoutParams();
                        iconParams.width = iconSizePx;
                        iconParams.height = iconSizePx;
                        iconParams.setMarginStart(dpToPx(2));
                        productionIcon.setLayoutParams(iconParams);
                        productionIcon.setPadding(iconPaddingPx, iconPaddingPx, iconPaddingPx, iconPaddingPx);
                    }

                    if (expirationIcon != null) {
                        LinearLayout.LayoutParams iconParams = (LinearLayout.LayoutParams) expirationIcon.getLayoutParams();
                        iconParams.width = iconSizePx;
                        iconParams.height = iconSizePx;
                        iconParams.setMarginStart(dpToPx(2));
                        expirationIcon.setLayoutParams(iconParams);
                        expirationIcon.setPadding(iconPaddingPx, iconPaddingPx, iconPaddingPx, iconPaddingPx);
                    }

                    int paddingPx = dpToPx(Math.max(2, scaledPaddingDp));
                    if (productionLayout != null) {
                        productionLayout.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
                    }

                    if (expirationLayout != null) {
                        expirationLayout.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
                    }

                }

                if (compositePressure > 1.2F) {
                    // Date text shrinks with font scale down to a 14sp floor. At scale 1.3, 18 /
                    // 1.3 ≈ 13.8, so 14sp is used.
                    float dateTextSize = Math.max(14.0F, 18.0F / fontScale);
                    productionDateInput.setTextSize(2, dateTextSize);
                    expirationDateInput.setTextSize(2, dateTextSize);
                }

                if (compositePressure > 1.28F) {
                    dateTilRow.setOrientation(LinearLayout.VERTICAL);
                    int childCount = dateTilRow.getChildCount();

                    for (int i = 0; i < childCount; ++i) {
                        View child = dateTilRow.getChildAt(i);
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();
                        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
                        params.weight = 0.0F;
                        if (i < childCount - 1) {
                            params.setMarginEnd(0);
                            params.bottomMargin = dpToPx(8);
                        }

                        child.setLayoutParams(params);
                    }
                }
            }

            float widthDp = getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().density;
            float fontScale = getResources().getConfiguration().fontScale;
            float layoutPressureScore = fontScale * 360.0F / Math.max(widthDp, 320.0F);

            LinearLayout quantityShelfRow = findViewById(R.id.quantity_shelf_row);
            LinearLayout categoryPriceNoteRow = findViewById(R.id.category_price_note_row);
            if (layoutPressureScore > 1.12F) {
                // Font scale is capped at 1.4 here, so the size never falls below 18 / 1.4 ≈ 12.9
                // before the 14sp floor, and 14sp always wins past that cap.
                float fieldTextSize = Math.max(14.0F, 18.0F / Math.min(fontScale, 1.4F));
                batchNameInput.setTextSize(2, fieldTextSize);
                categoryInput.setTextSize(2, fieldTextSize);
                shelfLifeInput.setTextSize(2, fieldTextSize);
                priceInput.setTextSize(2, fieldTextSize);
                quantityInput.setTextSize(2, fieldTextSize);
            }

            if (categoryPriceNoteRow != null) {
                int row2Orientation;
                if (layoutPressureScore > 1.18F) {
                    row2Orientation = LinearLayout.VERTICAL;
                } else {
                    row2Orientation = LinearLayout.HORIZONTAL;
                }

                categoryPriceNoteRow.setOrientation(row2Orientation);
                int row2Padding = getResources().getDimensionPixelSize(R.dimen.keyboard_item_padding);
                categoryPriceNoteRow.setPadding(row2Padding, row2Padding, row2Padding, row2Padding);

                for (int m = 0; m < categoryPriceNoteRow.getChildCount(); ++m) {
                    View childView = categoryPriceNoteRow.getChildAt(m);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) childView.getLayoutParams();
                    if (row2Orientation == LinearLayout.VERTICAL) {
                        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                        layoutParams.weight = 0.0F;
                        layoutParams.setMarginEnd(0);
                        layoutParams.bottomMargin = m < categoryPriceNoteRow.getChildCount() - 1 ? dpToPx(8) : 0;
                    } else {
                        layoutParams.width = 0;
                        layoutParams.weight = 1.0F;
                        layoutParams.setMarginEnd(m == 0 ? dpToPx(4) : 0);
                        layoutParams.bottomMargin = 0;
                    }

                    childView.setLayoutParams(layoutParams);
                }
            }

            if (quantityShelfRow != null) {
                int shelfOrientation;
                if (layoutPressureScore > 1.34F) {
                    shelfOrientation = LinearLayout.VERTICAL;
                } else {
                    shelfOrientation = LinearLayout.HORIZONTAL;
                }

                quantityShelfRow.setOrientation(shelfOrientation);

                for (int shelfCount = 0; shelfCount < quantityShelfRow.getChildCount(); ++shelfCount) {
                    View shelfChild = quantityShelfRow.getChildAt(shelfCount);
                    LinearLayout.LayoutParams shelfParams = (LinearLayout.LayoutParams) shelfChild.getLayoutParams();
                    if (shelfOrientation == LinearLayout.VERTICAL) {
                        shelfParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                        shelfParams.weight = 0.0F;
                        shelfParams.setMarginEnd(0);
                        shelfParams.bottomMargin = shelfCount < quantityShelfRow.getChildCount() - 1 ? dpToPx(8) : 0;
                    } else {
                        shelfParams.width = 0;
                        shelfParams.weight = 1.0F;
                        shelfParams.setMarginEnd(shelfCount == 0 ? dpToPx(4) : 0);
                        shelfParams.bottomMargin = 0;
                    }

                    shelfChild.setLayoutParams(shelfParams);
                }
            }

            if (shelfLifeInput != null && shelfLifeUnitGroup != null) {
                // Each call adds another global layout listener for the shelf-life unit group.
                shelfLifeUnitGroup.getViewTreeObserver().addOnGlobalLayoutListener(new ShelfLifeLayoutListener(this));
            }

            if (spacerView != null) {
                RelativeLayout.LayoutParams spacerParams = (RelativeLayout.LayoutParams) spacerView.getLayoutParams();
                // A tighter spacer of 4dp is used above a score of 1.15, and 12dp otherwise.
                spacerParams.height = layoutPressureScore > 1.15F ? dpToPx(4) : dpToPx(12);
                spacerView.setLayoutParams(spacerParams);
            }
        }
    }

    /**
     * Anchors a short (-1) snackbar above the floating bar when it is visible, otherwise above the
     * bottom nav. It uses the scroll view, or the content root, as parent. It falls back to a
     * toast when no view is found or anything throws.
     */
    public final void showSnackbar(String message) {
        try {
            View rootView = findViewById(R.id.main_scroll);
            if (rootView == null) {
                rootView = findViewById(android.R.id.content);
            }

            if (rootView != null) {
                Snackbar snackbar = Snackbar.make(rootView, message, -1);
                if (floatingBar != null && floatingBar.getVisibility() == View.VISIBLE) {
                    snackbar.setAnchorView(floatingBar);
                } else if (bottomNav != null) {
                    snackbar.setAnchorView(bottomNav);
                }

                snackbar.show();
                return;
            }
            ToastUtil.show(this, message);
        } catch (Exception e) {
            ToastUtil.show(this, message);
        }

    }

    public final void showDownloadModeDialog() {
        EditText linkInput = new EditText(this);
        linkInput.setHint("输入文件地址（留空使用默认）");
        // Input type 16 is the URI text variation, which suits typing an address.
        linkInput.setInputType(16);
        // The positive and neutral buttons pass the same input field to DownloadModeClickListener,
        // in modes 1 and 2. Cancel only closes the dialog.
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.Theme_AppCompat_DayNight_Dialog)
                .setTitle("选择下载方式")
                .setView(linkInput)
                .setPositiveButton("加密下载", new DownloadModeClickListener(this, linkInput, (byte) 1))
                .setNeutralButton("普通下载", new DownloadModeClickListener(this, linkInput, (byte) 2))
                .setNegativeButton("取消", null)
                .create();
        dialog.setOnShowListener(new DialogShowListener(this, dialog, (byte) 1));
        dialog.show();
    }

    /**
     * Only removes helper text; passing false leaves any helper text already removed as it is.
     */
    public final void hideHelperText(boolean hide) {
        if (hide) {
            TextInputLayout productionTil = findViewById(R.id.production_date_til);
            TextInputLayout expiryTil = findViewById(R.id.expiration_til);
            if (productionTil != null) {
                productionTil.setHelperTextEnabled(false);
                productionTil.setHelperText(null);
            }

            if (expiryTil != null) {
                expiryTil.setHelperTextEnabled(false);
                expiryTil.setHelperText(null);
            }

        }
    }

    /**
     * Persists date_helper_hidden once and hides the helper text. Later calls find the flag
     * already set and do nothing.
     */
    public final void hideDateHelper() {
        SharedPreferences sp = getSharedPreferences("app_settings", MODE_PRIVATE);
        if (!sp.getBoolean("date_helper_hidden", false)) {
            sp.edit().putBoolean("date_helper_hidden", true).apply();
            hideHelperText(true);
        }
    }

    /**
     * Scrolls to the date card or the batch-name card, then posts DeferredAction2 mode 2 on the
     * field itself so that it runs after the scroll is queued.
     */
    public final void focusInputField(boolean dateField) {
        View field;
        if (dateField) {
            field = productionDateInput;
        } else {
            field = batchNameInput;
        }
        if (field == null) {
            return;
        }
        scrollToView(dateField ? R.id.date_card : 2131297372);
        field.post(new DeferredAction2(field, dateField, (byte) 2));
    }

    public final void showMessageIfAny(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            showSnackbar(msg);
        }

    }

    /**
     * The guide is queued 1.2 seconds after onCreate, and only while check_app_entry_guide_shown
     * is false. StartupDialogTask mode 0 gets the preferences.
     */
    public final void showEntryGuideOnce() {
        SharedPreferences sp = getSharedPreferences("app_settings", MODE_PRIVATE);
        boolean shown = sp.getBoolean("check_app_entry_guide_shown", false);
        if (!shown) {
            new Handler(Looper.getMainLooper()).postDelayed(new StartupDialogTask(this, sp, (byte) 0), 1200L);
        }
    }

    /**
     * Runs only for a positive local id and a non-blank objectId. The id is trimmed and the
     * version defaults to 0 when it is not numeric. The write-back runs on the EventBus executor;
     * parsing errors are logged.
     */
    public final void writeBackCloudIdentity(Map cloudObject, String recordType, long localId, long updatedAt) {
        long defaultVersion = 0L;
        if (localId > 0L) {
            try {
                String objectId = cloudObject.get("objectId") instanceof String ? (String) cloudObject.get("objectId") : null;
                Long version = null;
                Object versionValue = cloudObject.get("version");
                if (versionValue instanceof Number) {
                    version = ((Number) versionValue).longValue();
                }
                if (objectId != null && !objectId.trim().isEmpty()) {
                    String trimmedId = objectId.trim();
                    long versionNumber = version != null ? version : defaultVersion;
                    EventBus holder = EventBus.getInstance();
                    CloudIdentityWriteBack task = new CloudIdentityWriteBack(this, localId, trimmedId, versionNumber, recordType, updatedAt);
                    ((ExecutorService) holder.executor).execute(task);
                }
            } catch (Exception e) {
                Log.e("MainActivity", "writeBackCloudIdentity 参数解析失败: " + e.getMessage(), e);
            }
        }
    }

    /**
     * Packs the product name and barcode as JSON. It queues an OfflineOperation of type 1 with the
     * local id and the given strings on the offline manager's executor. Any exception drops the
     * operation without notice.
     */
    public final void enqueueProductSync(InventoryItem productDetail, String op2, String newId, String data) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("productName", productDetail.getProductName());
            payload.put("barcode", productDetail.getBarcode());
            OfflineOperationManager queue = OfflineOperationManager.getInstance(this);
            long localId = productDetail.getId();
            String payloadText = payload.toString();
            OfflineOperation operation = new OfflineOperation(1, localId, op2, newId, data, payloadText);
            queue.executor.execute(new OpenFileRunnable(queue, operation, (byte) 21));
        } catch (Exception ignored) {
        }

    }

    /**
     * Stores "objectType|timestamp" under "fingerprint_" plus the objectId, then prunes old
     * entries in the same preferences file.
     */
    public final void saveSelfSyncFingerprint(String objectId, long timestamp, String objectType) {
        try {
            SharedPreferences prefs = getSharedPreferences("livequery_self_sync_fingerprints", MODE_PRIVATE);
            String key = "fingerprint_" + objectId;
            prefs.edit().putString(key, objectType + "|" + timestamp).apply();
            pruneFingerprints(prefs);
        } catch (Exception ignored) {
        }

    }

    /**
     * Removes fingerprint entries whose timestamp is more than 30,000 ms older than now, as well
     * as those whose timestamp is not numeric. Values with no "|" are kept. apply runs only when
     * something was removed.
     */
    public static void pruneFingerprints(SharedPreferences prefs) {
        try {
            long cutoff = System.currentTimeMillis() - 30000L;
            Map<String, ?> all = prefs.getAll();
            SharedPreferences.Editor editor = prefs.edit();
            boolean changed = false;

            for (Map.Entry<String, ?> entry : all.entrySet()) {
                String key = entry.getKey();
                if (key.startsWith("fingerprint_")) {
                    Object value = entry.getValue();
                    if (value instanceof String) {
                        String[] parts = ((String) value).split("\\|");
                        if (parts.length >= 2) {
                            try {
                                long savedTime = Long.parseLong(parts[1]);
                                if (savedTime < cutoff) {
                                    editor.remove(key);
                                    changed = true;
                                }
                            } catch (NumberFormatException formatException) {
                                editor.remove(key);
                                changed = true;
                            }
                        }
                    }
                }
            }

            if (changed) {
                editor.apply();
            }
        } catch (Exception ignored) {
        }

    }

    /**
     * Reads user_id from preferences first. When it is empty, it asks a lazily created identity
     * helper. Any exception falls back to the stored value, which may be null.
     */
    public final String getStoredUserId() {
        try {
            SharedPreferences syncPrefs = getSharedPreferences(getPackageName() + "_preferences", MODE_PRIVATE);
            String userId = syncPrefs.getString("user_id", null);
            if (userId != null && !userId.isEmpty()) {
                return userId;
            } else {
                if (identityHelper == null) {
                    identityHelper = Bound.getInstance(this);
                }

                userId = identityHelper.getUserId();
                if (userId != null && !userId.isEmpty()) {
                    return userId;
                }
            }
        } catch (Exception exception) {
            SharedPreferences syncPrefs = getSharedPreferences(getPackageName() + "_preferences", MODE_PRIVATE);
            return syncPrefs.getString("user_id", null);
        }
        return null;
    }

    public final String getCurrentTeamId() {
        SharedPreferences syncPrefs = getSharedPreferences(getPackageName() + "_preferences", MODE_PRIVATE);
        return syncPrefs.getString("current_team_id", "");
    }

    /**
     * Waits for ParseManager to initialize, retrying up to 6 times at 1.5 s intervals through
     * ActivityTask mode 5 before it gives up. Once ready, a team with a user runs a product sync
     * unless the last sync was under 10 minutes ago. With no team, it only gets the personal sync
     * manager. Either path sets cloudSyncStarted, so each process tries once.
     */
    public final void syncCloudIfReady() {
        boolean parseReady = ParseManager.getInstance().initialized;
        if (!parseReady) {
            final int maxParseInitWaitAttempts = 6;
            if (parseInitRetries < maxParseInitWaitAttempts) {
                parseInitRetries++;
                String msg = "Parse SDK 尚未初始化完成，全局同步稍后重试 (" + parseInitRetries + "/" + maxParseInitWaitAttempts + ")";
                Log.w("MainActivity", msg);
                new Handler(Looper.getMainLooper()).postDelayed(new ActivityTask(this, (byte) 5), 1500L);
            } else {
                Log.w("MainActivity", "Parse SDK 初始化超时，放弃本次全局同步");
            }
        } else {
            parseInitRetries = 0;

            try {
                SharedPreferences prefs = getSharedPreferences(getPackageName() + "_preferences", MODE_PRIVATE);
                String teamId = prefs.getString("current_team_id", null);
                String userId = prefs.getString("user_id", null);
                String deviceId = ParseManager.getInstance().getDeviceId();
                if (teamId == null || teamId.isEmpty()) {
                    if (ParseSyncManager.isPersonalSyncEnabled(this) && !cloudSyncStarted) {
                        cloudSyncStarted = true;
                        ParseSyncManager.getInstance(this);
                        Log.e("MainActivity", "个人全量同步失败: 国内2H2G轻量模式已暂停此高负载功能，日常批次记录和单条云同步不受影响");
                    }

                } else if (userId != null && !userId.isEmpty() && !cloudSyncStarted) {
                    ProductSyncer teamDao = new ProductSyncer(this);
                    long lastSyncTime = teamDao.getLastSyncVersion(teamId);
                    long timeSinceLastSync = System.currentTimeMillis() - lastSyncTime;
                    // 600,000 ms is 10 minutes. A stored time of 0 means no sync has run yet, so
                    // the sync starts.
                    if (lastSyncTime > 0L && timeSinceLastSync < 600000L) {
                        cloudSyncStarted = true;
                    } else {
                        cloudSyncStarted = true;
                        teamDao.syncProducts(teamId, userId, deviceId, new SyncCallback((byte) 12));
                    }
                }
            } catch (Exception exception) {
                // Errors also mark the sync as started, which keeps later calls from repeating a
                // sync that fails.
                cloudSyncStarted = true;
            }

        }
    }

}
