/*
 * Copies camera2 capture settings from a map onto a CaptureRequest.Builder, one entry at a time.
 * Keys that are not CaptureRequest.Key are silently skipped.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;
import android.util.Log;

import java.util.Map;
import java.util.Set;

public abstract class CaptureRequestUtil {
    public static final void applySetting(CaptureRequest.Builder builder, Object key, Object value) {
        if (key instanceof CaptureRequest.Key) {
            try {
                builder.set((CaptureRequest.Key) key, value);
            } catch (IllegalArgumentException e) {
                Log.w("CXCP", "Failed to set [" + ((CaptureRequest.Key) key).getName() + ": " + value + "] on CaptureRequest.Builder", e);
            }
        }
    }

    public static final void applySettings(CaptureRequest.Builder builder, Map map) {
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            applySetting(builder, entry.getKey(), entry.getValue());
        }
    }
}
