/*
 * A stateless singleton CameraState3 value that only carries a fixed toString name.
 */
package unnamed;

public final class CameraPrioritiesChanged extends CameraState3 {
    public static final CameraPrioritiesChanged INSTANCE = new CameraPrioritiesChanged();

    @Override
    public final String toString() {
        return "CameraPrioritiesChanged";
    }

}
