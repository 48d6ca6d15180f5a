package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.net.InetAddress;

/**
 * Value object that pairs a canonicalized hostname with an InetAddress. Equality, hashing and the
 * string form all use both parts.
 */
public final class HostAddress {
    public final InetAddress address;
    public final String hostname;

    public HostAddress(final String hostname, final InetAddress address) {
        (this.address = address).getClass();
        final String h = HostNames.canonicalize(hostname);
        // A hostname that HostNames.canonicalize rejects is reported through Logger5.fail and then
        // ends construction with an exception.
        if (h == null) {
            Logger5.fail("unexpected hostname: ".concat(hostname));
            throw null;
        }
        this.hostname = h;
    }

    @Override
    public boolean equals(final Object other) {
        // The hostnames compared are the canonical forms, so two inputs that canonicalize alike
        // can make equal objects.
        return other instanceof HostAddress && ((HostAddress)other).hostname.equals(hostname) && Intrinsics.areEqual(((HostAddress)other).address, address);
    }

    @Override
    public int hashCode() {
        return hostname.hashCode() * 31 + address.hashCode();
    }

    @Override
	public String toString() {
        // Prints the hostname, a slash, then the numeric address text.
        return new StringBuilder(hostname).append('/').append(address.getHostAddress()).toString();
    }
}
