package unnamed;

/**
 * What an image source's stream is, as an ImageSourceProvider gives it.
 */
public interface StreamInfo {
}
