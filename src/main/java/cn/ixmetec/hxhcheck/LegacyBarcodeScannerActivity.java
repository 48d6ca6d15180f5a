/*
 * Scan step with no layout. It launches the scanner on creation, checks the result that comes back
 * under request code 1001, and finishes with the barcode text and scan type as extras, or with
 * RESULT_CANCELED if the scan failed. Rejected or too-quick scans relaunch the scanner instead of
 * finishing.
 */
package cn.ixmetec.hxhcheck;

import android.content.Intent;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.widget.Toast;

import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanBase;

import unnamed.BaseActivity;
import unnamed.ScannerHelper;
import unnamed.ScanResultParser;
import unnamed.TextSanitizer;
import unnamed.VibratorUtil;

public class LegacyBarcodeScannerActivity extends BaseActivity {
    public Vibrator vibrator;
    /**
     * Time of the last scan that passed the one-second gate. Starting at 0 lets the first scan
     * through.
     */
    public long lastScanTime = 0;


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        vibrator = VibratorUtil.getVibrator(this);
        ScannerHelper.startScanning(this);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 1001) return;
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        HmsScan hmsScan = (HmsScan) ScanResultParser.parse(data);
        if (hmsScan == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        long time = System.currentTimeMillis();
        // Ignore scans that arrive within a second of the previous one and scan again
        if (time - lastScanTime < 1000) {
            ScannerHelper.startScanning(this);
            return;
        }
        lastScanTime = time;
        String result = TextSanitizer.sanitize(hmsScan.getOriginalValue());
        boolean ok;
        // 2D code types are accepted when non-empty and at most 1024 characters after sanitizing;
        // all other formats are checked with isMeaningful instead.
        switch (hmsScan.scanType) {
            case HmsScanBase.QRCODE_SCAN_TYPE:
            case HmsScanBase.DATAMATRIX_SCAN_TYPE:
            case HmsScanBase.PDF417_SCAN_TYPE:
            case HmsScanBase.AZTEC_SCAN_TYPE:
                String cleaned = TextSanitizer.sanitize(result);
                ok = !cleaned.isEmpty() && cleaned.length() <= 1024;
                break;

            default:
                ok = TextSanitizer.isMeaningful(result);
        }
        if (!ok) {
            Toast.makeText(this, R.string.scan_no_valid_barcode, Toast.LENGTH_SHORT).show();
            ScannerHelper.startScanning(this);
            return;
        }
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
        }
        Intent intent = new Intent();
        // The returned barcode is the sanitized value, and format is the numeric scan type as
        // text.
        intent.putExtra("barcode", result);
        intent.putExtra("format", String.valueOf(hmsScan.getScanType()));
        setResult(RESULT_OK, intent);
        finish();
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops any running vibration and drops the reference.
        if (vibrator != null) {
            vibrator.cancel();
            vibrator = null;
        }
    }
}
