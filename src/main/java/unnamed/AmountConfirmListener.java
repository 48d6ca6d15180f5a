/*
 * Handles the confirm click of a split-payment dialog. It reads each row of the container, takes
 * the row's label and the positive amount typed into it, and adds the amounts up. The fragment's
 * selected items are replaced by these entries, its summary is refreshed and the dialog is
 * dismissed only when at least one amount was entered and the sum matches the expected total to
 * within half a cent. Otherwise the click changes nothing.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Confirms the split payment of a receipt: when the rows' amounts add up to the receipt total they
 * become the receipt's payments and the dialog closes; otherwise it stays open for correction.
 */
public final class AmountConfirmListener implements View.OnClickListener {
    public final double amount;
    public final ExpenseEntryFragment fragment;
    public final AlertDialog dialog;
    public final LinearLayout container;

    public AmountConfirmListener(double amount, ExpenseEntryFragment fragment, AlertDialog dialog, LinearLayout container) {
        this.amount = amount;
        this.fragment = fragment;
        this.dialog = dialog;
        this.container = container;
    }

    @Override
    public final void onClick(View view) {
        ArrayList<ItemEntry> payments = new ArrayList<>();
        double sum = 0;
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            // Only ViewGroup rows can hold both a label and an input, so other children are
            // skipped.
            if (!(child instanceof ViewGroup)) {
                continue;
            }
            EditText amountInput = child.findViewById(2131296632);
            // The label is taken to be the row's first child, so a row whose first child is not a
            // TextView throws here.
            TextView label = (TextView) ((ViewGroup) child).getChildAt(0);
            if (amountInput == null) {
                continue;
            }
            double value;
            try {
                value = Double.parseDouble(amountInput.getText().toString().trim());
            } catch (NumberFormatException e) {
                // Blank or malformed input counts as 0 and is then dropped by the positive check
                // below. For example, "" or "abc" adds nothing to the sum.
                value = 0;
            }
            if (value > 0) {
                payments.add(new ItemEntry(label.getText().toString(), value));
                sum += value;
            }
        }
        // Example: for an amount of 10.00, rows of 3.33, 3.33 and 3.34 sum to 10.00 within
        // floating-point error and pass. A total of 9.99 is 0.01 off, so the dialog stays open.
        if (payments.isEmpty() || Math.abs(sum - amount) >= 0.005) {
            return;
        }
        fragment.selectedItems.clear();
        fragment.selectedItems.addAll(payments);
        fragment.refreshSummary();
        dialog.dismiss();
    }
}
