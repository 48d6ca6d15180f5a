/*
 * Maps each orientation reading to one of four rotations and, under the provider's lock, stores it
 * as the last rotation. Listeners are notified only when the rotation changes; readings that stay
 * in the same bucket notify no one.
 */
package unnamed;

import android.content.Context;
import android.view.OrientationEventListener;
import android.view.Surface;

import java.util.ArrayList;

/**
 * Turns the device orientation in degrees into a display rotation and tells a RotationProvider's
 * listeners when it changes.
 */
public final class RotationOrientationListener extends OrientationEventListener {
    public final RotationProvider provider;

    public RotationOrientationListener(RotationProvider provider, Context context) {
        super(context);
        this.provider = provider;
    }

    /**
     * 315–359 and 0–44 give ROTATION_0, 225–314 give ROTATION_90, 135–224 give ROTATION_180, and
     * 45–134 give ROTATION_270. For example, 100 degrees gives ROTATION_270 and 300 gives
     * ROTATION_90.
     */
    public static int toSurfaceRotation(int orientation) {
        if (orientation >= 315 || orientation < 45) {
            return Surface.ROTATION_0;
        }
        if (orientation >= 225) {
            return Surface.ROTATION_90;
        }
        if (orientation >= 135) {
            return Surface.ROTATION_180;
        }
        return Surface.ROTATION_270;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        if (orientation == ORIENTATION_UNKNOWN) {
            return;
        }
        int rotation = toSurfaceRotation(orientation);
        ArrayList<RotationListener> listeners;
        // The compare, the update and the snapshot of listeners happen under one lock; the
        // listeners are called after the lock is released, each one handing the rotation to its
        // own executor.
        synchronized (this.provider.lock) {
            if (this.provider.mLastRotation == rotation) {
                return;
            }
            this.provider.mLastRotation = rotation;
            listeners = new ArrayList<>(this.provider.listeners.values());
        }
        for (RotationListener listener : listeners) {
            listener.setRotation(rotation);
        }
    }
}
