/*
 * Starts a scan through ScannerHelper as soon as the screen opens and handles the answer for
 * request code 1001. A missing or unparseable result cancels and closes the screen, and a result
 * within one second of the previous one that passed that check restarts scanning. Otherwise the
 * text is cleaned and checked according to code type. A valid value vibrates the device briefly
 * and is returned under "barcode" with its scan type under "format"; an invalid one shows a toast
 * and scans again.
 */
package cn.ixmetec.hxhapp;

import unnamed.VibratorUtil;
import android.content.Intent;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.huawei.hms.ml.scan.HmsScan;

import unnamed.BaseActivity;
import unnamed.ScanResultParser;
import unnamed.ToastUtil;
import unnamed.UrlTextUtils;
import unnamed.ScannerHelper;

public class BarcodeScannerActivity extends BaseActivity {
    /**
     * Starting at 0 means the first result is always far more than one second past it and passes
     * the check.
     */
    public long lastScanTime = 0L;
    public Vibrator vibrator;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vibrator = VibratorUtil.getVibrator(this);
        ScannerHelper.startScanning(this);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results for other request codes get only the superclass handling above.
        if (requestCode != 1001) {
            return;
        }

        if (resultCode != RESULT_OK || intent == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }

        HmsScan scanResult = (HmsScan) ScanResultParser.parse(intent);
        if (scanResult == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }

        // 1 秒内的重复扫描结果忽略，重新开始扫描
        long currentTime = System.currentTimeMillis();
        // For example, a result passes at 10,000 ms and the next arrives at 10,600; 600 < 1000, so
        // scanning restarts and lastScanTime stays 10,000. The timestamp is updated before
        // validation, so an invalid result also starts a new one-second window.
        if (currentTime - lastScanTime < 1000) {
            ScannerHelper.startScanning(this);
            return;
        }
        lastScanTime = currentTime;

        String rawValue = UrlTextUtils.clean(scanResult.originalValue);
        boolean valid;
        // The two-dimensional symbologies must be non-empty and at most 1024 characters after
        // cleaning; every other type is judged by UrlTextUtils.isUsable.
        if (scanResult.scanType == HmsScan.QRCODE_SCAN_TYPE
                || scanResult.scanType == HmsScan.DATAMATRIX_SCAN_TYPE
                || scanResult.scanType == HmsScan.PDF417_SCAN_TYPE
                || scanResult.scanType == HmsScan.AZTEC_SCAN_TYPE) {
            String safeValue = UrlTextUtils.clean(rawValue);
            valid = !safeValue.isEmpty() && safeValue.length() <= 1024;
        } else {
            valid = UrlTextUtils.isUsable(rawValue);
        }

        if (valid) {
            if (vibrator != null && vibrator.hasVibrator()) {
                VibrationEffect effect = VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE);
                vibrator.vibrate(effect);
            }

            Intent data = new Intent();
            data.putExtra("barcode", rawValue);
            // The numeric scan type is sent as its decimal string.
            data.putExtra("format", String.valueOf(scanResult.getScanType()));
            setResult(RESULT_OK, data);
            finish();
        } else {
            ToastUtil.show(this, getString(R.string.invalid_qr_format));
            ScannerHelper.startScanning(this);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops any vibration still running and drops the reference once the activity is
        // destroyed.
        if (vibrator != null) {
            vibrator.cancel();
            vibrator = null;
        }
    }
}
