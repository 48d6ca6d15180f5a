package unnamed;

/**
 * Change in the set of cameras: one became available or unavailable, or their priorities changed.
 */
public abstract class CameraState3 {
}
