/*
 * Lets the user pick stock records (barcode, dates, quantity, area) from a team snapshot and send
 * them to the "addTeamLegacyWatchItems" cloud function. onCreate reads the team id from
 * preferences and builds the whole view tree in code. It then starts a paged
 * "browseTeamLegacySnapshotRecords" request, a summary load and a LegacyWatchLoader load, all with
 * callback objects created here. A boolean mode (currentMode) switches between two parallel sets
 * of state: legacyItems/selectedKeys/snapshotLabel shown by refreshLegacyList, and
 * recordsAll/currentSelectedKeys/snapshotLabelText shown by renderResult. Both lists identify
 * items by the composite string from buildItemKey, and requestInFlight stops a page load or a
 * submit from starting while another request is running.
 */
package cn.ixmetec.hxhapp.settings;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.ixmetec.hxhapp.parse.ParseManager;
import cn.ixmetec.hxhapp.parse.RequestSigner;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.parse.ParseCloud;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;

import unnamed.BatchingCallback;
import unnamed.LegacyWatchLoader;
import unnamed.BaseActivity;
import unnamed.NotificationCallbackHandler;
import unnamed.DispatchingClickListener;
import unnamed.ItemCheckListener;
import unnamed.ActionClickListener2;
import unnamed.SettingSetter;
import unnamed.RowClickListener;
import unnamed.AddRemainingClickListener;
import unnamed.DiffListCallback;
import unnamed.CheckedChangeHandler;
import unnamed.ClickActionListener2;
import unnamed.ClickDispatchListener;
import unnamed.LegacyLoadCallback;
import unnamed.MultiTypeHolder;
import unnamed.CommonUtils;

/**
 * Depends on BaseActivity for the Activity lifecycle; every view is built in onCreate, so there is
 * no layout file to edit.
 */
public class TeamLegacyWatchActivity extends BaseActivity {

    public static final int DEFAULT_FLAG = 0;

    // ===== 基本信息 =====
    public String currentTeamId;
    /**
     * Stays empty when ParseManager throws or returns null, so payloads then carry an empty
     * deviceId rather than a null one.
     */
    public String deviceId;

    // ===== UI 引用 =====
    public TextView countLabel, titleLabel, hintLabel;
    /**
     * The views are kept as fields so the refresh and render methods can update them after
     * onCreate has built them.
     */
    public Button refreshButton, selectAllButton, submitButton;
    public MaterialSwitch legacyToggle;
    /**
     * itemListContainer is cleared and refilled by refreshLegacyList, and resultContainer by
     * renderResult, so other views must not be added to them.
     */
    public LinearLayout itemListContainer, resultContainer, matchListContainer, pendingLayout, actionsLayout;

    // ===== 数据源：旧账 / 新账 =====
    public final ArrayList allItems = new ArrayList<>();
    /**
     * legacyItems and selectedKeys are used when currentMode is false; selectedKeys holds
     * buildItemKey strings, not item maps.
     */
    public final ArrayList legacyItems = new ArrayList<>();
    public final HashSet selectedKeys = new HashSet<>();
    /**
     * recordsAll, missingRecords and currentSelectedKeys serve the currentMode view in
     * renderResult; currentSelectedKeys also holds buildItemKey strings.
     */
    public final ArrayList recordsAll = new ArrayList<>();
    public final ArrayList missingRecords = new ArrayList<>();
    public final HashSet currentSelectedKeys = new HashSet<>();
    public byte filterMode = 0; // 0=全部 1=仅新增 2=仅重复
    /**
     * 0 shows every record, 1 only records whose date is before today, and 2 only records that are
     * not, matching the checks in renderResult.
     */
    public byte expiryFilterMode = 0;

    // ===== 状态标志 =====
    public boolean currentMode = false;
    /**
     * snapshotLabelText is the label stamped on submitted items in current mode, and snapshotLabel
     * the one used in legacy mode.
     */
    public String snapshotLabelText = "";
    /**
     * When empty, loadRecords leaves snapshotId out of the request payload.
     */
    public String snapshotId = "";
    public String snapshotLabel = "";

    public final ArrayList pendingList = new ArrayList<>();
    public String keyword = "";
    public int pageSize = 1;
    public int totalCount = 0;
    public boolean hasMore = false;
    /**
     * Set to true by submitSelected and loadRecords before their cloud call; while it is true,
     * loadRecords returns at once and the submit button stays disabled.
     */
    public boolean requestInFlight = false;
    public boolean initialized = false;

    public Object currentResult;

    /**
     * Holds buildItemKey strings of records counted as duplicates; isDuplicate, buildItemHeader
     * and the filters in renderResult all read it.
     */
    public final HashSet duplicateKeys = new HashSet<>();

    /**
     * Turns null into "" and anything else into its String.valueOf text, so a numeric quantity of
     * 3 becomes "3".
     */
    public static String nullToEmpty(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * Trims all four parts and upper-cases only the barcode, so " ab12 " with empty dates and area
     * "A1" gives "AB12|||A1". Items that differ only in barcode case or surrounding spaces
     * therefore share a key and a selection state.
     */
    public static String buildItemKey(Map map){
        return nullToEmpty(map.get("barcode")).trim().toUpperCase() + "|" + nullToEmpty(map.get("manufactureDate")).trim() + "|" +
                nullToEmpty(map.get("expirationDate")).trim() + "|" + nullToEmpty(map.get("area")).trim();
    }

    /**
     * Assumes loadingLabel was already created in onCreate; calling it earlier throws a
     * NullPointerException.
     */
    public final void setLoadingVisible(boolean isLoading) { loadingLabel.setVisibility(isLoading ? View.VISIBLE : View.GONE); }

    /**
     * Walks the loaded list rather than the key set, so a selected key with no loaded item is not
     * sent, and the items keep their list order.
     */
    public final void submitSelected() {
        ArrayList selectedItems = new ArrayList();
        if (currentMode) {
            for (Object itemObj : recordsAll) {
                Map item = (Map) itemObj;
                if (currentSelectedKeys.contains(buildItemKey(item))) selectedItems.add(item);
            }
        } else {
            for (Object itemObj : legacyItems) {
                Map item = (Map) itemObj;
                if (selectedKeys.contains(buildItemKey(item))) selectedItems.add(item);
            }
        }
        // The empty and in-flight checks come after building selectedItems, and both return before
        // the flag is set, so a rejected submit changes no state.
        if (selectedItems.isEmpty() || requestInFlight) return;
        requestInFlight = true;

        // Each submitted item is stamped with the label that belongs to the active mode.
        String markLabel = currentMode ? snapshotLabelText : snapshotLabel;

        // Copies only six known fields and runs each through nullToEmpty, so every field goes out
        // as a string and any other keys of the source map are dropped.
        ArrayList items = new ArrayList();
        for (Object obj : selectedItems) {
            Map origin = (Map) obj;
            HashMap item = new HashMap();
            item.put("productName", nullToEmpty(origin.get("productName")));
            item.put("barcode", nullToEmpty(origin.get("barcode")));
            item.put("manufactureDate", nullToEmpty(origin.get("manufactureDate")));
            item.put("expirationDate", nullToEmpty(origin.get("expirationDate")));
            item.put("quantity", nullToEmpty(origin.get("quantity")));
            item.put("area", nullToEmpty(origin.get("area")));
            item.put("snapshotLabel", markLabel);
            items.add(item);
        }

        String teamId = currentTeamId;
        String deviceId = this.deviceId;

        // The byte values passed to these callback and listener constructors select their
        // behaviour inside those classes.
        BatchingCallback callback = new BatchingCallback(this, (byte) 20);

        HashMap payload = CommonUtils.mapOfPairs("teamId", teamId, "deviceId", deviceId);

        payload.put("items", items);
        // The signature is added only after teamId, deviceId and items are all in the payload.
        RequestSigner.attachSignature(this, payload);
        ParseCloud.callFunctionInBackground("addTeamLegacyWatchItems", payload, new NotificationCallbackHandler(callback, this, (byte) 7));
    }

    /**
     * A color of 0 means the default text color is kept, so fully transparent black cannot be
     * requested through this helper.
     */
    public final TextView createLabel(String text, float sizeSp, boolean bold,int color) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextSize(sizeSp);
        if (bold) view.setTypeface(Typeface.DEFAULT_BOLD);
        if (color != 0) view.setTextColor(color);
        return view;
    }

    /**
     * If no team is stored, it shows a toast and finishes before building any view, so the fields
     * for views stay null in that case.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This preferences file name is the one Android's default shared preferences use, so the
        // team id comes from the app's main settings store.
        SharedPreferences prefs = getSharedPreferences(getPackageName() + "_preferences", MODE_PRIVATE);
        currentTeamId = prefs.getString("current_team_id", "");

        if (TextUtils.isEmpty(currentTeamId)) {
            Toast.makeText(this, 2131888798, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // Initialises ParseManager only when it is not yet initialised. Any exception leaves
        // deviceId as "" and does not stop the screen from loading.
        try {
            ParseManager manager = ParseManager.getInstance();
            if (!manager.initialized) manager.initialize(this, false);
            deviceId = (manager.getDeviceId() != null) ? manager.getDeviceId() : "";
        } catch (Exception e) {
            deviceId = "";
        }

        ScrollView container = new ScrollView(this);
        container.setFillViewport(true);

        LinearLayout contentLayout = new LinearLayout(this);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        int p = dpToPx(14.0f);
        contentLayout.setPadding(p, p, p, dpToPx(28.0f));

        // Width -1 and height -2 are MATCH_PARENT and WRAP_CONTENT; the same pairs are used for
        // the layout params below.
        container.addView(contentLayout, new ViewGroup.LayoutParams(-1, -2));

        int primaryColor = getColor(2131099681);
        int secondaryColor = getColor(2131100867);

        TextView pageTitle = createLabel(getString(2131888870), 20.0f, true,0);
        contentLayout.addView(pageTitle);
        TextView pageSubtitle = createLabel(getString(2131888850), 12.5f, false,secondaryColor);
        pageSubtitle.setPadding(0, dpToPx(4.0f), 0, dpToPx(6.0f));
        contentLayout.addView(pageSubtitle);

        refreshButton = new Button(this);
        refreshButton.setText(2131888680);
        refreshButton.setTextSize(14.0f);
        refreshButton.setOnClickListener(new ActionClickListener2(this, (byte) 0));
        contentLayout.addView(refreshButton, new LinearLayout.LayoutParams(-1, -2));

        LinearLayout toggleRow = new LinearLayout(this);
        toggleRow.setOrientation(LinearLayout.HORIZONTAL);
        toggleRow.setGravity(Gravity.CENTER_VERTICAL);
        TextView toggleLabel = new TextView(this);
        toggleLabel.setText(2131888868);
        toggleLabel.setTextSize(15.0f);
        toggleLabel.setTypeface(Typeface.DEFAULT_BOLD);
        toggleRow.addView(toggleLabel, new LinearLayout.LayoutParams(0, -2, 1.0f));
        legacyToggle = new MaterialSwitch(this);
        // The switch starts disabled and has a CheckedChangeHandler attached.
        legacyToggle.setEnabled(false);
        toggleRow.addView(legacyToggle);
        legacyToggle.setOnCheckedChangeListener(new CheckedChangeHandler(this,(byte)5));
        contentLayout.addView(toggleRow, new LinearLayout.LayoutParams(-1, -2));

        hintLabel = createLabel(getString(2131888869), 12.0f, false,secondaryColor);
        hintLabel.setPadding(dpToPx(4.0f), 0, 0, dpToPx(6.0f));
        contentLayout.addView(hintLabel);

        LinearLayout titleRow = new LinearLayout(this);
        titleRow.setOrientation(LinearLayout.HORIZONTAL);
        titleRow.setGravity(Gravity.CENTER_VERTICAL);

        titleLabel = createLabel(getString(2131888854), 16.0f, true,primaryColor);
        titleRow.addView(titleLabel, new LinearLayout.LayoutParams(0, -2, 1.0f));

        TextView clearPendingLabel = createLabel(getString(2131888626), 13.0f, true,getColor(android.R.color.holo_red_dark));
        clearPendingLabel.setPadding(dpToPx(8.0f), dpToPx(4.0f), dpToPx(4.0f), dpToPx(4.0f));
        clearPendingLabel.setOnClickListener(new ActionClickListener2(this, (byte) 1));
        titleRow.addView(clearPendingLabel);
        contentLayout.addView(titleRow);

        pendingLayout = new LinearLayout(this);
        pendingLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.addView(pendingLayout, new LinearLayout.LayoutParams(-1, -2));

        actionsLayout = new LinearLayout(this);
        actionsLayout.setOrientation(LinearLayout.VERTICAL);

        LinearLayout countRow = new LinearLayout(this);
        countRow.setOrientation(LinearLayout.HORIZONTAL);
        countRow.setGravity(Gravity.CENTER_VERTICAL);
        countRow.setPadding(0, dpToPx(14.0f), 0, dpToPx(6.0f));
        countLabel = createLabel(getString(2131888622, 0), 16.0f, true,primaryColor);
        countRow.addView(countLabel, new LinearLayout.LayoutParams(0, -2, 1.0f));
        TextView toggleItemCheckLabel = createLabel(getString(2131888788), 13.0f, true,primaryColor);
        toggleItemCheckLabel.setPadding(dpToPx(8.0f), dpToPx(4.0f), dpToPx(4.0f), dpToPx(4.0f));
        toggleItemCheckLabel.setOnClickListener(new ActionClickListener2(this, (byte) 2));
        countRow.addView(toggleItemCheckLabel);
        actionsLayout.addView(countRow);

        matchListContainer = new LinearLayout(this);
        matchListContainer.setOrientation(LinearLayout.HORIZONTAL);
        actionsLayout.addView(matchListContainer, new LinearLayout.LayoutParams(-1, -2));

        LinearLayout searchRow = new LinearLayout(this);
        searchRow.setOrientation(LinearLayout.HORIZONTAL);
        searchRow.setGravity(Gravity.CENTER_VERTICAL);

        searchInput = new EditText(this);
        searchInput.setHint(2131888867);
        searchInput.setTextSize(14.0f);
        searchInput.setSingleLine();
        searchRow.addView(searchInput, new LinearLayout.LayoutParams(0, -2, 1.0f));

        Button searchButton = new Button(this);
        searchButton.setText(2131888784);
        searchButton.setTextSize(13.0f);
        searchButton.setOnClickListener(new ActionClickListener2(this, (byte) 3));
        LinearLayout.LayoutParams searchBtnParams = new LinearLayout.LayoutParams(-2, -2);
        searchBtnParams.leftMargin = dpToPx(8.0f);
        searchRow.addView(searchButton, searchBtnParams);
        actionsLayout.addView(searchRow);

        itemListContainer = new LinearLayout(this);
        itemListContainer.setOrientation(LinearLayout.VERTICAL);
        actionsLayout.addView(itemListContainer, new LinearLayout.LayoutParams(-1, -2));

        selectAllButton = new Button(this);
        selectAllButton.setText(2131888689);
        selectAllButton.setTextSize(13.0f);
        // Stays hidden until refreshLegacyList finds that more pages exist.
        selectAllButton.setVisibility(View.GONE);
        selectAllButton.setOnClickListener(new ActionClickListener2(this, (byte) 4));
        actionsLayout.addView(selectAllButton, new LinearLayout.LayoutParams(-1, -2));
        contentLayout.addView(actionsLayout, new LinearLayout.LayoutParams(-1, -2));

        resultContainer = new LinearLayout(this);
        resultContainer.setOrientation(LinearLayout.VERTICAL);
        resultContainer.setVisibility(View.GONE);
        contentLayout.addView(resultContainer, new LinearLayout.LayoutParams(-1, -2));

        loadingLabel = createLabel(getString(2131888690), 13.0f, false,secondaryColor);
        loadingLabel.setPadding(0, dpToPx(10.0f), 0, dpToPx(10.0f));
        loadingLabel.setVisibility(View.GONE);
        contentLayout.addView(loadingLabel);

        submitButton = new Button(this);
        submitButton.setText(getString(2131888843, 0));
        submitButton.setTextSize(15.0f);
        submitButton.setTypeface(Typeface.DEFAULT_BOLD);
        // Starts disabled with a count of 0; updateSubmitButton later sets the text and the
        // enabled state.
        submitButton.setEnabled(false);
        submitButton.setOnClickListener(new ActionClickListener2(this, (byte) 5));
        LinearLayout.LayoutParams submitBtnParams = new LinearLayout.LayoutParams(-1, -2);
        submitBtnParams.topMargin = dpToPx(14.0f);
        contentLayout.addView(submitButton, submitBtnParams);

        setContentView(container);

        // loadSummary and the LegacyWatchLoader load do not check requestInFlight, so they run
        // even though loadRecords has just set it.
        loadSummary();
        loadRecords(1, false);
        // initialized is set after the first page request is sent, not after its reply arrives.
        initialized = true;
        LegacyWatchLoader.load(this, currentTeamId, deviceId, new LegacyLoadCallback(this, (byte) 21));
    }

    /**
     * Uses a fallback string when the name is empty and adds a green tag next to the name when the
     * item's key is in duplicateKeys.
     */
    public final LinearLayout buildItemHeader(String productName, Map item){
        LinearLayout row = new LinearLayout(this);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setVerticalGravity(Gravity.CENTER_VERTICAL);

        TextView nameLabel = createLabel(productName.isEmpty() ? getString(2131888766) : productName, 14.5f, true,0);
        row.addView(nameLabel);
        if (duplicateKeys.contains(buildItemKey(item))) {
            TextView dupLabel = createLabel(getString(2131888844), 11.0f, true,0xFF2E7D32);
            row.addView(dupLabel);
            dupLabel.setPadding(dpToPx(2.0f), 0, 0, 0);
        }
        return row;
    }

    /**
     * The button for the active filter is disabled, so the current choice cannot be clicked again.
     */
    public final Button createFilterButton(String text, boolean active, Runnable action) {
        Button btn = new Button(this);
        btn.setText(text);
        btn.setTextSize(11.5f);
        btn.setAllCaps(false);
        btn.setEnabled(!active);
        btn.setOnClickListener(new ClickActionListener2(action,(byte)20));
        return btn;
    }

    /**
     * Rounds density times dp, so 14dp at density 2.0 gives 28 pixels.
     */
    public final int dpToPx(float dp) { return Math.round(getResources().getDisplayMetrics().density * dp); }

    public final boolean isDuplicate(Map map) { return duplicateKeys.contains(buildItemKey(map)); }

    /**
     * targetPage and append are passed to DiffListCallback, which handles the reply. Each request
     * asks for at most 50 records.
     */
    public final void loadRecords(int targetPage, boolean append) {
        // Returns without effect while another request runs, so a second refresh or page load is
        // dropped, not queued.
        if (requestInFlight) return;
        requestInFlight = true;
        setLoadingVisible(true);

        String teamId = currentTeamId;
        String deviceId = this.deviceId;
        String snapshotId = this.snapshotId;
        String keyword = this.keyword;

        DiffListCallback callback = new DiffListCallback(this, append, targetPage);

        HashMap payload = CommonUtils.mapOfPairs("teamId", teamId, "deviceId", deviceId);

        // An empty or null snapshotId or keyword is left out of the payload instead of being sent
        // as an empty value.
        if (snapshotId != null && !snapshotId.isEmpty()) {
            payload.put("snapshotId", snapshotId);
        }
        payload.put("page", targetPage);
        payload.put("limit", 50);
        if (keyword != null && !keyword.isEmpty()) {
            payload.put("keyword", keyword);
        }
        RequestSigner.attachSignature(this, payload);
        ParseCloud.callFunctionInBackground("browseTeamLegacySnapshotRecords", payload, new NotificationCallbackHandler(callback, this, (byte) 4));
    }

    /**
     * Passes the team and device ids to LegacyWatchLoader with a MultiTypeHolder callback; it does
     * not touch requestInFlight.
     */
    public final void loadSummary() {
        LegacyWatchLoader.loadSummary(this, currentTeamId, deviceId, new MultiTypeHolder(this, (byte) 22));
    }

    /**
     * Empty fields are skipped. With quantity "3" and area "A1" set and the rest empty, only the
     * formatted quantity and "A1" are joined by " · ".
     */
    public final String buildItemDetail(Map item) {
        ArrayList parts = new ArrayList();
        if (!nullToEmpty(item.get("expirationDate")).isEmpty()) parts.add(getString(2131888864, nullToEmpty(item.get("expirationDate"))));
        if (!nullToEmpty(item.get("quantity")).isEmpty()) parts.add(getString(2131888865, nullToEmpty(item.get("quantity"))));
        if (!nullToEmpty(item.get("area")).isEmpty()) parts.add(nullToEmpty(item.get("area")));
        if (!nullToEmpty(item.get("barcode")).isEmpty()) parts.add(getString(2131888863, nullToEmpty(item.get("barcode"))));
        return TextUtils.join(" · ", parts);
    }

    /**
     * Counts the key set of the active mode, so switching currentMode changes the number shown
     * even if nothing else changes.
     */
    public final void updateSubmitButton() {
        int count = currentMode ? currentSelectedKeys.size() : selectedKeys.size();
        submitButton.setText(getString(2131888843, count));
        // Enabled only when something is selected and no request is running.
        submitButton.setEnabled(count > 0 && !requestInFlight);
    }

    /**
     * The count header shows the snapshot label only when one is set, and the total is totalCount
     * from the server rather than the number of loaded rows.
     */
    public final void refreshLegacyList() {
        if (snapshotLabel.isEmpty()) countLabel.setText(getString(2131888622, totalCount));
        else countLabel.setText(getString(2131888623, snapshotLabel, totalCount));

        itemListContainer.removeAllViews();
        int secondaryColor = getColor(2131100867);

        // An empty list shows a placeholder label; the loop below then adds nothing.
        if (legacyItems.isEmpty()) {
            TextView emptyLabel = createLabel(getString(2131888847), 12.5f, false,secondaryColor);
            emptyLabel.setPadding(0, dpToPx(8.0f), 0, dpToPx(8.0f));
            itemListContainer.addView(emptyLabel);
        }

        for (Object itemObj : legacyItems) {
            Map item = (Map) itemObj;
            String key = buildItemKey(item);

            LinearLayout row = new LinearLayout(this);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(0, dpToPx(6.0f), 0, dpToPx(6.0f));

            CheckBox checkbox = new CheckBox(this);
            // Each checkbox reflects selectedKeys, and its listener receives the item key so it
            // can add or remove that key.
            checkbox.setChecked(selectedKeys.contains(key));
            checkbox.setOnCheckedChangeListener(new ItemCheckListener(this,key,(byte)5));
            row.addView(checkbox);
            // Tapping anywhere on the row is passed to the checkbox.
            row.setOnClickListener(new RowClickListener(checkbox,(byte)1));

            LinearLayout textLayout = new LinearLayout(this);
            textLayout.setOrientation(LinearLayout.VERTICAL);

            LinearLayout headerRow = buildItemHeader(nullToEmpty(item.get("productName")), item);
            textLayout.addView(headerRow);

            TextView detailLabel = createLabel(buildItemDetail(item), 12.0f, false, secondaryColor);
            textLayout.addView(detailLabel);
            row.addView(textLayout, new LinearLayout.LayoutParams(0, -2, 1.0f));
            itemListContainer.addView(row, new LinearLayout.LayoutParams(-1, -2));
        }

        // Shown only when hasMore is true; its text gives the loaded count and the total, such as
        // 50 of 120.
        selectAllButton.setVisibility(hasMore ? View.VISIBLE : View.GONE);
        selectAllButton.setText(getString(2131888860, legacyItems.size(), totalCount));
        updateSubmitButton();
    }

    /**
     * Rebuilds resultContainer from recordsAll, missingRecords and the filter modes on every call;
     * the filter listeners get resultObj so they can render it again.
     */
    public final void renderResult(Object resultObj) {
        currentResult = resultObj;
        resultContainer.removeAllViews();

        int primaryColor = getColor(2131099681);
        int secondaryColor = getColor(2131100867);
        int errorColor = getColor(android.R.color.holo_red_dark);

        // A result that is not a Map skips the summary line, but the record and missing lists
        // below still render.
        if (resultObj instanceof Map) {
            Map resultMap = (Map) resultObj;
            StringBuilder summaryText = new StringBuilder();

            // The snapshot label line is added before the counts only when snapshotLabelText is
            // set.
            if (!snapshotLabelText.isEmpty()) summaryText.append(getString(2131888672, snapshotLabelText));

            summaryText.append(getString(2131888679, nullToEmpty(resultMap.get("legacy")), nullToEmpty(resultMap.get("current")),
                    nullToEmpty(resultMap.get("missing")), nullToEmpty(resultMap.get("duplicated")), nullToEmpty(resultMap.get("currentOnly"))));

            TextView summaryLabel = createLabel(summaryText.toString(), 12.5f, false, secondaryColor);
            summaryLabel.setPadding(0, dpToPx(8.0f), 0, dpToPx(4.0f));
            resultContainer.addView(summaryLabel);
        }

        // Duplicates are counted against duplicateKeys, and new means not a duplicate: 10 records
        // with 3 duplicates give a new count of 7.
        if (!recordsAll.isEmpty()) {
            int duplicateCount = 0;
            for (Object itemObj : recordsAll) {
                Map item = (Map) itemObj;
                if (isDuplicate(item)) duplicateCount++;
            }
            int newCount = recordsAll.size() - duplicateCount;

            LinearLayout filterRow = new LinearLayout(this);
            filterRow.setOrientation(LinearLayout.HORIZONTAL);
            filterRow.setPadding(0, dpToPx(6.0f), 0, 0);
            // Each filter button gets a SettingSetter whose byte picks the mode, 0 to 2 for the
            // duplicate filter and 3 to 5 for the expiry filter.
            filterRow.addView(createFilterButton(getString(2131888669, recordsAll.size()), filterMode == 0, new SettingSetter(this,resultObj,(byte)0)));
            filterRow.addView(createFilterButton(getString(2131888671, newCount), filterMode == 1, new SettingSetter(this,resultObj,(byte)1)));
            filterRow.addView(createFilterButton(getString(2131888668, duplicateCount), filterMode == 2, new SettingSetter(this,resultObj,(byte)2)));
            resultContainer.addView(filterRow);

            LinearLayout expiryFilterRow = new LinearLayout(this);
            expiryFilterRow.setOrientation(LinearLayout.HORIZONTAL);
            expiryFilterRow.addView(createFilterButton(getString(2131888662), expiryFilterMode == 0, new SettingSetter(this,resultObj,(byte)3)));
            expiryFilterRow.addView(createFilterButton(getString(2131888663), expiryFilterMode == 1, new SettingSetter(this,resultObj,(byte)4)));
            expiryFilterRow.addView(createFilterButton(getString(2131888664), expiryFilterMode == 2, new SettingSetter(this,resultObj,(byte)5)));
            resultContainer.addView(expiryFilterRow);

            // The filter text is read before filterInput is replaced, so it survives the rebuild.
            String prevFilter = (filterInput != null) ? filterInput.getText().toString() : "";
            LinearLayout filterInputRow = new LinearLayout(this);
            filterInputRow.setOrientation(LinearLayout.HORIZONTAL);
            filterInputRow.setGravity(Gravity.CENTER_VERTICAL);
            // filterInput is rebuilt here with the saved text, so lowerKeyword below is always
            // read from a live field.
            filterInput = new EditText(this);
            filterInput.setHint(2131888677);
            filterInput.setTextSize(13.0f);
            filterInput.setSingleLine();
            filterInput.setText(prevFilter);
            filterInputRow.addView(filterInput, new LinearLayout.LayoutParams(0, -2, 1.0f));
            Button filterButton = new Button(this);
            filterButton.setText(2131888670);
            filterButton.setTextSize(13.0f);
            filterButton.setOnClickListener(new ClickDispatchListener(this,resultObj,(byte)20));
            LinearLayout.LayoutParams filterBtnParams = new LinearLayout.LayoutParams(-2, -2);
            filterBtnParams.leftMargin = dpToPx(8.0f);
            filterInputRow.addView(filterButton, filterBtnParams);
            resultContainer.addView(filterInputRow);

            // Shown only when at least one non-duplicate record exists; the listener receives that
            // count.
            int newItemCount = recordsAll.size() - duplicateCount;
            if (newItemCount > 0) {
                Button selectAllButton = new Button(this);
                selectAllButton.setText(getString(2131888674, newItemCount));
                selectAllButton.setTextSize(14.0f);
                selectAllButton.setOnClickListener(new AddRemainingClickListener(this,newItemCount, (byte) 2));
                resultContainer.addView(selectAllButton, new LinearLayout.LayoutParams(-1, -2));
            }

            // The keyword from the filter box is trimmed and lower-cased, and it matches against
            // the lower-cased product name or barcode.
            String lowerKeyword = (filterInput != null) ? filterInput.getText().toString().trim().toLowerCase() : "";

            ArrayList filteredItems = new ArrayList();
            for (Object itemObj : recordsAll) {
                Map item = (Map) itemObj;
                boolean isDup = isDuplicate(item);
                // The duplicate filter comes first: mode 1 keeps only new records and mode 2 only
                // duplicates.
                if (filterMode == 1 && isDup) continue;
                if (filterMode == 2 && !isDup) continue;

                // Only the first ten characters are kept, so a value with a time part is reduced
                // to its yyyy-MM-dd date.
                String expiryDate = nullToEmpty(item.get("expirationDate")).trim();
                if (expiryDate.length() > 10) expiryDate = expiryDate.substring(0, 10);
                // Compares strings, which matches date order for zero-padded yyyy-MM-dd. An empty
                // date counts as not expired, so mode 1 hides it and mode 2 keeps it.
                boolean isExpired = !expiryDate.isEmpty() && expiryDate.compareTo(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date())) < 0;
                if (expiryFilterMode == 1 && !isExpired) continue;
                if (expiryFilterMode == 2 && isExpired) continue;

                if (!lowerKeyword.isEmpty()) {
                    String name = nullToEmpty(item.get("productName")).toLowerCase();
                    String barcode = nullToEmpty(item.get("barcode")).toLowerCase();
                    if (!name.contains(lowerKeyword) && !barcode.contains(lowerKeyword)) continue;
                }
                filteredItems.add(item);
            }

            // Selectable means filtered and not a duplicate; the select-all link applies only to
            // these records.
            ArrayList selectableItems = new ArrayList();
            for (Object itemObj : filteredItems) {
                Map item = (Map) itemObj;
                if (!isDuplicate(item)) selectableItems.add(item);
            }

            LinearLayout listHeader = new LinearLayout(this);
            listHeader.setOrientation(LinearLayout.HORIZONTAL);
            listHeader.setGravity(Gravity.CENTER_VERTICAL);

            // The title gives the filtered count against the full count, such as 4 of 10 when
            // filters hide six records.
            TextView listTitle = createLabel(getString(2131888673, filteredItems.size(), recordsAll.size()), 16.0f, true,errorColor);
            listHeader.addView(listTitle, new LinearLayout.LayoutParams(0, -2, 1.0f));

            if (!selectableItems.isEmpty()) {
                TextView selectAllLink = createLabel(getString(2131888678, selectableItems.size()), 13.0f, true,primaryColor);
                selectAllLink.setPadding(dpToPx(8.0f), dpToPx(4.0f), dpToPx(4.0f), dpToPx(4.0f));
                // Receives the selectable subset and resultObj, so it can act on just the visible
                // new records and render again.
                selectAllLink.setOnClickListener(new DispatchingClickListener(this,selectableItems,resultObj,(byte)9));
                listHeader.addView(selectAllLink);
            }

            resultContainer.addView(listHeader);

            for (Object itemObj : filteredItems) {
                Map item = (Map) itemObj;
                boolean isDup = isDuplicate(item);

                LinearLayout row = new LinearLayout(this);
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setPadding(0, dpToPx(6.0f), 0, dpToPx(6.0f));

                CheckBox checkbox = new CheckBox(this);
                // A duplicate row is always unchecked and disabled, even if its key is still in
                // currentSelectedKeys.
                checkbox.setChecked(!isDup && currentSelectedKeys.contains(buildItemKey(item)));
                checkbox.setEnabled(!isDup);
                checkbox.setOnCheckedChangeListener(new ItemCheckListener(this,item, (byte) 4));
                row.addView(checkbox);
                // Duplicate rows get no click handler, so tapping the row cannot toggle a disabled
                // checkbox.
                if (isDup) {
                    row.setOnClickListener(null);
                } else {
                    row.setOnClickListener(new RowClickListener(checkbox, (byte) 0));
                }

                LinearLayout textLayout = new LinearLayout(this);
                textLayout.setOrientation(LinearLayout.VERTICAL);

                LinearLayout headerRow = buildItemHeader(nullToEmpty(item.get("productName")), item);
                textLayout.addView(headerRow);

                TextView detailLabel = createLabel(buildItemDetail(item), 12.0f, false, secondaryColor);
                textLayout.addView(detailLabel);
                row.addView(textLayout, new LinearLayout.LayoutParams(0, -2, 1.0f));
                resultContainer.addView(row, new LinearLayout.LayoutParams(-1, -2));
            }
        }

        // Missing records are shown read-only, with no checkbox, and are never counted in any
        // selection.
        if (!missingRecords.isEmpty()) {
            TextView missingHeader = createLabel(getString(2131888665, missingRecords.size()), 16.0f, true,primaryColor);
            missingHeader.setPadding(0, dpToPx(12.0f), 0, dpToPx(4.0f));
            resultContainer.addView(missingHeader);

            for (Object itemObj : missingRecords) {
                Map item = (Map) itemObj;
                LinearLayout row = new LinearLayout(this);
                row.setOrientation(LinearLayout.VERTICAL);
                row.setPadding(0, dpToPx(6.0f), 0, dpToPx(6.0f));

                String productName = nullToEmpty(item.get("productName"));
                if (productName.isEmpty()) productName = getString(2131888766);

                TextView nameLabel = createLabel(productName, 14.5f, true,0);
                row.addView(nameLabel);

                // The detail line sets the snapshot's expiration date and quantity beside the
                // current ones for the same record.
                TextView detailLabel = createLabel(getString(2131888666, nullToEmpty(item.get("expirationDate")),
                        nullToEmpty(item.get("quantity")), nullToEmpty(item.get("currentExpirationDate")), nullToEmpty(item.get("currentQuantity"))), 12.0f, false, secondaryColor);

                row.addView(detailLabel);
                resultContainer.addView(row, new LinearLayout.LayoutParams(-1, -2));
            }
        }

        // Called last so the submit count matches currentSelectedKeys after the rebuild.
        updateSubmitButton();
    }

    /**
     * searchInput is created in onCreate; filterInput stays null until renderResult first has
     * records to show.
     */
    public EditText searchInput, filterInput;

    /**
     * Created in onCreate and toggled only through setLoadingVisible.
     */
    public TextView loadingLabel;
}
