package unnamed;

import android.view.View;

public final class SyncToggleListener implements View.OnClickListener {

    public final byte opcode;
    public final DeviceItemHolder owner;
    public final String accountName;

    public SyncToggleListener(DeviceItemHolder owner, String accountName, byte opcode) {
        this.opcode = opcode;
        this.owner = owner;
        this.accountName = accountName;
    }

    @Override
    public final void onClick(View view) {
        byte b = this.opcode;
        String str = this.accountName;
        DeviceItemHolder owner = this.owner;
        switch (b) {
            case 0: {
                DateBarcodeFragment dateBarcodeFragment3 = (DateBarcodeFragment) owner.parent.host;
                dateBarcodeFragment3.saveDevice("enable", str, null, dateBarcodeFragment3.getString(2131886969));
                return;
            }
            default: {
                DateBarcodeFragment dateBarcodeFragment2 = (DateBarcodeFragment) owner.parent.host;
                dateBarcodeFragment2.saveDevice("forceFullSync", str, null, dateBarcodeFragment2.getString(2131886972));
                return;
            }
        }
    }
}
