package unnamed;

/**
 * Takes one value handed on by the camera's surfaces (a result, an event).
 */
public interface SurfaceConsumer {
    void accept(Object value);
}
