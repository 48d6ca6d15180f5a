/*
 * Keeps network service discovery registration listeners in a static map keyed by name and
 * unregisters one on request. It also builds a small JSON description of the device.
 */
package unnamed;

import android.net.nsd.NsdManager;
import android.os.Build;

import java.util.HashMap;
import java.util.HashSet;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class NsdServiceRegistry {

    /**
     * Filled outside this class; unregister only reads and removes entries, and nothing here
     * synchronizes access.
     */
    public static final HashMap registrationListeners;

    static {
        registrationListeners = new HashMap();
    }

    public static void unregister(final String s) {
    final HashMap registrationListeners = NsdServiceRegistry.registrationListeners;
    final NsdManager.RegistrationListener registrationListener = (NsdManager.RegistrationListener)registrationListeners.get((Object)s);
    // Unknown names are a no-op, so calling this twice for the same name is harmless.
    if (registrationListener == null) {
        return;
    }
    final HashSet entries = AppContext.loggingBehaviors;
    NsdInitializer.ensureInitialized();
    // "servicediscovery" is the system service name for NsdManager.
    final NsdManager nsdManager = (NsdManager)AppContext.applicationContext.getSystemService("servicediscovery");
    try {
        nsdManager.unregisterService(registrationListener);
    }
    catch (IllegalArgumentException ex) {
        final HashSet entriesAfterError = AppContext.loggingBehaviors;
    }
    // Removed whether or not the system call succeeded, so a failed unregister is not retried
    // through this map.
    registrationListeners.remove((Object)s);
   }

   public static String deviceInfoJson() {
   final JSONObject jsonObject = new JSONObject();
   try {
       jsonObject.put("device", Build.DEVICE);
       jsonObject.put("model", Build.MODEL);
   }
   catch (JSONException ex) {}
   return jsonObject.toString();

}

}
