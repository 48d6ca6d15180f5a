/*
 * Builds a wake lock tag as a decimal string that combines the process id, shifted into the upper
 * 32 bits, with the lock's identity hash, and then appends the given name; a null or empty name
 * appends nothing.
 */
package unnamed;

import android.os.PowerManager;
import android.os.Process;
import android.text.TextUtils;

public abstract class WakeLockUtil {
    public static void createLockTag(PowerManager.WakeLock wakeLock, String str) {
        String lockId = Long.toString(System.identityHashCode(wakeLock) | ((long) Process.myPid() << 32));
        if (TextUtils.isEmpty(str)) {
            str = "";
        }
        // The tag is built but not kept.
        lockId.concat(str);
    }
}
