package unnamed;

import java.util.ArrayList;

/**
 * The answer of one DNS lookup: the addresses found, where they came from (1 DNKeeper, 2 local
 * resolver, 3 HttpDns) and the lookup status.
 */
public class DnsResult {
    public String host;
    public ArrayList<String> addresses = new ArrayList<>();
    public int sourceType;
    public int status;

    public ArrayList<String> getAddresses() {
        return addresses;
    }

    @Override
    public String toString() {
        return "DnsResult{addresses=" + addresses + ", sourceType=" + sourceType + ", status=" + status + '}';
    }
}
