/*
 * Hosts a list of product batches with a database DAO, plus import and export of spreadsheet
 * files. onCreate builds the RecyclerView, swipe handling, buttons, filter spinner and radio
 * group, and hands their events to dispatcher objects. onActivityResult takes a picked document
 * under request code 6 and gives CSV or XLSX content to a one-thread background executor. The
 * other methods are helpers. readBatch, with getCellText, normalizeDate and parseDuration, turns
 * one sheet row into an InventoryItem. sumQuantity merges quantities according to a preference.
 * exportCsv, exportXlsx and deleteExportFiles write or clear export files.
 */
package cn.ixmetec.hxhapp;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.icu.text.SimpleDateFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.opencsv.CSVWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;

import unnamed.FragmentStore;
import unnamed.BatchListAdapter;
import unnamed.BaseActivity;
import unnamed.TaskRunnable5;
import unnamed.SwipeDragCallback;
import unnamed.CheckedChangeDispatcher;
import unnamed.TitleOrTextSetter;
import unnamed.ViewBatchesClickListener;
import unnamed.ConnectionFinder;
import unnamed.WorkerThreadFactory;
import unnamed.SwipeDragHelper;
import unnamed.InventoryItem;
import unnamed.TaskRunner2;
import unnamed.ClickActionListener2;
import unnamed.ShelfLife;
import unnamed.ItemSelectedDispatcher;
import unnamed.SwitchingDelegate2;
import unnamed.AuthException;
import unnamed.PreferenceHelper;

public class ViewBatchesActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "ViewBatchesActivity";
    public List<InventoryItem> batches;
    /**
     * A handler bound to the main looper, so code on any thread can post work to the UI thread
     * through it.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public FragmentStore batchDao;
    public RecyclerView recyclerView;
    public BatchListAdapter adapter;
    public Button exportButton, importButton;
    public RadioGroup filterGroup;
    public Spinner filterSpinner;
    public String selectedType;
    public String allLabel = "全部";
    public static final int DEFAULT_MODE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_batches);

        // 初始化数据
        batches = new ArrayList<>();
        // The FragmentStore field is filled from the database's productDao().
        batchDao = AppDatabase.getInstance(this).productDao(); // 初始化 BatchDao

        recyclerView = findViewById(R.id.recycler_view);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BatchListAdapter(this, getLayoutInflater());
        recyclerView.setAdapter(adapter);

        // Swipe and drag gestures on list rows are routed through SwitchingDelegate2, built with
        // this activity and selector 27.
        SwipeDragCallback touchCallback = new SwipeDragCallback(new SwitchingDelegate2(this, (byte)27));
        new SwipeDragHelper(touchCallback).attachTo(recyclerView);

        exportButton = findViewById(R.id.export_button);
        importButton = findViewById(R.id.import_button);
        filterGroup = findViewById(R.id.filter_group);

        // 设置按钮监听
        exportButton.setOnClickListener(new ViewBatchesClickListener(this, (byte)0));
        findViewById(R.id.delete_today_button).setOnClickListener(new ViewBatchesClickListener(this, (byte)1));
        importButton.setOnClickListener(new ViewBatchesClickListener(this, (byte)2));
        findViewById(R.id.delete_task_records_button).setOnClickListener(new ViewBatchesClickListener(this, (byte)3));
        Button btnStockCheckingUpdate = findViewById(R.id.stock_checking_update_button);
        // The stock-checking button may be absent from the layout, in which case findViewById
        // returns null and no listener is set.
        if (btnStockCheckingUpdate != null) {
            btnStockCheckingUpdate.setOnClickListener(new ClickActionListener2(this, (byte)22));
        }

        // The spinner shows the entries of R.array.filter_types. Its selections go to
        // ItemSelectedDispatcher, and radio-group changes go to CheckedChangeDispatcher.
        filterSpinner = findViewById(R.id.filter_spinner);

        ArrayAdapter<CharSequence> spinnerAdapter = ArrayAdapter.createFromResource(
                this,
                R.array.filter_types,
                android.R.layout.simple_spinner_item
        );
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        filterSpinner.setAdapter(spinnerAdapter);

        // 监听 spinner 选择
        filterSpinner.setOnItemSelectedListener(new ItemSelectedDispatcher(this, (byte)2));

        filterGroup.setOnCheckedChangeListener(new CheckedChangeDispatcher(this, (byte)3));

        // 设置搜索按钮监听
        findViewById(R.id.btn_search).setOnClickListener(this);

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 6 with RESULT_OK is handled; any other result is ignored.
        if (requestCode == 6 && resultCode == RESULT_OK) {
            // 处理选择的文件
            Uri uri = data.getData();
            ContentResolver contentResolver = getContentResolver();
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            String mimeType = contentResolver.getType(uri);
            // The extension is derived from the MIME type itself, so the checks below need both a
            // MIME prefix and its mapped extension. A document whose provider reports no type, or
            // an unmapped type, is skipped without any message.
            String fileExtension = mime.getExtensionFromMimeType(mimeType);
            String mimeType2 = getContentResolver().getType(uri);


            // 根据文件类型处理
            if (mimeType2 != null && fileExtension != null) {
                // 打开或处理文件
                if (mimeType2.startsWith("text/csv") && fileExtension.equals("csv")) {

                    AlertDialog.Builder dialog01 = new AlertDialog.Builder(ViewBatchesActivity.this, R.style.AlertDialogCustomNo);
                    dialog01.setTitle(getString(R.string.batch_importing));
                    dialog01.setMessage(getString(R.string.batch_reading_csv_file));
                    Dialog dialogInfo = dialog01.create();
                    dialogInfo.show();

                    // A new single-thread executor is made for each import. Calling shutdown right
                    // after execute still lets the queued task run to completion, and then the
                    // worker thread ends.
                    ThreadFactory namedThreadFactory = new WorkerThreadFactory((byte)5);
                    ThreadPoolExecutor executor = new ThreadPoolExecutor(
                            1, 1, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), namedThreadFactory
                    );

                    // The task is given the chosen Uri, a fresh main-looper Handler and the dialog
                    // that is already showing.
                    executor.execute(new TaskRunner2(this, uri, new Handler(Looper.getMainLooper()), dialogInfo, (byte)21));
                    executor.shutdown();
                } else if (mimeType2.startsWith("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet") && fileExtension.equals("xlsx")) {

                    // The XLSX path uses a ConnectionFinder as its progress helper instead of an
                    // AlertDialog. The title is stored in its pool field and also posted to the
                    // main thread through TitleOrTextSetter.
                    ConnectionFinder dialogHelper = new ConnectionFinder(this, false);
                    String title = getString(R.string.batch_importing);
                    dialogHelper.pool = title;
                    dialogHelper.runOnMainThread(new TitleOrTextSetter(dialogHelper, title, (byte)0));
                    dialogHelper.setStatusText(getString(R.string.batch_reading_excel_file));
                    dialogHelper.dismissDialog();

                    BlockingQueue<Runnable> taskQueue = new LinkedBlockingQueue<>();
                    ThreadFactory namedThreadFactory = new WorkerThreadFactory((byte)6);
                    ThreadPoolExecutor executor2 = new ThreadPoolExecutor(
                            1, 1, 60, TimeUnit.SECONDS, taskQueue, namedThreadFactory
                    );
                    // Same one-shot executor pattern as the CSV branch, with a separate
                    // WorkerThreadFactory code and the helper passed to TaskRunnable5.
                    executor2.execute(new TaskRunnable5(this, uri, dialogHelper, (byte)20));
                    executor2.shutdown();


                }

            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the search button is wired to this listener; it opens SearchActivity.
        if(id == R.id.btn_search) {
            // 调用搜索列表界面
            Intent intent = new Intent(this, SearchActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Reads a row by fixed column positions: 0 barcode, 1 name, 2 production date, 3 shelf life, 4
     * expiry date, 5 area, 6 quantity, 7 returnable, 8 save time, 9 review flag. Both dates are
     * normalised before the required-field check. So a row with a bad date and an empty barcode
     * reports the date error. Throws AuthException for an empty barcode or product name, or for an
     * unparseable date.
     */
    public final InventoryItem readBatch(Row row, DataFormatter fmt) throws AuthException {
        String barcode = getCellText(row, 0, fmt);
        String productName = getCellText(row, 1, fmt);
        String manufactureDateStr = normalizeDate(getCellText(row, 2, fmt));
        String shelfLifeStr = getCellText(row, 3, fmt);
        String expirationDate = normalizeDate(getCellText(row, 4, fmt));
        String area = getCellText(row, 5, fmt);
        String quantityStr = getCellText(row, 6, fmt);
        String returnable = getCellText(row, 7, fmt);
        String saveTimeStr = getCellText(row, 8, fmt);
        if (saveTimeStr.isEmpty()) {
            // A blank save-time cell is stamped with the current time, so every imported item
            // carries a save time.
            saveTimeStr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        }
        String checkStr = getCellText(row, 9, fmt);
        // The review flag is true only for 是 or true, ignoring case; any other text, including
        // blank, means false.
        boolean checked = "是".equalsIgnoreCase(checkStr) || "true".equalsIgnoreCase(checkStr);

        if (barcode.isEmpty() || productName.isEmpty()) {
            throw new AuthException(getString(R.string.batch_required_fields_empty));
        }

        // An empty shelf-life cell gives 0 天 from parseDuration, so a missing duration never fails
        // the row.
        ShelfLife duration = parseDuration(shelfLifeStr);
        InventoryItem batch = new InventoryItem(
                barcode,
                productName,
                manufactureDateStr,
                duration.value,
                duration.unit,
                expirationDate,
                area,
                quantityStr,
                returnable
        );

        batch.setSaveTime(saveTimeStr);
        batch.setChecked(checked);

        return batch;
    }
    // 提取单元格文本的工具方法
    public static String getCellText(Row row, int cellIndex, DataFormatter fmt) {
        // RETURN_BLANK_AS_NULL makes both missing and blank cells come back as null, and these
        // become an empty string. Otherwise the result is the text DataFormatter displays,
        // trimmed. Any exception during formatting also yields an empty string.
        Cell cell = row.getCell(cellIndex, Row.MissingCellPolicy.RETURN_BLANK_AS_NULL);
        if (cell == null) return "";
        try {
            return fmt.formatCellValue(cell).trim();
        } catch (Exception e) {
            return "";
        }
    }

    // 按 "yyyy-MM-dd" 解析并重新格式化日期
    public final String normalizeDate(String input) throws AuthException {
        // Parsing and then formatting with the same yyyy-MM-dd pattern rewrites accepted input in
        // canonical form, for example giving a single-digit month or day a leading zero. An empty
        // or unparseable string raises a ParseException, which becomes an AuthException whose
        // message includes the input.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            return sdf.format(sdf.parse(input));
        } catch (ParseException e) {
            throw new AuthException(getString(R.string.batch_date_format_error, input));
        }
    }

    // 解析保质期字符串如 "7Y", "12M" → {7, "年"}
    public static ShelfLife parseDuration(String duration) {
        // Null or blank input means zero days.
        if (duration == null) return new ShelfLife("0", "天");
        duration = duration.trim();
        if (duration.isEmpty()) return new ShelfLife("0", "天");

        // Uses find, not matches: the first run of digits is the number, and an optional word
        // right after it, spaces allowed, becomes the unit. Examples: 12M gives 12 个月; 7 年, the
        // form the exports write, gives 7 年; 3 weeks gives 3 weeks, since unknown units pass
        // through unchanged; 1.5Y gives 1 天, because the dot stops the unit match; text with no
        // digits gives 0 天.
        Pattern pattern = Pattern.compile("(\\d+)(?:\\s*([\\u4e00-\\u9fa5A-Za-z]+))?");
        Matcher matcher = pattern.matcher(duration);
        if (matcher.find()) {
            String number = matcher.group(1);
            String unit = matcher.group(2);

            if (unit == null || unit.trim().isEmpty()) {
                unit = "天";
            } else {
                unit = unit.trim();
                switch (unit) {
                    case "D":
                    case "d":
                    case "天":
                    case "日":
                        unit = "天";
                        break;
                    case "M":
                    case "m":
                    case "月":
                    case "个月":
                        unit = "个月";
                        break;
                    case "Y":
                    case "y":
                    case "年":
                        unit = "年";
                        break;
                }
            }

            return new ShelfLife(number, unit);
        }
        return new ShelfLife("0", "天");
    }

    /**
     * Merges an existing quantity with an imported one according to the quantity_import_mode
     * preference, which defaults to add_import. In add_import mode a blank side counts as zero,
     * and the sum comes back in plain notation without trailing zeros. For example, 1.50 + 2.5
     * gives 4, and 100 + 0 gives 100 rather than 1E+2 because of toPlainString. If either side is
     * not a number, or another mode is set, the imported text is returned unchanged and replaces
     * the existing value.
     */
    public final String sumQuantity(String existingQuantity, String importedQuantity) {
        SharedPreferences prefs = PreferenceHelper.getPreferences(this);
        String importMode = prefs.getString("quantity_import_mode", "add_import");

        if ("add_import".equals(importMode)) {
            try {
                BigDecimal existing = existingQuantity == null || existingQuantity.trim().isEmpty()
                        ? BigDecimal.ZERO
                        : new BigDecimal(existingQuantity.trim());
                BigDecimal imported = importedQuantity == null || importedQuantity.trim().isEmpty()
                        ? BigDecimal.ZERO
                        : new BigDecimal(importedQuantity.trim());
                BigDecimal result = existing.add(imported);
                // A zero sum is rebuilt with scale 0, so 1.5 + -1.50 prints as 0 whatever the
                // operands' scales.
                if (result.signum() == 0) {
                    result = new BigDecimal(BigInteger.ZERO, 0);
                } else {
                    result = result.stripTrailingZeros();
                }
                return result.toPlainString();
            } catch (NumberFormatException ignored) {
                return importedQuantity;
            }
        }

        return importedQuantity;
    }

    /**
     * Walks dir recursively and deletes each file whose whole name matches 商品记录表, then anything,
     * then .xlsx. Directories and all other files, CSV included, stay. A null listFiles result,
     * from a missing or unreadable directory, ends that branch quietly, and the result of each
     * delete is not checked.
     */
    public static void deleteExportFiles(File dir) {
        File[] files = dir.listFiles();
        if (files == null) return;

        for (File file : files) {
            if (file.isDirectory()) {
                deleteExportFiles(file); // 递归处理子目录
            } else {
                String name = file.getName();
                if (name.matches("商品记录表.*\\.xlsx")) {
                    file.delete();
                }
            }
        }
    }
    // 导出 CSV
    public final void exportCsv(List<InventoryItem> batches, File csvFile) {
        // Writes UTF-8 text through opencsv: one header row from string resources, then one row
        // per batch in the same column order. Try-with-resources closes both writers, which
        // flushes them. On IOException the partial file is deleted and the exception is not
        // rethrown, so callers can see the failure only as a missing file.
        try (OutputStreamWriter out = new OutputStreamWriter(new FileOutputStream(csvFile), StandardCharsets.UTF_8);
             CSVWriter writer = new CSVWriter(out)) {

            // 写入表头
            writer.writeNext(new String[]{
                    getString(R.string.batch_export_header_barcode),
                    getString(R.string.batch_export_header_product_name),
                    getString(R.string.batch_export_header_production_date),
                    getString(R.string.batch_export_header_shelf_life),
                    getString(R.string.batch_export_header_expiry_date),
                    getString(R.string.batch_export_header_returnable_unit),
                    getString(R.string.batch_export_header_quantity),
                    getString(R.string.batch_export_header_location),
                    getString(R.string.batch_export_header_save_or_import_time),
                    getString(R.string.batch_export_header_review_required)
            });

            // 写入数据
            for (InventoryItem batch : batches) {
                String checked = batch.isChecked() ? "是" : "否";
                // Shelf life is written as number, space and unit, such as 7 年, a form
                // parseDuration reads back. The review flag is written as 是 or 否, both of which
                // readBatch recognises.
                writer.writeNext(new String[]{
                        batch.getBarcode(),
                        batch.getProductName(),
                        batch.getManufactureDate(),
                        batch.getShelfLife() + " " + batch.getShelfLifeUnit(),
                        batch.getExpirationDate(),
                        batch.getReturnable(),
                        String.valueOf(batch.getQuantity()),
                        batch.getArea(),
                        batch.getSaveTime(),
                        checked
                });
            }

        } catch (IOException e) {
            csvFile.delete();
        }
    }

    // 导出 Excel
    public final void exportXlsx(List<InventoryItem> batches, File xlsxFile) throws IOException {
        // SXSSF keeps only the 100 most recent rows in memory and writes older ones to temporary
        // files, so a long list does not hold the whole sheet at once. dispose() in the finally
        // block removes those temporary files.
        SXSSFWorkbook workbook = new SXSSFWorkbook(100);
        try {
            Sheet sheet = workbook.createSheet("Product Batches");
            // Column widths are in units of 1/256 of a character, so 18 * 256 is about 18
            // characters wide.
            sheet.setColumnWidth(0, 18 * 256);  // 商品条码
            sheet.setColumnWidth(1, 38 * 256);  // 产品名称
            sheet.setColumnWidth(2, 15 * 256);  // 生产日期
            sheet.setColumnWidth(3, 8 * 256);   // 保质期
            sheet.setColumnWidth(4, 15 * 256);  // 保质截止日期
            sheet.setColumnWidth(5, 30 * 256);  // 可退货单位
            sheet.setColumnWidth(6, 8 * 256);   // 数量
            sheet.setColumnWidth(7, 8 * 256);   // 地址
            sheet.setColumnWidth(8, 35 * 256);  // 保存或导入时间
            sheet.setColumnWidth(9, 10 * 256);  // 需要复查

            // 写入表头
            Row headerRow = sheet.createRow(0);
            headerRow.createCell(0).setCellValue(getString(R.string.batch_export_header_barcode));
            headerRow.createCell(1).setCellValue(getString(R.string.batch_export_header_product_name));
            headerRow.createCell(2).setCellValue(getString(R.string.batch_export_header_production_date));
            headerRow.createCell(3).setCellValue(getString(R.string.batch_export_header_shelf_life));
            headerRow.createCell(4).setCellValue(getString(R.string.batch_export_header_expiry_date));
            headerRow.createCell(5).setCellValue(getString(R.string.batch_export_header_returnable_unit));
            headerRow.createCell(6).setCellValue(getString(R.string.batch_export_header_quantity));
            headerRow.createCell(7).setCellValue(getString(R.string.batch_export_header_location));
            headerRow.createCell(8).setCellValue(getString(R.string.batch_export_header_save_or_import_time));
            headerRow.createCell(9).setCellValue(getString(R.string.batch_export_header_review_required));

            // 写入数据
            int rowIndex = 1;
            for (InventoryItem batch : batches) {
                Row row = sheet.createRow(rowIndex++);
                row.createCell(0).setCellValue(batch.getBarcode());
                row.createCell(1).setCellValue(batch.getProductName());
                row.createCell(2).setCellValue(batch.getManufactureDate());
                row.createCell(3).setCellValue(batch.getShelfLife() + " " + batch.getShelfLifeUnit());
                row.createCell(4).setCellValue(batch.getExpirationDate());
                row.createCell(5).setCellValue(batch.getReturnable());
                row.createCell(6).setCellValue(batch.getQuantity());
                row.createCell(7).setCellValue(batch.getArea());
                row.createCell(8).setCellValue(batch.getSaveTime());
                row.createCell(9).setCellValue(batch.isChecked() ? "是" : "否");
            }

            // 写入文件
            try (FileOutputStream fileOut = new FileOutputStream(xlsxFile)) {
                workbook.write(fileOut);
            }
        } finally {
            try {
                workbook.close();
            } catch (IOException closeException) {
                Log.w(TAG, "关闭工作簿失败", closeException);
            }
            workbook.dispose();
        }
    }
}
