package unnamed;

/** The spec half of a CacheKey; keys compare it with equals. */
public final class CacheSpec {
}
