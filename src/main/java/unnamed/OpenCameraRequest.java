/*
 * Immutable value that bundles the arguments of a camera-open request. equals compares the camera,
 * graph listener and observer by identity and the id list by equals. hashCode and toString always
 * treat isPrewarm as false.
 */
package unnamed;

import java.util.List;

public final class OpenCameraRequest extends CameraRequestBase {
  public final VirtualCamera virtualCamera;
  public final List sharedCameraIds;
  public final GraphListener graphListener;
  public final SessionCallback foregroundObserver;

  public OpenCameraRequest(
      VirtualCamera virtualCamera,
      List sharedCameraIds,
      GraphListener graphListener,
      SessionCallback foregroundObserver) {
    // No null checks are made, yet equals and hashCode dereference these fields, so each must be
    // non-null.
    this.virtualCamera = virtualCamera;
    this.sharedCameraIds = sharedCameraIds;
    this.graphListener = graphListener;
    this.foregroundObserver = foregroundObserver;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof OpenCameraRequest)) {
      return false;
    }
    OpenCameraRequest o = (OpenCameraRequest) other;
    // These comparisons use reference identity, so two equal-looking but distinct listener or
    // camera objects make the requests unequal.
    if (virtualCamera != o.virtualCamera) {
      return false;
    }
    if (!sharedCameraIds.equals(o.sharedCameraIds)) {
      return false;
    }
    if (graphListener != o.graphListener) {
      return false;
    }
    if (foregroundObserver != o.foregroundObserver) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each field's hash is folded in with a factor of 31 in the same order that equals checks
    // them, which keeps equal requests hashing alike.
    int h = virtualCamera.hashCode() * 31;
    int h1 = (sharedCameraIds.hashCode() + h) * 31;
    // isPrewarm is always false
    int h2 = Helpers.addBooleanHash((graphListener.hashCode() + h1) * 31, 31, false);
    return foregroundObserver.hashCode() + h2;
  }

  @Override
  public String toString() {
    return "RequestOpen"
        + "(virtualCamera="
        + virtualCamera
        + ", sharedCameraIds="
        + sharedCameraIds
        + ", graphListener="
        + graphListener
        + ", isPrewarm="
        + false
        + ", isForegroundObserver="
        + foregroundObserver
        + ")";
  }
}
