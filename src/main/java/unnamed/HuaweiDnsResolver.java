/*
 * Resolves host names through the HMS network kit's dns service, which it fetches on first use and
 * caches in its DnsServiceRef so later lookups reuse it. Equality and hash code are those of that
 * holder, so two resolvers sharing equal holders compare equal.
 */
package unnamed;

import android.text.TextUtils;

import com.huawei.hms.network.inner.api.DnsNetworkService;
import com.huawei.hms.network.inner.api.NetworkKitInnerImpl;
import com.huawei.hms.network.inner.api.NetworkService;

import java.net.UnknownHostException;
import java.util.List;

public final class HuaweiDnsResolver implements DnsResolver {
    /**
     * Must be assigned before any call, since every method dereferences it without a null check.
     */
    public DnsServiceRef resolverHolder;

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof HuaweiDnsResolver) {
            return resolverHolder.equals(((HuaweiDnsResolver) obj).resolverHolder);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return resolverHolder.hashCode();
    }

    @Override
    public final List lookup(String hostname) throws UnknownHostException {
        DnsServiceRef dnsServiceHolder = resolverHolder;
        dnsServiceHolder.getClass();
        if (TextUtils.isEmpty(hostname)) {
            throw new UnknownHostException("hostname == null");
        }
        if (dnsServiceHolder.dnsService == null) {
            NetworkService networkService = NetworkKitInnerImpl.getInstance().getService("dns");
            // When the service is missing or of another type, the method logs and returns null
            // instead of throwing. It leaves the holder unset, so the next lookup asks the network
            // kit again.
            if (networkService instanceof DnsNetworkService) {
                dnsServiceHolder.dnsService = (DnsNetworkService) networkService;
            } else {
                Logger5.warn("DNS service not available");
                return null;
            }
        }
        return dnsServiceHolder.dnsService.lookup(hostname);
    }
}
