package unnamed;

import java.util.TreeMap;

/**
 * The parameters of an OAuth request, sorted by name, each with its sorted set of values.
 */
public final class OAuthParams {
    public final TreeMap params = new TreeMap();
}
