package unnamed;

import android.net.InetAddresses;

import java.net.IDN;
import java.util.Locale;

/** Brings host names and IP literals to one canonical spelling. */
public final class HostNames {
    private HostNames() {
    }

    /**
     * An IPv6 literal (bracketed or not) in its standard form; any other name as lower-case ASCII.
     * Null when the name is not a valid host.
     */
    public static String canonicalize(String host) {
        if (host.contains(":")) {
            String literal = host.startsWith("[") && host.endsWith("]") ? host.substring(1, host.length() - 1) : host;
            if (!InetAddresses.isNumericAddress(literal)) {
                return null;
            }
            return InetAddresses.parseNumericAddress(literal).getHostAddress();
        }
        String ascii;
        try {
            ascii = IDN.toASCII(host).toLowerCase(Locale.US);
        } catch (IllegalArgumentException e) {
            return null;
        }
        if (ascii.isEmpty()) {
            return null;
        }
        for (int i = 0; i < ascii.length(); i++) {
            char c = ascii.charAt(i);
            if (c <= ' ' || c >= 127 || " #%/:?@[\\]".indexOf(c) >= 0) {
                return null;
            }
        }
        return ascii;
    }
}
