/*
 * Single shared CameraState instance, created once when the class initializes.
 */
package unnamed;

public final class SharedInstance extends CameraState {
    public static final SharedInstance INSTANCE = new SharedInstance();
}
