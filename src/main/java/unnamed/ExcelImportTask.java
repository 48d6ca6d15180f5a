/*
 * Imports a spreadsheet chosen by URI into the app's inventory table on a background thread,
 * showing progress and a summary at the end. doInBackground first checks for a ZIP signature. ZIP
 * content is copied to a cache file, read with a light XML pull parser (shared strings first, then
 * the first sheet's rows) and fed to importRows, with Apache POI on the same file as the fallback.
 * Other content is opened with POI straight from the stream. importRows checks the header row,
 * then merges each data row into stored entries keyed by barcode, manufacture date and expiration
 * date, writing in batches. The integer result (a count, 0, -1, -2 or -3) and the two message logs
 * decide what onPostExecute shows.
 */
package unnamed;

import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.util.Xml;

import cn.ixmetec.hxhapp.AppDatabase;
import cn.ixmetec.hxhapp.AppDatabase_Impl;
import cn.ixmetec.hxhapp.DataBackupActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Input is one Uri, progress values are pairs of (current row, total rows), and the result is the
 * number of imported rows or a negative status code.
 */
public final class ExcelImportTask extends AsyncTask<Uri, Integer, Integer> {
    /**
     * Held weakly so the running task does not keep a closed activity from being collected. Each
     * step reads it again and stops, or skips UI work, when it is gone or finishing.
     */
    public final WeakReference<DataBackupActivity> activityRef;
    /**
     * Set only in onPreExecute, and only when the activity is still usable. It stays null
     * otherwise, which is why the progress and result handlers check it before use.
     */
    public ConnectionFinder progressDialog;
    /**
     * Last row index of the sheet being imported. importRows sets it before the row loop, and
     * every progress update sends it as the denominator.
     */
    public int totalRows = 0;
    /**
     * Collects header problems and the reasons rows were rejected or failed, as text from string
     * resources. It is filled on the background thread and read in onPostExecute, which decides on
     * dialogs by whether it is empty.
     */
    public final StringBuilder errorLog = new StringBuilder();
    /**
     * Collects rows whose barcode was not in the product table but which were still imported from
     * the sheet's own columns.
     */
    public final StringBuilder warningLog = new StringBuilder();

    public ExcelImportTask(DataBackupActivity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        // Runs on the main thread before doInBackground starts, so the dialog exists before the
        // first progress update can arrive.
        DataBackupActivity activity = this.activityRef.get();
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            ConnectionFinder dialog = new ConnectionFinder(activity, true);
            // The maximum starts at 100 until the first progress update replaces it with the real
            // row total.
            dialog.maxProgress = Math.max(1, 100);
            String title = activity.getString(2131886143);
            dialog.title = title;
            dialog.runOnMainThread(new TitleOrTextSetter(dialog, title, (byte) 0));
            dialog.setStatusText(activity.getString(2131886141));
            dialog.dismissDialog();
            this.progressDialog = dialog;
        }
    }

    @Override
    public final Integer doInBackground(Uri... uris) {
        // Starts as -2, which onPostExecute treats as a generic failure. It stays -2 when any
        // exception escapes the branches below.
        Integer result = -2;
        DataBackupActivity activity = this.activityRef.get();
        if (activity == null) {
            return result;
        } else {
            // Only the first URI is imported; any further ones are ignored.
            Uri uri = uris[0];
            try {
                // ZIP content takes the fast path. Anything else, including a URI whose first
                // bytes could not be confirmed as ZIP, goes to the stream branch below.
                if (this.isXlsxUri(uri)) {
                    // ZipFile needs a real file it can open by path, so the content behind the URI
                    // is copied to the cache directory first. The finally block below removes the
                    // copy whatever the outcome.
                    File tempFile = this.copyToTempFile(uri);

                    Integer importResult;
                    try {
                        int importedCount;
                        try {
                            // Shared strings must be read before the rows, because readRowsFast
                            // replaces each "s" cell's index with the string at that position in
                            // this list.
                            List<String> sharedStrings = readSharedStrings(tempFile);
                            ArrayList<Map<String, String>> rows = readRowsFast(sharedStrings, tempFile);
                            importedCount = this.importRows(new ListRowSource(this, rows));
                        } catch (Exception e) {
                            Log.w("DataBackupActivity", "轻量解析器读取Excel失败，回退到POI", e);
                            importedCount = -2;
                        }

                        // Header problems or a failed fast parse are retried with POI
                        if (importedCount == -2 || importedCount == -3) {
                            // Both logs are cleared so that the summary shows only the POI
                            // attempt's messages, not the header errors or warnings left by the
                            // fast pass.
                            this.errorLog.setLength(0);
                            this.warningLog.setLength(0);
                            // importWithPoi opens the same temporary file, which still exists
                            // because deletion waits for the finally block.
                            importedCount = this.importWithPoi(tempFile);
                        }

                        importResult = importedCount;
                    } finally {
                        if (!tempFile.delete()) {
                            Log.w("DataBackupActivity", "临时导入文件删除失败: " + tempFile.getAbsolutePath());
                        }
                    }

                    result = importResult;
                } else {
                    // Non-ZIP content is handed to POI as a stream. A null stream becomes an
                    // IOException, which the outer catch turns into the -2 result.
                    try (InputStream inputStream = activity.getContentResolver().openInputStream(uri)) {
                        if (inputStream == null) {
                            throw new IOException("无法读取选择的Excel文件");
                        }

                        try (Workbook workbook = WorkbookFactory.create(inputStream)) {
                            // Only the first sheet is imported, and -1 reports a workbook without
                            // one. Returning from inside the try-with-resources still closes the
                            // workbook and the stream.
                            Sheet sheet = workbook.getSheetAt(0);
                            if (sheet == null) {
                                return -1;
                            }

                            return this.importRows(new PoiSheetRows(this, sheet));
                        }
                    }
                }
            } catch (Exception e) {
                // Failures from either branch end here, including a failure to create or copy the
                // temporary file. The method then returns the initial -2.
                Log.e("DataBackupActivity", "Error importing data", e);
            }

            return result;
        }
    }

    @Override
    public final void onProgressUpdate(Integer... values) {
        // Runs on the main thread for each publishProgress call, with values[0] the current row
        // and values[1] the total. The percentage is computed in double arithmetic, so row 25 of
        // 200 gives 12.5. It is passed along with both numbers as format arguments of a string
        // resource.
        DataBackupActivity activity = this.activityRef.get();
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            int current = values[0];
            int total = values[1];
            ConnectionFinder dialog = this.progressDialog;
            if (dialog != null) {
                // The maximum is reset to the row total on every update and is never below 1.
                dialog.maxProgress = Math.max(1, total);
                dialog.runOnMainThread(new MaxUpdater(dialog, (byte) 0));
                dialog.setProgress(current);
                dialog.setStatusText(activity.getString(2131886142, values[0], values[1], Double.valueOf((double) current * 100.0 / (double) total)));
            }

        }
    }

    @Override
    public final void onPostExecute(Integer result) {
        DataBackupActivity activity = this.activityRef.get();
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            ConnectionFinder dialog = this.progressDialog;
            // A progress dialog that is still showing is handed to notifyRetry before any result
            // message is built.
            if (dialog != null && dialog.isDialogShowing()) {
                dialog.notifyRetry();
            }

            // A positive result is the number of imported rows. The toast text depends on whether
            // errors, warnings or neither were logged, and errors take precedence. At most one
            // detail dialog follows: the error dialog when errors exist, otherwise the warning
            // dialog.
            if (result > 0) {
                boolean hasWarning = this.warningLog.length() > 0;
                boolean hasError = this.errorLog.length() > 0;
                String messageString;
                if (hasError) {
                    messageString = activity.getString(2131886127, result);
                } else if (hasWarning) {
                    messageString = activity.getString(2131886128, result);
                } else {
                    messageString = activity.getString(2131886126, result);
                }

                if (hasError) {
                    AlertBuilder builder = new AlertBuilder(activity);
                    AlertParams params = (AlertParams) builder.params;
                    params.title = activity.getString(2131886133);
                    params.message = activity.getString(2131886132, this.errorLog.toString());
                    builder.setPositiveButton(activity.getString(2131887125), null);
                    builder.show();
                }

                if (hasWarning && !hasError) {
                    AlertBuilder builder = new AlertBuilder(activity);
                    AlertParams params = (AlertParams) builder.params;
                    params.title = activity.getString(2131886135);
                    params.message = activity.getString(2131886150, this.warningLog.toString());
                    builder.setPositiveButton(activity.getString(2131887125), null);
                    builder.show();
                }

                ToastUtil.showSuccess(activity, messageString);
            } else if (result == 0) {
                ToastUtil.showWarning(activity, activity.getString(2131886140));
                if (this.errorLog.length() > 0) {
                    AlertBuilder builder = new AlertBuilder(activity);
                    AlertParams params = (AlertParams) builder.params;
                    params.title = activity.getString(2131886134);
                    params.message = activity.getString(2131886130, this.errorLog.toString());
                    builder.setPositiveButton(activity.getString(2131887125), null);
                    builder.show();
                }
            } else if (result == -1) {
                ToastUtil.showError(activity, activity.getString(2131886139));
            } else if (result == -3) {
                ToastUtil.showError(activity, activity.getString(2131886125));
                AlertBuilder builder = new AlertBuilder(activity);
                AlertParams params = (AlertParams) builder.params;
                params.title = activity.getString(2131886134);
                params.message = activity.getString(2131886151, this.errorLog.toString());
                builder.setPositiveButton(activity.getString(2131887125), null);
                builder.show();
            } else {
                ToastUtil.showError(activity, activity.getString(2131886131));
            }

        }
    }

    /**
     * Reads rows through the SheetReader abstraction, so the fast-parser list and POI sheets share
     * the same checks and merge logic. It returns -3 if the header row fails, -2 if the activity
     * is gone, and otherwise the number of rows inserted or merged. Rows skipped for missing data
     * add to errorLog instead of the count.
     */
    public final int importRows(SheetReader sheet) {
        DataBackupActivity activity = this.activityRef.get();
        boolean isValid;

        // Fewer than two physical rows means the sheet has at most a header and no data.
        int physicalRows = sheet.getPhysicalNumberOfRows();
        if (physicalRows < 2) {
            if (activity != null) {
                this.errorLog.append(activity.getString(2131886129));
            }
            isValid = false;
        } else if (sheet.getColumnCount() > 0) {
            // Each inner array is one required column. A header cell matching any variant in it
            // satisfies that column, and every column must be matched.
            String[][] requiredHeaders = new String[][]{
                    {"条码", "条形码"}, {"商品名称", "产品名称"},
                    {"生产日期"}, {"保质期"}, {"到期日期"}, {"退货属性"}
            };
            boolean[] headerFound = new boolean[requiredHeaders.length];

            for (int i = 0; i < sheet.getColumnCount(); i++) {
                String cellValue = sheet.getCellText(0, i);
                // Header cells are compared after trimming and removing byte-order marks, no-break
                // spaces and all whitespace, so a cell reading "商品 名称" still matches "商品名称".
                // findColumnIndex cleans cells the same way, so a header accepted here is also
                // found there.
                String cleanValue = cellValue == null ? "" : cellValue.trim();
                cleanValue = cleanValue.replace("\ufeff", "")
                        .replace("\u00a0", "")
                        .replaceAll("\\s+", "");
                if (!cleanValue.isEmpty()) {
                    for (int j = 0; j < requiredHeaders.length; j++) {
                        if (!headerFound[j]) {
                            String[] headerVariants = requiredHeaders[j];

                            for (String headerVariant : headerVariants) {
                                if (headerVariant.equals(cleanValue)) {
                                    headerFound[j] = true;
                                    break;
                                }
                            }
                        }
                    }
                }
            }

            isValid = true;
            // Each missing column adds its own message, naming its variants joined by "/", such as
            // "条码/条形码". The dialog therefore lists all of them rather than stopping at the first.
            for (int i = 0; i < requiredHeaders.length; i++) {
                if (!headerFound[i]) {
                    if (activity != null) {
                        this.errorLog.append(activity.getString(2131886137, String.join("/", requiredHeaders[i])));
                    }
                    isValid = false;
                }
            }
        } else {
            if (activity != null) {
                this.errorLog.append(activity.getString(2131886138));
            }
            isValid = false;
        }

        if (!isValid) {
            return -3;
        }

        // Data rows are addressed by index from 1 up to and including this value, because row 0 is
        // the header.
        this.totalRows = sheet.getLastRowNum();
        this.publishProgress(0, this.totalRows);
        DataBackupActivity activity2 = this.activityRef.get();
        if (activity2 == null) {
            return -2;
        } else {
            AppDatabase db = AppDatabase.getInstance(activity2);
            FragmentStore productDao = db.productDao();
            HashMap<String, Product> productsMap = new HashMap<>();

            // Products are loaded into a map by barcode so that each row is resolved with one
            // lookup. If two products share a barcode, the later one in the list replaces the
            // earlier.
            for (Product p : (List<Product>) DbTransactions.perform((AppDatabase_Impl) ((DialogActionHandler) db.totpAccountDao()).database, true, false, new ProductQueryBlock((byte) 3))) {
                productsMap.put(p.barcode, p);
            }

            Map<String, List<InventoryItem>> inventoryMap = new HashMap<>();
            List<InventoryItem> existingItems = productDao.getAllEntries();
            AppDatabase_Impl roomDatabase = (AppDatabase_Impl) productDao.source;

            // Stored entries are grouped under the same barcode|manufacture date|expiration date
            // key that is built for each row, so a row can find every stored entry of its batch.
            // Row dates pass through normalizeDate before their key is built, and only an exact
            // string match joins a group.
            for (InventoryItem item : existingItems) {
                String key = item.getBarcode() + "|" + item.getManufactureDate() + "|" + item.getExpirationDate();
                inventoryMap.computeIfAbsent(key, k -> new ArrayList<>()).add(item);
            }

            // Both names of a column belong to one variant group in findColumnIndex, so the two
            // calls return the same index. Optional columns that are absent come back as -1, and
            // the row loop then uses defaults.
            int barcodeIndex = Math.max(findColumnIndex(sheet, "条码"), findColumnIndex(sheet, "条形码"));
            int productNameIndex = Math.max(findColumnIndex(sheet, "商品名称"), findColumnIndex(sheet, "产品名称"));
            int productionDateIndex = findColumnIndex(sheet, "生产日期");
            int shelfLifeIndex = findColumnIndex(sheet, "保质期");
            int expirationDateIndex = findColumnIndex(sheet, "到期日期");
            int returnabilityIndex = findColumnIndex(sheet, "退货属性");
            int quantityIndex = findColumnIndex(sheet, "数量");
            int areaIndex = findColumnIndex(sheet, "区域");
            int categoryIndex = findColumnIndex(sheet, "分类");
            int saveTimeIndex = findColumnIndex(sheet, "保存时间");
            int noteIndex = findColumnIndex(sheet, "备注");
            int checkedIndex = findColumnIndex(sheet, "是否检查");
            // importedCount counts rows that were added or merged. newItemsBatch holds entries to
            // insert and updateItemsBatch entries to update. idsToKeep collects ids that later
            // duplicate searches skip and that are passed to deleteById after the loop.
            int importedCount = 0;
            List<InventoryItem> newItemsBatch = new ArrayList<>();
            List<InventoryItem> updateItemsBatch = new ArrayList<>();
            HashSet<Long> idsToKeep = new HashSet<>();

            // Each row is processed inside its own try, so an exception in one row is logged with
            // its index and the loop goes on with the next row.
            for (int i = 1; i <= sheet.getLastRowNum(); i++) {
                try {
                    String barcode = sheet.getBarcodeText(i, barcodeIndex);
                    // Rows without a barcode are skipped with only a log line: they add no
                    // message, no count and no progress update.
                    if (barcode.isEmpty()) {
                        Log.w("DataBackupActivity", "Skipping row " + i + ": empty barcode");
                    } else {
                        Product product = productsMap.get(barcode);
                        String productName;
                        String returnability;
                        String category;
                        // A known barcode takes name, returnability and category from the product
                        // table and ignores those sheet cells. An unknown barcode is still
                        // imported from the sheet with a warning, using category "其他" unless a
                        // category column overrides it below.
                        if (product != null) {
                            productName = product.productName;
                            returnability = product.returnable;
                            category = product.category;
                        } else {
                            Log.w("DataBackupActivity", "Row " + i + ": barcode " + barcode + " not found in products table, using Excel data instead");
                            this.warningLog.append(activity2.getString(2131886149, i, barcode));
                            productName = sheet.getCellText(i, productNameIndex);
                            returnability = sheet.getCellText(i, returnabilityIndex);
                            category = "其他";
                            if (productName.isEmpty()) {
                                Log.w("DataBackupActivity", "Skipping row " + i + ": empty product name for barcode " + barcode);
                                this.errorLog.append(activity2.getString(2131886146, i, barcode));
                                continue;
                            }
                        }

                        // normalizeDate returns the raw text when it cannot parse a date, so only
                        // an empty cell is rejected here. An unparsable value is stored as it is.
                        String manufactureDate = normalizeDate(sheet.getCellText(i, productionDateIndex));
                        if (manufactureDate.isEmpty()) {
                            Log.w("DataBackupActivity", "Skipping row " + i + ": empty manufacture date for barcode " + barcode);
                            this.errorLog.append(activity2.getString(2131886147, i, barcode));
                        } else {
                            String shelfLifeStr = sheet.getCellText(i, shelfLifeIndex);
                            if (shelfLifeStr.isEmpty()) {
                                Log.w("DataBackupActivity", "Skipping row " + i + ": empty shelf life for barcode " + barcode);
                                this.errorLog.append(activity2.getString(2131886148, i, barcode));
                            } else {
                                // parseShelfLife splits the cell into a number and a unit, turning
                                // "12个月" into "12" and "个月". The expiration date is read from its
                                // own column, not computed from these.
                                ShelfLife shelfLife = parseShelfLife(shelfLifeStr);
                                String shelfLifeValue = shelfLife.value;
                                String shelfLifeUnit = shelfLife.unit;
                                String expirationDate = normalizeDate(sheet.getCellText(i, expirationDateIndex));
                                if (expirationDate.isEmpty()) {
                                    Log.w("DataBackupActivity", "Skipping row " + i + ": empty expiration date for barcode " + barcode);
                                    this.errorLog.append(activity2.getString(2131886145, i, barcode));
                                } else {
                                    // Quantity must be a non-negative whole number. "3", "3.00"
                                    // and "1,000" are kept as "3", "3" and "1000", while "2.5",
                                    // "-1" or text fall back to "1".
                                    String quantity = "1";
                                    if (quantityIndex >= 0) {
                                        quantity = toIntegerString(sheet.getCellText(i, quantityIndex));
                                        if (quantity.isEmpty()) {
                                            quantity = "1";
                                        }
                                    }

                                    // A missing area column or an empty cell gives "A区". The area
                                    // also decides below whether a row overwrites a stored entry
                                    // or is merged into one.
                                    String area = "A区";
                                    if (areaIndex >= 0) {
                                        area = sheet.getCellText(i, areaIndex);
                                        if (area.isEmpty()) {
                                            area = "A区";
                                        }
                                    }

                                    String importCategory = category;
                                    if (categoryIndex >= 0) {
                                        importCategory = sheet.getCellText(i, categoryIndex);
                                        if (importCategory.isEmpty()) {
                                            importCategory = category;
                                        }
                                    }

                                    String saveTime = "";
                                    if (saveTimeIndex >= 0) {
                                        saveTime = sheet.getCellText(i, saveTimeIndex);
                                    }

                                    String note = "";
                                    if (noteIndex >= 0) {
                                        note = sheet.getCellText(i, noteIndex);
                                    }

                                    // Only "是", "true" in any letter case, or "1" count as
                                    // checked. Any other text, including "否", leaves the entry
                                    // unchecked.
                                    boolean isChecked = false;
                                    if (checkedIndex >= 0) {
                                        String checkedStr = sheet.getCellText(i, checkedIndex);
                                        isChecked = "是".equals(checkedStr) || "true".equalsIgnoreCase(checkedStr) || "1".equals(checkedStr);
                                    }

                                    // The entry is built from the row before the code decides its
                                    // fate. It may be inserted, used to overwrite a duplicate, or
                                    // serve only as the source of shelf life and quantity for a
                                    // merge.
                                    InventoryItem newItem = new InventoryItem(barcode, productName, manufactureDate, shelfLifeValue, shelfLifeUnit, expirationDate, returnability, quantity, area);
                                    newItem.setCategory(importCategory);
                                    // Without a save time in the sheet, the entry is stamped with
                                    // the current local time in yyyy-MM-dd HH:mm:ss form.
                                    if (!saveTime.isEmpty()) {
                                        newItem.setSaveTime(saveTime);
                                    } else {
                                        newItem.setSaveTime((new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())).format(new Date()));
                                    }

                                    if (!note.isEmpty()) {
                                        newItem.setNote(note);
                                    }

                                    newItem.setChecked(isChecked);
                                    // The key joins the barcode and the two normalized dates with
                                    // "|", in the same format used when the stored entries were
                                    // grouped.
                                    String key = barcode + "|" + manufactureDate + "|" + expirationDate;
                                    List<InventoryItem> existingItemsList = inventoryMap.get(key);
                                    if (existingItemsList != null && !existingItemsList.isEmpty()) {
                                        // An entry registered by an earlier row may not be stored
                                        // yet; pending entries are written first so that it has an id.
                                        if (existingItemsList.get(0).getId() == 0 && !newItemsBatch.isEmpty()) {
                                            DbTransactions.perform(roomDatabase, false, true, new DaoWriteBlock(productDao, newItemsBatch, (byte) 8));
                                            newItemsBatch.clear();
                                        }
                                        InventoryItem duplicate = null;

                                        // The duplicate is the first entry of the batch that is
                                        // not already in idsToKeep and whose trimmed area equals
                                        // the row's area. A row whose area matches none of them
                                        // goes to the merge branch instead of overwriting.
                                        for (InventoryItem existing : existingItemsList) {
                                            if (!idsToKeep.contains(existing.getId())) {
                                                String existingAreaValue = existing.getArea();
                                                String existingArea = existingAreaValue == null ? "" : existingAreaValue.trim();
                                                if (existingArea.equals(area)) {
                                                    duplicate = existing;
                                                    break;
                                                }
                                            }
                                        }

                                        if (duplicate != null) {
                                            // Same batch in the same area: overwrite it, keeping its note and check state
                                            newItem.setId(duplicate.getId());
                                            newItem.setNote(duplicate.getNote());
                                            newItem.setChecked(duplicate.isChecked());
                                            // The duplicate's save time survives only when the
                                            // sheet gave none. In that case it replaces the
                                            // current time set earlier.
                                            if (saveTime.isEmpty()) {
                                                newItem.setSaveTime(duplicate.getSaveTime());
                                            }
                                            updateItemsBatch.add(newItem);
                                        } else {
                                            // Merge into the first existing entry; the remaining ones are removed afterwards
                                            InventoryItem primary = existingItemsList.get(0);
                                            if (!idsToKeep.contains(primary.getId())) {
                                                String existingNote = primary.getNote();
                                                boolean existingChecked = primary.isChecked();
                                                String existingArea = primary.getArea() == null ? "" : primary.getArea();
                                                // The stored area and the row's area are passed to
                                                // ContactUtils.buildGroupLabel, and the result
                                                // becomes the primary's area. Its note and checked
                                                // state are read first and put back, so the merge
                                                // leaves them as they were.
                                                primary.setArea(ContactUtils.buildGroupLabel(existingArea, area));
                                                if (!saveTime.isEmpty()) {
                                                    primary.setSaveTime(saveTime);
                                                }

                                                primary.setProductName(productName);
                                                primary.setShelfLife(newItem.getShelfLife());
                                                primary.setShelfLifeUnit(newItem.getShelfLifeUnit());
                                                primary.setQuantity(newItem.getQuantity());
                                                primary.setReturnable(returnability);
                                                primary.setNote(existingNote);
                                                primary.setChecked(existingChecked);
                                                updateItemsBatch.add(primary);

                                                // Every other entry of this batch, from the second
                                                // on, has its id added to idsToKeep. Later duplicate
                                                // searches pass over those entries, and they are
                                                // deleted after the loop.
                                                for (int j = 1; j < existingItemsList.size(); j++) {
                                                    idsToKeep.add(existingItemsList.get(j).getId());
                                                }
                                            }
                                        }
                                    } else {
                                        // A row whose batch has no stored entry is queued for
                                        // insertion and also registered in inventoryMap. A later
                                        // row with the same key then finds it and updates it
                                        // instead of inserting a second entry.
                                        newItemsBatch.add(newItem);
                                        inventoryMap.computeIfAbsent(key, k -> new ArrayList<>()).add(newItem);
                                    }

                                    ++importedCount;
                                    // New entries are written in chunks of 100 through DbTransactions,
                                    // so at most 100 are held between writes. Updates are flushed
                                    // at the same size, but with one call per item.
                                    if (newItemsBatch.size() >= 100) {
                                        DbTransactions.perform(roomDatabase, false, true, new DaoWriteBlock(productDao, newItemsBatch, (byte) 8));
                                        newItemsBatch.clear();
                                    }

                                    if (updateItemsBatch.size() >= 100) {
                                        for (InventoryItem item : updateItemsBatch) {
                                            productDao.updateEntity(item);
                                        }

                                        updateItemsBatch.clear();
                                    }

                                    // Progress is sent only for rows that were added or merged.
                                    // The bar jumps over skipped rows when the next accepted row
                                    // reports its own index.
                                    this.publishProgress(i, this.totalRows);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    Log.e("DataBackupActivity", "Error processing row " + i, e);
                    // The error entry carries the row index and the exception message. Entries
                    // already queued stay queued and are written after the loop.
                    this.errorLog.append(activity2.getString(2131886144, i, e.getMessage()));
                }
            }

            // What is still queued is written in this order: inserts in one transaction, then
            // updates one by one, then deletion of every id gathered in idsToKeep.
            if (!newItemsBatch.isEmpty()) {
                DbTransactions.perform(roomDatabase, false, true, new DaoWriteBlock(productDao, newItemsBatch, (byte) 8));
            }

            if (!updateItemsBatch.isEmpty()) {
                for (InventoryItem item : updateItemsBatch) {
                    productDao.updateEntity(item);
                }
            }

            for (Long idx : idsToKeep) {
                productDao.deleteById((long) idx);
            }

            // A result of 0 means valid headers but no accepted row, which onPostExecute reports
            // separately from a failure.
            return importedCount;
        }
    }

    /**
     * Returns one map per row element of the first worksheet, from column letters such as "B" to
     * the cell's text. The row's r attribute is not read, so list positions follow the order rows
     * appear in the XML. A cell without a value is stored as an empty string.
     */
    public static ArrayList<Map<String, String>> readRowsFast(List<String> sharedStrings, File excelFile) throws IOException, XmlPullParserException {
        try (ZipFile zipFile = new ZipFile(excelFile)) {
            // findSheetPath returns null when no worksheet can be located. That, or a path missing
            // from the archive, ends the fast path with an IOException, which doInBackground turns
            // into the POI fallback.
            String sheetPath = findSheetPath(zipFile);
            if (sheetPath == null) {
                throw new IOException("Excel中未找到工作表");
            }

            ZipEntry sheetEntry = zipFile.getEntry(sheetPath);
            if (sheetEntry == null) {
                throw new IOException("无法读取Excel工作表");
            }

            ArrayList<Map<String, String>> rows = new ArrayList<>();

            try (InputStream sheetStream = zipFile.getInputStream(sheetEntry)) {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(sheetStream, "UTF-8");
                String columnRef = null;
                String cellType = null;
                String inlineText = null;
                boolean readingValue = false;

                // Event types follow XmlPullParser: 1 ends the document, 2 opens a tag, 3 closes
                // one, and 4 is text. The current cell's column, type and collected text live in
                // the locals above and are reset when the cell's end tag is reached.
                for (Map<String, String> currentRow = null; parser.getEventType() != 1; parser.next()) {
                    if (parser.getEventType() == 2) {
                        String tag = parser.getName();
                        if ("row".equals(tag)) {
                            currentRow = new HashMap<>();
                        } else if ("c".equals(tag)) {
                            String cellRef = parser.getAttributeValue(null, "r");
                            // Keep only the column letters of the cell reference
                            columnRef = cellRef == null ? "" : cellRef.replaceAll("\\d", "");
                            cellType = parser.getAttributeValue(null, "t");
                            // Text collection starts empty for each cell, so a cell holding
                            // several text pieces gets them concatenated.
                            inlineText = "";
                        } else if (("v".equals(tag) || "t".equals(tag)) && columnRef != null) {
                            // A v element holds a plain or shared-string value, and a t element
                            // holds inline-string text. Text in either is collected only while a
                            // cell is open.
                            readingValue = true;
                        }
                    } else if (parser.getEventType() == 4 && readingValue) {
                        inlineText = inlineText == null ? parser.getText() : inlineText + parser.getText();
                    } else if (parser.getEventType() == 3) {
                        String tag = parser.getName();
                        if ("v".equals(tag) || "t".equals(tag)) {
                            readingValue = false;
                        } else if ("c".equals(tag)) {
                            if (currentRow != null && columnRef != null) {
                                String cellValue = inlineText == null ? "" : inlineText.trim();
                                // For shared-string cells, the trimmed value is an index into
                                // sharedStrings, so "3" becomes the fourth string. A non-numeric
                                // or out-of-range index leaves the raw text in place.
                                if ("s".equals(cellType)) {
                                    try {
                                        int index = Integer.parseInt(cellValue);
                                        if (index >= 0 && index < sharedStrings.size()) {
                                            cellValue = sharedStrings.get(index);
                                        }
                                    } catch (NumberFormatException e) {
                                    }
                                }

                                // A later cell with the same column letters would overwrite an
                                // earlier one in the row map.
                                currentRow.put(columnRef, cellValue);
                            }

                            columnRef = null;
                            cellType = null;
                            inlineText = null;
                        } else if ("row".equals(tag)) {
                            // Every closing row tag adds exactly one map, which is empty when the
                            // row had no cells.
                            if (currentRow == null) {
                                currentRow = new HashMap<>();
                            }

                            rows.add(currentRow);
                            currentRow = null;
                        }
                    }
                }
            }

            return rows;
        }
    }

    /**
     * Finds the archive path of the first sheet listed in the workbook. It follows that sheet's
     * relationship id from xl/workbook.xml into xl/_rels/workbook.xml.rels. It falls back to
     * scanning entry names when that chain is missing or unparsable, or when it points to a path
     * not in the archive.
     */
    public static String findSheetPath(ZipFile zipFile) throws IOException {
        String targetPath = null;
        ZipEntry workbookEntry = zipFile.getEntry("xl/workbook.xml");
        ZipEntry workbookRelsEntry = zipFile.getEntry("xl/_rels/workbook.xml.rels");
        if (workbookEntry != null && workbookRelsEntry != null) {
            String relationshipId = null;
            try (InputStream workbookStream = zipFile.getInputStream(workbookEntry)) {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(workbookStream, "UTF-8");

                // Relationship id of the first sheet
                search:
                for (int eventType = parser.getEventType(); eventType != 1; eventType = parser.next()) {
                    if (eventType == 2 && "sheet".equals(parser.getName())) {
                        for (int i = 0; i < parser.getAttributeCount(); ++i) {
                            String attrName = parser.getAttributeName(i);
                            // The attribute is matched as "id" or any name ending in ":id", so the
                            // prefix used in the file does not matter.
                            if ("id".equals(attrName) || attrName.endsWith(":id")) {
                                String attrValue = parser.getAttributeValue(i);
                                if (attrValue != null && !attrValue.isEmpty()) {
                                    relationshipId = attrValue;
                                    break search;
                                }
                            }
                        }
                    }
                }
            } catch (XmlPullParserException e) {
                // A malformed workbook.xml is only logged. relationshipId then stays null and the
                // name scan below takes over.
                Log.w("DataBackupActivity", "解析 workbook.xml 失败，改用文件名查找工作表", e);
            }

            if (relationshipId != null) {
                String target = null;
                try (InputStream relsStream = zipFile.getInputStream(workbookRelsEntry)) {
                    XmlPullParser relsParser = Xml.newPullParser();
                    relsParser.setInput(relsStream, "UTF-8");

                    search:
                    for (int eventType = relsParser.getEventType(); eventType != 1; eventType = relsParser.next()) {
                        if (eventType == 2 && "Relationship".equals(relsParser.getName())) {
                            String id = null;
                            String candidate = null;

                            for (int i = 0; i < relsParser.getAttributeCount(); ++i) {
                                String attrName = relsParser.getAttributeName(i);
                                if ("Id".equals(attrName)) {
                                    id = relsParser.getAttributeValue(i);
                                } else if ("Target".equals(attrName)) {
                                    candidate = relsParser.getAttributeValue(i);
                                }
                            }

                            // The first Relationship whose Id equals the sheet's id and whose
                            // Target is non-empty wins, whatever order its attributes come in.
                            if (relationshipId.equals(id) && candidate != null && !candidate.isEmpty()) {
                                target = candidate;
                                break search;
                            }
                        }
                    }
                } catch (XmlPullParserException e) {
                    Log.w("DataBackupActivity", "解析 workbook.xml.rels 失败，改用文件名查找工作表", e);
                }

                if (target != null && !target.isEmpty()) {
                    // Backslashes become forward slashes. Targets are taken as relative to the xl
                    // folder unless they start with "/", so "worksheets/sheet1.xml" becomes
                    // "xl/worksheets/sheet1.xml" and "/xl/worksheets/sheet1.xml" just drops its
                    // leading slash.
                    targetPath = target.replace('\\', '/').trim();
                    if (targetPath.startsWith("/")) {
                        targetPath = targetPath.substring(1);
                    } else if (!targetPath.startsWith("xl/")) {
                        targetPath = "xl/".concat(targetPath);
                    }
                }
            }
        }

        // The resolved path is used only if the archive really contains an entry with that name.
        if (targetPath != null && zipFile.getEntry(targetPath) != null) {
            return targetPath;
        }

        ArrayList<String> sheetNames = new ArrayList<>();
        Enumeration<? extends ZipEntry> entries = zipFile.entries();

        while (entries.hasMoreElements()) {
            String entryName = entries.nextElement().getName();
            // Only names of the form xl/worksheets/sheet<digits>.xml are collected. The list is
            // ordered with SheetNameComparator and its first entry is returned, or null when none
            // exists.
            if (entryName.matches("xl/worksheets/sheet\\d+\\.xml")) {
                sheetNames.add(entryName);
            }
        }

        if (sheetNames.isEmpty()) {
            return null;
        }

        sheetNames.sort(new SheetNameComparator());
        return sheetNames.get(0);
    }

    /**
     * Reads xl/sharedStrings.xml into a list whose positions are the indexes that "s" cells refer
     * to. Each si item becomes one string built from all the t texts inside it, so rich-text runs
     * are joined. A workbook without this part gets an empty list, and its "s" cells then keep
     * their numeric text.
     */
    public static List<String> readSharedStrings(File excelFile) throws IOException, XmlPullParserException {
        try (ZipFile zipFile = new ZipFile(excelFile)) {
            ZipEntry sharedStringsEntry = zipFile.getEntry("xl/sharedStrings.xml");
            if (sharedStringsEntry == null) {
                return Collections.emptyList();
            }

            ArrayList<String> sharedStrings = new ArrayList<>();

            try (InputStream stream = zipFile.getInputStream(sharedStringsEntry)) {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(stream, "UTF-8");
                int eventType = parser.getEventType();
                StringBuilder sb = null;

                while (eventType != 1) {
                    if (eventType == 2) {
                        String tag = parser.getName();
                        if ("si".equals(tag)) {
                            sb = new StringBuilder();
                        } else if ("t".equals(tag) && sb != null) {
                            // nextText reads the text and leaves the parser on the closing t tag,
                            // so the following next() call continues after it.
                            sb.append(parser.nextText());
                        }
                    } else if (eventType == 3 && "si".equals(parser.getName()) && sb != null) {
                        // Strings are added in document order, which keeps each list index equal
                        // to its shared-string index.
                        sharedStrings.add(sb.toString());
                        sb = null;
                    }

                    eventType = parser.next();
                }
            }

            return sharedStrings;
        }
    }

    /**
     * Opens the temporary copy with POI from the File. If that, or the import itself, throws, it
     * tries again from a FileInputStream. It returns the importRows result, -1 when the workbook
     * has no sheet, or -2 when both attempts fail.
     */
    public final int importWithPoi(File excelFile) {
        try (Workbook wb = WorkbookFactory.create(excelFile)) {
            Sheet sheet = wb.getNumberOfSheets() > 0 ? wb.getSheetAt(0) : null;
            if (sheet == null) {
                return -1;
            }

            return this.importRows(new PoiSheetRows(this, sheet));
        } catch (Exception e) {
            Log.w("DataBackupActivity", "POI按文件方式解析Excel失败，改用流方式重试", e);

            // In the stream attempt, a workbook without sheets leaves the result at -1.
            int result = -1;
            try (InputStream stream = new FileInputStream(excelFile);
                 Workbook wb2 = WorkbookFactory.create(stream)) {
                Sheet sheet2 = wb2.getNumberOfSheets() > 0 ? wb2.getSheetAt(0) : null;
                if (sheet2 != null) {
                    result = this.importRows(new PoiSheetRows(this, sheet2));
                }
            } catch (Exception e2) {
                Log.w("DataBackupActivity", "POI回退解析Excel失败", e2);
                return -2;
            }

            return result;
        }
    }

    /**
     * Maps a column name to its group of accepted header texts and searches the header row for the
     * first cell matching any of them, using the same cleaning as the header check. It returns
     * that index or -1. A name in no group is searched on its own. The checked column accepts four
     * header texts, so a header "处理状态" is found for "是否检查".
     */
    public static int findColumnIndex(SheetReader sheet, String columnName) {
        String[][] columnVariants = new String[][]{{"条码", "条形码"}, {"商品名称", "产品名称"}, {"生产日期"}, {"保质期"}, {"到期日期"}, {"退货属性"}, {"数量"}, {"区域"}, {"分类"}, {"保存时间"}, {"备注"}, {"是否检查", "是否处理", "检查状态", "处理状态"}};
        String[] variants = null;

        for (String[] variantGroup : columnVariants) {
            if (Arrays.asList(variantGroup).contains(columnName)) {
                variants = variantGroup;
                break;
            }
        }

        if (variants == null) {
            variants = new String[]{columnName};
        }

        for (int i = 0; i < sheet.getColumnCount(); ++i) {
            String cellValue = sheet.getCellText(0, i);
            String cleanValue = cellValue == null ? "" : cellValue.trim();
            cleanValue = cleanValue.replace("\ufeff", "").replace("\u00a0", "").replaceAll("\\s+", "");
            if (!cleanValue.isEmpty()) {
                for (String variant : variants) {
                    if (variant.equals(cleanValue)) {
                        return i;
                    }
                }
            }
        }

        return -1;
    }

    /**
     * Turns a date cell into yyyy-MM-dd text, and null or empty input gives an empty string. A
     * value that cannot be parsed is logged and returned in its partly rewritten form, with
     * slashes turned into dashes and parts possibly reordered.
     */
    public static String normalizeDate(String dateStr) {
        if (dateStr != null && !dateStr.isEmpty()) {
            try {
                // Numbers in this range are treated as Excel serial dates
                if (dateStr.matches("\\d{4,6}(\\.\\d+)?")) {
                    try {
                        double serialDate = Double.parseDouble(dateStr);
                        // Only serials from 40000 to 60000 are converted with POI's DateUtil.
                        // Other numbers of 4 to 6 digits fall through to the text parsing below:
                        // "1234", for example, has no dashes, fails to parse and is returned
                        // unchanged.
                        if (serialDate >= 40000.0 && serialDate <= 60000.0) {
                            Date javaDate = DateUtil.getJavaDate(serialDate);
                            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                            return outputFormat.format(javaDate);
                        }
                    } catch (Exception e) {
                    }
                }

                if (dateStr.contains("/")) {
                    dateStr = dateStr.replace("/", "-");
                }

                SimpleDateFormat sdf;
                Date date;
                String[] parts;
                // Three dash-separated parts are reordered when needed. A four-character last part
                // is taken as the year, so "a-b-yyyy" becomes "yyyy-a-b" and the first part is
                // read as the month. A two-character first part gets "20" in front to make a
                // four-digit year.
                if (dateStr.split("-").length == 3) {
                    parts = dateStr.split("-");
                    if (parts[2].length() == 4) {
                        dateStr = parts[2] + "-" + parts[0] + "-" + parts[1];
                    } else if (parts[0].length() == 2) {
                        parts[0] = "20" + parts[0];
                        dateStr = parts[0] + "-" + parts[1] + "-" + parts[2];
                    }

                    // SimpleDateFormat is lenient by default, so out-of-range fields roll over
                    // instead of failing. parse ignores text after the date, so a trailing time is
                    // dropped. Formatting back pads single digits, so "yyyy-3-5" comes out as
                    // "yyyy-03-05".
                    sdf = new SimpleDateFormat("yyyy-MM-dd");
                    date = sdf.parse(dateStr);
                    return sdf.format(date);
                } else {
                    // Any other shape is parsed as yyyy-MM-dd directly. A two-part value such as
                    // "3-5" fails here and is returned as it was.
                    sdf = new SimpleDateFormat("yyyy-MM-dd");
                    date = sdf.parse(dateStr);
                    return sdf.format(date);
                }
            } catch (Exception e) {
                Log.w("DataBackupActivity", "Date format error: " + dateStr, e);
                return dateStr;
            }
        } else {
            return "";
        }
    }

    /**
     * Cleans numeric text: it trims, removes no-break spaces, spaces and thousands commas, and
     * drops a leading apostrophe. Scientific notation is expanded, so "6.9E+12" becomes
     * "6900000000000", "1.50E1" becomes "15", and zero is shown as "0". A whole number with
     * trailing ".0" digits, such as "12.00", loses the fraction. Anything else is returned cleaned
     * but otherwise unchanged.
     */
    public static String normalizeNumber(String str) {
        if (str == null) {
            return "";
        } else {
            String normalized = str.trim().replace("\u00a0", "").replace(" ", "").replace(",", "");
            if (normalized.startsWith("'")) {
                normalized = normalized.substring(1);
            }

            if (normalized.matches("[+-]?\\d+(?:\\.\\d+)?[eE][+-]?\\d+")) {
                try {
                    BigDecimal value = new BigDecimal(normalized);
                    if (value.signum() == 0) {
                        value = new BigDecimal(BigInteger.ZERO, 0);
                    } else {
                        value = value.stripTrailingZeros();
                    }

                    return value.toPlainString();
                } catch (NumberFormatException e) {
                    return normalized;
                }
            }

            if (normalized.matches("\\d+\\.0+")) {
                normalized = normalized.substring(0, normalized.indexOf(46));
            }

            return normalized;
        }
    }

    /**
     * Returns the decimal text of a non-negative whole number, or an empty string for anything
     * else. Commas are removed before parsing, so "1,000" gives "1000". "3.00" gives "3" and "1E3"
     * gives "1000", because stripping trailing zeros leaves no fractional digits. "2.5", "-4" and
     * "abc" all give "".
     */
    public static String toIntegerString(String value) {
        String trimmed = (value == null ? "" : value.trim()).replace(",", "");
        if (!trimmed.isEmpty()) {
            try {
                BigDecimal decimal = new BigDecimal(trimmed);
                if (decimal.signum() >= 0) {
                    BigDecimal normalized = decimal.signum() == 0 ? new BigDecimal(BigInteger.ZERO, 0) : decimal.stripTrailingZeros();
                    if (normalized.scale() <= 0) {
                        return decimal.toBigIntegerExact().toString();
                    }
                }
            } catch (NumberFormatException | ArithmeticException e) {
            }

        }

        return "";
    }

    /**
     * Takes the first run of digits in the text, plus an optional unit of Chinese characters or
     * Latin letters right after it, with spaces allowed between. "12 个月" gives ("12", "个月") and
     * "180" gives ("180", "天"). "1.5年" gives ("1", "天"), because the dot stops the unit match.
     * Text with no digits, or only blanks, gives ("0", "天").
     */
    public static ShelfLife parseShelfLife(String shelfLifeStr) {
        String defaultUnit = "天";
        if (shelfLifeStr.trim().isEmpty()) {
            return new ShelfLife("0", defaultUnit);
        } else {
            Pattern pattern = Pattern.compile("(\\d+)(?:\\s*([\\u4e00-\\u9fa5A-Za-z]+))?");
            Matcher matcher = pattern.matcher(shelfLifeStr.trim());
            if (matcher.find()) {
                String quantity = matcher.group(1);
                String unit = matcher.group(2) != null && !matcher.group(2).trim().isEmpty() ? matcher.group(2).trim() : defaultUnit;
                return new ShelfLife(quantity, unit);
            } else {
                return new ShelfLife("0", defaultUnit);
            }
        }
    }

    /**
     * Copies the URI's content into a new file in the activity's cache directory, 8 KB at a time,
     * and returns it; the caller owns the file and deletes it. If opening or copying fails, the
     * partly written file is deleted and the exception is rethrown. It returns null when the
     * activity is gone.
     */
    public final File copyToTempFile(Uri uri) throws IOException {
        DataBackupActivity activity = activityRef.get();
        if (activity == null) {
            Logger4.log("Activity is null");
            return null;
        }
        File tempFile = File.createTempFile("records_import_", ".xlsx", activity.getCacheDir());

        try (InputStream inputStream = activity.getContentResolver().openInputStream(uri);
             OutputStream outputStream = new FileOutputStream(tempFile)) {
            if (inputStream == null) {
                throw new IOException("无法读取选择的Excel文件");
            }

            byte[] buffer = new byte[8192];

            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }
        } catch (IOException | RuntimeException e) {
            tempFile.delete();
            throw e;
        }

        return tempFile;
    }

    /**
     * Opens its own stream only to read the first four bytes, so the import later reads the
     * content again from the start. If that read fails with an IOException, the result depends on
     * whether the display name ends in ".xlsx" in any letter case. A null stream or a missing
     * activity gives false.
     */
    public final boolean isXlsxUri(Uri uri) {
        DataBackupActivity activity = activityRef.get();
        if (activity != null) {
            try (InputStream stream = activity.getContentResolver().openInputStream(uri)) {
                if (stream != null) {
                    // XLSX files are ZIP archives, which start with "PK\3\4"
                    byte[] header = new byte[4];
                    return stream.read(header) == 4 && header[0] == 80 && header[1] == 75 && header[2] == 3 && header[3] == 4;
                }
            } catch (IOException e) {
                String fileName = activity.queryDisplayName(uri);
                return fileName != null && fileName.toLowerCase(Locale.ROOT).endsWith(".xlsx");
            }

            return false;
        } else {
            return false;
        }
    }
}
