/*
 * Holds one camera string as a CameraState3 value, and its string form wraps that string after
 * CameraIdFormatter formats it.
 */
package unnamed;

public final class CameraAvailable extends CameraState3 {
    public final String camera;

    public CameraAvailable(String str) {
        this.camera = str;
    }

    @Override // java.lang.Object
    public final String toString() {
        return ExceptionFactory.concat("CameraAvailable(camera=", CameraIdFormatter.format(this.camera), ")");
    }
}
