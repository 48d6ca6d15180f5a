package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.LinearLayout;

import java.text.DecimalFormat;

public final class DialogShowListener2 implements DialogInterface.OnShowListener {

    public final ExpenseEntryFragment fragment;
    public final AlertDialog dialog;
    public final LinearLayout container;
    public final double amount;

    public DialogShowListener2(double d, ExpenseEntryFragment expenseEntryFragment, AlertDialog alertDialog, LinearLayout linearLayout) {
        this.fragment = expenseEntryFragment;
        this.dialog = alertDialog;
        this.container = linearLayout;
        this.amount = d;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        DecimalFormat decimalFormat = ExpenseEntryFragment.MONEY_FORMAT;

        final ExpenseEntryFragment expenseEntryFragment = this.fragment;
        final AlertDialog alertDialog = this.dialog;
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new AmountConfirmListener(this.amount, expenseEntryFragment, alertDialog, this.container));
        alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(new DialogActionListener(expenseEntryFragment, alertDialog, (byte) 2));
    }
}
