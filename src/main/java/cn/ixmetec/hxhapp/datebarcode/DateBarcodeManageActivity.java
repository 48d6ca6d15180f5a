/*
 * Screen for managing the current team's date barcodes. onCreate reads the optional initial_tab,
 * prefill_barcode and prefill_expiry extras and the trimmed team id from preferences. It also
 * binds the summary and status views, sets up edge-to-edge drawing and the system bar appearance,
 * and attaches the toolbar, menu, tab and retry listeners. It then requests the team's settings
 * through ApiClient.callFunction, tagging each request with requestSeq. showStatus and the loading
 * state share one status container. showTab puts a new fragment for the chosen tab key into the
 * fragment container. Without a team id, only the missing-team message is shown and no request is
 * sent.
 */
package cn.ixmetec.hxhapp.datebarcode;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import cn.ixmetec.hxhapp.R;
import unnamed.SystemBarsController;
import unnamed.WindowInsetsControllerApi35;
import unnamed.WindowInsetsControllerLegacy;
import unnamed.ViewPropertyRegistry;
import unnamed.AlertBuilder;
import unnamed.ApiClient;
import unnamed.BarcodeListener;
import unnamed.BaseActivity;
import unnamed.BarcodeResultHandler;
import unnamed.CallbackDispatcher;
import unnamed.DateBarcodeFragment;
import unnamed.DateBarcodeRecordsFragment;
import unnamed.DateBarcodeSettingsForm;
import unnamed.EventFragment;
import unnamed.FragmentTransactionCompat;
import unnamed.InsetsPaddingListener;
import unnamed.ItemFragment;
import unnamed.ManageClickListener;
import unnamed.MultiTypeHolder;
import unnamed.PreferenceHelper;
import unnamed.PrintJobListFragment;
import unnamed.ToggleControlC;
import unnamed.WindowInsetsControllerImpl;

public class DateBarcodeManageActivity extends BaseActivity {
    public static final int DEFAULT_CODE = 0;
    public BarcodeListener requestHandle;
    public MaterialToolbar toolbar;
    public TabLayout tabLayout;
    public MaterialCardView summaryCard;
    public TextView totalCountText;
    public TextView validCountText;
    public TextView expiredCountText;
    public TextView scanCountText;
    public TextView lastScanText;
    public TextView emptyText;
    public View errorContainer;
    public CircularProgressIndicator progressIndicator;
    public TextView statusMessage;
    public MaterialButton retryButton;
    /**
     * Trimmed team id from preferences; empty means no team, which makes onCreate and loadSettings
     * stop early.
     */
    public String teamId = "";
    /**
     * This field and the two prefill fields below come from intent extras and stay null when an
     * extra is absent.
     */
    public String initialTab;
    public String prefillBarcode;
    public String prefillExpiry;
    /**
     * Registered in a field initializer so that registration happens before the activity starts,
     * as registerForActivityResult requires; results go to a BarcodeResultHandler.
     */
    public final ActivityResultLauncher<Intent> scanLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new BarcodeResultHandler(this));

    /**
     * Starts as an immutable empty list; entryMap below starts as the same empty map instance as
     * settingsMap.
     */
    public List<Map<String, Object>> itemList = Collections.emptyList();
    public Map<String, Object> settingsMap = Collections.emptyMap();
    public Map<String, Object> entryMap = settingsMap;
    public final ArrayList<String> pendingItems = new ArrayList();
    /**
     * Empty until showTab runs; showTab compares against it to avoid rebuilding the tab that is
     * already shown.
     */
    public String currentTab = "";
    public boolean hasLoaded = false;
    public boolean isReloading = false;
    public boolean isLoading = false;
    /**
     * Raised by one before each settings request, so the first request carries 1.
     */
    public int requestSeq = 0;
    public final MultiTypeHolder backPressedCallback = new MultiTypeHolder(this, (byte) 8);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content is drawn behind the system bars, which is why an insets listener pads the bottom
        // bar below.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        setContentView(R.layout.activity_date_barcode_manage);
        Intent intent = getIntent();
        if (intent != null) {
            this.initialTab = intent.getStringExtra("initial_tab");
            this.prefillBarcode = intent.getStringExtra("prefill_barcode");
            this.prefillExpiry = intent.getStringExtra("prefill_expiry");
        }

        Handler handler = ApiClient.mainHandler;
        // A null id and a whitespace-only id both become "", which counts as a missing team.
        String id = PreferenceHelper.getPrefs(this.getApplicationContext()).getString("current_team_id", "");
        this.teamId = (id != null) ? id.trim() : "";

        toolbar = findViewById(R.id.toolbar_date_barcode);
        tabLayout = findViewById(R.id.tab_date_barcode);
        summaryCard = findViewById(R.id.card_summary);
        totalCountText = findViewById(R.id.text_total_count);
        validCountText = findViewById(R.id.text_valid_count);
        expiredCountText = findViewById(R.id.text_expired_count);
        scanCountText = findViewById(R.id.text_scan_count);
        lastScanText = findViewById(R.id.text_last_scan);
        emptyText = findViewById(R.id.text_empty);
        errorContainer = findViewById(R.id.layout_error);
        progressIndicator = findViewById(R.id.progress_manage);
        statusMessage = findViewById(R.id.text_message);
        this.retryButton = findViewById(R.id.button_retry);
        this.retryButton.setOnClickListener(new ManageClickListener(this, (byte) 0));
        // The listener is installed on the root but is built around the bottom bar view, and
        // requestApplyInsets makes the first inset pass run now.
        final InsetsPaddingListener listener = new InsetsPaddingListener((View) findViewById(R.id.manage_bottom_bar), (byte) 0);
        final View root = findViewById(R.id.root_date_barcode);
        WeakHashMap viewMap = ViewPropertyRegistry.views;
        ViewCompat.setOnApplyWindowInsetsListener(root, listener);
        root.requestApplyInsets();
        // 48 and 32 are Configuration.UI_MODE_NIGHT_MASK and UI_MODE_NIGHT_YES, so this is true
        // only in night mode.
        boolean isDarkMode = (getResources().getConfiguration().uiMode & 48) == 32;
        Window window = getWindow();
        View decor = getWindow().getDecorView();
        SystemBarsController bar;
        final int sdkVersion = Build.VERSION.SDK_INT;
        // Picks the system-bar controller by API level: one for 35 and up, one for 30 to 34, and a
        // legacy one below 30.
        if (sdkVersion >= 35) {
            bar = new WindowInsetsControllerApi35(window, new MultiTypeHolder(decor));
        } else if (sdkVersion >= 30) {
            bar = new WindowInsetsControllerImpl(window, new MultiTypeHolder(decor));
        } else {
            bar = new WindowInsetsControllerLegacy(window, new MultiTypeHolder(decor));
        }
        bar.setLightNavigationBars(false);
        // Light status bar appearance is turned on only outside night mode.
        bar.setLightStatusBars(!isDarkMode);
        this.toolbar.setNavigationOnClickListener(new ManageClickListener(this, (byte) 1));
        this.toolbar.inflateMenu((int) R.menu.menu_date_barcode_manage);
        // The same handler class that receives scan results also handles toolbar menu clicks.
        this.toolbar.setOnMenuItemClickListener(new BarcodeResultHandler(this));
        this.tabLayout.addOnTabSelectedListener(new CallbackDispatcher(this, (byte) 1));

        // The status is shown without a retry button, and the early return skips the settings
        // request.
        if (this.teamId.isEmpty()) {
            showStatus(getString(R.string.date_barcode_missing_team), false);
            return;
        }

        loadSettings(false);
    }

    /**
     * With silent set to true the loading state is not shown, but the team check and the request
     * still happen.
     */
    public final void loadSettings(boolean silent) {
        if (this.teamId.isEmpty()) {
            showStatus(getString(R.string.date_barcode_missing_team), false);
            return;
        }
        // The status container doubles as the loading area: spinner and loading text on, retry
        // hidden.
        if (!silent) {
            errorContainer.setVisibility(View.VISIBLE);
            progressIndicator.setVisibility(View.VISIBLE);
            statusMessage.setText(R.string.date_barcode_loading);
            retryButton.setVisibility(View.GONE);
        }

        // The sequence number lets the callback ignore stale responses
        int currentSeq = ++requestSeq;
        ApiClient.callFunction(this, "getDateBarcodeSettings", teamId, null, true, new AlertBuilder((Object) this, currentSeq));
    }

    /**
     * Shows a message in the status container with the spinner hidden; retry appears only when
     * showRetry is true.
     */
    public final void showStatus(String text, boolean showRetry) {
        errorContainer.setVisibility(View.VISIBLE);
        progressIndicator.setVisibility(View.GONE);
        statusMessage.setText(text);
        retryButton.setVisibility(showRetry ? View.VISIBLE : View.GONE);
    }

    public final void showTab(String tabKey) {
        // The container check still lets a repeated key build its fragment when the container is
        // empty, such as on first display.
        if (tabKey.equals(this.currentTab) && getSupportFragmentManager().findFragmentById(R.id.date_barcode_fragment_container) != null) {
            return;
        }
        // currentTab is updated before the fragment is built, so a later call with the same key
        // returns early.
        this.currentTab = tabKey;
        Fragment child;
        // Each call creates a new fragment instance; "scans" and any unknown key both get the
        // records fragment.
        switch (tabKey) {
            case "batch":
                child = new ItemFragment();
                break;
            case "stock_watch":
                child = new EventFragment();
                break;
            case "print_jobs":
                child = new PrintJobListFragment();
                break;
            case "security":
                child = new ToggleControlC();
                break;
            case "settings":
                child = new DateBarcodeSettingsForm();
                break;
            case "devices":
                child = new DateBarcodeFragment();
                break;
            case "scans":
            default:
                child = new DateBarcodeRecordsFragment();
                break;
        }
        FragmentManager fm = getSupportFragmentManager();
        final FragmentTransactionCompat trans = new FragmentTransactionCompat(fm);
        trans.addOp(R.id.date_barcode_fragment_container, child, null, 2);
        trans.commit(false);
    }

}
