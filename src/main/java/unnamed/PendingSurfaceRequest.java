package unnamed;

/** A preview surface request waiting for its surface to be made again. */
public final class PendingSurfaceRequest {
}
