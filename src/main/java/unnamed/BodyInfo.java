package unnamed;

/**
 * What is known of a cached response body: its content type and length (-1 when unknown), where
 * it is read from and its charset.
 */
public final class BodyInfo {
    public String contentType;
    public long contentLength;
    public StreamSource streamSource;
    public String charSet;
}
