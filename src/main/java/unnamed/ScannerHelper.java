package unnamed;

import android.app.Activity;

import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.huawei.hms.ml.scan.HmsScanBase;
import com.huawei.hms.ml.scan.ScanUtil;

/**
 * Opens the scan kit's scan screen for every code type; the result comes back under request 1001.
 */
public final class ScannerHelper {

    public static void startScanning(Activity activity) {
        ScanUtil.startScan(activity, 1001, new HmsScanAnalyzerOptions.Creator().setHmsScanTypes(HmsScanBase.ALL_SCAN_TYPE).create());
    }
}
