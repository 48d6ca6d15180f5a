/*
 * Packs many small callbacks into one class with two untyped slots, first and second, plus a kind
 * byte; each interface method casts the slots to the types it needs. Some methods combine the
 * slots as functions, such as accept running two TriConsumers and apply chaining a TriFunction
 * into a Function. onComplete, onSuccess and resolve instead choose their behavior by kind.
 * Whoever creates an instance must match kind and slot objects to the interface it will be called
 * through, since a mismatch only appears as a ClassCastException when the callback runs.
 */
package unnamed;

import android.view.Surface;
import android.view.View;


import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;

import cn.ixmetec.hxhapp.SmartQRCodeScannerActivity;
import cn.ixmetec.hxhcheck.AppDatabase_Impl;
import cn.ixmetec.hxhcheck.SmartBarcodeScannerActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Path;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Function;
import java.util.function.LongBinaryOperator;

import org.apache.commons.collections4.bloomfilter.LongBiPredicate;
import org.apache.commons.io.filefilter.SizeFileFilter;
import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.lang3.function.TriConsumer;
import org.apache.commons.lang3.function.TriFunction;
import org.apache.poi.common.usermodel.PictureType;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFSignatureLine;

public final class SwitchingDelegate implements OnCompleteListener, Function2, TargetForwarder, LongBiPredicate, IOSupplier, SuccessListener, CompleterResolver, TriConsumer, TriFunction {
    public final byte kind;
    public final Object first;
    public final Object second;

    public SwitchingDelegate(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Runs first and then second with the same three arguments; if first throws, second is
     * skipped.
     */
    @Override // org.apache.commons.lang3.function.TriConsumer
    public void accept(Object arg1, Object arg2, Object arg3) {
        ((TriConsumer) this.first).accept(arg1, arg2, arg3);
        ((TriConsumer) this.second).accept(arg1, arg2, arg3);
    }

    /** The signature line's picture adder; POI keeps both the adder type and the adding method private. */
    public String addPictureData(byte[] pictureData, PictureType pictureType) {
        // getDeclaredMethod finds the method only on XSSFSignatureLine itself, and setAccessible
        // lifts the private check; first must be the signature line and second the sheet passed as
        // the third argument.
        try {
            Method addPicture = XSSFSignatureLine.class.getDeclaredMethod("addPicture", byte[].class, PictureType.class, XSSFSheet.class);
            addPicture.setAccessible(true);
            return (String) addPicture.invoke(this.first, pictureData, pictureType, this.second);
        } catch (InvocationTargetException e) {
            // This catch must stay ahead of the general one, since InvocationTargetException is
            // itself a ReflectiveOperationException; it unwraps the exception thrown inside
            // addPicture so callers see the real cause.
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override // org.apache.commons.lang3.function.TriFunction
    public Object apply(Object arg1, Object arg2, Object arg3) {
        // Composition: for a TriFunction f and a Function g this returns g(f(a, b, c)).
        return ((Function) this.second).apply(((TriFunction) this.first).apply(arg1, arg2, arg3));
    }

    @Override
    public Object call() {
        ExpenseEntryFragment expenseEntryFragment = (ExpenseEntryFragment) this.first;
        ContactEntity contactEntity = (ContactEntity) this.second;
        DecimalFormat decimalFormat = ExpenseEntryFragment.MONEY_FORMAT;
        // The lists start empty and are then replaced by query results: settings come from
        // settingsDao's database and categories from categoryDao's, both queries built from the
        // contact's id.
        SnapshotResult snapshotResult = new SnapshotResult();
        snapshotResult.settings = new ArrayList();
        snapshotResult.categories = new ArrayList();
        TokenStore tokenStore = expenseEntryFragment.settingsDao;
        long settingsContactId = contactEntity.id;
        snapshotResult.settings = (List) DbTransactions.query((AppDatabase_Impl) tokenStore.database, true, false, new DatabaseQuery(settingsContactId, (byte) 5));
        ContactListWriter contactListWriter = expenseEntryFragment.categoryDao;
        long categoryContactId = contactEntity.id;
        snapshotResult.categories = (List) DbTransactions.query((AppDatabase_Impl) contactListWriter.database, true, false, new DatabaseQuery(categoryContactId, (byte) 6));
        return snapshotResult;
    }

    @Override
    public void forward(BaseTarget target) {
        // The stored first object, not the argument, is what gets forwarded to second.
        TaskTarget taskTarget = (TaskTarget) this.first;
        ((TargetForwarder) this.second).forward(taskTarget);
    }

    @Override // org.apache.commons.io.function.IOSupplier
    public Object get() {
        // Asks the size filter whether the path passes, with null given as the attributes
        // argument.
        return ((SizeFileFilter) this.first).accept((Path) this.second, null);
    }

    @Override
    public void onComplete(Task result) {
        byte kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        // A Play services onComplete runs on success and failure alike, so each branch always
        // closes the frame before clearing the activity's flag; kind 6 is the barcode scanner, and
        // any other kind the QR scanner.
        switch (kind) {
            case 6:
                SmartBarcodeScannerActivity smartBarcodeScannerActivity = (SmartBarcodeScannerActivity) first;
                FrameProxy closeableBase = (FrameProxy) second;
                int defaultFlag = SmartBarcodeScannerActivity.DEFAULT_FLAG;
                closeableBase.close();
                smartBarcodeScannerActivity.processing.set(false);
                return;
            default:
                SmartQRCodeScannerActivity smartQRCodeScannerActivity = (SmartQRCodeScannerActivity) first;
                FrameProxy closeableBase2 = (FrameProxy) second;
                int resultNone = SmartQRCodeScannerActivity.RESULT_NONE;
                closeableBase2.close();
                smartQRCodeScannerActivity.analyzing.set(false);
                return;
        }
    }

    @Override
    public void onSuccess(Object result) {
        byte kind = this.kind;
        int singleCash = 1;
        Object second = this.second;
        Object first = this.first;
        // Kind 0 finishes an expense save; every other kind finishes a barcode entry save.
        switch (kind) {
            case 0: {
                ExpenseEntryFragment expenseEntryFragment = (ExpenseEntryFragment) first;
                ArrayList splits = (ArrayList) second;
                String message = (String) result;
                DecimalFormat decimalFormat = ExpenseEntryFragment.MONEY_FORMAT;
                expenseEntryFragment.setSaving(false);
                // With no splits the payment mode is left unchanged; otherwise singleCash stays 1
                // only for exactly one split whose method equals the literal, while two splits, or
                // one with another method, set it to 0 and select otherMode.
                if (!splits.isEmpty()) {
                    // A single cash split selects the cash mode, anything else the other mode
                    if (splits.size() != 1 || !"\u73b0\u91d1".equals(((PaymentSplit) splits.get(0)).method)) {
                        singleCash = 0;
                    }
                    for (PaymentSplit split : (ArrayList<PaymentSplit>) splits) {
                        double amount = split.amount;
                    }
                    PaymentModeSelector selector = expenseEntryFragment.paymentModeSelector;
                    if (singleCash != 0) {
                        selector.select(selector.cashMode);
                    } else {
                        selector.select(selector.otherMode);
                    }
                }
                // Form reset after the save: splits and remark are cleared, the split panel is
                // hidden (8 is View.GONE), edit mode ends, and amount, records and totals are
                // reloaded.
                expenseEntryFragment.pendingSplits.clear();
                if (expenseEntryFragment.remarkInput.getText() != null) {
                    expenseEntryFragment.remarkInput.getText().clear();
                }
                expenseEntryFragment.splitPanel.setVisibility(8);
                expenseEntryFragment.setEditMode(false);
                expenseEntryFragment.resetAmount();
                expenseEntryFragment.refreshRecords();
                expenseEntryFragment.updateTotals();
                return;
            }
            default: {
                BarcodeEntryFragment fragment = (BarcodeEntryFragment) first;
                BatchSummary entryInput = (BatchSummary) second;
                String message = (String) result;
                // isAdded guards against a fragment already detached when the save result arrives,
                // since the steps below need its views and requireContext.
                if (fragment.isAdded()) {
                    fragment.hideResultViews();
                    String name = entryInput.barcode;
                    String value = entryInput.specification;
                    // A tagged task built from the entry's barcode and specification runs on
                    // AsyncTasks.EXECUTOR with its result passed to an EntryCallback, and the form
                    // is cleared without waiting for it.
                    TaggedTask saveEntryTask = new TaggedTask(fragment, name, value, (byte) 18);
                    EntryCallback resultCallback = new EntryCallback(fragment);
                    AsyncTasks.EXECUTOR.execute(new CallbackRunnable(saveEntryTask, resultCallback, (byte) 4));
                    fragment.clearSuggestions();
                    fragment.barcodeInput.setText("");
                    fragment.amountInput.setText("");
                    fragment.codeInput.setText("");
                    fragment.nameInput.setText("");
                    fragment.fetchSuggestions();
                    fragment.barcodeInput.requestFocus();
                    fragment.setSubmitting(false);
                    View introGuide = fragment.introGuideView;
                    // 0 is View.VISIBLE; besides hiding the guide, the dismissal is stored in
                    // preferences so it is remembered beyond this view.
                    if (introGuide != null && introGuide.getVisibility() == 0) {
                        fragment.introGuideView.setVisibility(8);
                    }
                    CheckSettingsMigration.getMigratedPreferences(fragment.requireContext()).edit().putBoolean("intro_guide_dismissed", true).apply();
                    View view = fragment.getView();
                    if (view != null) {
                        view.performHapticFeedback(3);
                        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
                    }
                }
                return;
            }
        }
    }

    @Override // org.apache.commons.collections4.bloomfilter.LongBiPredicate
    public boolean test(long x, long y) {
        // Adds the set-bit count of the operator's result to cardinality[0]; with an AND operator,
        // x 12 and y 10 give 8, which adds 1. Returning true keeps pairwise processing going over
        // every pair.
        int[] cardinality = (int[]) this.first;
        cardinality[0] += Long.bitCount(((LongBinaryOperator) this.second).applyAsLong(x, y));
        return true;
    }

    @Override
    public Object resolve(FutureResult futureResult) {
        byte kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            // Kind 8 only hands the completer out through the AtomicReference for other code to
            // complete, returning a text tag built from the request's hash code.
            case 8:
                PendingSurfaceRequest surfaceRequest = (PendingSurfaceRequest) first;
                ((AtomicReference) second).set(futureResult);
                return "SurfaceRequest-surface-recreation(" + surfaceRequest.hashCode() + ")";
            case 9:
                TextureRenderer surfaceBinding = (TextureRenderer) first;
                Surface surface = (Surface) second;
                // Kind 9 gives the surface to the request on the calling thread via
                // DirectExecutor, and the CompletionConsumer completes the future when the
                // request's result callback runs.
                surfaceBinding.request.provideSurface(surface, DirectExecutor.INSTANCE, new CompletionConsumer(futureResult, (byte) 5));
                return "provideSurface[request=" + surfaceBinding.request + " surface=" + surface + "]";
            default:
                Executor executor = (Executor) first;
                PendingWork pendingWork = (PendingWork) second;
                // Otherwise the flag turns true if the future is cancelled, the work runs later on
                // the given executor with that flag and the completer, and Unit is returned as the
                // tag.
                AtomicBoolean flag = new AtomicBoolean(false);
                futureResult.addCancellationListener(new FlagSetter(flag, (byte) 1), DirectExecutor.INSTANCE);
                executor.execute(new TaskRunnable5(flag, futureResult, pendingWork, (byte) 23));
                return kotlin.Unit.INSTANCE;
        }
    }
}
