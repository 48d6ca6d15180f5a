/*
 * Reads the camera's advertised auto-exposure, auto-focus and auto-white-balance mode lists
 * through a characteristics cache, and picks an AE mode the device supports. Each getter wraps the
 * array in an IntArrayView, using a one-element array holding 0 when the characteristic is absent.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;

public abstract class CameraModesKt {
    public static final IntArrayView getAeAvailableModes(CartItemContract cartItemContract) {
        // The cast requires the argument to actually be a CameraCharacteristicsCache; any other
        // CartItemContract implementation throws ClassCastException here.
        CameraCharacteristicsCache myCache = (CameraCharacteristicsCache) cartItemContract;
        Object modes = myCache.getCharacteristic(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES);
        return new IntArrayView((int[]) (modes != null ? modes : new int[]{0}));
    }

    public static final IntArrayView getAfAvailableModes(CartItemContract cartItemContract) {
        CameraCharacteristicsCache myCache = (CameraCharacteristicsCache) cartItemContract;
        Object modes = myCache.getCharacteristic(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES);
        return new IntArrayView((int[]) (modes != null ? modes : new int[]{0}));
    }

    public static final IntArrayView getAwbAvailableModes(CartItemContract cartItemContract) {
        CameraCharacteristicsCache myCache = (CameraCharacteristicsCache) cartItemContract;
        Object modes = myCache.getCharacteristic(CameraCharacteristics.CONTROL_AWB_AVAILABLE_MODES);
        return new IntArrayView((int[]) (modes != null ? modes : new int[]{0}));
    }

    // Falls back to mode 1, then 0, when the requested AE mode is not available.
    public static final int chooseMode(CartItemContract cartItemContract, int i) {
        // The mode list is read twice. For example, with modes {0, 1, 3}, a request for 3 returns
        // 3 and a request for 2 returns 1; with modes {0}, a request for 2 returns 0.
        return getAeAvailableModes(cartItemContract).contains(i) ? i : (getAeAvailableModes(cartItemContract).contains(1)) ? 1 : 0;
    }
}
