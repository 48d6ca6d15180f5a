/*
 * Value type whose equals compares activeCamera by identity, while hashCode uses the handle's own
 * hashCode. Two requests are therefore equal only when they hold the very same handle object, and
 * toString shows that handle's string form.
 */
package unnamed;

/**
 * Request to close the given active camera.
 */
public final class RequestClose extends CameraStateRequest {
    public final CameraHandle activeCamera;

    public RequestClose(CameraHandle activeCamera) {
        this.activeCamera = activeCamera;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RequestClose)) return false;
        RequestClose other = (RequestClose) o;
        return activeCamera == other.activeCamera;
    }

    @Override
    public final int hashCode() {
        return activeCamera.hashCode();
    }

    @Override
    public final String toString() {
        return "RequestClose(activeCamera=" + activeCamera + ")";
    }
}
