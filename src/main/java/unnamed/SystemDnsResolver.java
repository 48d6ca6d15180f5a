/*
 * DNS resolver built on the platform's InetAddress lookup; it returns every address of a host as a
 * list.
 */
package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

public final class SystemDnsResolver implements DnsResolver {
    public static final SystemDnsResolver INSTANCE = new SystemDnsResolver();
    @Override
    public final List lookup(String host) {
        try {
            try {
                InetAddress[] allByName = InetAddress.getAllByName(host);
                return ArrayCopier.toList(allByName);
            } catch (NullPointerException e) {
                UnknownHostException unknownHostException = new UnknownHostException("Broken system behaviour for dns lookup of ".concat(host));
                unknownHostException.initCause(e);
                throw unknownHostException;
            }
        } catch (Throwable thrown) {
            // Rethrows the throwable unchanged, checked or not; sneakyThrow never returns, so the
            // throw statement never completes.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions that the interface method does not declare.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable escapes as is.
        throw (T) thrown;
    }
}
