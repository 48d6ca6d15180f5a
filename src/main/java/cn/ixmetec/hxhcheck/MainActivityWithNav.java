/*
 * Hosts four bottom-navigation destinations (barcode info, expenses, records, settings) in one
 * fragment container, switching between them through showDestination, which detaches the old
 * fragment, attaches or adds the target and records selectedDestination. Each switch ends in
 * updateToolbarTitle, which turns the drawer and app bar off only on the expenses destination. An
 * immersive mode hides the system bars and bottom nav; the immersive flag and extraBottomMargin
 * are shared state read by updateBottomMargins. Back presses unwind in a fixed order: immersive
 * mode, then an open drawer, then a return to barcode info before leaving. A commodity spreadsheet
 * can be imported by download or from a locally picked file (request 501), each behind a
 * non-cancelable progress dialog handed to async callbacks.
 */
package cn.ixmetec.hxhcheck;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import unnamed.AppLocaleManager;
import unnamed.ArchiveRepository;
import unnamed.AsyncTasks;
import unnamed.BarcodeEntryFragment;
import unnamed.BaseActivity;
import unnamed.Bound;
import unnamed.CheckSettingsMigration;
import unnamed.DelegatingCallback;
import unnamed.DialogCallback;
import unnamed.DialogClickListener5;
import unnamed.ActionListener2;
import unnamed.ExpenseEntryFragment;
import unnamed.FragmentTransactionCompat;
import unnamed.MainListener;
import unnamed.MultiTypeHolder;
import unnamed.ProductRecordFragment;
import unnamed.ProtocolDispatcher;
import unnamed.RequestInterceptor;
import unnamed.SettingsFragment;
import unnamed.TaskScheduler2;
import unnamed.SystemBarsController;
import unnamed.WindowInsetsControllerApi35;
import unnamed.WindowInsetsControllerBase;
import unnamed.WindowInsetsControllerImpl;
import unnamed.DrawerToggleHelper;

public class MainActivityWithNav extends BaseActivity {

    public static final int DEFAULT_STATE;
    
    public BottomNavigationView bottomNav;
    public DrawerLayout drawerLayout;
    public AppBarLayout appBarLayout;
    public View contentContainer;
    public Toolbar toolbar;
    public NavigationView navigationView;
    public DrawerToggleHelper drawerToggle;
    
    
    /**
     * -1 means no destination has been shown yet; onBackPressed treats it like the barcode-info
     * home and lets the system handle back.
     */
    public int selectedDestination = -1;
    public boolean immersive = false;  // 沉浸模式（扫码模式）标识
    /**
     * Pushes the bottom nav up by this amount, and the content container by this plus the nav
     * height; both are forced to 0 while immersive.
     */
    public int extraBottomMargin = 0;  // 底部额外边距

    /**
     * Address of the commodity spreadsheet (an XLS table) to download.
     */
    public String downloadUrl = "https://downloads.example/uploads/commodity.xls";
 
    public final ProtocolDispatcher guard = new ProtocolDispatcher((byte) 12);

    static {
        DEFAULT_STATE = 0;
    }
    
    /**
     * Download the commodity excel source
     */
    public final void downloadCommodityList() {
        
        // The same fixed file name in the cache directory is used on every call, and the path is
        // handed to the callback together with the dialog.
        final String savePath = getApplicationContext().getCacheDir().getPath() + "/HXHcommodity.xls";
        // Not cancelable, so the user cannot dismiss it while the request runs; the dialog object
        // is passed to the callback below.
        AlertDialog progressDialog = new AlertDialog.Builder(this, R.style.DemoTheme)
                .setView(R.layout.dialog_download_progress)
                .setCancelable(false)
                .create();
        progressDialog.show();
        // The custom layout's views exist only after show(), so this lookup must follow it; the
        // null check covers a layout without this id.
        TextView downloadText = progressDialog.findViewById(R.id.download_text);
        if (downloadText != null) {
            downloadText.setText(getString(R.string.download_commodity_ing));
        }
        
        // Connect times out after 10 s and each read after 30 s; the interceptor sees every
        // request this client sends.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(10L, TimeUnit.SECONDS);
        builder.readTimeout(30L, TimeUnit.SECONDS);
        builder.addInterceptor(new RequestInterceptor(this, (byte) 1));
        
        OkHttpClient httpClient = builder.build();

        Request request = new Request.Builder().url(downloadUrl).build();

        Call call = httpClient.newCall(request);

        TaskScheduler2 callback = new TaskScheduler2();
        callback.dialog = progressDialog;
        callback.cachePath = savePath;
        callback.activity = this;
        // enqueue returns at once and runs the request on OkHttp's own threads, so this method
        // ends while the dialog is still showing.
        call.enqueue(callback);
        
    }
    
    /**
     * The commodity list's import chooser: its first row downloads the list, its second picks a
     * spreadsheet on the device (request 501).
     */
    public final void showImportChooser() {
        LinearLayout options = new LinearLayout(this);
        options.setOrientation(LinearLayout.VERTICAL);
        // The dialog is created before the rows so that each row's click listener can hold a
        // reference to it.
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.DemoTheme).setTitle("📥 选择导入方式").setView(options).create();
        String[][] rows = {{"🌐", "从网络导入"}, {"📁", "从本地导入"}};
        // The loop index becomes the listener's byte argument, so reordering the rows changes
        // which action each row triggers.
        for (int i = 0; i < rows.length; i++) {
            // Inflated with attachToRoot false so the row gets layout params from options without
            // being added twice; addView attaches it below.
            View row = LayoutInflater.from(this).inflate(R.layout.item_import_option, options, false);
            ((TextView) row.findViewById(R.id.iconText)).setText(rows[i][0]);
            ((TextView) row.findViewById(R.id.labelText)).setText(rows[i][1]);
            row.setOnClickListener(new DialogClickListener5(this, dialog, (byte) i));
            options.addView(row);
        }
        dialog.show();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        
        // Results go to the fragment that showDestination made primary, falling back to whatever
        // sits in nav_host_fragment, so fragments still receive results they started.
        Fragment fragment = getSupportFragmentManager().getPrimaryNavigationFragment();
        if (fragment == null) {
            fragment = getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        }
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
        
        // Only a successful pick for request 501 that carries a URI starts a read; every other
        // result has already gone to the fragment above.
        if (requestCode == 501 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            AlertDialog progressDialog = new AlertDialog.Builder(this, R.style.DemoTheme)
                    .setView(R.layout.dialog_download_progress)
                    .setCancelable(false)
                    .create();
            progressDialog.show();
            TextView title = progressDialog.findViewById(R.id.download_text);
            if (title != null) {
                title.setText(getString(R.string.reading));
            }
            // The first object is the work to run and the next two are callbacks; both callbacks
            // get the same dialog, distinguished only by their tags 2 and 3.
            AsyncTasks.run(
                    new DelegatingCallback(this, uri, (byte) 25),
                    new DialogCallback(this, progressDialog, (byte) 2),
                    new DialogCallback(this, progressDialog, (byte) 3)
            );
        }
    }

    @Override
    public final void onBackPressed() {
        // Each press undoes one layer: immersive mode first, then an open drawer, and only then
        // navigation or leaving.
        if (immersive) {
            // 退出沉浸模式
            setImmersiveMode(false);
        } else if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawers();
        } else {
            // From the home destination (or before any is shown) back leaves the activity; from
            // any other tab it first returns to barcode info.
            if (selectedDestination == -1 || selectedDestination == R.id.nav_barcode_info) {
                super.onBackPressed();
            } else {
                // Selecting the item goes through the bottom nav's selection listener instead of
                // calling showDestination directly.
                bottomNav.setSelectedItemId(R.id.nav_barcode_info);
            }
        }
    }
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        CheckSettingsMigration.applyDefaults(this);  // 确保默认偏好设置已应用
        
        // 应用已保存的主题设置（必须在 super.onCreate 之前调用，防止闪屏）
        String currentTheme = CheckSettingsMigration.getMigratedPreferences(this).getString("theme_mode", "system");
        // Any stored value other than light or dark, including a missing key, falls through to
        // following the system.
        switch (currentTheme) {
            case "light":
                AppLocaleManager.applyNightMode(1);  // 浅色
                break;
            case "dark":
                AppLocaleManager.applyNightMode(2);  // 深色
                break;
            case "system":
            default:
                AppLocaleManager.applyNightMode(-1);  // 跟随系统
                break;
        }
        
        super.onCreate(savedInstanceState);
        
        // 禁用系统自动边距，使用自定义处理
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        
        setContentView(R.layout.activity_main);
        
        // These lookups only work after setContentView; later methods null-check some of these
        // fields but not drawerLayout or bottomNav.
        drawerLayout = findViewById(R.id.drawer_layout);
        bottomNav = findViewById(R.id.bottom_nav);
        appBarLayout = findViewById(R.id.app_bar_layout);
        contentContainer = findViewById(R.id.nav_host_fragment);
        toolbar = findViewById(R.id.toolbar);
        navigationView = findViewById(R.id.navigation_view);
        
        // 设置底部导航栏圆角指示器（pill形状，圆角为高度一半）
        bottomNav.setItemActiveIndicatorEnabled(true);
        bottomNav.setItemActiveIndicatorColor(ColorStateList.valueOf(getColor(R.color.indicator_color)));
        // 设置指示器尺寸:圆角为高度一半才会形成pill形状
        bottomNav.setItemActiveIndicatorWidth(dpToPx(58));  
        bottomNav.setItemActiveIndicatorHeight(dpToPx(32)); 
        bottomNav.setItemActiveIndicatorMarginHorizontal(dpToPx(4));
        
        // 设置为pill形状(完全圆形两端)
        RoundedCornerTreatment topLeftCorner = new RoundedCornerTreatment();
        RoundedCornerTreatment topRightCorner = new RoundedCornerTreatment();
        RoundedCornerTreatment bottomRightCorner = new RoundedCornerTreatment();
        RoundedCornerTreatment bottomLeftCorner = new RoundedCornerTreatment();
        EdgeTreatment topEdge = new EdgeTreatment();
        EdgeTreatment rightEdge = new EdgeTreatment();
        EdgeTreatment bottomEdge = new EdgeTreatment();
        EdgeTreatment leftEdge = new EdgeTreatment();
        float cornerRadius = dpToPx(16);  // 圆角 = 高度32dp的一半
        AbsoluteCornerSize topLeftCornerSize = new AbsoluteCornerSize(cornerRadius);
        AbsoluteCornerSize topRightCornerSize = new AbsoluteCornerSize(cornerRadius);
        AbsoluteCornerSize bottomRightCornerSize = new AbsoluteCornerSize(cornerRadius);
        AbsoluteCornerSize bottomLeftCornerSize = new AbsoluteCornerSize(cornerRadius);
        // All four corners use the same absolute radius and the edges are plain EdgeTreatment, so
        // only the rounded ends change the shape.
        ShapeAppearanceModel shapeModel = ShapeAppearanceModel.builder()
                .setTopLeftCorner(topLeftCorner)
                .setTopRightCorner(topRightCorner)
                .setBottomRightCorner(bottomRightCorner)
                .setBottomLeftCorner(bottomLeftCorner)
                .setTopLeftCornerSize(topLeftCornerSize)
                .setTopRightCornerSize(topRightCornerSize)
                .setBottomRightCornerSize(bottomRightCornerSize)
                .setBottomLeftCornerSize(bottomLeftCornerSize)
                .setTopEdge(topEdge)
                .setRightEdge(rightEdge)
                .setBottomEdge(bottomEdge)
                .setLeftEdge(leftEdge)
                .build();
        bottomNav.setItemActiveIndicatorShapeAppearance(shapeModel);
        
        // 设置边到边处理监听器
        View mainLayout = findViewById(R.id.nav_host_fragment);
        if (mainLayout != null) {
            // The listener goes on the parent of the fragment container, and requestApplyInsets
            // asks for a dispatch now instead of waiting for the next layout.
            View rootView = (View) mainLayout.getParent();
            if (rootView != null) {
                ViewCompat.setOnApplyWindowInsetsListener(rootView, new MainListener(this, (byte) 1));
                
                rootView.requestApplyInsets();
            }
        }
        
        setSupportActionBar(toolbar);
        
        // Setup DrawerToggle
        drawerToggle = new DrawerToggleHelper(this, drawerLayout, toolbar);
        drawerLayout.addDrawerListener(drawerToggle);
        // syncState matches the toolbar indicator to the drawer's current open or closed state
        // right after the listener is registered.
        drawerToggle.syncState();
        
        bottomNav.setOnItemSelectedListener(new MainListener(this, (byte) 0));
        
        // 一次性执行的修复，仅在尚未完成时运行
        if (!CheckSettingsMigration.getMigratedPreferences(this).getBoolean("duplicate_barcode_repair_done", false)) {
            AsyncTasks.run(
                new MainListener(this, (byte) 3),
                new MainListener(this, (byte) 4),
                null
            );
        }
        
        // On a fresh start the home tab is shown and selected; on restore the fragment manager has
        // already rebuilt the fragments, so only selectedDestination and the toolbar are
        // recovered.
        if (savedInstanceState == null) {
            showDestination(R.id.nav_barcode_info);
            bottomNav.setSelectedItemId(R.id.nav_barcode_info);
        } else {
            Fragment current = getSupportFragmentManager().getPrimaryNavigationFragment();
            if (current != null) {
                int id = R.id.nav_barcode_info;
                // The destination is inferred from the fragment's class; BarcodeEntryFragment or
                // any other type maps to barcode info.
                if (current instanceof ExpenseEntryFragment) {
                    id = R.id.nav_expenses;
                } else if (current instanceof ProductRecordFragment) {
                    id = R.id.nav_records;
                } else if (current instanceof SettingsFragment) {
                    id = R.id.nav_settings;
                }
                selectedDestination = id;
                updateToolbarTitle(id);
            } else {
                // Restored without a primary fragment: the home destination is rebuilt so the
                // container is not left empty.
                showDestination(R.id.nav_barcode_info);
            }
        }
        
        // Drawer item listener
        navigationView.setNavigationItemSelectedListener(new MultiTypeHolder(this, (byte) 14));
        
        ArchiveRepository repo = AppDatabase.getInstance(this).inventorySnapshotDao();
        
        // This load runs on every creation, not only once, with the snapshot DAO as input and
        // MainListener tag 2 as its callback.
        AsyncTasks.run(
            new ActionListener2(repo, (byte) 28),
            new MainListener(this, (byte) 2),
            null
        );
    }
    
    /**
     * 更新底部边距(包括导航栏bottomNav和内容容器contentContainer)
     */
    public final void updateBottomMargins() {
        // 更新bottomNav边距
        if (bottomNav != null) {
            // Margins are changed only for margin-capable params, and setLayoutParams is called
            // only when the value differs, avoiding needless relayouts.
            ViewGroup.LayoutParams lp = bottomNav.getLayoutParams();
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
                int targetMargin = immersive ? 0 : extraBottomMargin;
                if (mlp.bottomMargin != targetMargin) {
                    mlp.bottomMargin = targetMargin;
                    bottomNav.setLayoutParams(mlp);
                }
            }
        }
        
        // 更新contentContainer边距
        View container = contentContainer != null ? contentContainer : findViewById(R.id.nav_host_fragment);
        if (container != null) {
            ViewGroup.LayoutParams lp = container.getLayoutParams();
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
                // If bottom_nav_height resolved to 168 px and extraBottomMargin were 48, the
                // content margin would be 216 px; in immersive mode it is 0 and content reaches
                // the bottom edge.
                int targetMargin = immersive ? 0 : getResources().getDimensionPixelSize(R.dimen.bottom_nav_height) + extraBottomMargin;
                if (mlp.bottomMargin != targetMargin) {
                    mlp.bottomMargin = targetMargin;
                    container.setLayoutParams(mlp);
                }
            }
        }
    }

    public final int dpToPx(int dp) {
        // Rounds to the nearest pixel; for example 58 dp at density 2.75 is 159.5, which becomes
        // 160 px.
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }
    
    /**
     * Returns false for ids outside the four destinations and when the fragment manager has
     * already saved state, where committing a transaction would fail.
     */
    public final boolean showDestination(int itemId) {
        if (itemId != R.id.nav_barcode_info && itemId != R.id.nav_expenses &&
                itemId != R.id.nav_records && itemId != R.id.nav_settings) {
            return false;
        }
        FragmentManager fm = getSupportFragmentManager();
        if (fm.isStateSaved()) {
            return false;
        }
        
        // 退出沉浸模式
        if (immersive && itemId != R.id.nav_expenses) {
            setImmersiveMode(false);
        }
        
        String tag;
        if (itemId == R.id.nav_expenses) {
            tag = "destination_retail";
        } else if (itemId == R.id.nav_records) {
            tag = "destination_records";
        } else if (itemId == R.id.nav_settings) {
            tag = "destination_settings";
        } else {
            tag = "destination_scan";
        }

        // Tags let a destination visited earlier be found again and reused with its state instead
        // of being recreated.
        Fragment target = fm.findFragmentByTag(tag);
        if (target == null) {
            if (itemId == R.id.nav_barcode_info) {
                target = new BarcodeEntryFragment();
            } else if (itemId == R.id.nav_expenses) {
                target = new ExpenseEntryFragment();
            } else if (itemId == R.id.nav_records) {
                target = new ProductRecordFragment();
            } else if (itemId == R.id.nav_settings) {
                target = new SettingsFragment();
            }
        }
        if (target == null) {
            return false;
        }

        Fragment current = fm.getPrimaryNavigationFragment();
        // Reselecting the destination already shown only refreshes the toolbar and drawer state.
        if (current == target && selectedDestination == itemId) {
            updateToolbarTitle(itemId);
            return true;
        }

        FragmentTransactionCompat transaction = new FragmentTransactionCompat(fm);
        transaction.enterAnim = R.anim.nav_enter;
        transaction.exitAnim = R.anim.nav_exit;
        transaction.popEnterAnim = R.anim.nav_enter;
        transaction.popExitAnim = R.anim.nav_exit;
        // 先 detach 旧 fragment 并降级其 lifecycle
        if (current != null && current != target) {
            transaction.detach(current);
            transaction.setMaxLifecycle(current, Bound.STARTED);
        }
        // A fragment seen before is reattached; a new one is added by replace under its tag so the
        // lookup above finds it next time.
        if (target.isDetached()) {
            transaction.attach(target);
        } else {
            transaction.replace(R.id.nav_host_fragment, target, tag, 1);
        }
        // 升级 target lifecycle 并显示
        transaction.setMaxLifecycle(target, Bound.RESUMED);
        transaction.show(target);
        transaction.setPrimaryNavigationFragment(target);
        transaction.commit(false);
        // executePendingTransactions applies the transaction now, so the new primary fragment is
        // in place before selectedDestination and the title change.
        fm.executePendingTransactions();
        selectedDestination = itemId;
        updateToolbarTitle(itemId);
        return true;
    }

    /**
     * 设置沉浸模式（扫码模式）
     * 全屏隐藏状态栏和导航栏，隐藏底部导航
     */
    public final void setImmersiveMode(boolean enabled) {
        // Repeated calls with the same value do nothing, so callers such as onBackPressed and
        // showDestination can call it freely.
        if (this.immersive == enabled) {
            return;
        }
        
        this.immersive = enabled;
        
        // 控制状态栏和导航栏
        Window window = getWindow();
        if (window != null) {
            View decorView = window.getDecorView();
            MultiTypeHolder decorHolder = new MultiTypeHolder(decorView);
            int sdk = Build.VERSION.SDK_INT;
            SystemBarsController wic;
            // The bar controller class is chosen by SDK level: 35 and up, 30 to 34, or below 30.
            if (sdk >= 35) {
                wic = new WindowInsetsControllerApi35(window, decorHolder);
            } else if (sdk >= 30) {
                wic = new WindowInsetsControllerImpl(window, decorHolder);
            } else {
                wic = new WindowInsetsControllerBase(window, decorHolder);
            }
            
            if (enabled) {
                // 进入沉浸模式：隐藏状态栏和导航栏
                wic.setImmersiveMode();  // 设置沉浸模式
                wic.hideBars(519);  // 隐藏所有系统栏
            } else {
                // 退出沉浸模式：显示状态栏和导航栏
                wic.showBars(519);  // 显示所有系统栏
            }
        }
        
        // GONE frees the nav's space; the margins are then recomputed so the content fills it.
        if (bottomNav != null) {
            bottomNav.setVisibility(enabled ? View.GONE : View.VISIBLE);
        }
        
        updateBottomMargins();
        
        // 通知零售页面更新扫码模式UI
        Fragment target = getSupportFragmentManager().findFragmentByTag("destination_retail");
        if (target instanceof ExpenseEntryFragment) {
            ((ExpenseEntryFragment) target).setScanMode(enabled);
        }
    }

    /**
     * Shows or hides the app bar, drawer and toolbar indicator together; the content container's
     * params must be CoordinatorLayout params or the cast fails.
     */
    public final void setDrawerEnabled(boolean enabled) {
        if (appBarLayout != null) {
            appBarLayout.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
        if (contentContainer != null) {
            CoordinatorLayout.LayoutParams params =
                    (CoordinatorLayout.LayoutParams) contentContainer.getLayoutParams();
            if (enabled) {
                // The scrolling behavior positions content relative to the app bar, so it is
                // removed when the app bar is hidden.
                params.setBehavior(new AppBarLayout.ScrollingViewBehavior());
            } else {
                params.setBehavior(null);
            }
            contentContainer.setLayoutParams(params);
            contentContainer.requestLayout();
        }
        if (drawerLayout != null) {
            if (enabled) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            } else {
                // An open drawer is closed before locking it closed.
                if (drawerLayout.isDrawerOpen(Gravity.START)) {
                    drawerLayout.closeDrawers();
                }
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }
        }
        if (drawerToggle != null) {
            // The indicator is swapped only when the requested state differs from the toggle's
            // stored one; syncState runs either way.
            if (enabled != drawerToggle.drawerIndicatorEnabled) {
                if (enabled) {
                    DrawerArrowDrawable slider = drawerToggle.slider;
                    // 抽屉打开时使用“关闭”描述，否则使用“打开”描述
                    drawerToggle.setActionBarUpIndicator(
                            drawerToggle.drawerLayout.isDrawerOpen(Gravity.START)
                                    ? drawerToggle.closeDrawerContentDescRes
                                    : drawerToggle.openDrawerContentDescRes,
                            slider);
                } else {
                    // With the drawer disabled the toolbar falls back to the home-as-up indicator
                    // with no content description.
                    drawerToggle.setActionBarUpIndicator(0, drawerToggle.homeAsUpIndicator);
                }
                drawerToggle.drawerIndicatorEnabled = enabled;
            }
            drawerToggle.syncState();
        }
    }

    public final void updateToolbarTitle(int itemId) {
        // Only the expenses destination disables the drawer; every other id, including unknown
        // ones, enables it.
        boolean enableDrawer = itemId != R.id.nav_expenses;
        setDrawerEnabled(enableDrawer);
        
        if (toolbar == null) {
            return;
        }
        if (itemId == R.id.nav_records) {
            toolbar.setTitle(getString(R.string.record_title));
            toolbar.setSubtitle(getString(R.string.scan_type_self_input));
        } else if (itemId == R.id.nav_settings) {
            toolbar.setTitle(getString(R.string.settings_title));
            toolbar.setSubtitle(getString(R.string.settings_app_title));
        } else {
            toolbar.setTitle(getString(R.string.app_name_short));
            toolbar.setSubtitle(getString(R.string.scan_type_camera));
        }
    }
    
}
