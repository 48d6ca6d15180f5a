/*
 * Writes the activity's filtered diff items to an xlsx workbook and hands results back to the
 * activity. call builds the workbook in an HXHcheck folder under the app's external Downloads
 * directory: one header row, then one row per item, and it returns the file. onSuccess with kind 0
 * takes a DiffResult and refreshes the activity's labels and filters. Every other kind expects the
 * File that call returned and opens a share chooser for it, so call has to finish before that
 * callback.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import cn.ixmetec.hxhcheck.CheckBatchDiffActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * One object serves as background task, error callback and success callback, and kind selects the
 * callback behaviour. call ignores kind.
 */
public final class DiffExportTask implements Function2, ErrorCallback3, SuccessListener {
    public final byte kind;
    public final CheckBatchDiffActivity activity;

    public DiffExportTask(CheckBatchDiffActivity checkBatchDiffActivity, byte b) {
        this.kind = b;
        this.activity = checkBatchDiffActivity;
    }

    @Override
    public Object call() throws IOException {
        File file = new File(this.activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "HXHcheck");
        if (!file.exists()) {
            file.mkdirs();
        }
        // The name combines a fixed prefix with a yyyyMMdd_HHmmss timestamp, so it changes only
        // once per second.
        File file2 = new File(file, "\u76d8\u70b9\u6279\u6b21\u5dee\u5f02_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date()) + ".xlsx");
        // The activity's list is read when call runs, so the export follows whatever filter is in
        // force at that moment.
        ArrayList items = this.activity.filteredItems;
        // Try-with-resources closes the workbook even if a write fails, and any IOException
        // reaches the caller of call.
        try (Workbook workbook = new XSSFWorkbook()) {
            Sheet createSheet = workbook.createSheet("\u76d8\u70b9\u6279\u6b21\u5dee\u5f02");
            String[] strArr = new String[]{"\u5dee\u5f02\u7c7b\u578b", "\u6761\u7801", "\u4ea7\u54c1\u540d\u79f0", "\u89c4\u683c", "\u533a\u57df", "\u65e7\u6570\u91cf", "\u65b0\u6570\u91cf", "\u65e7\u76d8\u70b9\u65f6\u95f4", "\u65b0\u76d8\u70b9\u65f6\u95f4", "\u53d8\u66f4\u5b57\u6bb5"};
            Row createRow = createSheet.createRow(0);

            // The header has ten columns, matching the ten cells each data row fills below.
            for (int column = 0; column < 10; column++) {
                createRow.createCell(column).setCellValue(strArr[column]);
            }
            Iterator it = items.iterator();
            int rowIndex = 1;
            while (it.hasNext()) {
                DiffItem diffItem = (DiffItem) it.next();
                // The row index starts at 1, below the header, and moves on by one for each item.
                int nextRowIndex = rowIndex + 1;
                Row createRow2 = createSheet.createRow(rowIndex);
                createRow2.createCell(0).setCellValue(DiffFormatter.typeLabel(this.activity, diffItem.type));
                // The text columns ask DiffFormatter for a named field, passing target before
                // source.
                createRow2.createCell(1).setCellValue(DiffFormatter.fieldValue(diffItem.target, diffItem.source, "barcode"));
                createRow2.createCell(2).setCellValue(DiffFormatter.fieldValue(diffItem.target, diffItem.source, "name"));
                createRow2.createCell(3).setCellValue(DiffFormatter.fieldValue(diffItem.target, diffItem.source, "spec"));
                createRow2.createCell(4).setCellValue(DiffFormatter.fieldValue(diffItem.target, diffItem.source, "area"));
                // A missing source or target writes quantity 0 and an empty time, so items found
                // on only one side still fill every column.
                createRow2.createCell(5).setCellValue(diffItem.source != null ? diffItem.source.quantity : 0.0d);
                createRow2.createCell(6).setCellValue(diffItem.target != null ? diffItem.target.quantity : 0.0d);
                createRow2.createCell(7).setCellValue(diffItem.source != null ? DiffFormatter.formatTime(diffItem.source.saveTime) : "");
                createRow2.createCell(8).setCellValue(diffItem.target != null ? DiffFormatter.formatTime(diffItem.target.saveTime) : "");
                // All changed-field names are joined with a single separator character into one
                // cell.
                createRow2.createCell(9).setCellValue(TextUtils.join("\uff1b", diffItem.changes));
                rowIndex = nextRowIndex;
            }
            // The parent is the folder created at the start of call, so this only acts if that
            // folder has gone since then.
            File parentFile = file2.getParentFile();
            if (parentFile != null && !parentFile.exists()) {
                parentFile.mkdirs();
            }
            // The inner try closes the file stream before the outer try closes the workbook.
            try (FileOutputStream fileOutputStream = new FileOutputStream(file2)) {
                workbook.write(fileOutputStream);
            }
        }
        return file2;
    }

    @Override
    public void onError(Exception result) {
        // Kind 1 shows the exception's bare message; every other kind wraps the message in a
        // string resource.
        switch (this.kind) {
            case 1:
                Toast.makeText(this.activity, result.getMessage(), Toast.LENGTH_LONG).show();
                break;
            default:
                Toast.makeText(this.activity, this.activity.getString(2131886397, result.getMessage()), Toast.LENGTH_LONG).show();
                break;
        }
    }

    @Override
    public void onSuccess(Object result) {
        switch (this.kind) {
            case 0:
                DiffResult diffResult = (DiffResult) result;
                CheckBatchDiffActivity activity = this.activity;
                // The result is stored first because the total label below reads its counts from
                // activity.diffResult.
                activity.diffResult = diffResult;
                activity.countLabel.setText(activity.snapshotLoader.batchName + activity.getString(2131886481,
                        Integer.valueOf(activity.snapshotLoader.recordCount)));
                activity.totalLabel.setText(activity.getString(2131886376,
                        Integer.valueOf(activity.diffResult.newCount), Integer.valueOf(activity.diffResult.missingCount),
                        Integer.valueOf(activity.diffResult.changedCount)));
                activity.applyFilters();
                break;
            default:
                // The result has to be the File returned by call, or the cast fails.
                shareWorkbook(this.activity, (File) result, this.activity.getString(2131886513));
                break;
        }
    }

    /** Offers the workbook file to the apps that take a spreadsheet, under the chooser's title. */
    public static void shareWorkbook(Activity activity, File file, String chooserTitle) {
        // FileProvider throws unless a provider with this package-name-plus-provider authority
        // exists.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        intent.putExtra("android.intent.extra.STREAM", uri);
        // The ClipData together with flag 1, the read-URI-permission grant, lets the chosen app
        // open the content URI.
        intent.setClipData(ClipData.newRawUri(null, uri));
        intent.addFlags(1);
        activity.startActivity(Intent.createChooser(intent, chooserTitle));
    }
}
