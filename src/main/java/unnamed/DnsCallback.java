package unnamed;

/** Receives the outcome of a DnsResolveTask for one domain. */
public interface DnsCallback {
    void onResult(String domain, DnsResult result);

    void onFailure(String domain);
}
