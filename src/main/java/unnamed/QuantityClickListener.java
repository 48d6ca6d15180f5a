/*
 * Handles the quantity buttons of one item row: kind 0 decrements, 1 increments, 2 removes the
 * item and any other value opens a numeric edit dialog. Each action works on the
 * ExpenseEntryFragment held as the adapter's listener; kinds 0 to 2 first mark its change tracker,
 * then update receiptItems or the item's quantity and refresh the summary.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

public final class QuantityClickListener implements View.OnClickListener {
    public final ItemAdapter adapter;
    public final OrderItem item;
    public final byte kind;

    public QuantityClickListener(ItemAdapter adapter, OrderItem item, byte kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        byte kind = this.kind;
        int i = 1;
        OrderItem item = this.item;
        ItemAdapter adapter = this.adapter;
        switch (kind) {
            // A quantity of 1 or less removes the item; otherwise it drops by one, kept within 1
            // to 99999. Example: 5 becomes 4, while 1 removes the row.
            case 0:
                ExpenseEntryFragment expenseFragment = (ExpenseEntryFragment) adapter.listener;
                expenseFragment.changeTracker.markChanged();
                int quantity = item.quantity;
                if (quantity <= 1) {
                    expenseFragment.receiptItems.remove(item);
                } else {
                    int decreased = quantity - 1;
                    if (decreased >= 1) {
                        i = Math.min(decreased, 99999);
                    }
                    item.quantity = i;
                }
                expenseFragment.refreshSummary();
                return;
            // At 99999 or above a toast naming the limit appears and neither quantity nor summary
            // changes, though the tracker is already marked. Example: 7 becomes 8.
            case 1:
                ExpenseEntryFragment incrementFragment = (ExpenseEntryFragment) adapter.listener;
                incrementFragment.changeTracker.markChanged();
                int currentQuantity = item.quantity;
                if (currentQuantity >= 99999) {
                    ToastUtil.show(incrementFragment.requireContext(), incrementFragment.getString(2131886425, 99999));
                } else {
                    int increased = currentQuantity + 1;
                    if (increased >= 1) {
                        i = Math.min(increased, 99999);
                    }
                    item.quantity = i;
                    incrementFragment.refreshSummary();
                }
                return;
            case 2:
                ExpenseEntryFragment removeFragment = (ExpenseEntryFragment) adapter.listener;
                removeFragment.changeTracker.markChanged();
                removeFragment.receiptItems.remove(item);
                removeFragment.refreshSummary();
                return;
            default:
                // Edits in a field of input type 2 (TYPE_CLASS_NUMBER) prefilled with the current
                // quantity and the cursor at its end; the positive button hands field and item to
                // ClickHandler2 with kind 3, and the negative button just closes the dialog.
                ExpenseEntryFragment editFragment = (ExpenseEntryFragment) adapter.listener;
                EditText editText = new EditText(editFragment.requireContext());
                editText.setInputType(2);
                editText.setText(String.valueOf(item.quantity));
                editText.setSelection(editText.getText().length());
                new AlertDialog.Builder(editFragment.requireContext(), 2131953223).setTitle(editFragment.getString(2131886383)).setView(editText).setPositiveButton(editFragment.getString(2131886641), new ClickHandler2(editFragment, editText, item, (byte) 3)).setNegativeButton(editFragment.getString(2131886560), null).show();
                return;
        }
    }
}
