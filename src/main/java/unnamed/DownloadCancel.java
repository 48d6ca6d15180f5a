package unnamed;

/**
 * Thrown when the user stops an app update download part way.
 */
public class DownloadCancel extends Exception {
    public DownloadCancel(String message) {
        super(message);
    }
}
