package unnamed;

/** Stand-in for the camera library's scope of one camera: what its component's objects are made for. */
public final class ScopeHolder {
}
