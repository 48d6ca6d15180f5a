/*
 * Shows the current team's logs in two tabs: product change logs and team reminder notification
 * logs, with paging of 20 per request. selectType, onSearch and resetAndLoad set page to 1 and
 * call loadLogs. loadLogs reads current_team_id from preferences, switches the UI into a loading
 * state, bumps requestId and calls a cloud function, passing an EventLogCallback that carries that
 * version and the reset flag. handleLogResponse merges the returned maps into logs and updates the
 * count, the load-more button and the empty state, while showError restores the controls and
 * reports failures. The static helpers turn fields of a single log map into display strings and
 * colours.
 */
package cn.ixmetec.hxhapp;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONObject;

import unnamed.SystemBarsController;
import unnamed.ViewPropertyRegistry;
import unnamed.BaseActivity;
import unnamed.CallbackDispatcher;
import unnamed.CloudUtils;
import unnamed.CommonUtils;
import unnamed.EditorActionHandler;
import unnamed.EventLogActionListener;
import unnamed.EventLogCallback;
import unnamed.EventLogClickListener;
import unnamed.InsetsPaddingListener;
import unnamed.MultiTypeAdapter;
import unnamed.MultiTypeHolder;
import unnamed.PreferenceHelper;
import unnamed.SpinnerListener;
import unnamed.ToastUtil;
import unnamed.WindowInsetsControllerApi35;
import unnamed.WindowInsetsControllerImpl;
import unnamed.WindowInsetsControllerLegacy;

public class EventLogActivity extends BaseActivity {

    /**
     * Indices match positions in the operation spinner. Index 0, all, sends no operation filter,
     * and loadLogs clamps the spinner position into this range.
     */
    public static final String[] OPERATION_FILTERS = {"all", "create", "update", "delete"};

    public com.google.android.material.appbar.MaterialToolbar toolbar;
    public TabLayout tabLayout;
    public Spinner operationSpinner;
    public View productFilters;
    public View productFilterSecondary;
    public EditText keywordInput;
    public ImageButton searchButton;
    public TextView countText;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public View emptyView;
    public TextView emptyMessage;
    public Button retryButton;
    public CircularProgressIndicator loadingIndicator;
    public Button loadMoreButton;
    public MultiTypeAdapter logAdapter;

    /**
     * Holds only Map entries added by handleLogResponse. It is cleared on every reset load and
     * when the user has no team.
     */
    public final ArrayList logs = new ArrayList<>();
    public String type = "product";
    /**
     * 1-based page sent to the server. Every path shown here resets it to 1 before a fresh load.
     */
    public int page = 1;
    /**
     * Total count reported by the server, or the number of loaded rows when the response carries
     * no numeric total. Compared with page * 20 to decide whether more pages exist.
     */
    public long total = 0;
    public String keyword = "";
    /**
     * Incremented once per request in loadLogs. A response whose captured value differs from this
     * one belongs to a superseded request.
     */
    public int requestId = 0;
    public boolean loading = false;
    /**
     * True only while selectType moves the tab programmatically. The finally block clears it even
     * if select throws, so it cannot stay stuck.
     */
    public boolean tabSwitching = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content draws behind the system bars. The insets listener on the root then pads the app
        // bar, and requestApplyInsets triggers that first pass right away.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        setContentView(R.layout.activity_event_log);

        toolbar = findViewById(R.id.topAppBar);
        tabLayout = findViewById(R.id.tab_log_type);
        operationSpinner = findViewById(R.id.spinner_operation);
        productFilters = findViewById(R.id.filters_row1);
        productFilterSecondary = findViewById(R.id.filters_row2);
        keywordInput = findViewById(R.id.et_keyword);
        searchButton = findViewById(R.id.btn_search);
        countText = findViewById(R.id.tv_count);
        refreshLayout = findViewById(R.id.swipe_refresh);
        recyclerView = findViewById(R.id.recycler_view);
        emptyView = findViewById(R.id.empty_view);
        emptyMessage = findViewById(R.id.tv_empty_message);
        retryButton = findViewById(R.id.btn_retry);
        loadingIndicator = findViewById(R.id.loading_indicator);
        loadMoreButton = findViewById(R.id.btn_load_more);

        View root = findViewById(R.id.coordinator_layout);
        View appBar = findViewById(R.id.app_bar_layout);
        InsetsPaddingListener insetsListener = new InsetsPaddingListener(appBar, (byte) 1);
        WeakHashMap viewMap = ViewPropertyRegistry.views;
        ViewCompat.setOnApplyWindowInsetsListener(root, insetsListener);
        root.requestApplyInsets();

        // Compares the night bits of uiMode to decide the status bar icon style.
        boolean isDark = (getResources().getConfiguration().uiMode
                & android.content.res.Configuration.UI_MODE_NIGHT_MASK)
                == android.content.res.Configuration.UI_MODE_NIGHT_YES;
        Window window = getWindow();
        MultiTypeHolder keyboardController = new MultiTypeHolder(getWindow().getDecorView());
        int sdkInt = Build.VERSION.SDK_INT;
        SystemBarsController controller;
        // The bar controller implementation is picked by API level: 35 and up, 30 to 34, or older.
        if (sdkInt >= 35) {
            controller = new WindowInsetsControllerApi35(window, keyboardController);
        } else if (sdkInt >= 30) {
            controller = new WindowInsetsControllerImpl(window, keyboardController);
        } else {
            controller = new WindowInsetsControllerLegacy(window, keyboardController);
        }
        controller.setLightNavigationBars(false);
        // Dark status bar icons are used only in the light theme, while navigation bar icons are
        // never set to the light style.
        controller.setLightStatusBars(!isDark);

        toolbar.setNavigationOnClickListener(new EventLogClickListener(this, (byte) 0));
        toolbar.inflateMenu(R.menu.menu_event_log);
        toolbar.setOnMenuItemClickListener(new EventLogActionListener(this));

        // Tabs are added product first, then team, so positions 0 and 1 match the expectedTab
        // mapping in selectType.
        TabLayout.Tab tabProduct = tabLayout.newTab();
        tabProduct.setText(R.string.product_change_logs);
        tabLayout.addTab(tabProduct);
        TabLayout.Tab tabTeam = tabLayout.newTab();
        tabTeam.setText(R.string.team_reminder_logs);
        tabLayout.addTab(tabTeam);
        tabLayout.addOnTabSelectedListener(new CallbackDispatcher(this, (byte) 2));

        ArrayAdapter<CharSequence> operationAdapter = ArrayAdapter.createFromResource(
                this, R.array.product_log_operation_options,
                android.R.layout.simple_spinner_item);
        operationAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        operationSpinner.setAdapter(operationAdapter);
        operationSpinner.setOnItemSelectedListener(new SpinnerListener(this, (byte) 0));

        searchButton.setOnClickListener(new EventLogClickListener(this, (byte) 2));
        keywordInput.setOnEditorActionListener(new EditorActionHandler(this, (byte) 0));
        retryButton.setOnClickListener(new EventLogClickListener(this, (byte) 3));

        logAdapter = new MultiTypeAdapter(this, (byte) 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(logAdapter);
        refreshLayout.setColorSchemeResources(R.color.hxh_secondary_container);
        refreshLayout.setOnRefreshListener(new EventLogActionListener(this));
        loadMoreButton.setOnClickListener(new EventLogClickListener(this, (byte) 1));

        selectType("product");
    }

    public final void selectType(String nextType) {
        type = nextType;
        page = 1;
        // The keyword is re-read from the field, so any text typed but not yet submitted applies
        // to the new tab's first load.
        keyword = keywordInput.getText() != null ? CommonUtils.getTrimmedText(keywordInput) : "";
        boolean isProduct = "product".equals(nextType);
        operationSpinner.setVisibility(isProduct ? View.VISIBLE : View.GONE);
        productFilters.setVisibility(isProduct ? View.VISIBLE : View.GONE);
        productFilterSecondary.setVisibility(isProduct ? View.VISIBLE : View.GONE);
        // Any type other than product maps to tab 1.
        int expectedTab = "product".equals(nextType) ? 0 : 1;
        if (tabLayout.getSelectedTabPosition() != expectedTab) {
            TabLayout.Tab tab = tabLayout.getTabAt(expectedTab);
            if (tab != null) {
                tabSwitching = true;
                try {
                    tab.select();
                } finally {
                    tabSwitching = false;
                }
            }
        }
        // Always a reset load, which clears the list and shows the full-screen loader.
        loadLogs(true);
    }

    public final void onSearch() {
        keyword = keywordInput.getText() != null ? CommonUtils.getTrimmedText(keywordInput) : "";
        // 搜索时主动收起键盘，并释放输入焦点。
        View focus = getCurrentFocus();
        if (focus != null) {
            android.view.inputmethod.InputMethodManager imm =
                    (android.view.inputmethod.InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
            focus.clearFocus();
        }
        // Runs after the keyboard is hidden, always as a page-1 reset load.
        resetAndLoad();
    }

    public final void resetAndLoad() {
        page = 1;
        loadLogs(true);
    }

    // 加载对应标签页的日志分页数据。
    public final void loadLogs(boolean reset) {
        String teamId = "";

        // Any exception while reading preferences leaves teamId empty, which falls into the
        // not-in-team branch below.
        try {
            SharedPreferences prefs = PreferenceHelper.getPreferences(this);
            teamId = prefs.getString("current_team_id", "");
        } catch (Exception ignored) {}

        // With no team, nothing is requested and requestId is not bumped. The list is emptied and
        // a message is shown with no retry button.
        if (teamId == null || teamId.trim().isEmpty()) {
            loading = false;
            logs.clear();
            if (logAdapter != null) logAdapter.notifyDataSetChanged();
            if (refreshLayout != null) refreshLayout.setRefreshing(false);
            countText.setVisibility(View.GONE);
            loadMoreButton.setVisibility(View.GONE);
            showEmptyState(getString(R.string.msg_not_in_team), false);
            return;
        }

        // A reset hides the list behind the loader. A load-more keeps the existing rows visible
        // and only disables the button, which prevents a double request.
        if (reset) {
            logs.clear();
            if (logAdapter != null) logAdapter.notifyDataSetChanged();
            countText.setVisibility(View.GONE);
            loadingIndicator.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            loadMoreButton.setVisibility(View.GONE);
        } else {
            loadMoreButton.setEnabled(false);
            loadMoreButton.setText(R.string.loading_ellipsis);
        }

        // 每次发起请求都递增版本号，用来丢弃旧请求的延迟返回。
        int current = ++requestId;
        loading = true;

        if ("product".equals(type)) {
            // getSelectedItemPosition returns -1 when nothing is selected, and this clamps it to 0
            // (all). Positions past the array end clamp to the last entry.
            int filterIndex = Math.max(0, Math.min(OPERATION_FILTERS.length - 1, operationSpinner.getSelectedItemPosition()));
            String operation = OPERATION_FILTERS[filterIndex];
            EventLogCallback callback = new EventLogCallback(this, current, reset, (byte) 0);
            if (teamId.trim().isEmpty()) {
                callback.onError(CloudUtils.getAppString(2131886843));
            } else {
                HashMap<String, Object> data = new HashMap<>();
                data.put("teamId", teamId);
                data.put("page", page);
                data.put("limit", 20);
                if (operation != null && !operation.trim().isEmpty() && !"all".equals(operation)) {
                    data.put("operation", operation);
                }
                // The keyword is sent trimmed and only when non-blank, and it is used only for
                // product logs.
                if (keyword != null && !keyword.trim().isEmpty()) {
                    data.put("keyword", keyword.trim());
                }
                data.put("deviceId", "android_app");
                CloudUtils.callCloudFunction("getProductChangeLogs", data,
                        callback,
                        2131886849);
            }
        } else {
            // The team reminder request sends no operation or keyword filter, only team, page and
            // limit.
            EventLogCallback callback = new EventLogCallback(this, current, reset, (byte) 1);
            if (teamId.trim().isEmpty()) {
                callback.onError(CloudUtils.getAppString(2131886843));
            } else {
                HashMap<String, Object> data = new HashMap<>();
                data.put("teamId", teamId);
                data.put("page", page);
                data.put("limit", 20);
                data.put("deviceId", "android_app");
                CloudUtils.callCloudFunction("getTeamNotificationLogs", data,
                        callback,
                        2131886849);
            }
        }
    }

    /**
     * Ignored once the activity is finishing or destroyed. Without a reset the new rows are
     * appended after the existing ones, which is how load-more grows the list.
     */
    public final void handleLogResponse(Map response, boolean reset) {
        if (isFinishing() || isDestroyed()) return;

        Object rawLogs = response.get("logs");
        Object rawTotal = response.get("total");
        if (reset) {
            logs.clear();
        }
        // A logs value that is not a List adds nothing, and list items that are not maps are
        // skipped.
        if (rawLogs instanceof List) {
            for (Object item : (List) rawLogs) {
                if (item instanceof Map) {
                    logs.add((Map) item);
                }
            }
        }
        total = rawTotal instanceof Number ? ((Number) rawTotal).longValue() : logs.size();

        logAdapter.notifyDataSetChanged();
        // More pages exist while the rows covered so far are fewer than total. For example, page 2
        // with total 45 gives 40 < 45 and shows the button, while total 40 hides it.
        boolean hasMore = page * 20L < total;
        loadMoreButton.setVisibility(hasMore ? View.VISIBLE : View.GONE);
        loadMoreButton.setEnabled(true);
        loadMoreButton.setText(R.string.load_more_logs);

        if (refreshLayout != null) refreshLayout.setRefreshing(false);

        // An empty result shows the tab-specific empty message with a retry button relabelled as
        // refresh.
        if (logs.isEmpty()) {
            countText.setVisibility(View.GONE);
            showEmptyState("product".equals(type)
                    ? getString(R.string.no_product_logs)
                    : getString(R.string.no_team_logs), true);
            retryButton.setText(R.string.refresh_btn);
        } else {
            countText.setText(getString(R.string.records_total, total));
            countText.setVisibility(View.VISIBLE);
            loadingIndicator.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The loader and the list are hidden whenever this message panel is shown.
     */
    public final void showEmptyState(String message, boolean showRetry) {
        loadingIndicator.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        emptyMessage.setText(message);
        retryButton.setVisibility(showRetry ? View.VISIBLE : View.GONE);
    }

    /**
     * Restores the load-more button that loadLogs disabled. A null or blank message is replaced
     * with the unknown error text.
     */
    public final void showError(String message) {
        if (isFinishing() || isDestroyed()) return;
        if (refreshLayout != null) refreshLayout.setRefreshing(false);
        loadMoreButton.setEnabled(true);
        loadMoreButton.setText(R.string.load_more_logs);
        String msg = getString(R.string.msg_load_logs_failed,
                message == null || message.trim().isEmpty() ? getString(R.string.unknown_error) : message);
        // With no rows, the error takes over the screen with a retry button. With rows already
        // loaded, only a toast appears, so the existing list stays visible.
        if (logs.isEmpty()) {
            showEmptyState(msg, true);
            retryButton.setText(R.string.retry);
        } else {
            ToastUtil.show(this, msg);
        }
    }

    /**
     * Also reports stale once the activity is finishing or destroyed, so a late response is not
     * applied to a dead screen.
     */
    public final boolean isStale(int version) {
        return version != requestId || isFinishing() || isDestroyed();
    }

    /**
     * Delivered takes precedence. Otherwise expiresAt must be an ISO instant such as one ending in
     * Z; a past instant means expired, and an empty or unparseable value falls back to pending.
     */
    public final String describeStatus(Map log) {
        if (getBooleanValue("isDelivered", log)) return getString(R.string.status_delivered);
        String expiresAt = getStringValue("expiresAt", log);
        if (!expiresAt.isEmpty()) {
            try {
                if (Instant.parse(expiresAt).isBefore(Instant.now())) return getString(R.string.status_expired);
            } catch (Exception ignored) {}
        }
        return getString(R.string.status_pending);
    }

    /**
     * Counts the days from today to the date: a negative count is red, 0 to 7 is yellow, and
     * anything later or unparseable uses the primary text colour. For example, 3 days ahead gives
     * yellow.
     */
    public final int getDateColor(String value) {
        LocalDate date = parseLocalDate(value);
        if (date == null) return getColor(R.color.text_primary);
        long days = ChronoUnit.DAYS.between(LocalDate.now(), date);
        if (days < 0) return getColor(R.color.red_tonal);
        if (days <= 7) return getColor(R.color.yellow_tonal);
        return getColor(R.color.text_primary);
    }

    public final void appendLine(StringBuilder builder, int labelRes, String value) {
        // A null or empty value is shown as a dash.
        builder.append(getString(labelRes)).append("：").append(value == null || value.isEmpty() ? "-" : value).append("\n");
    }

    /**
     * Anything other than a Map is skipped. A map is rendered as JSON indented by 2 spaces on a
     * new line, and if conversion throws, its plain string form is appended on the same line
     * instead.
     */
    public final void appendDetails(StringBuilder builder, Object details) {
        if (!(details instanceof Map)) return;
        try {
            builder.append(getString(R.string.product_log_details)).append("：\n");
            builder.append(new JSONObject((Map) details).toString(2));
        } catch (Exception e) {
            builder.append(getString(R.string.product_log_details)).append("：").append(details);
        }
    }

    /**
     * Returns an empty string, never null, for a null map, a missing key, or a value whose text is
     * null, such as a JSON null placeholder.
     */
    public static String getStringValue(String key, Map data) {
        Object value = data != null ? data.get(key) : null;
        if (value == null) return "";
        String text = String.valueOf(value);
        return "null".equals(text) ? "" : text;
    }

    /**
     * Only an actual Boolean true counts; the string true or a number yields false.
     */
    public static boolean getBooleanValue(String key, Map data) {
        Object value = data != null ? data.get(key) : null;
        return value instanceof Boolean && ((Boolean) value).booleanValue();
    }

    public static String orDash(String value) {
        return value.isEmpty() ? "-" : value;
    }

    /**
     * Expects a non-null value, as getStringValue returns. It tries, in order, an instant with Z,
     * a timestamp with an offset, and then a plain local yyyy-MM-dd HH:mm:ss. The first two are
     * converted to the device time zone, and text matching none of them is returned trimmed.
     */
    public static String formatTimestamp(String value) {
        if (value.trim().isEmpty()) return "-";
        String text = value.trim();
        try {
            return LocalDateTime.ofInstant(Instant.parse(text), ZoneId.systemDefault())
                    .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        } catch (Exception e) {
            try {
                return OffsetDateTime.parse(text)
                        .atZoneSameInstant(ZoneId.systemDefault())
                        .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
            } catch (Exception ignored) {}
        }
        try {
            return LocalDateTime.parse(text, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.US))
                    .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        } catch (Exception ignored) {}
        return text;
    }

    /**
     * Keeps the first 10 characters and removes the dashes, so a yyyy-MM-dd value, even with a
     * time part, becomes yyyyMMdd. A value without dashes is returned trimmed but not truncated,
     * and a blank value becomes a dash.
     */
    public static String normalizeDate(String value) {
        if (value.trim().isEmpty()) return "-";
        String normalized = value.trim();
        if (normalized.length() > 10) normalized = normalized.substring(0, 10);
        return normalized.contains("-") ? normalized.replace("-", "") : value.trim();
    }

    /**
     * Only the first 10 characters are parsed, first as ISO yyyy-MM-dd and then as yyyyMMdd. Null
     * means neither format matched.
     */
    public static LocalDate parseLocalDate(String value) {
        if (value.trim().isEmpty()) return null;
        String text = value.trim();
        if (text.length() > 10) text = text.substring(0, 10);
        try {
            return LocalDate.parse(text);
        } catch (Exception ignored) {}
        try {
            return LocalDate.parse(text, DateTimeFormatter.ofPattern("yyyyMMdd", Locale.US));
        } catch (Exception ignored) {}
        return null;
    }

    /**
     * Appends a relative note to the normalized date: a count of -3 days gives the expired text
     * with 3, 0 gives the expires-today text, and a positive count gives the remaining-days text.
     */
    public final String formatDateWithRelative(String value) {
        String text = normalizeDate(value);
        if ("-".equals(text)) return text;
        LocalDate date = parseLocalDate(value);
        if (date == null) return text;
        long days = ChronoUnit.DAYS.between(LocalDate.now(), date);
        String relative = days < 0 ? getString(R.string.days_expired, Math.abs(days))
                : days == 0 ? getString(R.string.expire_today)
                : getString(R.string.days_remaining, days);
        return text + "（" + relative + "）";
    }

}
