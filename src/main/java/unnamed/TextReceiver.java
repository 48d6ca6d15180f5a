package unnamed;

/**
 * Puts a view's own description text back once a temporary one is no longer shown.
 */
public interface TextReceiver {
    void restoreContentDescription();
}
