package unnamed;

import android.app.AlertDialog;
import android.view.View;

import androidx.room.RoomDatabase;

import java.util.Date;

/**
 * The retail order dialog's void (kind 0) and reverse (kind 1) buttons: the order keeps its rows
 * and gets the new status with the time it changed; the dialog then closes and today's totals are
 * read again.
 */
public final class VoidActionListener implements View.OnClickListener {
    public final ExpenseEntryFragment fragment;
    public final ContactEntity order;
    public final AlertDialog dialog;
    public final byte kind;

    public VoidActionListener(ExpenseEntryFragment fragment, ContactEntity order, AlertDialog dialog, byte kind) {
        this.fragment = fragment;
        this.order = order;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        order.status = kind == 0 ? "VOIDED" : "REVERSED";
        order.statusUpdatedAt = ExpenseEntryFragment.formatTimestamp(new Date());
        CompositeHandler receiptDao = fragment.receiptDao;
        AsyncTasks.run(() -> DbTransactions.perform((RoomDatabase) receiptDao.database, false, true, new SqlCallbackFunction(receiptDao, order, (byte) 14)), result -> {
            dialog.dismiss();
            fragment.updateTotals();
            fragment.refreshRecords();
        }, new TaskCallback(fragment, (byte) 11));
    }
}
