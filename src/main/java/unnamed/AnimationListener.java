package unnamed;

/**
 * Told when an animation source has an update.
 */
public interface AnimationListener {
    void onAnimation(AnimationSource source);
}
