/*
 * Shows a confirmation dialog for a barcode row and, on confirm, hands the row's holder and text
 * to a BarcodeConfirmAction. Kind 0 maps to action kind 0, kind 1 to action kind 2, and any other
 * kind to action kind 1, each with its own title and message strings. The fragment is read from
 * the holder's adapter host, so that host must be a DateBarcodeFragment or the cast throws.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public final class ConfirmClickListener implements View.OnClickListener
{
    public final MemberCardHolder holder;
    public final Context context;
    public final String text;
    /**
     * Selects both the dialog strings and the BarcodeConfirmAction kind used on confirm.
     */
    public final byte kind;

    public ConfirmClickListener(MemberCardHolder holder, Context context, String text, byte kind)
    {
        this.kind = kind;
        this.holder = holder;
        this.context = context;
        this.text = text;
    }

    // Each kind asks for confirmation before running its barcode action
    @Override
    public void onClick(View view)
    {
        DateBarcodeFragment fragment;

        switch (kind) {
            case 0:
                fragment = (DateBarcodeFragment) holder.adapter.host;
                ViewFactory.showConfirmDialog(context, fragment.getString(2131886954),
                        fragment.getString(2131886962), new BarcodeConfirmAction(holder, text, (byte) 0));
                break;
            case 1:
                fragment = (DateBarcodeFragment) holder.adapter.host;
                ViewFactory.showConfirmDialog(context, fragment.getString(2131886959),
                        fragment.getString(2131886964), new BarcodeConfirmAction(holder, text, (byte) 2));
                break;
            default:
                fragment = (DateBarcodeFragment) holder.adapter.host;
                ViewFactory.showConfirmDialog(context, fragment.getString(2131886958),
                        fragment.getString(2131886963), new BarcodeConfirmAction(holder, text, (byte) 1));
                break;
        }
    }
}
