/*
 * Maps Camera2 capture-request keys to generic CaptureOption entries, using a fixed prefix plus
 * the key name as the id and the key itself as the token, and maps a CaptureConfig back into a
 * key-to-value map.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;

import java.util.LinkedHashMap;
import java.util.Set;

public abstract class Camera2OptionUtils {
    public static final CaptureOption toCaptureOption(CaptureRequest.Key key) {
        return new CaptureOption(CommonUtils.concat("camera2.captureRequest.option.", key.getName()), Object.class, key);
    }

    public static final LinkedHashMap toCaptureRequestMap(CaptureConfig captureConfig) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (CaptureOption captureOption : (Set<CaptureOption>) captureConfig.getOptions()) {
            Object objKey = captureOption.token;
            // Options whose token is not a CaptureRequest.Key are skipped, so options from other
            // sources in the same config never reach the map; a null value is also left out rather
            // than stored.
            CaptureRequest.Key key = objKey instanceof CaptureRequest.Key ? (CaptureRequest.Key) objKey : null;
            if (key != null) {
                Object option = captureConfig.getOption(captureOption);
                if (option != null) {
                    linkedHashMap.put(key, option);
                }
            }
        }
        return linkedHashMap;
    }
}
