package unnamed;

/** Resolves a host to a DnsResult; localResolver asks the system resolver. */
public interface DnsLookup {
    FunctionDispatcher localResolver = new FunctionDispatcher((byte) 13);

    DnsResult lookup(String host);
}
