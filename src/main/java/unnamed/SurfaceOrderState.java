/*
 * Records whether the device has the SurfaceOrderQuirk: the no-argument constructor looks it up in
 * QuirkRegistry.DEVICE_QUIRKS, and the other constructor takes the answer as given.
 */
package unnamed;

import androidx.camera.core.internal.compat.quirk.SurfaceOrderQuirk;

import java.util.ArrayList;
import java.util.List;

public final class SurfaceOrderState {
    public final boolean hasSurfaceOrderQuirk;

    public SurfaceOrderState(List list, boolean hasSurfaceOrderQuirk) {
        this.hasSurfaceOrderQuirk = hasSurfaceOrderQuirk;
        if (list != null) {
            return;
        }
        new ArrayList<>();
    }

    public SurfaceOrderState() {
        this.hasSurfaceOrderQuirk = QuirkRegistry.DEVICE_QUIRKS.get(SurfaceOrderQuirk.class) != null;
    }
}
