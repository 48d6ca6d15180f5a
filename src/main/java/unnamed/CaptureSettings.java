/*
 * Holds one set of camera capture parameters (AE, AF and AWB modes, flash mode, metering regions
 * and locks) as a single snapshot in an atomic object cell. applyUpdate merges a partial update
 * into the current snapshot and installs the result with a compare-and-set retry loop, so
 * concurrent updates replace the whole object rather than mixing fields. getState reads the
 * current snapshot. buildRequestMap turns its non-null fields into camera2 CaptureRequest
 * key/value pairs.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;

import java.util.LinkedHashMap;
import java.util.List;

public final class CaptureSettings {
    /**
     * The cell starts from a CaptureParams built with every argument null. Each update swaps in a
     * new CaptureParams object instead of changing this one.
     */
    public final ObjectValue state = ValueFactory.ofObject(new CaptureParams(null, null, null, null, null, null, null, null, null, null, null));

    /**
     * Arguments are partial: null means "keep the current value". A set bit in mask discards the
     * matching argument even when it is non-null. For example, mask 257 (1 | 256) ignores
     * aeModeValue and aeLock and applies the rest.
     */
    public static void applyUpdate(CaptureSettings captureSettings, AeModeValue aeModeValue, AfModeValue afModeValue, AwbModeValue awbModeValue, FlashModeValue flashModeValue, List aeRegions, List afRegions, List awbRegions, Boolean aeLock, Boolean afLock, Boolean awbLock, int mask) {
        List nextAeRegions;
        Boolean aeLockValue;
        Boolean nextAeLock;
        Boolean nextAwbLock;
        AeModeValue newAeMode = (mask & 1) != 0 ? null : aeModeValue;
        AfModeValue newAfMode = (mask & 2) != 0 ? null : afModeValue;
        AwbModeValue newAwbMode = (mask & 4) != 0 ? null : awbModeValue;
        FlashModeValue newFlashMode = (mask & 16) != 0 ? null : flashModeValue;
        List newAeRegions = (mask & 32) != 0 ? null : aeRegions;
        List newAfRegions = (mask & 64) != 0 ? null : afRegions;
        List newAwbRegions = (mask & 128) != 0 ? null : awbRegions;
        Boolean newAeLock = (mask & 256) != 0 ? null : aeLock;
        Boolean newAfLock = (mask & 512) != 0 ? null : afLock;
        Boolean newAwbLock = (mask & 1024) != 0 ? null : awbLock;
        Object obj;
        CaptureParams captureParams;
        // Each pass reads the snapshot, builds a merged copy, and installs it only if the cell
        // still holds the exact object that was read. If another thread wrote in between,
        // compareAndSet fails and the merge is redone on the newer snapshot, so neither update is
        // lost.
        do {
            obj = captureSettings.state.value;
            CaptureParams current = (CaptureParams) obj;
            AeModeValue nextAeMode = newAeMode != null ? newAeMode : current.aeMode;
            AfModeValue nextAfMode = newAfMode != null ? newAfMode : current.afMode;
            AwbModeValue nextAwbMode = newAwbMode != null ? newAwbMode : current.awbMode;
            FlashModeValue nextFlashMode = newFlashMode != null ? newFlashMode : current.flashMode;
            List currentAeRegions = current.aeRegions;
            if (newAeRegions != null) {
                // An empty list counts as "no change" and keeps the current regions, so a call can
                // never set a region list back to null. The AF and AWB region blocks below follow
                // the same rule.
                nextAeRegions = (List) (newAeRegions.isEmpty() ? null : newAeRegions);
                if (nextAeRegions == null) {
                    nextAeRegions = current.aeRegions;
                }
            } else {
                nextAeRegions = currentAeRegions;
            }
            List nextAfRegions = current.afRegions;
            if (newAfRegions != null) {
                nextAfRegions = (List) (newAfRegions.isEmpty() ? null : newAfRegions);
                if (nextAfRegions == null) {
                    nextAfRegions = current.afRegions;
                }
            }
            List nextAwbRegions = current.awbRegions;
            if (newAwbRegions != null) {
                List candidate = (List) (newAwbRegions.isEmpty() ? null : newAwbRegions);
                if (candidate == null) {
                    candidate = current.awbRegions;
                }
                nextAwbRegions = candidate;
            }
            if (newAeLock != null) {
                aeLockValue = newAeLock;
            } else {
                aeLockValue = current.aeLock;
            }
            Boolean nextAfLock = current.afLock;
            if (newAfLock != null) {
                nextAfLock = newAfLock;
            }
            if (newAwbLock != null) {
                nextAwbLock = newAwbLock;
                nextAeLock = aeLockValue;
            } else {
                nextAeLock = aeLockValue;
                nextAwbLock = current.awbLock;
            }
            captureParams = new CaptureParams(nextAeMode, nextAfMode, nextAwbMode, null, nextFlashMode, nextAeRegions, nextAfRegions, nextAwbRegions, nextAeLock, nextAfLock, nextAwbLock);
        } while (!captureSettings.state.compareAndSet(obj, captureParams));
    }

    /**
     * Returns whatever snapshot is in the cell at the moment of the read. Because updates replace
     * the whole object, all fields of one result come from the same update.
     */
    public final CaptureParams getState() {
        Object obj = this.state.value;
        return (CaptureParams) obj;
    }

    /**
     * Each non-null field becomes one entry, and fields that are null are left out of the map. The
     * map's iteration order follows the order of the checks below.
     */
    public final LinkedHashMap buildRequestMap() {
        CaptureParams params = getState();
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        if (params.aeMode != null) {
            CaptureRequest.Key key = CaptureRequest.CONTROL_AE_MODE;
            int mode = params.aeMode.value;
            Integer num = Integer.valueOf(mode);
            linkedHashMap.put(key, num);
        }
        if (params.afMode != null) {
            CaptureRequest.Key key = CaptureRequest.CONTROL_AF_MODE;
            Integer num = Integer.valueOf(params.afMode.value);
            linkedHashMap.put(key, num);
        }
        if (params.awbMode != null) {
            CaptureRequest.Key key = CaptureRequest.CONTROL_AWB_MODE;
            Integer num = Integer.valueOf(params.awbMode.value);
            linkedHashMap.put(key, num);
        }
        if (params.flashMode != null) {
            CaptureRequest.Key key = CaptureRequest.FLASH_MODE;
            Integer num = Integer.valueOf(params.flashMode.value);
            linkedHashMap.put(key, num);
        }
        if (params.aeRegions != null) {
            CaptureRequest.Key key = CaptureRequest.CONTROL_AE_REGIONS;
            // The camera2 region keys take MeteringRectangle arrays, so each list is copied into a
            // correctly typed array. An element of another type would make toArray throw
            // ArrayStoreException.
            MeteringRectangle[] regions = (MeteringRectangle[]) params.aeRegions.toArray(new MeteringRectangle[0]);
            linkedHashMap.put(key, regions);
        }
        if (params.afRegions != null) {
            CaptureRequest.Key key = CaptureRequest.CONTROL_AF_REGIONS;
            MeteringRectangle[] regions = (MeteringRectangle[]) params.afRegions.toArray(new MeteringRectangle[0]);
            linkedHashMap.put(key, regions);
        }
        if (params.awbRegions != null) {
            CaptureRequest.Key key = CaptureRequest.CONTROL_AWB_REGIONS;
            MeteringRectangle[] regions = (MeteringRectangle[]) params.awbRegions.toArray(new MeteringRectangle[0]);
            linkedHashMap.put(key, regions);
        }
        Boolean aeLock = params.aeLock;
        if (aeLock != null) {
            CaptureRequest.Key key = CaptureRequest.CONTROL_AE_LOCK;
            linkedHashMap.put(key, aeLock);
        }
        Boolean awbLock = params.awbLock;
        if (awbLock != null) {
            CaptureRequest.Key key = CaptureRequest.CONTROL_AWB_LOCK;
            linkedHashMap.put(key, awbLock);
        }
        return linkedHashMap;
    }
}
