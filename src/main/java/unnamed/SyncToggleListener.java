/*
 * A click listener on a MemberCardHolder that asks the host DateBarcodeFragment to save a device
 * action for accountName. Opcode 0 sends "enable", and every other opcode sends "forceFullSync",
 * each with its own message string.
 */
package unnamed;

import android.view.View;

public final class SyncToggleListener implements View.OnClickListener {

    public final byte opcode;
    public final MemberCardHolder owner;
    public final String accountName;

    public SyncToggleListener(MemberCardHolder owner, String accountName, byte opcode) {
        this.opcode = opcode;
        this.owner = owner;
        this.accountName = accountName;
    }

    @Override
    public final void onClick(View view) {
        byte b = this.opcode;
        String str = this.accountName;
        MemberCardHolder owner = this.owner;
        switch (b) {
            case 0: {
                // The fragment is reached through the holder's adapter host, so a host of any
                // other type throws ClassCastException on click; the third argument is always
                // null.
                DateBarcodeFragment dateBarcodeFragment3 = (DateBarcodeFragment) owner.adapter.host;
                dateBarcodeFragment3.saveDevice("enable", str, null, dateBarcodeFragment3.getString(2131886969));
                return;
            }
            default: {
                DateBarcodeFragment dateBarcodeFragment2 = (DateBarcodeFragment) owner.adapter.host;
                dateBarcodeFragment2.saveDevice("forceFullSync", str, null, dateBarcodeFragment2.getString(2131886972));
                return;
            }
        }
    }
}
