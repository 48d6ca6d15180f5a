package unnamed;

/**
 * One camera in use and the provider that owns it.
 */
public final class CameraEntry {
    public final Object owner;
    public final Object camera;

    public CameraEntry(Object owner, Object camera) {
        this.owner = owner;
        this.camera = camera;
    }
}
