/*
 * Runnable for a round-diff screen whose mode picks one of three jobs. Mode 0 loads the old
 * records stored for the activity's round id and the current entries, merges duplicates under a
 * shared key, labels each key new, missing or changed, stores the result on the activity, and
 * posts mode 2 to the UI thread. Mode 1 writes the activity's filtered rows to a timestamped xlsx
 * file and posts a runnable that opens the file or reports the error. Any other mode shows the
 * sync note and the summary counts, then reapplies the filter.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;

import cn.ixmetec.hxhapp.AppDatabase_Impl;
import cn.ixmetec.hxhapp.ProductBatchRoundDiffActivity;
import cn.ixmetec.hxhapp.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

public final class DiffTask implements Runnable {
    /**
     * 0 computes the diff, 1 exports it, and every other value refreshes the screen from the
     * stored result.
     */
    public final byte mode;
    public final ProductBatchRoundDiffActivity activity;

    public DiffTask(ProductBatchRoundDiffActivity productBatchRoundDiffActivity, byte mode) {
        this.mode = mode;
        this.activity = productBatchRoundDiffActivity;
    }

    @Override
    public final void run() {
        ProductBatchRoundDiffActivity activity;
        switch (this.mode) {
            case 0: {
                activity = this.activity;
                int i = ProductBatchRoundDiffActivity.defaultCode;

                ArchiveRepository repository = activity.dataHelper;
                String roundId = activity.roundId;
                // The round's SyncRecord is stored on the activity here, before the diff, so the
                // display step can show its note and count.
                activity.syncRecord = (SyncRecord) DbTransactions.perform((AppDatabase_Impl) repository.database, true, false, new CountTask(roundId, (byte) 25));

                ArchiveRepository helper = activity.dataHelper;
                String detailRoundId = activity.roundId;
                String scopeType = activity.scopeType;
                String teamId = activity.teamId;
                List<ProductData> productData = (List<ProductData>) DbTransactions.perform((AppDatabase_Impl) helper.database, true, false, new CountTask(detailRoundId, (byte) 26));
                // Only the exact, case-sensitive scope "TEAM" limits current entries to a team; a
                // null team id is looked up as the empty string, and any other scope reads all
                // entries.
                boolean teamScope = "TEAM".equals(scopeType);
                FragmentStore batchDao = (FragmentStore) helper.archiveDao;
                List<InventoryItem> inventoryItems;
                if (teamScope) {
                    String trimmedTeamId = teamId == null ? "" : teamId.trim();
                    inventoryItems = (List<InventoryItem>) DbTransactions.perform((AppDatabase_Impl) batchDao.source, true, false, new CountTask(trimmedTeamId, (byte) 8));
                } else {
                    inventoryItems = batchDao.getAllEntries();
                }
                Context context = (Context) helper.context;

                // Old records sharing barcode, dates and object id are merged into one
                LinkedHashMap<String, ProductData> oldByKey = new LinkedHashMap<>();
                // A null list is skipped, leaving the map empty. On a repeated key, the first
                // record seen is mutated in place: quantities add, areas join with "," and
                // uploader names with "、" through joinUnique, and the checked flags OR together.
                // For example, two rows with one key and quantities 3 and 5 leave one record with
                // quantity 8. LinkedHashMap keeps first-seen key order.
                if (productData != null) {
                    for (ProductData item : productData) {
                        String key = ArchiveRepository.buildKey(item.barcode, item.manufactureDate, item.expirationDate, item.objectId);
                        ProductData existing = oldByKey.get(key);
                        if (existing != null) {
                            existing.quantity += item.quantity;
                            existing.area = ArchiveRepository.joinUnique(existing.area, item.area, ",");
                            existing.uploaderName = ArchiveRepository.joinUnique(existing.uploaderName, item.uploaderName, "\u3001");
                            existing.isChecked = existing.isChecked || item.isChecked;
                            // Putting the merged record back under its own key changes neither the
                            // map nor the key order.
                            item = existing;
                        }
                        oldByKey.put(key, item);
                    }
                }

                // Current records are merged the same way
                LinkedHashMap<String, InventoryItem> currentByKey = new LinkedHashMap<>();
                // The same merge is applied to the current entries, so each key maps to at most
                // one record on each side.
                if (inventoryItems != null) {
                    for (InventoryItem item : inventoryItems) {
                        String key = ArchiveRepository.buildKey(item.getBarcode(), item.getManufactureDate(), item.getExpirationDate(), item.getObjectId());
                        InventoryItem existing = currentByKey.get(key);
                        if (existing != null) {
                            int quantity = existing.getQuantity();
                            existing.setQuantity(item.getQuantity() + quantity);
                            existing.setArea(ArchiveRepository.joinUnique(existing.getArea(), item.getArea(), ","));
                            existing.setUploaderName(ArchiveRepository.joinUnique(existing.getUploaderName(), item.getUploaderName(), "\u3001"));
                            existing.setChecked(existing.isChecked() || item.isChecked());
                            item = existing;
                        }
                        currentByKey.put(key, item);
                    }
                }

                // Keys are gathered as old keys in order, then keys that only the current side
                // has; no key appears twice.
                ArrayList<String> keys = new ArrayList<>();
                for (String key : oldByKey.keySet()) {
                    if (!keys.contains(key)) {
                        keys.add(key);
                    }
                }
                for (String key : currentByKey.keySet()) {
                    if (!keys.contains(key)) {
                        keys.add(key);
                    }
                }

                DiffResult diffResult = new DiffResult();
                diffResult.entries = new ArrayList<>();
                ArrayList<BatchDraft> entries = (ArrayList<BatchDraft>) diffResult.entries;
                // Every key lies on at least one side. Only current means "new", only old means
                // "missing", and both means the fields are compared. A key present on both sides
                // with no differing field is left out of entries and the counts.
                for (String key : keys) {
                    ProductData oldRecord = oldByKey.get(key);
                    InventoryItem newRecord = currentByKey.get(key);
                    BatchDraft entry = new BatchDraft();
                    entry.batches = new ArrayList<>();
                    entry.product = oldRecord;
                    entry.batch = newRecord;
                    if (oldRecord == null && newRecord != null) {
                        entry.label = "new";
                        diffResult.newCount++;
                        entries.add(entry);
                        continue;
                    }
                    if (oldRecord != null && newRecord == null) {
                        entry.label = "missing";
                        diffResult.missingCount++;
                        entries.add(entry);
                        continue;
                    }
                    // Both records are non-null here, since the two cases above cover every key
                    // with only one side.
                    if (oldRecord != null) {
                        ArrayList changes = new ArrayList<>();
                        // Each call takes a string resource id, a literal label, and the old and
                        // new values as text; numbers go through String.valueOf, so quantity 3 on
                        // both sides compares as "3" against "3". The changes list can only grow
                        // through these calls.
                        ArchiveRepository.addChangedItem(context, changes, 2131887930, "商品名称", oldRecord.productName, newRecord.getProductName());
                        ArchiveRepository.addChangedItem(context, changes, 2131887933, "保质期", String.valueOf(oldRecord.shelfLife),
                                String.valueOf(newRecord.getShelfLife()));
                        ArchiveRepository.addChangedItem(context, changes, 2131887934, "保质期单位", oldRecord.shelfLifeUnit, newRecord.getShelfLifeUnit());
                        ArchiveRepository.addChangedItem(context, changes, 2131887932, "退货属性", oldRecord.returnable, newRecord.getReturnable());
                        ArchiveRepository.addChangedItem(context, changes, 2131887931, "数量", String.valueOf(oldRecord.quantity), String.valueOf(newRecord.getQuantity()));
                        ArchiveRepository.addChangedItem(context, changes, 2131887926, "区域", oldRecord.area, newRecord.getArea());
                        ArchiveRepository.addChangedItem(context, changes, 2131887927, "分类", oldRecord.category, newRecord.getCategory());
                        ArchiveRepository.addChangedItem(context, changes, 2131887929, "备注", oldRecord.note, newRecord.getNote());
                        String yes;
                        // The yes and no words come from resources when a context is available,
                        // with literal fallbacks otherwise, so the checked flag is compared as the
                        // same words on both sides.
                        if (context != null) {
                            yes = context.getString(2131887940);
                        } else {
                            yes = "是";
                        }
                        String no;
                        if (context != null) {
                            no = context.getString(2131887939);
                        } else {
                            no = "否";
                        }
                        ArchiveRepository.addChangedItem(context, changes, 2131887928, "已检查", oldRecord.isChecked ? yes : no,
                                newRecord.isChecked() ? yes : no);
                        // Only entries with at least one recorded change are counted and listed as
                        // changed, and they carry that change list.
                        if (!changes.isEmpty()) {
                            entry.label = "changed";
                            entry.batches = changes;
                            diffResult.changedCount++;
                            entries.add(entry);
                        }
                    }
                }
                // The result is stored before mode 2 is posted, because that step reads
                // roundResult.
                activity.roundResult = diffResult;
                DiffTask diffTask = new DiffTask(activity, (byte) 2);
                activity.runOnUiThread(diffTask);
                break;
            }
            // Falls back to the external downloads directory only when the app files directory
            // does not exist. The output goes into a fixed subfolder, and the file name carries a
            // yyyyMMdd_HHmmss timestamp formatted in the China locale.
            case 1:
                activity = this.activity;

                int i1 = ProductBatchRoundDiffActivity.defaultCode;
                try {
                    File filesDir = activity.getFilesDir();
                    File baseDir = !filesDir.exists() ? activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) : filesDir;
                    File file = new File(baseDir, "星辰分批差异");
                    String format = "yyyyMMdd_HHmmss";

                    Locale locale = Locale.CHINA;
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, locale);
                    Date date = new Date();
                    String timestamp = simpleDateFormat.format(date);
                    String fileName = "新旧记录差异_" + timestamp + ".xlsx";
                    File outputFile = new File(file, fileName);
                    DiffExcelExporter.exportWorkbook(outputFile, activity.filteredRounds);
                    OpenFileRunnable openFileRunnable = new OpenFileRunnable(activity, outputFile, (byte) 28);
                    activity.runOnUiThread(openFileRunnable);
                } catch (Exception e) {
                    OpenFileRunnable openFileRunnable2 = new OpenFileRunnable(activity,  e, (byte) 29);
                    activity.runOnUiThread(openFileRunnable2);
                }
                break;
            // Requires that mode 0 has set roundResult, because its counts are read without a null
            // check; the note line is filled only when a SyncRecord was loaded.
            default:
                activity = this.activity;
                int i4 = ProductBatchRoundDiffActivity.defaultCode;
                SyncRecord syncRecord = activity.syncRecord;
                if (syncRecord != null) {

                    String str = activity.getString(R.string.product_load_round_diff_info, new Object[]{syncRecord.note, syncRecord.count});
                    activity.diffText.setText(str);
                }
                String summaryTemplate = activity.getString(R.string.product_load_round_diff_summary, new Object[]{activity.roundResult.newCount, activity.roundResult.missingCount, activity.roundResult.changedCount});
                activity.summaryText.setText(summaryTemplate);
                activity.applyFilter();
        }
    }
}
