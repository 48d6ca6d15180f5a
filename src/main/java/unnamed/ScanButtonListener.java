/*
 * Opens the barcode scanner from the search screen only once the camera permission is granted.
 */
package unnamed;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;

import cn.ixmetec.hxhapp.SearchActivity;
import cn.ixmetec.hxhapp.SmartBarcodeScannerActivity;

/** The search screen's scan button: asks for the camera (request 202) or opens the scanner (request 2). */
public final class ScanButtonListener implements View.OnClickListener {

    public final SearchActivity activity;
    public final byte kind;

    public ScanButtonListener(SearchActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (PermissionRequester.checkPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Without the permission the tap only asks for it under request 202 and returns, so
            // this tap does not open the scanner.
            PermissionRequester.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 202);
            return;
        }
        // The scanner's result comes back to the search screen's onActivityResult under request 2.
        activity.startActivityForResult(SmartBarcodeScannerActivity.createIntent(activity), 2);
    }
}
