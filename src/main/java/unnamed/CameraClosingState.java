/*
 * Camera closing state that carries an optional CameraError. Equality compares errors through
 * Intrinsics.areEqual, which treats two nulls as equal and otherwise calls equals.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class CameraClosingState extends CameraState {
  public final CameraError error;

  public CameraClosingState(CameraError cameraError) {
    this.error = cameraError;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof CameraClosingState)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.error, ((CameraClosingState) obj).error)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    CameraError cameraError = this.error;
    if (cameraError == null) {
      return 0;
    }
    return Integer.hashCode(cameraError.code);
  }

  @Override
  public final String toString() {
    return "CameraStateClosing(cameraErrorCode=" + this.error + ")";
  }
}
