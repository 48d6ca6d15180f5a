/*
 * Handles the scanner screen's buttons, with the action byte choosing the effect: 0 cancels and
 * closes the activity, 1 calls fallbackToLegacy, and any other value toggles the torch. The
 * activity's camera, torchEnabled flag and torch button are the shared state the torch branch
 * reads and updates.
 */
package unnamed;

import android.view.View;

import cn.ixmetec.hxhcheck.SmartBarcodeScannerActivity;

public final class ScannerClickListener implements android.view.View.OnClickListener {
    public final byte action;
    public final SmartBarcodeScannerActivity activity;

    public ScannerClickListener(SmartBarcodeScannerActivity smartBarcodeScannerActivity, byte b) {
        this.action = b;
        this.activity = smartBarcodeScannerActivity;
    }

    @Override
    public final void onClick(View view) {
        byte b = this.action;
        SmartBarcodeScannerActivity smartBarcodeScannerActivity = this.activity;
        switch (b) {
            case 0: {
                int defaultFlag = SmartBarcodeScannerActivity.DEFAULT_FLAG;
                // Result code 0 is Activity.RESULT_CANCELED, so the caller receives a cancelled
                // result.
                smartBarcodeScannerActivity.setResult(0);
                smartBarcodeScannerActivity.finish();
                return;
            }
            case 1: {
                int defaultFlag = SmartBarcodeScannerActivity.DEFAULT_FLAG;
                smartBarcodeScannerActivity.fallbackToLegacy();
                return;
            }
            default: {
                int defaultFlag = SmartBarcodeScannerActivity.DEFAULT_FLAG;
                BoundCamera cameraHandle = smartBarcodeScannerActivity.camera;
                // Without a bound camera, or when the camera has no flash unit, torchEnabled is
                // left unchanged and only an informational toast appears.
                if (cameraHandle == null || !((RequestPair) cameraHandle.getCameraInfo()).cameraInfo.hasFlashUnit()) {
                    String string = smartBarcodeScannerActivity.getString(2131886447);
                    ToastUtil.showInfo(smartBarcodeScannerActivity, string);
                } else {
                    // The flag is flipped first, so enableTorch and updateTorchButton both see the
                    // new value. Two presses restore the original state.
                    smartBarcodeScannerActivity.torchEnabled = !smartBarcodeScannerActivity.torchEnabled;
                    ((ZoomController) smartBarcodeScannerActivity.camera.getCameraControl()).enableTorch(smartBarcodeScannerActivity.torchEnabled);
                    smartBarcodeScannerActivity.updateTorchButton();
                }
            }
        }
    }
}
