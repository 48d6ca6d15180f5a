/*
 * Reads the camera's exposure compensation range from a characteristics cache at construction and
 * falls back to a zero range when the key is absent. From that range it derives whether
 * compensation is supported and what step it uses. callback and captureRequest start null and are
 * not set here.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.util.Range;
import android.util.Rational;

/**
 * The exposure compensation a camera offers: its range, whether it has any, and its step.
 */
public final class ExposureCompensation {
	public FlowItem callback;
	public CompletableResult captureRequest;
	public final CameraSettings cameraSettings;
	public final CameraState cameraState;
	public final Range compensationRange;
	public final boolean compensationSupported;
	public final Rational compensationStep;

	public ExposureCompensation(CameraContext cameraContext, CameraState cameraState, CameraSettings cameraSettings) {
		// The getClass calls act as null checks and throw NullPointerException on a null argument.
		cameraContext.getClass();
		cameraState.getClass();
		cameraSettings.getClass();
		this.cameraState = cameraState;
		this.cameraSettings = cameraSettings;
		CameraCharacteristicsCache cameraCharacteristicsCache = (CameraCharacteristicsCache) cameraContext.characteristics;
		CameraCharacteristics.Key key = CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE;
		key.getClass();
		// ZERO_RANGE stands in when the cache returns null, which makes the device count as
		// unsupported below.
		Object range = ZeroRangeHolder.ZERO_RANGE;
		cameraCharacteristicsCache.getClass();
		Object object = cameraCharacteristicsCache.getCharacteristic(key);
		if (object == null) {
			object = range;
		}
		object.getClass();
		this.compensationRange = (Range) object;

		// Compensation counts as supported only when neither bound is zero
		Integer upper = (Integer) this.compensationRange.getUpper();
		boolean supported;
		// Example: a range of -12 to 12 is supported, while 0 to 4 or -4 to 0 is not, because one
		// bound is zero.
		if (upper == null || upper.intValue() != 0) {
			Integer lower = (Integer) this.compensationRange.getLower();
			supported = lower == null || lower.intValue() != 0;
		} else {
			supported = false;
		}
		this.compensationSupported = supported;
		// Without support the step is Rational.ZERO and the step key is never read.
		if (!this.compensationSupported) {
			Rational rational = Rational.ZERO;
			rational.getClass();
			this.compensationStep = rational;
		} else {

			CameraCharacteristics.Key key2 = CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP;
			key2.getClass();
			Object key2_2 = cameraCharacteristicsCache.getCharacteristic(key2);
			// With support the step characteristic must exist; a null value throws
			// NullPointerException here.
			key2_2.getClass();
			this.compensationStep = (Rational) key2_2;
		}
	}
}
