/*
 * A single listener class, picked by kind, drives three sorts of control on the products tab. It
 * writes the chosen filter into the fragment's fields and then asks the fragment to highlight and
 * reload. The scan button goes through the camera permission first. The expiry tabs set the status
 * filter and the pending flag. A category tab takes its category from the view's tag.
 */
package unnamed;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;

import cn.ixmetec.hxhapp.R;
import cn.ixmetec.hxhapp.SmartBarcodeScannerActivity;

/**
 * Clicks of the products tab, picked by kind: 0 the scan button, 1 the six expiry tabs, 2 a
 * category tab.
 */
public final class ProductsClickListener implements View.OnClickListener {
    public final byte kind;
    public final ProductsFragment fragment;

    public ProductsClickListener(ProductsFragment fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ProductsFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                // Asks for the camera first; onRequestPermissionsResult starts the scanner then.
                if (fragment.requireContext().checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    // Request code 1001 marks the scanner's result, while 1002 below marks the
                    // answer to the permission request.
                    fragment.startActivityForResult(SmartBarcodeScannerActivity.createIntent(fragment.requireContext()), 1001);
                } else {
                    fragment.requestPermissions(new String[]{Manifest.permission.CAMERA}, 1002);
                }
                return;
            }
            case 1: {
                // A tab other than the four named below, the pending tab included, clears the
                // status to "", and pendingOnly is true only for the pending tab; for example,
                // tapping tab_expired sets the status to "已过期" and pendingOnly to false.
                int id = view.getId();
                boolean wasPending = fragment.pendingOnly;
                fragment.pendingOnly = id == R.id.tab_pending;
                if (id == R.id.tab_expires_soon) {
                    fragment.expirationStatus = "临期";
                } else if (id == R.id.tab_expired) {
                    fragment.expirationStatus = "已过期";
                } else if (id == R.id.tab_normal) {
                    fragment.expirationStatus = "正常";
                } else if (id == R.id.tab_return) {
                    fragment.expirationStatus = "需退货";
                } else {
                    fragment.expirationStatus = "";
                }
                fragment.highlightExpiration(fragment.expirationStatus);
                // The pending rows come from another query, so switching to or from them reloads.
                if (wasPending != fragment.pendingOnly) {
                    fragment.dataLoaded = false;
                    fragment.startLoading();
                } else {
                    fragment.refreshAsync();
                }
                return;
            }
            default: {
                // The tag is cast to String, so a category tab must carry a String tag; a view
                // with no tag sets the category to null.
                fragment.category = (String) view.getTag();
                fragment.highlightCategory(fragment.category);
                fragment.refreshAsync();
            }
        }
    }
}
