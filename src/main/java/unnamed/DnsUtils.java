package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

/** Helpers that turn addresses into DnsResults and back. */
public final class DnsUtils {
    private DnsUtils() {
    }

    public static DnsResult fromAddresses(InetAddress[] addresses) {
        DnsResult result = new DnsResult();
        if (addresses != null) {
            for (InetAddress address : addresses) {
                String ip = address.getHostAddress();
                if (ip != null && !result.addresses.contains(ip)) {
                    result.addresses.add(ip);
                }
            }
        }
        return result;
    }

    /** A result counts as null when it is missing or holds no address. */
    public static boolean isNull(DnsResult result) {
        return result == null || result.getAddresses().isEmpty();
    }

    /** The literal addresses as InetAddresses; entries that are not IP literals are skipped. */
    public static ArrayList<InetAddress> toInetAddresses(List<String> ips) {
        ArrayList<InetAddress> list = new ArrayList<>();
        if (ips == null) {
            return list;
        }
        for (String ip : ips) {
            if (ip == null || !(ip.indexOf(':') >= 0 || ip.matches("[0-9.]+"))) {
                continue;
            }
            try {
                list.add(InetAddress.getByName(ip));
            } catch (UnknownHostException e) {
                // not a literal address
            }
        }
        return list;
    }
}
