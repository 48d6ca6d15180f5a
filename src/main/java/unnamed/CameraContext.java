package unnamed;

/**
 * What a camera control reads of its camera: the camera's characteristics.
 */
public final class CameraContext {
    public final CartItemContract characteristics;

    public CameraContext(CartItemContract characteristics) {
        this.characteristics = characteristics;
    }
}
