package unnamed;

/** The host of the HttpDns service itself, which is never looked up through that service. */
public final class HostProvider {
    public static final HostProvider instance = new HostProvider();

    public String localHost() {
        return HttpDnsHelper.anycast.getAnyCastDomain();
    }
}
