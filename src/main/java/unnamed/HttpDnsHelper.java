package unnamed;

/** Holds the HttpDns anycast settings shared by the resolvers. */
public final class HttpDnsHelper {
    public static final AnycastHolder anycast = new AnycastHolder();

    private HttpDnsHelper() {
    }
}
