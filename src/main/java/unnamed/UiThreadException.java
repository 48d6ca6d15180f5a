package unnamed;

/** Thrown by the social SDK when its work fails, for example off the UI thread. */
public class UiThreadException extends RuntimeException {
    public UiThreadException(String message) {
        super(message);
    }
}
