package unnamed;

/** A camera graph made by a camera pipe for one camera and its streams. */
public interface CameraSessionHandle {
}
