/*
 * Exports inventory items to xlsx files and imports a spreadsheet returned to onActivityResult.
 * onCreate binds the export, import, delete, share, clear, refresh and close controls to
 * BackupClickListener actions numbered 0 to 6. It shows the records list through a
 * MemberListAdapter that shares the records field. splitAndExport and writeWorkbook write
 * InventoryItem lists into one or more workbooks. onActivityResult checks, by name or MIME type,
 * that a document returned for request code 3 looks like a spreadsheet, then passes its Uri to an
 * ExcelImportTask.
 */
package cn.ixmetec.hxhapp;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;

import unnamed.BackupClickListener;
import unnamed.BaseActivity;
import unnamed.ExcelImportTask;
import unnamed.InventoryItem;
import unnamed.MemberListAdapter;
import unnamed.ToastUtil;

/**
 * 数据备份与恢复页面
 */
public class DataBackupActivity extends BaseActivity {

    public static final int DEFAULT_MODE = 0;

    public TextView statusView;
    public RecyclerView recordList;
    public Button exportButton, importButton, deleteButton, shareButton, clearButton;

    /**
     * Backing list for the adapter: the same ArrayList instance is assigned as its items, so
     * changes here appear once the adapter is notified.
     */
    public final ArrayList records = new ArrayList();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_data_backup);

        statusView = (TextView) findViewById( R.id.status_text_view);
        exportButton = (Button) findViewById( R.id.export_button);
        importButton = (Button) findViewById( R.id.import_button);
        deleteButton = (Button) findViewById( R.id.delete_button);
        shareButton = (Button) findViewById( R.id.share_button);
        clearButton = (Button) findViewById( R.id.clear_button);
        recordList = (RecyclerView) findViewById( R.id.batch_list_view);

        // BackupClickListener codes: 6 for the close view, 0 to 4 for export, import, delete,
        // share and clear, and 5 for the optional refresh button.
        findViewById( R.id.close_view).setOnClickListener(new BackupClickListener(this, (byte)6));

        recordList.setLayoutManager(new LinearLayoutManager(this));
        MemberListAdapter memberListAdapter = new MemberListAdapter((byte)2);
        memberListAdapter.host = this;
        memberListAdapter.items = records;
        recordList.setAdapter(memberListAdapter);

        exportButton.setOnClickListener(new BackupClickListener(this,(byte)0));
        importButton.setOnClickListener(new BackupClickListener(this,(byte)1));
        deleteButton.setOnClickListener(new BackupClickListener(this,(byte)2));
        shareButton.setOnClickListener(new BackupClickListener(this,(byte)3));
        clearButton.setOnClickListener(new BackupClickListener(this,(byte)4));

        Button refreshButton = (Button) findViewById( R.id.refresh_button);
        // The refresh button may be absent from the layout, so unlike the others it is
        // null-checked.
        if (refreshButton != null) refreshButton.setOnClickListener(new BackupClickListener(this,(byte)5));

        if (statusView != null) statusView.setText(getString( R.string.listening_for_messages));
        if (recordList.getAdapter() != null) recordList.getAdapter().notifyDataSetChanged();
    }

    /**
     * Splits items into fileCount consecutive chunks of up to 1048575 rows, which together with
     * the header row fill the 1048576-row limit of an xlsx sheet. Each chunk is written to
     * 商品数据_<timestamp>_<n>.xlsx in dir. Only the last file is returned, or null when fileCount is
     * 0. fileCount must not exceed the number of chunks the list needs, or subList throws once the
     * start index passes the list size.
     */
    public static File splitAndExport(List items, int fileCount, File dir) throws IOException {
        if (!dir.exists()) dir.mkdirs();
        // One timestamp is shared by all parts, so their names differ only in the numeric suffix.
        String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String baseFileName = "商品数据_" + timestamp;
        File file = null;
        for (int i = 0; i < fileCount; i++) {
            // Example: 2,500,000 items with fileCount 3 give chunks 0..1048574, 1048575..2097149
            // and 2097150..2499999, the last holding 402,850 items.
            int startIdx = i * 1048575;
            int endIdx = Math.min(1048575 + startIdx, items.size());
            List subList = items.subList(startIdx, endIdx);
            file = new File(dir, baseFileName + "_" + (i + 1) + ".xlsx");
            writeWorkbook(subList, file);
        }
        return file;
    }

    public static void writeWorkbook(List items, File file) throws IOException {
        // SXSSF keeps a window of 100 rows in memory and flushes older rows to temporary files, so
        // a large chunk is never held in full; rows cannot be revisited once they leave the
        // window.
        SXSSFWorkbook workbook = new SXSSFWorkbook(100);
        try {
            Sheet sheet = workbook.createSheet("商品批次数据");
            // Twelve columns, and the cells below are written in the same order.
            String[] headers = {"条码", "商品名称", "生产日期", "保质期", "到期日期", "退货属性", "数量", "区域", "分类", "保存时间", "备注", "是否检查"};
            Row headerRow = sheet.createRow(0);
            for (int c = 0; c < headers.length; c++) {
                Cell cell = headerRow.createCell(c);
                cell.setCellValue(headers[c]);
            }
            int rowIndex = 1;
            for (Object obj : items) {
                InventoryItem item = (InventoryItem) obj;
                Row row = sheet.createRow(rowIndex++);
                row.createCell(0).setCellValue(item.getBarcode() != null ? item.getBarcode() : "");
                row.createCell(1).setCellValue(item.getProductName() != null ? item.getProductName() : "");
                row.createCell(2).setCellValue(item.getManufactureDate() != null ? item.getManufactureDate() : "");
                // Shelf life is the number and unit joined by a space, for example "12 月"; a null
                // unit leaves a trailing space.
                row.createCell(3).setCellValue(item.getShelfLife() + " " + (item.getShelfLifeUnit() != null ? item.getShelfLifeUnit() : ""));
                row.createCell(4).setCellValue(item.getExpirationDate() != null ? item.getExpirationDate() : "");
                row.createCell(5).setCellValue(item.getReturnable() != null ? item.getReturnable() : "");
                row.createCell(6).setCellValue(item.getQuantity());
                row.createCell(7).setCellValue(item.getArea() != null ? item.getArea() : "");
                row.createCell(8).setCellValue(item.getCategory() != null ? item.getCategory() : "");
                row.createCell(9).setCellValue(item.getSaveTime() != null ? item.getSaveTime() : "");
                row.createCell(10).setCellValue(item.getNote() != null ? item.getNote() : "");
                // The checked flag is written as 是 or 否 (yes or no).
                row.createCell(11).setCellValue(item.isChecked() ? "是" : "否");
            }
            try (FileOutputStream fos = new FileOutputStream(file)) {
                workbook.write(fos);
            }
        } finally {
            try {
                workbook.close();
            } catch (IOException e) {
                Log.w("DataBackupActivity", "关闭工作簿失败", e);
            }
            workbook.dispose();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 3 with RESULT_OK and a non-null Uri is handled; any other result is
        // ignored after the superclass call.
        if (requestCode == 3 && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            // The provider's display name is preferred, and the Uri's last path segment is used
            // when that name is missing or blank.
            String displayName = queryDisplayName(uri);
            if (displayName == null || displayName.trim().isEmpty()) {
                displayName = uri.getLastPathSegment();
            }
            // The extension check is case-insensitive through Locale.ROOT, so "Stock.XLSX" passes
            // without the MIME type being consulted.
            boolean looksLikeExcel = displayName != null && (
                    displayName.toLowerCase(Locale.ROOT).endsWith(".xls")
                            || displayName.toLowerCase(Locale.ROOT).endsWith(".xlsx"));
            if (!looksLikeExcel) {
                String mimeType = getContentResolver().getType(uri);
                boolean displayNamePresent = displayName != null && !displayName.trim().isEmpty();
                if (mimeType != null) {
                    // When the name check fails, a known MIME type decides: the two Excel types
                    // are accepted, plus generic binary and zip, since an xlsx file is a zip
                    // container.
                    looksLikeExcel =
                            "application/vnd.ms-excel".equals(mimeType)
                                    || "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet".equals(mimeType)
                                    || "application/octet-stream".equals(mimeType)
                                    || "application/zip".equals(mimeType);
                } else {
                    // 无类型信息时，仅在文件名未知的情况下继续导入
                    looksLikeExcel = !displayNamePresent;
                }
            }
            // For example, "notes.csv" reported as text/csv is rejected with a warning, while a
            // file with no name and no type goes on to import.
            if (!looksLikeExcel) {
                ToastUtil.showWarning(this, getString( R.string.label_menu_icons));
                return;
            }
            // Accepted files are handed by Uri to an ExcelImportTask built with this activity.
            new ExcelImportTask(this).execute(uri);
        }
    }

    /**
     * Returns OpenableColumns.DISPLAY_NAME from the first row. It returns null when the provider
     * gives no cursor, no rows or no such column, or when the query throws, which is logged.
     * try-with-resources closes the cursor on every path.
     */
    public final String queryDisplayName(Uri uri) {
        try (Cursor cursor = getContentResolver().query(uri, null, null, null, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            int displayNameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            if (displayNameIndex < 0) {
                return null;
            }
            return cursor.getString(displayNameIndex);
        } catch (Exception e) {
            Log.w("DataBackupActivity", "无法读取选择文件名: " + uri, e);
            return null;
        }
    }

}
