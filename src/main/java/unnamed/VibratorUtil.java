/*
 * Returns the device's default vibrator. On API 31 and later it goes through VibratorManager,
 * which may be unavailable and then yields null; older releases use the legacy vibrator service.
 */
package unnamed;

import android.os.Build;
import android.os.Vibrator;
import android.os.VibratorManager;

public abstract class VibratorUtil {
    public static Vibrator getVibrator(BaseActivity baseActivity) {
        if (Build.VERSION.SDK_INT >= 31) {
            VibratorManager vibratorManager = (VibratorManager) baseActivity.getSystemService("vibrator_manager");
            if (vibratorManager != null) {
                return vibratorManager.getDefaultVibrator();
            }
            return null;
        }
        return (Vibrator) baseActivity.getSystemService("vibrator");
    }
}
