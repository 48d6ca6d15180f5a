/*
 * Turns a list of protocol values into their ALPN name strings, in the same order. The class has
 * one static method and cannot be instantiated.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The ALPN names of a connection's protocols, as the TLS handshake offers them; HTTP/1.0 has none. */
public final class AlpnUtils {
    private AlpnUtils() {
    }

    /**
     * Each element is cast to HttpProtocol, so any other element type throws ClassCastException
     * and a null element throws NullPointerException at the switch. An empty list gives an empty
     * result.
     */
    public static List<String> protocolNames(List protocols) {
        List<String> names = new ArrayList<>();
        for (Object protocol : protocols) {
            switch ((HttpProtocol) protocol) {
                case HTTP_1_0:
                    // HTTP_1_0 adds no name, so the result can be shorter than the input.
                    break;
                case HTTP_1_1:
                    names.add("http/1.1");
                    break;
                case H2_PRIOR_KNOWLEDGE:
                    names.add("h2_prior_knowledge");
                    break;
                case HTTP_2:
                    names.add("h2");
                    break;
                case SPDY_3:
                    names.add("spdy/3.1");
                    break;
                case QUIC:
                    names.add("quic");
                    break;
                default:
                    // Any constant not matched above maps to h3.
                    names.add("h3");
                    break;
            }
        }
        return names;
    }
}
