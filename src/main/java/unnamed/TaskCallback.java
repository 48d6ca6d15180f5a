/*
 * Callback bound to an ExpenseEntryFragment that implements several callback interfaces, with kind
 * choosing the branch inside each. onActivityResult starts an import from a picked Uri. call does
 * database work. onProgress fills the barcode field from a chosen item and reruns the query.
 * onError shows an error notice specific to the kind. onSuccess handles lookup results, import
 * completion and a generic success notice. An import pairs kind 7 for success with kind 8 for
 * failure, and both clear the fragment's importHandler.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;

import androidx.room.RoomDatabase;

import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public final class TaskCallback implements ProgressCallback, ActivityResultCallback, ErrorCallback3, SuccessCallback, Function2 {
    public final ExpenseEntryFragment owner;
    public final byte kind;

    public TaskCallback(ExpenseEntryFragment expenseEntryFragment, byte b) {
        this.kind = b;
        this.owner = expenseEntryFragment;
    }

    @Override // the picked document
    public void onActivityResult(Object obj) {
        Uri uri = (Uri) obj;
        DecimalFormat decimalFormat = ExpenseEntryFragment.MONEY_FORMAT;
        // A null Uri means no document was returned, so nothing happens.
        if (uri == null) {
            return;
        }
        ExpenseEntryFragment expenseEntryFragment = this.owner;
        ExportData top = expenseEntryFragment.importHandler;
        // The import starts only while importHandler is set. The task (kind 13) receives the
        // fragment, the handler and the Uri. Kind 7 handles success, and kind 8 handles failure.
        if (top != null) {
            AsyncTasks.run(new TaggedTask(expenseEntryFragment, top, uri, (byte) 13), new TaskCallback(expenseEntryFragment, (byte) 7), new TaskCallback(expenseEntryFragment, (byte) 8));
        }
    }

    @Override // unnamed.Function2
    public Object call() {
        byte b = this.kind;
        ExpenseEntryFragment expenseEntryFragment = this.owner;
        switch (b) {
            // Builds a StatsSnapshot from a RetailOrderQuery(30) list plus receipt and category
            // totals and counts. The fixed range runs from the start of 2000 to the end of 2099,
            // so only rows in that span are counted.
            case 6:
                DecimalFormat decimalFormat = ExpenseEntryFragment.MONEY_FORMAT;
                StatsSnapshot snapshot = new StatsSnapshot();
                snapshot.items = new ArrayList();
                snapshot.items = (List) DbTransactions.query((RoomDatabase) expenseEntryFragment.receiptDao.database, true, false, new RetailOrderQuery(30));
                snapshot.receiptTotals = expenseEntryFragment.receiptDao.queryDouble("2000-01-01 00:00:00", "2099-12-31 23:59:59");
                snapshot.receiptCounts = expenseEntryFragment.receiptDao.queryIntOne("2000-01-01 00:00:00", "2099-12-31 23:59:59");
                snapshot.categoryTotals = DbTransactions.run(expenseEntryFragment.categoryDao.database, true, false, new RetailReportQuery((byte) 8, "2000-01-01 00:00:00", "2099-12-31 23:59:59"));
                snapshot.categoryCounts = DbTransactions.run(expenseEntryFragment.categoryDao.database, true, false, new RetailReportQuery((byte) 10, "2000-01-01 00:00:00", "2099-12-31 23:59:59"));
                return snapshot;
            // Any other kind runs FragmentTask kind 2 inside a Room transaction on appDatabase and
            // returns TRUE once it finishes. An exception from the transaction propagates instead
            // of returning.
            default:
                DecimalFormat decimalFormat2 = ExpenseEntryFragment.MONEY_FORMAT;
                FragmentTask fragmentTask = new FragmentTask(expenseEntryFragment, (byte) 2);
                RoomDatabase dbExecutor = expenseEntryFragment.appDatabase;
                dbExecutor.runInTransaction((Runnable) new TransactionRunnable(fragmentTask, (byte) 17));
                return Boolean.TRUE;
        }
    }

    @Override // unnamed.ProgressCallback
    public void onProgress(Choice choice) {
        DecimalFormat decimalFormat = ExpenseEntryFragment.MONEY_FORMAT;
        ExpenseEntryFragment expenseEntryFragment = this.owner;
        // The results are cleared first and the query is submitted last. updatingText is true only
        // during setText, so code that reads it while the text changes can tell the change came
        // from here.
        expenseEntryFragment.clearResults();
        expenseEntryFragment.updatingText = true;
        expenseEntryFragment.barcodeInput.setText(choice.title);
        expenseEntryFragment.updatingText = false;
        expenseEntryFragment.submitQuery();
    }

    @Override // unnamed.ErrorCallback3
    public void onError(Exception exc) {
        byte b = this.kind;
        ExpenseEntryFragment expenseEntryFragment = this.owner;
        switch (b) {
            case 2:
                DecimalFormat decimalFormat = ExpenseEntryFragment.MONEY_FORMAT;
                // Each branch formats its own message with exc.getMessage(). A null message is
                // formatted as the text null.
                Notices.showError(expenseEntryFragment.requireView(), expenseEntryFragment.getString(2131886500, exc.getMessage()));
                return;
            case 4:
                DecimalFormat decimalFormat2 = ExpenseEntryFragment.MONEY_FORMAT;
                // Kind 4 turns the submitting state off before it shows the error.
                expenseEntryFragment.setSubmitting(false);
                Notices.showError(expenseEntryFragment.requireView(), expenseEntryFragment.getString(2131886491, exc.getMessage()));
                return;
            case 8:
                DecimalFormat decimalFormat3 = ExpenseEntryFragment.MONEY_FORMAT;
                // After a failed import, a picked document is ignored until importHandler is set
                // again, because onActivityResult checks it.
                expenseEntryFragment.importHandler = null;
                Notices.showError(expenseEntryFragment.requireView(), expenseEntryFragment.getString(2131886398, exc.getMessage()));
                return;
            case 11:
                DecimalFormat decimalFormat4 = ExpenseEntryFragment.MONEY_FORMAT;
                Notices.showError(expenseEntryFragment.requireView(), expenseEntryFragment.getString(2131886346, exc.getMessage()));
                return;
            default:
                DecimalFormat decimalFormat5 = ExpenseEntryFragment.MONEY_FORMAT;
                Notices.showError(expenseEntryFragment.requireView(), expenseEntryFragment.getString(2131886471, exc.getMessage()));
                return;
        }
    }

    @Override // unnamed.SuccessCallback
    public void onSuccess(Object obj) {
        byte b = this.kind;
        ExpenseEntryFragment expenseEntryFragment = this.owner;
        switch (b) {
            case 1:
                LookupResult lookupResult = (LookupResult) obj;
                DecimalFormat decimalFormat = ExpenseEntryFragment.MONEY_FORMAT;
                ArrayList arrayList = lookupResult.matches;
                // No matches gives haptic feedback, a notice and a sound. The help dialog is built
                // only while the fragment is added and attached to an activity. ready is set
                // before the dialog is built, so later empty results skip it while ready stays
                // true.
                if (arrayList.isEmpty()) {
                    View rootView = expenseEntryFragment.requireView();
                    rootView.performHapticFeedback(0);
                    Notices.showNotice(rootView, expenseEntryFragment.getString(2131886442));
                    SoundPlayer player = expenseEntryFragment.soundPlayer;
                    player.play(player.soundId);
                    if (!expenseEntryFragment.ready && expenseEntryFragment.isAdded() && expenseEntryFragment.getActivity() != null) {
                        expenseEntryFragment.ready = true;
                        Context context = expenseEntryFragment.requireContext();
                        AlertBuilder builder = new AlertBuilder(context, 2131953223);
                        AlertParams dialogParams = (AlertParams) builder.params;
                        dialogParams.title = expenseEntryFragment.getString(2131886474);
                        dialogParams.message = expenseEntryFragment.getString(2131886475);
                        builder.setPositiveButton(expenseEntryFragment.getString(2131886408), new DialogClickHandler(expenseEntryFragment, (byte) 2));
                        builder.setNegativeButton(expenseEntryFragment.getString(2131886560), null);
                        builder.show();
                        return;
                    }
                    return;
                } else if (lookupResult.autoSelect || arrayList.size() == 1) {
                    expenseEntryFragment.addScannedItem((ProductInfo) arrayList.get(0));
                    expenseEntryFragment.clearInputs();
                    return;
                } else {
                    // Several matches open a picker dialog with a title, a match count and a list
                    // whose height setClampedHeight sets from the number of matches.
                    View inflate = expenseEntryFragment.getLayoutInflater().inflate(2131492935, null);
                    TextView title = (TextView) inflate.findViewById(2131296765);
                    TextView countView = (TextView) inflate.findViewById(2131296764);
                    RecyclerView list = (RecyclerView) inflate.findViewById(2131296704);
                    list.setLayoutManager(new LinearLayoutManager(expenseEntryFragment.requireContext()));
                    title.setText(expenseEntryFragment.getString(2131886746));
                    countView.setText(expenseEntryFragment.getString(2131886407, Integer.valueOf(arrayList.size())));
                    expenseEntryFragment.setClampedHeight(list, arrayList.size(), 72, 156, 360);
                    Context context2 = expenseEntryFragment.requireContext();
                    AlertDialog show = new AlertDialog.Builder(context2, 2131953223).setView(inflate).setNegativeButton(expenseEntryFragment.getString(2131886560), null).create();
                    // The adapter's listener gets both the fragment and the dialog it will act on.
                    DialogResult listener = new DialogResult(expenseEntryFragment, show);
                    MemberListAdapter adapter = new MemberListAdapter(listener);
                    list.setAdapter(adapter);
                    ArrayList target = (ArrayList) adapter.items;
                    ArrayList dataset = new ArrayList(arrayList);
                    AdapterDataTask task = new AdapterDataTask(adapter, dataset, (byte) 3);
                    // The diff is calculated before items is cleared and refilled, so it can still
                    // see the old contents. Dispatching it afterwards tells the adapter what
                    // changed.
                    DiffResult result = DiffCalculator.calculate(task);
                    target.clear();
                    target.addAll(dataset);
                    result.dispatchUpdatesTo(adapter);
                    show.show();
                    expenseEntryFragment.sizeDialogWindow(show, 12, 560);
                    return;
                }
            case 7:
                Boolean bool = (Boolean) obj;
                DecimalFormat decimalFormat2 = ExpenseEntryFragment.MONEY_FORMAT;
                expenseEntryFragment.importHandler = null;
                return;
            // Other kinds show the generic success notice. obj is cast to Boolean, so a result of
            // any other type throws ClassCastException.
            default:
                Boolean bool2 = (Boolean) obj;
                DecimalFormat decimalFormat3 = ExpenseEntryFragment.MONEY_FORMAT;
                Notices.showSuccess(expenseEntryFragment.requireView(), expenseEntryFragment.getString(2131886480));
                return;
        }
    }
}
