/*
 * Routes a click either to the host fragment's default action or, in mode 0, into a barcode scan
 * started from the date-barcode screen. In mode 0 the handler for the scan result is stored on the
 * activity before the scanner is launched, so the result can be handed back to the same host.
 */
package unnamed;

import android.view.View;

import cn.ixmetec.hxhapp.SmartBarcodeScannerActivity;
import cn.ixmetec.hxhapp.datebarcode.DateBarcodeManageActivity;

public final class BarcodeActionClickListener implements View.OnClickListener
{
    public final ItemFragment host;
    public final byte mode;
    public BarcodeActionClickListener(final ItemFragment host, final byte mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(final View view) {
        // Any mode other than 0 goes to the host's default action.
        switch (this.mode) {
            default: {
                this.host.performDefaultAction();
                return;
            }
            case 0: {
                final MultiTypeHolder holder = this.host.getHolder();
                // With no holder nothing happens; the target is cast without a check, so a holder
                // whose target is not a DateBarcodeManageActivity throws ClassCastException.
                if (holder != null) {
                    final DateBarcodeManageActivity dateBarcodeManageActivity = (DateBarcodeManageActivity)holder.target;
                    // Falls back to "98" when the settings map has no "encodedPrefix" entry.
                    final String encodedPrefix = BarcodeRules.getString(dateBarcodeManageActivity.settingsMap, "encodedPrefix", "98");
                    // Set before launching so that the result callback already points at this host
                    // and prefix when the scan returns.
                    dateBarcodeManageActivity.requestHandle = new DelegatingCallback(this.host, encodedPrefix, (byte) 5);
                    dateBarcodeManageActivity.scanLauncher.launch(SmartBarcodeScannerActivity.createIntent(dateBarcodeManageActivity));
                }
            }
        }
    }
}
