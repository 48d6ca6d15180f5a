/*
 * Shows the differences between a team's snapshot and its latest records, loaded page by page from
 * the cloud function getProductBatchSnapshotDiff and filtered by diff type and keyword. onCreate
 * requires the team_id and snapshot_id extras, wires the search, filter and scroll listeners, and
 * calls reload. reload resets paging and fetches page 1 under a new request id; loadPage builds
 * each request and hands replies to a DiffListCallback. The static helpers turn loosely typed Map
 * records into strings and numbers, and exportDiffsToExcel writes a list of DiffEntry items to an
 * xlsx sheet.
 */
package cn.ixmetec.hxhapp;

import unnamed.DiffExcelExporter;
import android.os.Build;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

import unnamed.BaseActivity;
import unnamed.CloudUtils;
import unnamed.CommonUtils;
import unnamed.DiffClickListener;
import unnamed.DiffEntry;
import unnamed.DiffListCallback;
import unnamed.DiffProductAdapter;
import unnamed.DiffTypeListener;
import unnamed.MultiTextWatcher;
import unnamed.ScrollListener;
import unnamed.ToastUtil;

/**
 * 某个团队的快照与最新记录的差异表
 */
public class CloudProductBatchRoundDiffActivity extends BaseActivity {

    public String teamId;
    public String snapshotId;
    public String snapshotLabel;
    /**
     * Sent as the diffType request parameter; it starts at "all", and a null value is also sent as
     * "all".
     */
    public String diffType = "all";
    public DiffProductAdapter diffAdapter;
    public TextView titleView;
    public TextView statsView;
    public TextView countView;
    public TextView emptyView;
    public EditText searchInput;
    public final ArrayList changes = new ArrayList();
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Last loaded page: loadPage requests page + 1 when not resetting, and reload sets it back to
     * 1.
     */
    public int page = 1;
    public int offset = 0;
    public boolean loading = false;
    public boolean hasMore = false;
    /**
     * Incremented only by reload; its value goes to DiffListCallback with the reset request, while
     * paging loads reuse whatever id their caller passes.
     */
    public int requestCounter = 0;

    /**
     * Entries that are not Maps are skipped; each Map becomes "label: oldValue -> currentValue",
     * entries are joined by a full-width semicolon, and null values print as empty. For example,
     * [{label=数量, oldValue=5, currentValue=8}, {label=区域, oldValue=A, currentValue=null}] gives
     * "数量: 5 -> 8；区域: A -> ", and an empty list gives "".
     */
    public static String formatChangedFields(List fields) {
        StringBuilder builder = new StringBuilder();
        for (Object obj : fields) {
            if (!(obj instanceof Map)) {
                continue;
            }
            Map field = (Map) obj;
            // The separator is added before every entry after the first, so the result never ends
            // with a semicolon.
            if (builder.length() > 0) {
                builder.append("；");
            }
            builder.append(asString(field.get("label")));
            builder.append(": ");
            builder.append(asString(field.get("oldValue")));
            builder.append(" -> ");
            builder.append(asString(field.get("currentValue")));
        }
        return builder.toString();
    }

    /**
     * Writes a ten-column header at row 0 and one row per entry from row 1; every element of diffs
     * must be a DiffEntry or the cast fails. try-with-resources closes the stream and then the
     * workbook, and an IOException from writing reaches the caller.
     */
    public static void exportDiffsToExcel(File file, ArrayList diffs) throws IOException {
        try (Workbook workbook = new XSSFWorkbook()) {
            Sheet sheet = workbook.createSheet("云端新旧记录差异");
            Row headerRow = sheet.createRow(0);
            String[] headers = {"差异类型", "条码", "商品名称", "生产日期", "到期日期",
                    "旧数量", "新数量", "旧区域", "新区域", "变更字段"};
            // The loop bound 10 must match the length of the headers array.
            for (int c = 0; c < 10; c++) {
                headerRow.createCell(c).setCellValue(headers[c]);
            }
            int rowIndex = 1;
            for (Object obj : diffs) {
                DiffEntry entry = (DiffEntry) obj;
                Row row = sheet.createRow(rowIndex);
                row.createCell(0).setCellValue(DiffExcelExporter.translateChangeType(entry.kind));
                // Identifying fields prefer the current record and fall back to the old one, so an
                // entry with only one side still gets a barcode, name and dates. Quantity and area
                // instead show both sides in separate columns, left blank where that record is
                // null.
                row.createCell(1).setCellValue(pickValue(entry.currentRecord, entry.oldRecord, "barcode"));
                row.createCell(2).setCellValue(pickValue(entry.currentRecord, entry.oldRecord, "productName"));
                row.createCell(3).setCellValue(pickValue(entry.currentRecord, entry.oldRecord, "manufactureDate"));
                row.createCell(4).setCellValue(pickValue(entry.currentRecord, entry.oldRecord, "expirationDate"));
                row.createCell(5).setCellValue(getValue("quantity", entry.oldRecord));
                row.createCell(6).setCellValue(getValue("quantity", entry.currentRecord));
                row.createCell(7).setCellValue(getValue("area", entry.oldRecord));
                row.createCell(8).setCellValue(getValue("area", entry.currentRecord));
                row.createCell(9).setCellValue(formatChangedFields(entry.changes));
                rowIndex++;
            }
            try (FileOutputStream fos = new FileOutputStream(file)) {
                workbook.write(fos);
            }
        }
    }

    // 优先取第一个记录中的值，为空时取第二个记录中的值
    public static String pickValue(Map primary, Map fallback, String key) {
        // An empty value counts as missing, so a blank or absent value in primary, or a null
        // primary map, falls through to fallback; for example, primary {barcode=""} with fallback
        // {barcode=690} gives "690".
        String value = getValue(key, primary);
        if (!value.isEmpty()) {
            return value;
        }
        return getValue(key, fallback);
    }

    /**
     * Numbers are truncated by intValue (3.9 gives 3). Anything else is parsed from its string
     * form, and any failure gives 0, including null, which becomes "" first; so "12" gives 12 and
     * "abc" gives 0.
     */
    public static int toInt(Object value) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return Integer.parseInt(asString(value));
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Null becomes the empty string rather than "null", which lets pickValue treat a missing value
     * as blank through isEmpty.
     */
    public static String asString(Object value) {
        if (value == null) {
            return "";
        }
        return String.valueOf(value);
    }

    /**
     * A null map yields "" just like a missing key, so a side that is absent from a diff entry
     * prints as blank cells.
     */
    public static String getValue(String key, Map map) {
        if (map == null) {
            return "";
        }
        return asString(map.get(key));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_cloud_product_batch_round_diff);
        // A missing team_id or snapshot_id ends the activity before any view is bound;
        // snapshot_label is optional, and the title falls back to snapshotId.
        teamId = getIntent().getStringExtra("team_id");
        snapshotId = getIntent().getStringExtra("snapshot_id");
        snapshotLabel = getIntent().getStringExtra("snapshot_label");
        if (teamId == null || snapshotId == null) {
            ToastUtil.show(this,getString( R.string.snapshot_params_missing));
            finish();
            return;
        }
        findViewById( R.id.back_button).setOnClickListener(new DiffClickListener(this,(byte)0));
        titleView = (TextView) findViewById( R.id.snapshot_title);
        statsView = (TextView) findViewById( R.id.diff_statistics);
        countView = (TextView) findViewById( R.id.change_count);
        emptyView = (TextView) findViewById( R.id.empty_view);
        searchInput = (EditText) findViewById( R.id.search_input);
        Button searchButton = (Button) findViewById( R.id.search_button);
        searchButton.setOnClickListener(new DiffClickListener(this, (byte)1));
        RecyclerView changesList = (RecyclerView) findViewById( R.id.changes_list);
        changesList.setLayoutManager(new LinearLayoutManager(this));
        diffAdapter = new DiffProductAdapter((byte)1);
        changesList.setAdapter(diffAdapter);
        changesList.addOnScrollListener(new ScrollListener(this,(byte)0));
        titleView.setText(snapshotLabel == null ? snapshotId : snapshotLabel);
        ((RadioGroup) findViewById( R.id.filter_radio_group)).setOnCheckedChangeListener(new DiffTypeListener(this,(byte)1));
        searchInput.addTextChangedListener(new MultiTextWatcher(this,(byte)3));
        // The first page is requested as soon as the views and listeners are wired.
        reload();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // shutdown stops the executor from accepting new tasks, while tasks already submitted
        // still run.
        executor.shutdown();
    }

    /**
     * Resets paging state and starts a reset load under a fresh id taken from requestCounter.
     */
    public final void reload() {
        page = 1;
        offset = 0;
        hasMore = false;
        loadPage(++requestCounter, true);
    }

    public final void loadPage(int requestId, boolean reset) {
        // The page sent is 1 for a reset and page + 1 otherwise, for example 3 after page 2; this
        // method changes neither page nor the loading flag it sets below.
        int requestPage = 1;
        loading = true;
        if (emptyView != null) {
            // 0 is VISIBLE: the loading text is shown on reset and while paging.
            emptyView.setVisibility(0);
            emptyView.setText(getString( R.string.loading_snapshot));
        }
        String keyword = searchInput.getText().toString();
        if (!reset) {
            requestPage = page + 1;
        }
        // Runs of whitespace in the device model become underscores, so a model "Pixel 7 Pro"
        // gives "android_app_Pixel_7_Pro".
        String deviceId = "android_app_" + Build.MODEL.replaceAll("\\s+", "_");
        DiffListCallback callback = new DiffListCallback(this, requestId, reset);
        // Blank or whitespace-only ids, which pass the null check in onCreate, skip the cloud call
        // and report round_missing_params through the same callback's onError.
        if (teamId != null && !teamId.trim().isEmpty() && snapshotId != null && !snapshotId.trim().isEmpty()) {
            HashMap params = CommonUtils.mapOfPairs("teamId", teamId, "snapshotId", snapshotId);
            params.put("diffType", diffType == null ? "all" : diffType);
            params.put("keyword", keyword == null ? "" : keyword);
            params.put("page", requestPage);
            // Each request asks for at most 100 diffs, together with the team, snapshot, diff type
            // and the untrimmed keyword.
            params.put("limit", 100);
            params.put("deviceId", deviceId.trim().isEmpty() ? "android_app" : deviceId);
            CloudUtils.callCloudFunction("getProductBatchSnapshotDiff", params, callback, R.string.round_loading_error);
            return;
        }
        callback.onError(CloudUtils.getAppString( R.string.round_missing_params));
    }

}
