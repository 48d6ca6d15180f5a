package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.ixmetec.hxhapp.BarcodeScannerActivity;
import cn.ixmetec.hxhapp.R;
import cn.ixmetec.hxhapp.SmartBarcodeScannerActivity;

/**
 * Buttons of the date and barcode scanner: kind 0 closes it; 1 opens the scan kit's screen, whose
 * album pick comes back under request 3102; 2 switches the torch; 3 scans again; 4 and 6 (the
 * result's title) hand the dates found back as production and expiration date; 5 goes back to the
 * product without them.
 */
public final class ScanClickListener implements View.OnClickListener {
    public final SmartBarcodeScannerActivity activity;
    public final byte kind;

    public ScanClickListener(SmartBarcodeScannerActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        SmartBarcodeScannerActivity activity = this.activity;
        switch (kind) {
            case 0:
            case 5:
                activity.setResult(Activity.RESULT_CANCELED);
                activity.finish();
                return;
            case 1:
                activity.startActivityForResult(new Intent(activity, BarcodeScannerActivity.class), 3102);
                return;
            case 2:
                if (activity.camera == null) return;
                activity.torchOn = !activity.torchOn;
                ((ZoomController) activity.camera.getCameraControl()).enableTorch(activity.torchOn);
                activity.updateTorchButton();
                return;
            case 3:
                activity.resetScan();
                return;
            default: {
                DateResult result = activity.lastResult;
                if (result == null) return;
                if (!activity.actionsAllowed) {
                    ToastUtil.show(activity, activity.getString(R.string.scanner_warn_future_tag));
                    return;
                }
                Intent data = new Intent();
                data.putExtra("production_date", result.date);
                data.putExtra("expiration_date", result.detail);
                activity.setResult(Activity.RESULT_OK, data);
                activity.finish();
            }
        }
    }
}
