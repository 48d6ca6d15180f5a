package unnamed;

/** The anycast domain of the HttpDns service and its fixed addresses, loaded once from resources. */
public final class AnycastHolder {
    public Object anycastIps;
    public String anyCastDomain = "";

    public String getAnyCastDomain() {
        return anyCastDomain;
    }
}
