/*
 * Bundles many unrelated callbacks into one class: each interface method reads the three generic
 * arguments as its own types, and the kind byte picks the branch inside methods that have several.
 * Callers must build each instance with the arguments a given method expects and use it only
 * through that method. Any other use fails with ClassCastException. Several branches are
 * background jobs: exporting history to a shared file, copying a retail workbook to a chosen Uri,
 * gathering retail report figures, and saving or merging a scanned batch record. The rest adapt
 * camera preview updates, text input, commons-lang and commons-io helpers, POI record visits and
 * POI encryption header writing.
 */
package unnamed;

import androidx.room.RoomDatabase;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Size;
import android.widget.EditText;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.core.content.FileProvider;

import cn.ixmetec.hxhcheck.AppDatabase_Impl;
import cn.ixmetec.hxhcheck.BatchHistoryActivity;
import cn.ixmetec.hxhcheck.R;
import cn.ixmetec.hxhcheck.RetailShiftSummaryActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;
import java.nio.file.attribute.PosixFileAttributes;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

import org.apache.commons.io.file.Counters;
import org.apache.commons.io.file.DeleteOption;
import org.apache.commons.io.file.DeletingPathVisitor;
import org.apache.commons.io.file.PathUtils;
import org.apache.commons.io.filefilter.PathVisitorFileFilter;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableBiPredicate;
import org.apache.commons.lang3.function.FailableBooleanSupplier;
import org.apache.poi.hssf.record.HeaderFooterRecord;
import org.apache.poi.hssf.record.Record;
import org.apache.poi.hssf.record.UserSViewBegin;
import org.apache.poi.hssf.record.aggregates.CustomViewSettingsRecordAggregate;
import org.apache.poi.hssf.record.aggregates.PageSettingsBlock;
import org.apache.poi.hssf.record.aggregates.RecordAggregate;
import org.apache.poi.poifs.crypt.EncryptionInfo;
import org.apache.poi.poifs.crypt.binaryrc4.BinaryRC4EncryptionHeader;
import org.apache.poi.poifs.crypt.binaryrc4.BinaryRC4EncryptionVerifier;
import org.apache.poi.poifs.crypt.binaryrc4.BinaryRC4Encryptor;
import org.apache.poi.poifs.crypt.standard.EncryptionRecord;
import org.apache.poi.poifs.crypt.standard.StandardEncryptionHeader;
import org.apache.poi.poifs.crypt.standard.StandardEncryptionVerifier;
import org.apache.poi.poifs.crypt.standard.StandardEncryptor;
import org.apache.poi.util.HexDump;
import org.apache.poi.util.LittleEndianByteArrayOutputStream;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class TaggedTask implements Function2, InputCallback, EncryptionRecord,
        FailableBooleanSupplier, Functions.FailableRunnable, Functions.FailableSupplier,
        CompleterResolver, RecordAggregate.RecordVisitor, IOFunction, IOSupplier, TextCallback,
        ErrorCallback3, Callback3, TransformInfo.Listener {
    // Selects which of the bundled operations runs.
    public final byte kind;
    /**
     * The three arguments have no fixed type; each method casts them on use.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    /**
     * Looks up the product by barcode and writes the specification only when it differs.
     * Objects.equals treats two nulls as equal, so an unchanged specification causes no database
     * write. An unknown barcode does nothing.
     */
    @Override
    public void onCompleted() {
        BarcodeEntryFragment barcodeEntryFragment = (BarcodeEntryFragment) this.arg1;
        String str = (String) this.arg2;
        String str2 = (String) this.arg3;
        ProductInfo findUserByName = barcodeEntryFragment.recordDao.findByBarcode(str);
        if (findUserByName != null && !Objects.equals(findUserByName.spec, str2)) {
            findUserByName.spec = str2;
            DialogActionHandler itemRepository = barcodeEntryFragment.recordDao;
            // Writes in this class go through DbTransactions.run with flags false, true; reads
            // elsewhere use true, false.
            DbTransactions.run((RoomDatabase) itemRepository.database, false, true, new SqlCallbackFunction(itemRepository, findUserByName, (byte) 13));
        }
    }

    /**
     * The selector comes last, after the three arguments, unlike the field order.
     */
    public TaggedTask(Object obj, Object obj2, Object obj3, byte b) {
        this.kind = b;
        this.arg1 = obj;
        this.arg2 = obj2;
        this.arg3 = obj3;
    }

    /**
     * Splits the received text with the rule in arg1 and fills the two fields. A part that comes
     * back empty leaves its field's existing text unchanged rather than clearing it.
     */
    @Override
    public final void onTextReceived(String str) {
        String str1 = (String) this.arg1;
        TextView textView = (EditText) this.arg2;
        TextView textView2 = (EditText) this.arg3;
        SplitResult parsed = BarcodeRules.split(str, str1);
        String str2 = parsed.secondary;
        String str3 = parsed.primary;
        if (!str3.isEmpty()) {
            textView.setText(str3);
        }
        if (!str2.isEmpty()) {
            textView2.setText(str2);
        }
    }

    /**
     * Deletes the file tree rooted at arg3 using the link options in arg1 and delete options in
     * arg2, and returns the long counters gathered while visiting. The function argument itself is
     * ignored.
     */
    @Override
    public final Object apply(Object obj) throws IOException {
        return PathUtils.visitFileTree(new DeletingPathVisitor(Counters.longPathCounters(), (LinkOption[]) this.arg1, (DeleteOption[]) this.arg2), (Path) this.arg3).getPathCounters();
    }

    /**
     * Background work selected by kind: 0 exports and shares history, 13 copies a retail workbook
     * to a Uri, 15 and 16 gather report figures, and any other value saves a scanned batch record.
     */
    @Override
    public Object call() throws IOException {
        switch (this.kind) {
            case 0:
                BatchHistoryActivity batchHistoryActivity = (BatchHistoryActivity) this.arg1;
                File file = (File) this.arg2;
                ArrayList arrayList = (ArrayList) this.arg3;
                try {
                    String strC = ExportWriter.extensionFor(batchHistoryActivity.currentMode);
                    // The name combines a fixed prefix, the local time formatted as
                    // yyyyMMdd_HHmmss, and the extension for the current export mode, so exports
                    // made in different seconds do not collide.
                    String str = "盘点商品数据_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + strC;
                    File file2 = new File(file, str);
                    ExportWriter.write(arrayList, batchHistoryActivity.columns, file2, batchHistoryActivity.currentMode);
                    // The authority is the package name plus ".provider" and must match the
                    // FileProvider declared for the app, or getUriForFile throws.
                    Uri uriC = FileProvider.getUriForFile(batchHistoryActivity, batchHistoryActivity.getPackageName() + ".provider", file2);
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType(ExportWriter.mimeTypeFor(batchHistoryActivity.currentMode));
                    intent.putExtra("android.intent.extra.STREAM", uriC);
                    intent.setClipData(ClipData.newRawUri(null, uriC));
                    // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION. Together with the ClipData above,
                    // it lets the chosen receiving app read the shared Uri.
                    intent.addFlags(1);
                    batchHistoryActivity.startActivity(Intent.createChooser(intent, batchHistoryActivity.getString(R.string.export_chooser_title)));
                    return Boolean.TRUE;
                } catch (IOException e) {
                    e.printStackTrace();
                    return Boolean.FALSE;
                }
            case 13:
                ExpenseEntryFragment expenseEntryFragment = (ExpenseEntryFragment) this.arg1;
                ExportData exportData = (ExportData) this.arg2;
                Uri uri = (Uri) this.arg3;
                DecimalFormat decimalFormat = ExpenseEntryFragment.MONEY_FORMAT;
                // The workbook is first written to a fixed name in the cache directory and then
                // streamed to the destination Uri.
                File file3 = new File(expenseEntryFragment.requireContext().getCacheDir(), "retail_export.xlsx");
                ExcelWriter.writeWorkbook(file3, exportData.totalCount, exportData.totalAmount, exportData.saleAmount, exportData.saleCount, exportData.paidAmount, exportData.paidCount, exportData.saleList, exportData.paymentList, exportData.expenseList);
                try (OutputStream outputStreamOpenOutputStream = expenseEntryFragment.requireContext().getContentResolver().openOutputStream(uri);
                     FileInputStream fileInputStream = new FileInputStream(file3)) {
                    // Copies in 4096-byte chunks; read returns -1 at end of file, which ends the
                    // loop.
                    byte[] bArr = new byte[4096];
                    while (true) {
                        int i2 = fileInputStream.read(bArr);
                        if (i2 <= 0) {
                            break;
                        }
                        outputStreamOpenOutputStream.write(bArr, 0, i2);
                    }
                }
                // Reached only after a successful copy; if the copy throws, try-with-resources
                // still closes both streams, the exception propagates, and the cache file is left
                // in place.
                if (file3.exists()) {
                    file3.delete();
                }
                return Boolean.TRUE;
            // Each figure comes from its own read transaction with the same two strings, so the
            // figures are separate reads rather than one snapshot.
            case 15:
                ExpenseEntryFragment expenseEntryFragment2 = (ExpenseEntryFragment) this.arg1;
                String str2 = (String) this.arg2;
                String str3 = (String) this.arg3;
                DecimalFormat decimalFormat2 = ExpenseEntryFragment.MONEY_FORMAT;
                ExportData exportData2 = new ExportData();
                // These empty lists are placeholders; the sale, payment and expense lists are
                // replaced by query results below.
                exportData2.saleList = new ArrayList();
                exportData2.paymentList = new ArrayList();
                exportData2.expenseList = new ArrayList();
                CompositeHandler paymentDao = expenseEntryFragment2.receiptDao;
                exportData2.totalAmount = (Double) DbTransactions.run((RoomDatabase) paymentDao.database, true, false, new RetailReportQuery((byte) 5, str2, str3));
                exportData2.totalCount = (Integer) DbTransactions.run((RoomDatabase) paymentDao.database, true, false, new RetailReportQuery((byte) 4, str2, str3));
                ContactListWriter cd = expenseEntryFragment2.categoryDao;
                exportData2.saleAmount = (Double) DbTransactions.run(cd.database, true, false, new RetailReportQuery((byte) 8, str2, str3));
                exportData2.saleCount = (Double) DbTransactions.run(cd.database, true, false, new RetailReportQuery((byte) 10, str2, str3));
                CompositeHandler paymentDao2 = expenseEntryFragment2.receiptDao;
                exportData2.paidAmount = (Integer) DbTransactions.run((RoomDatabase) paymentDao2.database, true, false, new RetailReportQuery((byte) 2, str2, str3));
                exportData2.paidCount = (Integer) DbTransactions.run((RoomDatabase) paymentDao2.database, true, false, new RetailReportQuery((byte) 3, str2, str3));
                exportData2.saleList = (List) DbTransactions.run(expenseEntryFragment2.categoryDao.database, true, false, new RetailReportQuery((byte) 9, str2, str3));
                exportData2.paymentList = (List) DbTransactions.run((RoomDatabase) expenseEntryFragment2.settingsDao.database, true, false, new RetailReportQuery((byte) 6, str2, str3));
                exportData2.expenseList = (List) DbTransactions.run((RoomDatabase) expenseEntryFragment2.settingsDao.database, true, false, new RetailReportQuery((byte) 7, str2, str3));
                return exportData2;
            // Same queries as case 15 through the activity's DAOs, except that no expense list
            // (query 7) is fetched.
            case 16:
                RetailShiftSummaryActivity retailShiftSummaryActivity = (RetailShiftSummaryActivity) this.arg1;
                String str4 = (String) this.arg2;
                String str5 = (String) this.arg3;
                DecimalFormat decimalFormat3 = RetailShiftSummaryActivity.MONEY_FORMAT;
                ShiftSummary shiftSummary = new ShiftSummary();
                CompositeHandler paymentDao3 = retailShiftSummaryActivity.retailDao;
                shiftSummary.totalAmount = (Double) DbTransactions.run((RoomDatabase) paymentDao3.database, true, false, new RetailReportQuery((byte) 5, str4, str5));
                shiftSummary.totalCount = (Integer) DbTransactions.run((RoomDatabase) paymentDao3.database, true, false, new RetailReportQuery((byte) 4, str4, str5));
                ContactListWriter cd2 = retailShiftSummaryActivity.summaryDao;
                shiftSummary.saleAmount = (Double) DbTransactions.run(cd2.database, true, false, new RetailReportQuery((byte) 8, str4, str5));
                shiftSummary.saleCount = (Double) DbTransactions.run(cd2.database, true, false, new RetailReportQuery((byte) 10, str4, str5));
                CompositeHandler paymentDao4 = retailShiftSummaryActivity.retailDao;
                shiftSummary.paidAmount = (Integer) DbTransactions.run((RoomDatabase) paymentDao4.database, true, false, new RetailReportQuery((byte) 2, str4, str5));
                shiftSummary.paidCount = (Integer) DbTransactions.run((RoomDatabase) paymentDao4.database, true, false, new RetailReportQuery((byte) 3, str4, str5));
                shiftSummary.saleList = (List) DbTransactions.run(retailShiftSummaryActivity.summaryDao.database, true, false, new RetailReportQuery((byte) 9, str4, str5));
                shiftSummary.paymentList = (List) DbTransactions.run((RoomDatabase) retailShiftSummaryActivity.shiftDao.database, true, false, new RetailReportQuery((byte) 6, str4, str5));
                return shiftSummary;
            // catalogMissing and saveTime are set before any merge, so the merged result is built from the
            // updated record.
            default:
                BarcodeEntryFragment barcodeEntryFragment2 = (BarcodeEntryFragment) this.arg1;
                BatchSummary batchSummary = (BatchSummary) this.arg2;
                Context context = (Context) this.arg3;
                DialogActionHandler itemRepository = barcodeEntryFragment2.recordDao;
                String str6 = batchSummary.barcode;
                // Flags the record when the barcode has no catalog entry; the save goes ahead
                // either way.
                batchSummary.catalogMissing = itemRepository.findByBarcode(str6) == null;
                batchSummary.saveTime = DateTimeParser.DATE_TIME_FORMATTER.format(LocalDateTime.now());
                // Loads the records already saved with the same barcode; a null or empty result
                // takes the plain insert path at the end.
                List existing = (List) DbTransactions.run((AppDatabase_Impl) barcodeEntryFragment2.productDao.database, true, false, new CountTask(str6, (byte) 6));
                if (existing != null && !existing.isEmpty()) {
                    CheckSettingsMigration.applyDefaults(context);
                    // Merge mode is additive unless the preference is exactly "overwrite"; an
                    // unset preference defaults to "add", so z is true.
                    boolean z = !"overwrite".equals(CheckSettingsMigration.getMigratedPreferences(context).getString("check_quantity_save_mode", "add"));
                    // The new record is merged on a copy, which leaves the list of existing
                    // records for the deletion loop below.
                    ArrayList arrayList2 = new ArrayList(existing);
                    arrayList2.add(batchSummary);
                    BatchSummary merged = SaleMerger.merge(arrayList2, z);
                    ArchiveRepository repository = barcodeEntryFragment2.productDao;
                    DbTransactions.run((AppDatabase_Impl) repository.database, false, true, new TransactionCallback(repository, merged, (byte) 2));
                    // Every existing record except the one whose id matches the merged result is
                    // removed. A single merged row then remains for the barcode.
                    for (BatchSummary other : (List<BatchSummary>) existing) {
                        if (other.id != merged.id) {
                            ArchiveRepository repository2 = barcodeEntryFragment2.productDao;
                            DbTransactions.run((AppDatabase_Impl) repository2.database, false, true, new TransactionCallback(repository2, other, (byte) 0));
                        }
                    }
                    // The message reports the merged name and quantity, not the ones just scanned.
                    return barcodeEntryFragment2.getString(R.string.duplicate_barcode_message, merged.productName, merged.quantity);
                }
                ArchiveRepository repository3 = barcodeEntryFragment2.productDao;
                DbTransactions.run((AppDatabase_Impl) repository3.database, false, true, new TransactionCallback(repository3, batchSummary, (byte) 1));
                return barcodeEntryFragment2.getString(R.string.confirmation_saved, batchSummary.productName, batchSummary.quantity);
        }
    }

    /**
     * Copies a transformation update into the preview's transform, together with the surface size,
     * then refreshes the preview.
     */
    @Override
    public void onTransformationUpdate(TransformInfo info) {
        BleCallback bleCallback = (BleCallback) this.arg1;
        SyncKey syncKey = (SyncKey) this.arg2;
        SurfaceSpec surfaceSpec = (SurfaceSpec) this.arg3;
        PreviewView previewView = (PreviewView) bleCallback.target;
        // The results of these toString calls are discarded.
        Objects.toString(info);
        // z is true only when facing() returns 0; it is stored as the front-camera flag.
        boolean z = syncKey.info().facing() == 0;
        ViewTransform transform = previewView.d;
        Size size = surfaceSpec.size;
        transform.getClass();
        Objects.toString(info);
        Objects.toString(size);
        transform.crop = info.crop;
        transform.rotation = info.rotation;
        int i2 = info.targetRotation;
        transform.targetRotation = i2;
        transform.size = size;
        transform.frontCamera = z;
        transform.cameraTransform = info.cameraTransform;
        transform.mirroring = info.mirroring;
        // e becomes false only when a target rotation is present and the renderer is not a
        // TextureRenderer; a missing renderer also gives false. A target rotation of -1 always
        // gives true.
        if (i2 != -1) {
            PreviewRenderer implementation = previewView.b;
            if (implementation != null && (implementation instanceof TextureRenderer)) {
                previewView.e = true;
            } else {
                previewView.e = false;
            }
        } else {
            previewView.e = true;
        }
        previewView.a();
    }

    /**
     * The typed text becomes the third argument to processItem, after the two strings captured at
     * construction, with the final flag fixed to true.
     */
    @Override
    public final void onInput(String str) {
        ((ItemFragment) this.arg1).processItem((String) this.arg2, (String) this.arg3, str, true);
    }

    // Detaches the observer only while it is still the active one.
    public void clearStreamObserver() {
        BleCallback bleCallback = (BleCallback) this.arg1;
        StreamObserver observer = (StreamObserver) this.arg2;
        SyncKey syncKey = (SyncKey) this.arg3;
        AtomicReference reference = ((PreviewView) bleCallback.target).g;
        // Retries the compare-and-set while the reference still holds this observer. If another
        // observer has replaced it, the loop exits without touching state. The later steps still
        // run.
        do {
            if (reference.compareAndSet(observer, null)) {
                observer.setState(StreamState.IDLE);
                break;
            }
        } while (reference.get() == observer);
        Future future = observer.future;
        if (future != null) {
            // Passing false lets a running task finish uninterrupted; clearing the field stops a
            // second cancel.
            future.cancel(false);
            observer.future = null;
        }
        // Runs whether or not the observer was still active.
        syncKey.stateData().removeObserver(observer);
    }

    /**
     * kind 3 uses the lang3.function Failable API and any other kind the older Functions API; both
     * rethrow checked exceptions from the predicate as unchecked ones.
     */
    @Override
    public final boolean getAsBoolean() {
        switch (this.kind) {
            case 3:
                return Failable.test((FailableBiPredicate) this.arg1, this.arg2, this.arg3);
            default:
                return Functions.test((Functions.FailableBiPredicate) this.arg1, this.arg2, this.arg3);
        }
    }

    /**
     * Shows the error in both views. A null exception message is formatted as the text "null".
     */
    @Override
    public void onError(Exception exc) {
        ExpenseEntryFragment expenseEntryFragment = (ExpenseEntryFragment) this.arg1;
        TextView textView = (TextView) this.arg2;
        TextView textView2 = (TextView) this.arg3;
        DecimalFormat decimalFormat = ExpenseEntryFragment.MONEY_FORMAT;
        textView.setText(expenseEntryFragment.getString(R.string.retail_db_error_load, exc.getMessage()));
        textView2.setText(expenseEntryFragment.getString(R.string.balance_error, exc.getMessage()));
    }

    /**
     * Links a launched coroutine to futureResult. Cancelling the future notifies a runnable built
     * from the context's Job, which is null when the context has no Job, and the block runs in a
     * scope built from the context with the given start mode.
     */
    @Override
    public final Object resolve(FutureResult futureResult) {
        CoroutineContext context = (CoroutineContext) this.arg1;
        CoroutineStart launchMode = (CoroutineStart) this.arg2;
        kotlin.jvm.functions.Function2 block = (kotlin.jvm.functions.Function2) this.arg3;
        Job cancellableJob = context.get(Job.Key);
        futureResult.addCancellationListener(new CallbackRunnable(cancellableJob, (byte) 29), DirectExecutor.INSTANCE);
        return BuildersKt.launch(CoroutineScopeKt.CoroutineScope(context), EmptyCoroutineContext.INSTANCE, launchMode, new SuspendTask(block, futureResult, null, (byte) 7));
    }

    @Override
    public final void run() {
        // Invokes the consumer in arg1 with arg2 and arg3; checked exceptions are rethrown
        // unchecked by Functions.accept.
        Functions.accept((Functions.FailableBiConsumer) this.arg1, this.arg2, this.arg3);
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 5:
                // Any kind other than 5 asks the file filter in arg1 about the path and attributes
                // in arg2 and arg3.
                return Functions.apply((Functions.FailableBiFunction) this.arg1, this.arg2, this.arg3);
            default:
                return ((PathVisitorFileFilter) this.arg1).accept((Path) this.arg2, (BasicFileAttributes) this.arg3);
        }
    }

    /**
     * For each UserSViewBegin record, finds the header/footer whose key is the hex of the view's
     * GUID, appends it to the custom view aggregate in arg3, and removes it from the page settings
     * block in arg1. The record then sits only in the aggregate.
     */
    @Override
    public final void visitRecord(Record record) {
        HashMap hfGuidMap = (HashMap) this.arg2;
        CustomViewSettingsRecordAggregate cvs = (CustomViewSettingsRecordAggregate) this.arg3;
        if (record.getSid() == UserSViewBegin.sid) {
            HeaderFooterRecord hf = (HeaderFooterRecord) hfGuidMap.get(HexDump.toHex(((UserSViewBegin) record).getGuid()));
            if (hf != null) {
                cvs.append(hf);
                // The block's list of custom view header/footers is private to POI.
                try {
                    // A renamed or missing field surfaces as IllegalStateException, and arg1 must
                    // be a PageSettingsBlock for the field read to work.
                    java.lang.reflect.Field field = PageSettingsBlock.class.getDeclaredField("_sviewHeaderFooters");
                    field.setAccessible(true);
                    ((List) field.get(this.arg1)).remove(hf);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    /**
     * Writes an encryption info block in little-endian order: major and minor version as 16-bit
     * values, then header, then verifier. Only the default layout adds the 32-bit encryption flags
     * between the version and the header.
     */
    @Override
    public final void write(LittleEndianByteArrayOutputStream littleEndianByteArrayOutputStream) {
        switch (this.kind) {
            case 2:
                EncryptionInfo rc4Info = (EncryptionInfo) this.arg1;
                littleEndianByteArrayOutputStream.writeShort(rc4Info.getVersionMajor());
                littleEndianByteArrayOutputStream.writeShort(rc4Info.getVersionMinor());
                ((BinaryRC4EncryptionHeader) this.arg2).write(littleEndianByteArrayOutputStream);
                ((BinaryRC4EncryptionVerifier) this.arg3).write(littleEndianByteArrayOutputStream);
                break;
            default:
                EncryptionInfo info = (EncryptionInfo) this.arg1;
                littleEndianByteArrayOutputStream.writeShort(info.getVersionMajor());
                littleEndianByteArrayOutputStream.writeShort(info.getVersionMinor());
                littleEndianByteArrayOutputStream.writeInt(info.getEncryptionFlags());
                ((StandardEncryptionHeader) this.arg2).write(littleEndianByteArrayOutputStream);
                ((StandardEncryptionVerifier) this.arg3).write(littleEndianByteArrayOutputStream);
                break;
        }
    }
}
