package unnamed;

import android.util.Log;

/**
 * Reports a step that ended without a result; kind 3 is a failed cloud lookup of a barcode.
 */
public final class StatusTask implements Runnable {
    public final byte kind;

    public StatusTask(byte kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        Log.w("BarcodeLookup", "云端条码查询失败");
    }
}
