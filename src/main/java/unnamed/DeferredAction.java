/*
 * Deferred action holding a target and two ints, chosen by kind. Kind 0 copies the pair into a
 * Recorder and refreshes it only when at least one value changed. Any other kind shows an alert on
 * a ViewBatchesActivity whose message is formatted from the two ints.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import cn.ixmetec.hxhapp.ViewBatchesActivity;

public final class DeferredAction implements Runnable {
    public final Object target;
    public final int primary;
    public final int secondary;
    public final byte kind;

    public DeferredAction(Object obj, int i, int i2, byte b) {
        this.kind = b;
        this.target = obj;
        this.primary = i;
        this.secondary = i2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte b = this.kind;
        int i = this.secondary;
        int i2 = this.primary;
        Object obj = this.target;
        switch (b) {
            case 0:
                Recorder recorder = (Recorder) obj;
                boolean z = true;
                boolean z2;
                // z2 records whether primary changed, and z ends true if either value changed. For
                // example, with primary unchanged and secondary going from 3 to 5, there is one
                // refresh. With both unchanged there is none.
                if (recorder.primary != i2) {
                    recorder.primary = i2;
                    z2 = true;
                } else {
                    z2 = false;
                }
                if (recorder.secondary != i) {
                    recorder.secondary = i;
                } else {
                    z = z2;
                }
                if (z) {
                    recorder.refresh();
                    return;
                }
                return;
            default:
                ViewBatchesActivity viewBatchesActivity = (ViewBatchesActivity) obj;
                int i3 = ViewBatchesActivity.DEFAULT_MODE;
                // The message arguments go in the order primary, then secondary. The positive
                // button has no listener, so it only closes the alert.
                new AlertDialog.Builder(viewBatchesActivity, 2131951938).setTitle(viewBatchesActivity.getString(2131886245)).setMessage(viewBatchesActivity.getString(2131886244, new Object[]{Integer.valueOf(i2), Integer.valueOf(i)})).setPositiveButton(viewBatchesActivity.getString(2131887125), null).show();
                return;
        }
    }
}
