/*
 * Handles pinch-to-zoom for three scanner activities, picked by type: 0 and 1 are two different
 * barcode scanner activity classes, and any other value is the QR code scanner. onScaleBegin
 * records the camera's current zoom ratio on the activity. onScale multiplies that stored ratio by
 * the detector's scale factor, clamps the product between 1.0 and the activity's maximum zoom,
 * applies it through the camera control and shows it in the activity's status text. Both callbacks
 * return false while the activity has no camera.
 */
package unnamed;

import android.view.ScaleGestureDetector;

import cn.ixmetec.hxhapp.SmartBarcodeScannerActivity;
import cn.ixmetec.hxhapp.SmartQRCodeScannerActivity;

import java.util.Locale;

public final class ZoomGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final byte type;
    public final BaseActivity target;

    public ZoomGestureListener(BaseActivity target, byte type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        byte b = this.type;
        BaseActivity baseActivity = this.target;
        // type is fixed at construction, and the target must be the matching activity class or the
        // cast throws ClassCastException.
        switch (b) {
            case 0:
                SmartBarcodeScannerActivity smartBarcodeScannerActivity = (SmartBarcodeScannerActivity) baseActivity;
                if (smartBarcodeScannerActivity.camera == null) {
                    // Returning false tells the detector the event was not handled, so it keeps
                    // accumulating movement.
                    return false;
                }
                // For example, with a stored ratio of 2.0, a factor of 1.5 and a maximum of 8, the
                // zoom is min(3.0, 8) = 3.0. A factor of 0.4 gives 0.8, which is raised to 1.0.
                float max = Math.max(1.0f, Math.min(smartBarcodeScannerActivity.zoomRatio * scaleGestureDetector.getScaleFactor(), smartBarcodeScannerActivity.maxZoom()));
                ((ZoomController) smartBarcodeScannerActivity.camera.getCameraControl()).setZoomRatio(max);
                smartBarcodeScannerActivity.statusText.setText(smartBarcodeScannerActivity.getString(2131887948, String.format(Locale.CHINA, "", Float.valueOf(max))));
                return true;
            case 1:
                cn.ixmetec.hxhcheck.SmartBarcodeScannerActivity smartBarcodeScannerActivity2 = (cn.ixmetec.hxhcheck.SmartBarcodeScannerActivity) baseActivity;
                if (smartBarcodeScannerActivity2.camera == null) {
                    return false;
                }
                float max2 = Math.max(1.0f, Math.min(smartBarcodeScannerActivity2.zoomRatio * scaleGestureDetector.getScaleFactor(), smartBarcodeScannerActivity2.getMaxZoom()));
                ((ZoomController) smartBarcodeScannerActivity2.camera.getCameraControl()).setZoomRatio(max2);
                // This variant passes the float straight to getString as a format argument instead
                // of formatting it first.
                smartBarcodeScannerActivity2.statusText.setText(smartBarcodeScannerActivity2.getString(2131886539, Float.valueOf(max2)));
                return true;
            // The default covers type 2 and every other value.
            default:
                SmartQRCodeScannerActivity smartQRCodeScannerActivity = (SmartQRCodeScannerActivity) baseActivity;
                if (smartQRCodeScannerActivity.camera == null) {
                    return false;
                }
                float max3 = Math.max(1.0f, Math.min(smartQRCodeScannerActivity.zoomRatio * scaleGestureDetector.getScaleFactor(), smartQRCodeScannerActivity.maxZoom()));
                ((ZoomController) smartQRCodeScannerActivity.camera.getCameraControl()).setZoomRatio(max3);
                smartQRCodeScannerActivity.statusText.setText(smartQRCodeScannerActivity.getString(2131887948, String.format(Locale.CHINA, "", Float.valueOf(max3))));
                return true;
        }
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        // zoomState stays null when there is no camera, which selects the 1.0 fallback below.
        ScanSample zoomState = null;
        byte b = this.type;
        BaseActivity baseActivity = this.target;
        boolean z = false;
        float f = 1.0f;
        switch (b) {
            case 0:
                SmartBarcodeScannerActivity smartBarcodeScannerActivity = (SmartBarcodeScannerActivity) baseActivity;
                BoundCamera cameraHandle = smartBarcodeScannerActivity.camera;
                if (cameraHandle != null) {
                    zoomState = (ScanSample) ((RequestPair) cameraHandle.getCameraInfo()).cameraInfo.getZoomState().getValue();
                }
                // The zoom state's value can be null until the camera reports one, and the ratio
                // then falls back to 1.0.
                smartBarcodeScannerActivity.zoomRatio = zoomState != null ? zoomState.getZoomRatio() : f;
                // Only the type 0 activity clears its zoomResetPending flag when a gesture starts.
                smartBarcodeScannerActivity.zoomResetPending = false;
                if (smartBarcodeScannerActivity.camera != null) {
                    z = true;
                }
                // A false return makes the detector ignore the rest of this gesture, so no onScale
                // call reaches a missing camera.
                return z;
            case 1:
                cn.ixmetec.hxhcheck.SmartBarcodeScannerActivity smartBarcodeScannerActivity2 = (cn.ixmetec.hxhcheck.SmartBarcodeScannerActivity) baseActivity;
                BoundCamera cameraHandle2 = smartBarcodeScannerActivity2.camera;
                if (cameraHandle2 != null) {
                    zoomState = (ScanSample) ((RequestPair) cameraHandle2.getCameraInfo()).cameraInfo.getZoomState().getValue();
                }
                smartBarcodeScannerActivity2.zoomRatio = zoomState != null ? zoomState.getZoomRatio() : f;
                if (smartBarcodeScannerActivity2.camera != null) {
                    z = true;
                }
                return z;
            default:
                SmartQRCodeScannerActivity smartQRCodeScannerActivity = (SmartQRCodeScannerActivity) baseActivity;
                BoundCamera cameraHandle3 = smartQRCodeScannerActivity.camera;
                if (cameraHandle3 != null) {
                    zoomState = (ScanSample) ((RequestPair) cameraHandle3.getCameraInfo()).cameraInfo.getZoomState().getValue();
                }
                // The QR scanner records the starting ratio the same way but has no pending-reset
                // flag to clear.
                smartQRCodeScannerActivity.zoomRatio = zoomState != null ? zoomState.getZoomRatio() : f;
                if (smartQRCodeScannerActivity.camera != null) {
                    z = true;
                }
                return z;
        }
    }
}
