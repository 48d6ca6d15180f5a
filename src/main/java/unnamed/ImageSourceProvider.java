/*
 * Exposes a stream's information and its image source through two getters.
 */
package unnamed;

public interface ImageSourceProvider {

    StreamInfo getStreamInfo();

    ImageSource getImageSource();
}
