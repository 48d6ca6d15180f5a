package unnamed;

import com.huawei.hms.network.inner.api.DnsNetworkService;

public final class DnsServiceRef implements NetworkServiceHolder {
    public DnsNetworkService dnsService;
}
