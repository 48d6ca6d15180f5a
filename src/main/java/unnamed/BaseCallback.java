package unnamed;

/**
 * Hands out a value made on first request (a lazy or provider of the camera components).
 */
public interface BaseCallback {
    Object get();
}
