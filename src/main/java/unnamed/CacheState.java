package unnamed;

/** The end-of-directory record of an archive's model. */
public final class CacheState {
}
