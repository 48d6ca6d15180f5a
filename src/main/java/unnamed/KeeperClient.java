package unnamed;

/** The DNKeeper service that answers for a host, given the cached type and address. */
public interface KeeperClient {
    DnsResult resolve(int type, String host, String address);
}
