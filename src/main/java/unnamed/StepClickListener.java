/*
 * Both cases start from the text in the field, so a value typed but not yet saved is used, then
 * pass the stepped value to ItemAdapter.updateQuantity.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

/**
 * Decrements (flag 0) or increments the quantity typed in the holder's input field.
 */
public final class StepClickListener implements View.OnClickListener {
    public final byte flag;
    public final ItemAdapter controller;
    public final BatchSummary item;
    public final ItemViewHolder6 holder;

    public StepClickListener(final ItemAdapter controller, final ItemViewHolder6 holder, final BatchSummary item, final byte flag) {
        this.flag = flag;
        this.controller = controller;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(final android.view.View view) {
        switch (flag) {
            case 0 -> {
                String inputText = holder.inputField.getText().toString();
                // item.quantity is the fallback when the field is empty or not a number: text abc
                // with quantity 5 stays 5 before stepping.
                int quantity = item.quantity;
                if (!TextUtils.isEmpty(inputText)) {
                    // The text is trimmed before parsing, so " 3 " counts as 3; a parse failure is
                    // swallowed and keeps the fallback.
                    try { quantity = Integer.parseInt(inputText.trim()); } catch (NumberFormatException ignored) {}
                }
                // Clamped at zero: field 0 gives max(0, -1) = 0, and field 3 gives 2.
                controller.updateQuantity(holder, item, Math.max(0, quantity - 1));
            }
            default -> {
                String inputText = holder.inputField.getText().toString();
                int quantity = item.quantity;
                if (!TextUtils.isEmpty(inputText)) {
                    try { quantity = Integer.parseInt(inputText.trim()); } catch (NumberFormatException ignored) {}
                }
                // No upper clamp is applied here; field 3 gives 4.
                controller.updateQuantity(holder, item, quantity + 1);
            }
        }
    }
}
