package unnamed;

import java.util.ArrayList;

/** How a connection's host was resolved and which address and TLS setup it ended with. */
public final class DnsInfo {
    public final ArrayList<String> ips = new ArrayList<>();
    public String successIp;
    public int connectRetry;
    public String tlsVersion;
    public String dnsType;
    public String dnsCache;
    public long dnsTtl;
    public String dnsStatus;
    public String tlsCiphersuite;
}
