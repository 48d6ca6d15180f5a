/*
 * An abstract broadcast receiver base whose class setup makes a SparseArray and discards it.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.util.SparseArray;

public abstract class SparseReceiverBase extends BroadcastReceiver {
    static {
        new SparseArray<>();
    }
}
