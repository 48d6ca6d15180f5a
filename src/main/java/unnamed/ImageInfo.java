package unnamed;

/**
 * What is known of one camera image: its tags, its time, its rotation and the flash state.
 */
public interface ImageInfo {
    TagBundle getTagBundle();

    long getTimestamp();

    int getRotationDegrees();

    int getFlashState();
}
