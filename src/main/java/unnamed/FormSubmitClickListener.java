/*
 * Click handler for the confirm button of two dialog forms, chosen by selector. Each constructor
 * puts its widgets into the same shared fields, so a field holds a different widget per form and
 * onClick casts it back. Form 0 passes switch, text, provider and checkbox values to the activity
 * together with a completion action for the dialog. The other form checks barcode, date and
 * quantity, and only then dismisses the dialog and sends an upsert request tagged with a team id.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import cn.ixmetec.hxhapp.datebarcode.DateBarcodeManageActivity;
import cn.ixmetec.hxhapp.ui.member.MemberManagementActivity;

import java.util.HashMap;

public final class FormSubmitClickListener implements View.OnClickListener {
    // 0: member settings form, otherwise: date barcode stock watch form.
    public final byte selector;
    public final Object owner;
    public final KeyEvent.Callback switchOrHost;
    public final AlertDialog2 dialog;
    public final TextView noteView;
    public final Object extra;
    public final Spinner spinner;
    public final EditText nameField;
    public final EditText expiryField;
    public final EditText quantityField;

    /**
     * The fields are reused here: nameField holds the webhook URL, expiryField the secret and
     * quantityField the template. noteView holds the signature checkbox and extra holds the active
     * checkbox.
     */
    public FormSubmitClickListener(MemberManagementActivity activity,
            Switch webhookSwitch,
            Spinner providerSpinner,
            EditText webhookUrlField,
            EditText secretField,
            EditText templateField,
            CheckBox requireSignatureCheckBox,
            CheckBox activeCheckBox,
            AlertDialog2 dialog) {
        this.selector = 0;
        this.owner = activity;
        this.switchOrHost = webhookSwitch;
        this.spinner = providerSpinner;
        this.nameField = webhookUrlField;
        this.expiryField = secretField;
        this.quantityField = templateField;
        this.noteView = requireSignatureCheckBox;
        this.extra = activeCheckBox;
        this.dialog = dialog;
    }

    /**
     * In this form, switchOrHost holds the host activity, extra holds the holder and noteView
     * holds the note EditText.
     */
    public FormSubmitClickListener(AlertDialog2 dialog, FragmentActivity host, MultiTypeHolder holder, EventFragment fragment, EditText barcodeField, EditText dateField, EditText quantityField, EditText noteField, Spinner statusSpinner) {
        this.selector = 1;
        this.owner = fragment;
        this.nameField = barcodeField;
        this.expiryField = dateField;
        this.switchOrHost = host;
        this.quantityField = quantityField;
        this.spinner = statusSpinner;
        this.noteView = noteField;
        this.dialog = dialog;
        this.extra = holder;
    }

    public final void onClick(View view) {
        byte selector = this.selector;
        Object extra = this.extra;
        AlertDialog2 dialog = this.dialog;
        TextView noteView = this.noteView;
        AdapterView spinner = this.spinner;
        EditText quantityField = this.quantityField;
        KeyEvent.Callback switchOrHost = this.switchOrHost;
        EditText expiryField = this.expiryField;
        EditText nameField = this.nameField;
        Object owner = this.owner;
        switch (selector) {
            case 0: {
                MemberManagementActivity activity = (MemberManagementActivity) owner;
                CompoundButton webhookSwitch = (Switch) switchOrHost;
                CompoundButton requireSignatureCheckBox = (CheckBox) noteView;
                CompoundButton activeCheckBox = (CheckBox) extra;
                int defaultMode = MemberManagementActivity.DEFAULT_MODE;
                // The spinner position is turned into a provider name before the call. The dialog
                // is not dismissed here and is only handed on inside the CompletionAction with
                // selector 1.
                activity.runWithWebhookSettings(webhookSwitch.isChecked(), nameField.getText().toString(), MemberManagementActivity.getProviderName(spinner.getSelectedItemPosition()), expiryField.getText().toString(), quantityField.getText().toString(), requireSignatureCheckBox.isChecked(), activeCheckBox.isChecked(), new CompletionAction(dialog, (byte) 1));
            }
                break;
            default: {
                EventFragment fragment = (EventFragment) owner;
                FragmentActivity host = (FragmentActivity) switchOrHost;
                EditText noteField = (EditText) noteView;
                MultiTypeHolder holder = (MultiTypeHolder) extra;
                String trimmedText = CommonUtils.getTrimmedText(nameField);
                String trimmedText2 = CommonUtils.getTrimmedText(expiryField);
                // An empty barcode or an invalid date shows a single toast and returns with the
                // dialog still open. Quantity is not checked until both of these pass.
                if (trimmedText.isEmpty() || !BarcodeRules.isValidDate(trimmedText2)) {
                    ToastUtil.show(host, fragment.getString(2131886937));
                    return;
                }
                int quantity;
                try {
                    quantity = Integer.parseInt(quantityField.getText().toString().trim());
                    // A negative value is turned into NumberFormatException so that it shares the
                    // error path with non-numeric text. For example, "-3" and "abc" both mark the
                    // field, while " 7 " is trimmed and parses to 7.
                    if (quantity < 0) {
                        throw new NumberFormatException();
                    }
                } catch (NumberFormatException ex) {
                    quantityField.setError(fragment.getString(2131887104));
                    return;
                }

                int selectedItemPosition = spinner.getSelectedItemPosition();
                // The position is clamped to the 0..3 range of the status table: -1 (nothing
                // selected) maps to index 0 and 5 maps to 3.
                String status = BarcodeRules.statuses[Math.max(0, Math.min(selectedItemPosition, 3))];
                String note = noteField.getText().toString().trim();
                // Dismissal happens only after every check has passed, so any invalid input leaves
                // the dialog open for correction.
                dialog.dismiss();
                // The holder's target must be a DateBarcodeManageActivity, or this cast throws
                // ClassCastException after the dialog is already gone.
                String team = ((DateBarcodeManageActivity) holder.target).teamId;
                ContactListWriter store = new ContactListWriter((byte) 10, fragment, host, false);
                Handler handler = ApiClient.handler;
                HashMap map = new HashMap();
                map.put("action", "upsert");
                map.put("barcode", trimmedText.trim());
                map.put("expirationDate", trimmedText2.trim());
                map.put("quantity", quantity);
                map.put("status", status);
                map.put("note", note == null ? "" : note.trim());
                // The request is sent with the team id and the field map, and the store object is
                // passed as the final argument.
                ApiClient.call(host, "setDateBarcodeStockWatch", team, map, true, store);
            }
                break;
        }
    }
}
