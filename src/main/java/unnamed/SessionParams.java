package unnamed;

/**
 * Session settings handed to a camera control.
 */
public final class SessionParams {
}
