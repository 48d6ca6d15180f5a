/*
 * Turns the newest capture result from a snapshot source into flash, auto-focus,
 * auto-white-balance and auto-exposure states and a sensor timestamp, and exposes the session's
 * tag bundle. Each getter calls delegate.current() again, so two calls in a row can read different
 * frames. A null result, or an integer code outside the mapped set, falls through to a default
 * value. An unmapped non-null code also creates a frame number, but only when logging level 3 is
 * enabled for "CXCP".
 */
package unnamed;

import android.hardware.camera2.CaptureResult;

public final class CameraStateReader implements CameraCaptureResult, ItemLike {
    public final SettingsSession session;
    public final SnapshotSource delegate;

    public CameraStateReader(SettingsSession session, SnapshotSource snapshotSource) {
        this.session = session;
        this.delegate = snapshotSource;
    }

    @Override
    public final int getFlashMode() {
        CaptureResult captureResult = delegate.current().captureResult;
        Integer result = captureResult.get(CaptureResult.FLASH_STATE);
        // FLASH_STATE codes map as follows: 0 or 1 give 2, 2 gives 3, 3 or 4 give 4, and null or
        // any other code gives 1.
        if (result != null && (result == 0 || result == 1)) {
            return 2;
        }
        if (result != null && result == 2) {
            return 3;
        }
        if (result != null && (result == 3 || result == 4)) {
            return 4;
        }
        // The created frame number is discarded, so this branch never changes the returned value.
        if (result != null && CameraLog.isLoggable(3, "CXCP")) {
            FrameNumber.create(captureResult.getFrameNumber());
        }
        return 1;
    }

    @Override
    public final Object resolve(Class key) {
        // Only the SnapshotSource key returns the delegate itself; every other key is passed on to
        // the delegate's own lookup.
        return key.equals(SnapshotSource.class) ? this.delegate : this.delegate.resolve(key);
    }

    @Override
    public final TagBundle getSettings() {
        // Returns TagBundle.EMPTY when the session holds nothing under TAG_KEY; the cast assumes
        // any stored value is a TagBundle.
        return (TagBundle) session.get(Keys.TAG_KEY, TagBundle.EMPTY);
    }

    @Override
    public final long getSensorTimestamp() {
        Long timestamp = delegate.current().captureResult.get(CaptureResult.SENSOR_TIMESTAMP);
        // A missing timestamp becomes -1, so callers must treat negative values as absent.
        return timestamp != null ? timestamp : -1L;
    }

    @Override
    public final AfState getAfState() {
        CaptureResult captureResult = delegate.current().captureResult;
        Integer result = captureResult.get(CaptureResult.CONTROL_AF_STATE);

        if (result != null && result == 0) {
            return AfState.INACTIVE;
        }
        // Camera2 AF codes 1 (passive scan) and 3 (active scan) both collapse to SCANNING, so the
        // caller cannot tell them apart.
        if (result != null && (result == 3 || result == 1)) {
            return AfState.SCANNING;
        }
        if (result != null && result == 4) {
            return AfState.LOCKED_FOCUSED;
        }
        if (result != null && result == 5) {
            return AfState.LOCKED_NOT_FOCUSED;
        }
        if (result != null && result == 2) {
            return AfState.PASSIVE_FOCUSED;
        }
        if (result != null && result == 6) {
            return AfState.PASSIVE_NOT_FOCUSED;
        }
        if (result != null && CameraLog.isLoggable(3, "CXCP")) {
            FrameNumber.create(captureResult.getFrameNumber());
        }
        return AfState.UNKNOWN;
    }

    @Override
    public final AutoFocusState getAwbState() {
        CaptureResult captureResult = delegate.current().captureResult;
        // The AWB codes 0 through 3 are reported as AutoFocusState values.
        Integer result = captureResult.get(CaptureResult.CONTROL_AWB_STATE);

        if (result != null && result == 0) {
            return AutoFocusState.INACTIVE;
        }
        if (result != null && result == 1) {
            return AutoFocusState.METERING;
        }
        if (result != null && result == 2) {
            return AutoFocusState.CONVERGED;
        }
        if (result != null && result == 3) {
            return AutoFocusState.LOCKED;
        }
        if (result != null && CameraLog.isLoggable(3, "CXCP")) {
            FrameNumber.create(captureResult.getFrameNumber());
        }
        return AutoFocusState.UNKNOWN;
    }

    @Override
    public final AeState getAeState() {
        CaptureResult captureResult = delegate.current().captureResult;
        Integer result = captureResult.get(CaptureResult.CONTROL_AE_STATE);

        if (result != null && result == 0) {
            return AeState.INACTIVE;
        }
        // AE codes 1 (searching) and 5 (precapture) both collapse to SEARCHING.
        if (result != null && (result == 1 || result == 5)) {
            return AeState.SEARCHING;
        }
        if (result != null && result == 4) {
            return AeState.FLASH_REQUIRED;
        }
        if (result != null && result == 2) {
            return AeState.CONVERGED;
        }
        if (result != null && result == 3) {
            return AeState.LOCKED;
        }
        if (result != null && CameraLog.isLoggable(3, "CXCP")) {
            FrameNumber.create(captureResult.getFrameNumber());
        }
        return AeState.UNKNOWN;
    }
}
