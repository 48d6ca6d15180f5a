package unnamed;

import android.widget.CompoundButton;
import android.widget.TextView;

/**
 * Saves whether QR codes (kind 0) or other barcodes (kind 1) are scanned and refreshes the scan type text.
 */
public final class ScanTypeCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsFragment fragment;
    public final TextView scanTypeView;
    public final byte kind;

    public ScanTypeCheckListener(SettingsFragment fragment, TextView scanTypeView, byte kind) {
        this.fragment = fragment;
        this.scanTypeView = scanTypeView;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        String key = this.kind == 0 ? "enable_qr" : "support_other_barcodes";
        this.fragment.sharedPreferences.edit().putBoolean(key, isChecked).apply();
        this.fragment.updateScanTypeText(this.scanTypeView);
    }
}
