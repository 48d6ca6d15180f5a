package unnamed;

/**
 * Something whose animation updates are passed to an {@link AnimationListener}.
 */
public interface AnimationSource {
}
