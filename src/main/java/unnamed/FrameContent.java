package unnamed;

/** Content that a FrameContentBinder places into a FrameLayout. */
public interface FrameContent {
}
