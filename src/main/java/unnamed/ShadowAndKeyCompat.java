/*
 * Static wrappers around single platform calls: clearing a BottomAppBar's outline shadow colours,
 * requesting StrongBox backing for a key spec, and building a camera SessionConfiguration.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.params.SessionConfiguration;
import android.security.keystore.KeyGenParameterSpec;

import com.google.android.material.bottomappbar.BottomAppBar;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public abstract class ShadowAndKeyCompat {
    public static void clearOutlineAmbientShadow(BottomAppBar bottomAppBar) {
        // Make the outline ambient shadow fully transparent.
        bottomAppBar.setOutlineAmbientShadowColor(0);
    }

    public static void clearOutlineSpotShadow(BottomAppBar bottomAppBar) {
        // Make the outline spot shadow fully transparent.
        bottomAppBar.setOutlineSpotShadowColor(0);
    }

    /**
     * Asks the keystore to hold the key in StrongBox; on a device without StrongBox, generating a
     * key from this spec fails with StrongBoxUnavailableException.
     */
    public static void enableStrongBox(KeyGenParameterSpec.Builder builder) {
        builder.setIsStrongBoxBacked(true);
    }

    /**
     * Passes all four arguments unchanged to the SessionConfiguration constructor, for example
     * SessionConfiguration.SESSION_REGULAR as sessionType.
     */
    public static SessionConfiguration createSessionConfiguration(int sessionType, ArrayList outputConfig, Executor executor, CameraCaptureSession.StateCallback callback) {
        return new SessionConfiguration(sessionType, outputConfig, executor, callback);
    }
}
