package hxh.stubs.camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.huawei.hms.ml.scan.HmsScanBase;
import com.huawei.hms.ml.scan.ScanUtil;

/** Stand-in for the scan kit's scan screen: decodes the camera's current frame and returns the code, or cancels when none is seen. */
public class FrameScanActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int types = getIntent().getIntExtra(ScanUtil.SCAN_TYPES, HmsScanBase.ALL_SCAN_TYPE);
        HmsScanAnalyzerOptions options = new HmsScanAnalyzerOptions.Creator().setHmsScanTypes(types).create();
        HmsScan[] scans = ScanUtil.decodeWithBitmap(this, FrameSource.capture(), options);
        if (scans.length == 0) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(ScanUtil.RESULT, scans[0]));
        }
        finish();
    }
}
