package unnamed;

import android.app.Activity;
import android.view.View;

import cn.ixmetec.hxhapp.SmartQRCodeScannerActivity;

import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.huawei.hms.ml.scan.HmsScanBase;
import com.huawei.hms.ml.scan.ScanUtil;

/**
 * Buttons of the QR scanner: kind 0 opens the scan kit's screen, whose album pick comes back under
 * request 3202; kind 1 cancels and closes; kind 2 switches the torch.
 */
public final class QrClickListener implements View.OnClickListener {
    public final SmartQRCodeScannerActivity activity;
    public final byte kind;

    public QrClickListener(SmartQRCodeScannerActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                ScanUtil.startScan(activity, 3202, new HmsScanAnalyzerOptions.Creator().setHmsScanTypes(HmsScanBase.QRCODE_SCAN_TYPE).create());
                return;
            case 1:
                activity.setResult(Activity.RESULT_CANCELED);
                activity.finish();
                return;
            default:
                if (activity.camera == null) return;
                activity.torchOn = !activity.torchOn;
                activity.camera.getCameraControl().enableTorch(activity.torchOn);
                activity.updateTorchButton();
        }
    }
}
