package unnamed;

import java.net.UnknownHostException;
import java.util.List;

/**
 * Resolves a host name to its addresses.
 */
public interface DnsResolver {

    List lookup(String hostname) throws UnknownHostException;
}
