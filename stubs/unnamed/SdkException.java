package unnamed;

/** Stand-in for the social SDK's runtime exception, the error a finished dialog reports. */
public class SdkException extends RuntimeException {
    public SdkException(String message) {
        super(message);
    }
}
