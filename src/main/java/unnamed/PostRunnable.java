package unnamed;

/**
 * The action a slide-out animation runs once the view has left the screen.
 */
public interface PostRunnable {
    void run();
}
